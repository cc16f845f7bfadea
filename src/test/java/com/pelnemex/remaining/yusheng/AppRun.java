/*
 * Robolectric run of the real app start. @BeforeClass starts a ConfigServer loaded from a keys
 * JSON file and publishes its URL through SdkInitializer's property, and @AfterClass stops it. The
 * test launches StartActivity and presses the positive button of any AlertDialog shown. It then
 * follows up to four activity launches, printing each screen's class name, and stops when a screen
 * opens nothing.
 */
package com.pelnemex.remaining.yusheng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.pelnemex.remaining.yusheng.activity.StartActivity;
import com.pelnemex.remaining.yusheng.helper.SdkInitializer;

import configserver.ConfigServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.time.Duration;

/**
 * Starts the app in its host, Robolectric, from the launcher StartActivity, with the config
 * server stand-in answering, agrees to the privacy dialog and follows the screens the app opens.
 * Run it with the README's run command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    private static ConfigServer server;

    @BeforeClass
    public static void startConfigServer() throws Exception {
        server = new ConfigServer(0, Paths.get("stubs/server/config-keys.json")).start();
        // This must be set before any activity is built, because SdkInitializer reads the property
        // only when it runs.
        System.setProperty(SdkInitializer.SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopConfigServer() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        // Only an AlertDialog is taken as the privacy dialog. When consent is already stored,
        // nothing shows and the run goes straight on.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog) {
            System.out.println("privacy dialog shown: agreeing");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        for (int step = 0; step < 4; step++) {
            Intent next = null;
            // Polls up to 100 times. Each round sleeps 50 ms of real time for background threads
            // and advances the paused main looper by 100 ms, so a screen gets about 5 s real and
            // 10 s of looper time to launch the next.
            for (int wait = 0; wait < 100 && next == null; wait++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(screen).getNextStartedActivity();
            }
            // A screen that launches nothing more ends the walk before four steps.
            if (next == null) {
                break;
            }
            // Builds the next activity from the recorded intent's class name and passes the intent
            // itself, so its extras reach the new screen.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("screen: " + screen.getClass().getSimpleName());
        }
    }
}
