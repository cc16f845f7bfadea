/*
 * Starts the TTAdSdk with a config that carries only the app's name, taken from R.string.app_name
 * through the App context, and reports the outcome through the caller's callback. getAdManager
 * hands out the SDK's manager, for use once init has run.
 */
package com.pelnemex.remaining.yusheng.base;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.pelnemex.remaining.yusheng.App;
import com.pelnemex.remaining.yusheng.R;

/**
 * 广告 SDK 初始化
 */
public class AdSdkHelper {

    public static void init(TTAdSdk.InitCallback callback) {
        App app = App.getContext();
        TTAdConfig config = new TTAdConfig.Builder()
                .appName(app.getString(R.string.app_name))
                .build();
        TTAdSdk.init(app, config, callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
