/*
 * Holds process-wide ad settings as mutable statics. The config server's answers are stored
 * through the setters, and getConfigKey and getSplashCodeId read them back, the latter choosing
 * one of five codes by the build's channel string. Nothing is persisted, so each new process
 * starts again from the defaults below.
 */
package com.pelnemex.remaining.yusheng.base;

import android.text.TextUtils;

import com.pelnemex.remaining.yusheng.App;
import com.pelnemex.remaining.yusheng.R;

/**
 * 应用配置: what the config server decides for this run, kept for the whole process.
 */
public class AppConfig {

    /**
     * The UMeng app key of this build; the statistics are registered under it.
     */
    public static final String umengAppKey = "yusheng";

    /**
     * true turns every ad off: the splash, the banners and the statistics set up with them.
     */
    public static boolean adClosed = false;
    /**
     * Public mutable counters and thresholds shared by the whole process, starting at 0, 10, 8, 0
     * and 0; any screen may read or change them.
     */
    public static int vacation = 0;
    public static int adThreshold = 10;
    public static int extraAdThreshold = 8;
    public static int adCounter = 0;
    public static int extraAdCounter = 0;

    /**
     * Stays null until setAppName runs. getConfigKey treats null and "" alike and falls back to
     * "1".
     */
    private static String appName;
    /**
     * Each store code is null until its setter runs, so getSplashCodeId can return null before the
     * channel configuration arrives.
     */
    private static String huaweiCode;
    private static String vivoCode;
    private static String xiaomiCode;
    private static String oppoCode;
    private static String threeCode;

    /**
     * The key of this app's ad configuration: the app name that the channel configuration gives,
     * "1" until it has given one.
     */
    public static String getConfigKey() {
        return TextUtils.isEmpty(appName) ? "1" : appName;
    }

    /**
     * The splash code of the store this build is for (R.string.channel); other stores share the
     * third-party code.
     */
    public static String getSplashCodeId() {
        // The string switch compares with equals. A channel matching none of the four named
        // stores, an empty one included, gets threeCode.
        switch (App.getContext().getString(R.string.channel)) {
            case "huawei":
                return huaweiCode;
            case "vivo":
                return vivoCode;
            case "xiaomi":
                return xiaomiCode;
            case "oppo":
                return oppoCode;
            default:
                return threeCode;
        }
    }

    public static void setAppName(String appName) {
        AppConfig.appName = appName;
    }

    public static void setHuaweiCode(String huaweiCode) {
        AppConfig.huaweiCode = huaweiCode;
    }

    public static void setVivoCode(String vivoCode) {
        AppConfig.vivoCode = vivoCode;
    }

    public static void setXiaomiCode(String xiaomiCode) {
        AppConfig.xiaomiCode = xiaomiCode;
    }

    public static void setOppoCode(String oppoCode) {
        AppConfig.oppoCode = oppoCode;
    }

    public static void setThreeCode(String threeCode) {
        AppConfig.threeCode = threeCode;
    }
}
