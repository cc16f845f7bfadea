/*
 * Shared no-op callback that discards the string a WebView returns after evaluating a script.
 */
package com.pelnemex.remaining.yusheng.activity;

import android.webkit.ValueCallback;

final class EmptyNameCallback implements ValueCallback<String> {
    public static final EmptyNameCallback INSTANCE = new EmptyNameCallback();

    @Override
    public final void onReceiveValue(String it) {
    }
}
