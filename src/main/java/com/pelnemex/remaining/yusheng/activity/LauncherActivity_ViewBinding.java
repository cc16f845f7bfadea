package com.pelnemex.remaining.yusheng.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.c;

import com.pelnemex.remaining.yusheng.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  /**
   * Binds mSplashContainer by id; the field must stay non-private for this assignment.
   */
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = c.c(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }
}
