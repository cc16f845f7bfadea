/*
 * Connects the setting layout to a SettingFragment. It stores the top bar in the fragment's field
 * and gives each of the five option buttons a click listener that hands the tapped view to
 * viewClick.
 */
package com.pelnemex.remaining.yusheng.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelnemex.remaining.yusheng.R;

/**
 * Binds the setting layout to SettingFragment. All click listeners forward to viewClick, so
 * the switch there decides what each tap does.
 */
public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * findRequiredView and findRequiredViewAsType throw, quoting the field or method name, when
     * the id is absent from the layout, so a renamed id fails here at bind time rather than on a
     * later tap.
     */
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.qib_feedback, "method 'viewClick'");
        // DebouncingOnClickListener drops taps that come in rapid succession, so a quick double
        // tap cannot open the same screen twice; doClick receives the tapped view, and viewClick
        // switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_privacy_policy, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_user_agreement, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_about, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib_change_style, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
    }

    /**
     * Nothing is held past the target, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
