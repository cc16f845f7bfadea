/*
 * Copies the top bar, the countdown label and the start/give-up button from the inflated layout
 * into Tab2Frament's fields; findRequiredViewAsType throws if an id is missing or has another
 * type. No click listeners are set here, because Tab2Frament wires its own in initViews.
 */
package com.pelnemex.remaining.yusheng.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelnemex.remaining.yusheng.R;

public class Tab2Frament_ViewBinding implements Unbinder {
    public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.tomatoView = Utils.findRequiredViewAsType(source, R.id.tomatoView, "field 'tomatoView'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'btnCancel'", Button.class);
    }

    /**
     * Nothing is held past the target, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
