/*
 * Tests the start path: the consent dialog in StartActivity, the config request in
 * LauncherActivity with its choice of next screen, and the ad settings that the config writes into
 * AppConfig's static fields. Two local ConfigServer instances live for the whole class. One serves
 * the keys file and is published under SdkInitializer.SERVER_PROPERTY; the other serves the RULES
 * JSON and is chosen per test through RxHttp.setDomain. AppConfig is static and shared between
 * tests, so freshConfig resets it before each one. nextScreen then advances the main looper and
 * waits in real time until the launcher starts an activity.
 */
package com.pelnemex.remaining.yusheng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.pelnemex.remaining.yusheng.MainActivity;
import com.pelnemex.remaining.yusheng.base.AppConfig;
import com.pelnemex.remaining.yusheng.helper.SdkInitializer;
import com.sun.net.httpserver.HttpServer;
import com.uc.crashsdk.export.CrashApi;

import configserver.ConfigServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import rxhttp.wrapper.param.RxHttp;

/** Consent, the launch flow against the config server, splash and statistics. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private static ConfigServer server;
    private static ConfigServer rulesServer;

    /** Answers for the config rules, each under its own key. */
    private static final String RULES = "{"
            + "\"com.pelnemex.remaining.yusheng\": {\"closeAd\": -1, \"vacation\": 1, \"obj\": {\"appName\": \"yusheng\", \"status\": \"1\", \"huawei\": \"887000000\"}},"
            + "\"status0\": {\"closeAd\": -1, \"vacation\": 2, \"obj\": {\"status\": \"0\", \"huawei\": \"1.3\"}},"
            + "\"closeAd1\": {\"closeAd\": 1, \"vacation\": 0, \"obj\": {\"status\": \"1\", \"huawei\": \"887000000\"}},"
            + "\"overrides\": {\"closeAd\": 0, \"vacation\": 1, \"obj\": {\"status\": \"1\", \"huawei\": \"1.3\", \"meizu\": \"5\", \"baidu\": \"many\"}},"
            + "\"wandoujia\": {\"closeAd\": -1, \"vacation\": 1, \"obj\": {\"status\": \"1\", \"huawei\": \"1.3\", \"meizu\": \"5\", \"wandoujia\": \"2\"}}"
            + "}";

    @BeforeClass
    public static void startConfigServers() throws Exception {
        // Port 0 asks for any free port, so the real address is read back through baseUrl() after
        // start.
        server = new ConfigServer(0, Paths.get("stubs/server/config-keys.json")).start();
        // Publishing the address under this property is what points the launch flow at the local
        // keys server.
        System.setProperty(SdkInitializer.SERVER_PROPERTY, server.baseUrl());
        // ConfigServer serves a file path, so the RULES string is first written to a temporary
        // file.
        Path rules = Files.createTempFile("config-rules", ".json");
        Files.write(rules, RULES.getBytes(StandardCharsets.UTF_8));
        rulesServer = new ConfigServer(0, rules).start();
    }

    @AfterClass
    public static void stopConfigServers() {
        server.stop();
        rulesServer.stop();
        // Clearing the property keeps the server address from leaking into other test classes run
        // in the same JVM.
        System.clearProperty(SdkInitializer.SERVER_PROPERTY);
    }

    @Before
    public void freshConfig() {
        // These resets are the baselines that later checks compare against. For example, status0
        // expects the thresholds to stay at 10 and 8, so a value left by an earlier test would
        // break it.
        AppConfig.setAppName(null);
        AppConfig.setHuaweiCode(null);
        AppConfig.adClosed = false;
        AppConfig.vacation = 0;
        AppConfig.adThreshold = 10;
        AppConfig.extraAdThreshold = 8;
    }

    /** Lets the request, the main thread and the launcher's delay run until a screen opens. */
    private static Intent nextScreen(Activity activity) throws InterruptedException {
        // Each round advances 100 ms of looper time for the launcher's delay and sleeps 20 ms of
        // real time so the reply can arrive. That allows about 30 s of looper time before the test
        // gives up.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no screen opened");
    }

    private static Intent launch() throws InterruptedException {
        return nextScreen(Robolectric.buildActivity(LauncherActivity.class).setup().get());
    }

    /** Runs fetchAdConfig for the key: the key is the app name, and a splash code is known. */
    private static Intent launchWithKey(String key) throws InterruptedException {
        // freshConfig cleared both values, so they must be set again before each launch for the
        // key to be asked for.
        AppConfig.setAppName(key);
        AppConfig.setHuaweiCode("887000000");
        return launch();
    }

    @Test
    public void firstStartAsksConsentAndLaterStartsGoStraightOn() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Accepting starts LauncherActivity and finishes StartActivity. The second StartActivity
        // below shows no dialog, so the acceptance outlives the first activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LauncherActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // reset clears the recorded latest dialog, so the null check can only see dialogs from the
        // new activity.
        ShadowDialog.reset();
        StartActivity later = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declinedConsentClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("MyLife", Context.MODE_PRIVATE).getInt("privacy_agreed", 0));
    }

    @Test
    public void launchAppliesTheServersConfigAndOpensTheNextScreen() throws Exception {
        Intent next = launch();
        // config key "1": the channel configuration, whose vacation 1 gives 4/3
        assertEquals(SetDateActivity.class.getName(), next.getComponent().getClassName());
        // With no birthday stored, the launcher opens SetDateActivity with flag 0.
        assertEquals(0, next.getIntExtra("flag", -1));
        assertTrue(AppConfig.adClosed);
        assertEquals(4, AppConfig.adThreshold);
        assertEquals(3, AppConfig.extraAdThreshold);
        assertEquals("yusheng", AppConfig.getConfigKey());

        RuntimeEnvironment.getApplication().getSharedPreferences("MyLife", Context.MODE_PRIVATE)
                .edit().putString("birthday", "1990-3-7").commit();
        // adClosed is cleared first, so the later check proves the second launch set it again
        // rather than carrying it over from the first.
        AppConfig.adClosed = false;
        next = launch();
        // the app's own key now: the ad configuration, whose vacation 1 gives 3/3
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppConfig.adClosed);
        assertEquals(3, AppConfig.adThreshold);
        assertEquals(3, AppConfig.extraAdThreshold);
    }

    @Test
    public void serverErrorsAreTriedThreeTimesThenTheFlowGoesOn() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            requests.incrementAndGet();
            // The handler counts each request and answers 500 with no body, so every config call
            // made through the RxHttp domain set below fails.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        RxHttp.setDomain("http://127.0.0.1:" + failing.getAddress().getPort() + "/m/");
        try {
            assertEquals(SetDateActivity.class.getName(), launch().getComponent().getClassName());
            // Exactly three requests reach the server, and the launcher still goes on to
            // SetDateActivity once they have all failed.
            assertEquals(3, requests.get());
        } finally {
            // stop(0) sits in finally so the port is freed even when an assertion fails.
            failing.stop(0);
        }
    }

    @Test
    public void withAdsOpenStatisticsRunAndTheSplashStandInLetsTheFlowGoOn() throws Exception {
        RxHttp.setDomain(rulesServer.baseUrl());
        // Against the rules server without a preset key, ads stay open, and a CrashApi instance
        // exists after the flow.
        assertEquals(SetDateActivity.class.getName(), launch().getComponent().getClassName());
        assertFalse(AppConfig.adClosed);
        assertNotNull(CrashApi.getInstance());
    }

    @Test
    public void configRulesOfTheAdConfiguration() throws Exception {
        RxHttp.setDomain(rulesServer.baseUrl());

        // With status "0", ads close and vacation becomes 0 even though the entry says 2. The
        // thresholds keep their reset values 10 and 8.
        launchWithKey("status0");
        assertTrue(AppConfig.adClosed);
        assertEquals(0, AppConfig.vacation);
        assertEquals(10, AppConfig.adThreshold);
        assertEquals(8, AppConfig.extraAdThreshold);

        // on huawei a closeAd other than -1 decides, whatever the channel's value
        launchWithKey("closeAd1");
        assertTrue(AppConfig.adClosed);
        // In this entry, closeAd 0 opens ads and the field holding "5" becomes adThreshold 5.
        launchWithKey("overrides");
        assertFalse(AppConfig.adClosed);
        assertEquals(5, AppConfig.adThreshold);
        // "many" is no number: the threshold of vacation 1 stays
        assertEquals(3, AppConfig.extraAdThreshold);

        // The stored vacation ends at 2 although the entry's own vacation is 1, and both
        // thresholds drop to 1.
        launchWithKey("wandoujia");
        assertEquals(2, AppConfig.vacation);
        assertEquals(1, AppConfig.adThreshold);
        assertEquals(1, AppConfig.extraAdThreshold);

        // an unknown key answers another code: closeAd alone decides
        launchWithKey("unknown");
        assertFalse(AppConfig.adClosed);
    }
}
