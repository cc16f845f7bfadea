/*
 * Connects FeedbackActivity's annotated fields and click handler to the views under a source view,
 * in the form ButterKnife's binding classes use. The constructor looks up each required id, casts
 * the view to the field's type and stores it in the target, and gives the four clickable ids a
 * debouncing listener that forwards to onViewClick.
 */
package com.pelnemex.remaining.yusheng.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelnemex.remaining.yusheng.R;

public class FeedbackActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup is required: ButterKnife's Utils throws when the id is absent or the view has
     * the wrong type, quoting the given description, so a layout missing any of these ids fails
     * when binding rather than later.
     */
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        View view;
        // One local view is reused: it is fetched once, cast for the field, and the same reference
        // then gets the listener.
        view = Utils.findRequiredView(source, R.id.btn_bug, "field 'btn_bug' and method 'onViewClick'");
        target.btn_bug = Utils.castView(view, R.id.btn_bug, "field 'btn_bug'", Button.class);
        // DebouncingOnClickListener drops a click that follows too closely on an earlier one
        // before passing the view on to onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_gongneng, "field 'btn_gongneng' and method 'onViewClick'");
        target.btn_gongneng = Utils.castView(view, R.id.btn_gongneng, "field 'btn_gongneng'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_jiemian, "field 'btn_jiemian' and method 'onViewClick'");
        target.btn_jiemian = Utils.castView(view, R.id.btn_jiemian, "field 'btn_jiemian'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // submit has no field, so only the listener is attached and no cast is needed.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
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
