/*
 * Shared no-op callback that ignores the string result of a JavaScript evaluation in a WebView.
 */
package com.pelnemex.remaining.yusheng.activity;

import android.webkit.ValueCallback;

final class EmptyCompanyCallback implements ValueCallback<String> {
    public static final EmptyCompanyCallback INSTANCE = new EmptyCompanyCallback();

    @Override
    public final void onReceiveValue(String it) {
    }
}
