/*
 * About screen that sets the top bar title, wires a back button and shows a fixed version string.
 * Its views are looked up through findCachedView, which keeps found views in a lazily created map
 * so repeated lookups of the same id skip findViewById.
 */
package com.pelnemex.remaining.yusheng.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelnemex.remaining.yusheng.R;
import com.pelnemex.remaining.yusheng.ViewIds;
import com.pelnemex.remaining.yusheng.base.BaseActivity;

import java.util.HashMap;

public final class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedView(ViewIds.topbar)).setTitle("关于我们");
        ((QMUITopBarLayout) findCachedView(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AboutUsActivity.this.onBackPressed();
            }
        });
        TextView appVersionView = (TextView) findCachedView(ViewIds.tv_app_version);
        // The version is a fixed literal, so it does not follow the installed build.
        appVersionView.setText("V1.3");
    }

    /**
     * Null until the first lookup; it maps view ids to views found in this activity.
     */
    private HashMap viewCache;

    /**
     * Looks up a view by id, caching the result.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        // A null result is stored too, so an id with no view is looked up again on every call.
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}
