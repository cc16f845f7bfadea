package com.pelnemex.remaining.yusheng.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelnemex.remaining.yusheng.R;

public class TestTimeActivity_ViewBinding implements Unbinder {
  public TestTimeActivity_ViewBinding(TestTimeActivity target, View source) {
    target.showtime = c.c(source, R.id.showtime, "field 'showtime'", TextView.class);
    target.setTime = c.c(source, R.id.settime, "field 'setTime'", TextView.class);
    target.reset = c.c(source, R.id.reset, "field 'reset'", ImageView.class);
    target.start = c.c(source, R.id.start, "field 'start'", TextView.class);
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }
}
