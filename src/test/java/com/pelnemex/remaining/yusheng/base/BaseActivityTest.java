/*
 * Robolectric tests that build AboutUsActivity and call its showBanner and showFailTip directly.
 * Whether the ad SDK was asked is read from the 广告TAG log, and the static AppConfig.adClosed is
 * switched between calls.
 */
package com.pelnemex.remaining.yusheng.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.FrameLayout;

import com.pelnemex.remaining.yusheng.activity.AboutUsActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The base's tip and banner. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @After
    public void openAds() {
        // The flag is static and outlives each test, so resetting it here keeps a failed banner
        // test from leaving ads closed for later tests.
        AppConfig.adClosed = false;
    }

    private static boolean adAsked() {
        // ShadowLog keeps every entry logged so far, so once a banner line exists this stays true;
        // that is why the closed case is checked first.
        return ShadowLog.getLogsForTag("广告TAG").stream().anyMatch(log -> log.msg.startsWith("banner"));
    }

    @Test
    public void bannerAsksTheAdSdkOnlyWhileAdsAreOpen() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);

        AppConfig.adClosed = true;
        activity.showBanner(container);
        assertFalse(adAsked());

        AppConfig.adClosed = false;
        activity.showBanner(container);
        assertTrue(adAsked());
        // the stand-in SDK serves no ad, so the container stays empty
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void tipShowsThenGoesAfterASecond() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);

        activity.showFailTip(anchor, "请输入时间");
        // No looper time has passed yet, so the tip must already be showing when showFailTip
        // returns.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof QMUITipDialog && tip.isShowing());

        // Runs the main-looper tasks that fall due within 1000 ms, so the tip must be dismissed by
        // a delay of at most one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(tip.isShowing());
    }
}
