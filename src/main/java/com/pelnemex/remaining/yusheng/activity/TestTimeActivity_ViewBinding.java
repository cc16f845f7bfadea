/*
 * Looks up each of the six ButterKnife-bound views of TestTimeActivity by id in the given source
 * view and assigns it to the matching field, checking its type.
 */
package com.pelnemex.remaining.yusheng.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelnemex.remaining.yusheng.R;

public class TestTimeActivity_ViewBinding implements Unbinder {
  public TestTimeActivity_ViewBinding(TestTimeActivity target, View source) {
    // findRequiredViewAsType fails, naming the quoted field, when the id is absent from source or
    // the view has a different type.
    target.showtime = Utils.findRequiredViewAsType(source, R.id.showtime, "field 'showtime'", TextView.class);
    target.setTime = Utils.findRequiredViewAsType(source, R.id.settime, "field 'setTime'", TextView.class);
    target.reset = Utils.findRequiredViewAsType(source, R.id.reset, "field 'reset'", ImageView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  /**
   * Nothing is held past the target, so there is nothing to release.
   */
  @Override
  public void unbind() {
  }
}
