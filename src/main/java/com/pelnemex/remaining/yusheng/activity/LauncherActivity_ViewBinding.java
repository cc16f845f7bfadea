package com.pelnemex.remaining.yusheng.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.remaining.yusheng.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  /**
   * Binds mSplashContainer by id; the field must stay non-private for this assignment.
   */
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  /**
   * Nothing is held past the target, so there is nothing to release.
   */
  @Override
  public void unbind() {
  }
}
