/*
 * Binds the tools layout to a Tab3Frament. The top bar goes into its topbar field, and each of the
 * three icons gets a debouncing click listener that passes the tapped view to onClick, where the
 * id picks the screen.
 */
package com.pelnemex.remaining.yusheng.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelnemex.remaining.yusheng.R;

public class Tab3Frament_ViewBinding implements Unbinder {
    /**
     * A missing id makes findRequiredView throw at bind time, quoting the field or method name.
     * DebouncingOnClickListener drops rapid repeat taps, so a quick double tap records a single
     * click.
     */
    public Tab3Frament_ViewBinding(final Tab3Frament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_date, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_time, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_countdown, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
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
