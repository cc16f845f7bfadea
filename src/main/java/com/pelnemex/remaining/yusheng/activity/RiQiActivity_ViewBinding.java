/*
 * Binds seven views of RiQiActivity by id into its fields using ButterKnife's
 * findRequiredViewAsType, which throws when a view is missing or has another type.
 */
package com.pelnemex.remaining.yusheng.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelnemex.remaining.yusheng.R;

public class RiQiActivity_ViewBinding implements Unbinder {
  /**
   * All lookups run in the constructor, so the fields are set as soon as the binding object
   * exists; unbind clears nothing and leaves the fields in place.
   */
  public RiQiActivity_ViewBinding(RiQiActivity target, View source) {
    target.startDate = Utils.findRequiredViewAsType(source, R.id.tv_kaishiriqi, "field 'startDate'", TextView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.tv_jieshuriqi, "field 'endDate'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.tv_tianshu, "field 'days'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  /**
   * Nothing is held past the target, so there is nothing to release.
   */
  @Override
  public void unbind() {
  }
}
