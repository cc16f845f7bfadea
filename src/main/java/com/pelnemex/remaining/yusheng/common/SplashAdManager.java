/*
 * Process-wide singleton, created when the class loads, that stores one activity and an enabled
 * flag through its setters.
 */
package com.pelnemex.remaining.yusheng.common;

import android.app.Activity;

/**
 * Holds the screen over which a splash ad may show again when the app comes back, and whether
 * it may.
 */
public class SplashAdManager {
    private static final SplashAdManager instance = new SplashAdManager();

    private Activity activity;
    /**
     * Starts true, so a splash counts as allowed until setEnabled(false) is called.
     */
    private boolean enabled = true;

    public static SplashAdManager getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
