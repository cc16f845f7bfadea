package com.pelnemex.remaining.yusheng.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelnemex.remaining.yusheng.R;

public class RiQiActivity_ViewBinding implements Unbinder {
  public RiQiActivity_ViewBinding(RiQiActivity target, View source) {
    target.startDate = c.c(source, R.id.tv_kaishiriqi, "field 'startDate'", TextView.class);
    target.start = c.c(source, R.id.start, "field 'start'", TextView.class);
    target.endDate = c.c(source, R.id.tv_jieshuriqi, "field 'endDate'", TextView.class);
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.days = c.c(source, R.id.tv_tianshu, "field 'days'", TextView.class);
    target.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }
}
