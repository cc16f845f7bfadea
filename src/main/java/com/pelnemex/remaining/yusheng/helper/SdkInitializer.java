/*
 * Builds an OkHttp client with 10-second connect and read timeouts and gives it to RxHttp. It then
 * points RxHttp at another server if a system property names one, and last starts UMeng crash
 * reporting under the app key and the build's channel.
 */
package com.pelnemex.remaining.yusheng.helper;

import android.app.Application;

import com.pelnemex.remaining.yusheng.R;
import com.pelnemex.remaining.yusheng.base.AppConfig;
import com.umeng.umcrash.UMCrash;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;

/**
 * Sets up the SDKs the app uses: the network layer and crash statistics.
 */
public class SdkInitializer {

    /**
     * System property naming the config server to use instead of ApiConfig.baseUrl.
     */
    public static final String SERVER_PROPERTY = "yusheng.server";

    public static void init(Application app) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(client);
        // The property is read only while init runs, so it must be set before that; AppRun sets it
        // to its ConfigServer's URL in @BeforeClass. A null or empty value leaves RxHttp's default
        // domain in place.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            RxHttp.setDomain(server);
        }
        UMCrash.init(app, AppConfig.umengAppKey, app.getString(R.string.channel));
    }
}
