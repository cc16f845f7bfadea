/*
 * Shows a bundled HTML document in a WebView with JavaScript on: the user agreement when the type
 * extra is non-zero, and the privacy policy when it is 0 or absent. After each page finishes
 * loading, two page functions receive the company name and the app name from string resources, and
 * their results go to empty callbacks. Views are fetched through findCachedView, and start or
 * companion.launch opens the screen with the type extra.
 */
package com.pelnemex.remaining.yusheng.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelnemex.remaining.yusheng.R;
import com.pelnemex.remaining.yusheng.ViewIds;
import com.pelnemex.remaining.yusheng.base.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class PrivacyActivity extends BaseActivity {
    /**
     * Maps view ids to the views found so far; it is created on the first lookup.
     */
    private HashMap viewCache;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        int type = getIntent().getIntExtra("type", 0);
        WebView webView = (WebView) findCachedView(ViewIds.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The two script calls wait for onPageFinished, so they run against the loaded document;
        // each name is placed inside single quotes in the script.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ((WebView) PrivacyActivity.this.findCachedView(ViewIds.webView)).evaluateJavascript("setCompany('" + PrivacyActivity.this.getString(R.string.companyname) + "')", EmptyCompanyCallback.INSTANCE);
                ((WebView) PrivacyActivity.this.findCachedView(ViewIds.webView)).evaluateJavascript("textModify('" + PrivacyActivity.this.getString(R.string.app_name) + "')", EmptyNameCallback.INSTANCE);
            }
        });
        if (type != 0) {
            ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("用户协议");
            ((WebView) findCachedView(ViewIds.webView)).loadUrl("file:///android_asset/user_agreement.html");
        } else {
            ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("隐私政策");
            ((WebView) findCachedView(ViewIds.webView)).loadUrl("file:///android_asset/privacy_policy.html");
        }
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyActivity.this.finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    /**
     * Looks the id up in the cache and falls back to findViewById, storing the result. A null
     * result is stored too but is looked up again on the next call, because a null from get counts
     * as a miss.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    public static final void start(Context context, int type) {
        companion.launch(context, type);
    }

    public static final class Companion {
        public final void launch(Context context, int type) {
            // A null context makes the launch a no-op.
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, PrivacyActivity.class);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }

        private Companion() {
        }

        /**
         * The marker is ignored; the static companion field passes null here.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion companion = new Companion(null);
}
