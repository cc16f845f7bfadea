/*
 * Binder that fills AboutActivity's top bar and version fields from the inflated view tree when it
 * is constructed.
 */
package com.pelnemex.remaining.yusheng.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelnemex.remaining.yusheng.R;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted field name appears in that error.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);

        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);

    }

    /**
     * Nothing is held past the target, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
