/*
 * Runs the launch screen: it fetches remote configuration, derives ad settings from it, shows a
 * full-screen splash ad when ads are on, and then opens the next screen. initViews picks one of
 * two requests to the same endpoint. Each response writes the ad-closed flag, a mode value and two
 * thresholds into static AppConfig fields, and then scheduleSplashLoad waits one second before
 * calling initAdSdkAndLoadSplash. That method initializes statistics and the ad SDK and calls
 * loadSplashAd, or goes straight on when ads are closed. Load errors, timeouts, skips, time-overs
 * and SDK init failure all end in openNextScreen, which finishes the activity.
 */
package com.pelnemex.remaining.yusheng.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.pelnemex.remaining.yusheng.MainActivity;
import com.pelnemex.remaining.yusheng.R;
import com.pelnemex.remaining.yusheng.base.AdSdkHelper;
import com.pelnemex.remaining.yusheng.base.AppConfig;
import com.pelnemex.remaining.yusheng.base.BaseActivity;
import com.pelnemex.remaining.yusheng.base.ScreenUtils;
import com.pelnemex.remaining.yusheng.entity.AdConfigModel;
import com.pelnemex.remaining.yusheng.prefs.SpUtils;
import com.uc.crashsdk.export.CrashApi;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DefaultObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class LauncherActivity extends BaseActivity {

    /**
     * Holds the splash view; the generated binding fills it, and it is cleared before each new
     * splash view is added and again in onDestroy.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    private TTAdNative adNative;
    /**
     * Shared by both config fetches. Starting at 1, the first failure makes it 2 and retries, the
     * second makes it 3 and retries, and the third failure sees 3 > 2 and moves on, so at most
     * three requests are sent.
     */
    private int retryCount = 1;

    private boolean reducedSize = false;

    /**
     * Chooses the next screen from the stored birthday in the preferences file: an empty or
     * missing value leads to date setup, and anything else leads to the main screen.
     */
    private void openNextScreen() {
        Intent intent;
        SpUtils sp = new SpUtils(this, "MyLife");
        String birthday = sp.getString("birthday", "");
        if (TextUtils.isEmpty(birthday)) {
            intent = new Intent(context, SetDateActivity.class);
            intent.putExtra("flag", 0);
        } else {
            intent = new Intent(context, MainActivity.class);
        }
        startActivity(intent);
        // Finishing removes the launcher from the back stack, so Back on the next screen does not
        // return here; the finish override also drops the exit animation.
        finish();
    }

    /**
     * Requests configuration with the key from AppConfig; the response is parsed as AdConfigModel
     * and delivered on the main thread, bound to this activity's lifecycle through RxLife.
     */
    private void fetchAdConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", AppConfig.getConfigKey());
        ObservableLife<AdConfigModel> rxLife = request.asClass(AdConfigModel.class).to(RxLife.toMain(this));
        rxLife.subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(AdConfigModel data) {
                // Without a 200 code or a non-null obj map, only closeAd decides, with 1 meaning
                // closed, and the mode and thresholds keep whatever they held.
                if (data.getCode() == 200) {
                    Map<String, String> obj = data.getObj();
                    if (obj != null) {
                        // Ads are closed when status is "0" and this channel's entry equals "1.3",
                        // ignoring case. Otherwise, for the two named channels with a closeAd
                        // other than -1, closeAd == 1 decides, and for every other case the "1.3"
                        // entry alone decides.
                        if ("0".equals(obj.get("status")) && "1.3".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                            AppConfig.adClosed = true;
                        } else {
                            String channel = getString(R.string.channel);
                            if (data.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                AppConfig.adClosed = data.getCloseAd() == 1;
                            } else {
                                AppConfig.adClosed = "1.3".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                            }
                        }
                        // The mode comes from the response, but a status of "0" forces mode 0.
                        // Mode 0 sets the thresholds to 10 and 8, mode 1 to 3 and 3, and mode 2 to
                        // 1 and 1; any other mode leaves both thresholds unchanged.
                        AppConfig.vacation = data.getVacation();
                        String status = obj.get("status");
                        if ("0".equals(status)) {
                            AppConfig.vacation = 0;
                            AppConfig.adThreshold = 10;
                            AppConfig.extraAdThreshold = 8;
                        } else {
                            if (AppConfig.vacation == 0) {
                                AppConfig.adThreshold = 10;
                                AppConfig.extraAdThreshold = 8;
                            } else {
                                if (AppConfig.vacation == 1) {
                                    AppConfig.adThreshold = 3;
                                    AppConfig.extraAdThreshold = 3;
                                } else if (AppConfig.vacation == 2) {
                                    AppConfig.adThreshold = 1;
                                    AppConfig.extraAdThreshold = 1;
                                }
                            }
                        }
                        // 个性化配置优先
                        String meizu = obj.get("meizu");
                        // Numeric overrides replace the mode-based thresholds: for example, with
                        // mode 1 and an override of "5", adThreshold becomes 5 while
                        // extraAdThreshold stays 3. A value that fails to parse is logged and the
                        // earlier threshold is kept.
                        if (!TextUtils.isEmpty(meizu)) {
                            try {
                                AppConfig.adThreshold = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String baidu = obj.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AppConfig.extraAdThreshold = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String wandoujia = obj.get("wandoujia");
                        // This key beats everything above it: "1" resets the mode and thresholds
                        // to 1, 3 and 3, and "2" resets them to 2, 1 and 1, so numeric overrides
                        // are lost in those cases.
                        if ("1".equals(wandoujia)) { //个性化比配置优先级更高
                            AppConfig.vacation = 1;
                            AppConfig.adThreshold = 3;
                            AppConfig.extraAdThreshold = 3;
                        } else if ("2".equals(wandoujia)) {
                            AppConfig.vacation = 2;
                            AppConfig.adThreshold = 1;
                            AppConfig.extraAdThreshold = 1;
                        }
                    } else {
                        AppConfig.adClosed = data.getCloseAd() == 1;
                    }
                } else {
                    AppConfig.adClosed = data.getCloseAd() == 1;
                }
                // Reached for every delivered response whatever its content, so an unusable config
                // still leads on to the splash step.
                scheduleSplashLoad();
            }

            @Override
            public void onError(Throwable e) {
                // Errors repeat the same request until the shared counter passes 2, and then carry
                // on with whatever AppConfig already holds.
                if (retryCount > 2) {
                    scheduleSplashLoad();
                } else {
                    retryCount++;
                    fetchAdConfig();
                }
            }
        });
    }

    /**
     * Sets up analytics with the channel from resources and automatic page collection, then passes
     * a custom-info flag to the crash SDK; it is called only when ads are not closed.
     */
    private void initStatistics() {
        // 初始化友盟统计
        UMConfigure.init(this, AppConfig.umengAppKey,
                getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        // 此处初始化各个统计项的启用状态
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //启用默认错误处理
        Bundle bundle = new Bundle();
        bundle.putBoolean("mCallNativeDefaultHandler", true);
        CrashApi.getInstance().updateCustomInfo(bundle);
    }

    private void initAdSdkAndLoadSplash() {
        // With ads closed, neither statistics nor the ad SDK is touched, and the next screen opens
        // at once.
        if (!AppConfig.adClosed) {
            initStatistics();
            Log.i("广告TAG", "开始初始化");
            // If the SDK already reports a finished init, the splash loads without initializing
            // again.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                // Both callbacks of the asynchronous init lead on: success loads the splash, and
                // failure closes ads and opens the next screen.
                AdSdkHelper.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        // Failure sets the static adClosed flag before moving on, so AppConfig
                        // reports ads as closed from here on.
                        AppConfig.adClosed = true;
                        openNextScreen();
                    }
                });
            }
        } else {
            openNextScreen();
        }
    }

    /**
     * Sizes the request to the full screen, giving the express view size in dp and the image size
     * in pixels.
     */
    private void loadSplashAd() {
        float width_dp = ScreenUtils.getScreenWidthDp(this);//屏幕宽度(dp)
        int width_px = ScreenUtils.getScreenWidthPx(this);//屏幕宽度(px)
        int height_px = ScreenUtils.getScreenHeightPx(this);//屏幕高度(px)
        float height_dp = ScreenUtils.pxToDp(this, height_px);//屏幕高度(dp)

        if (reducedSize) {
            height_dp = 4 * height_dp / 5.0f;
            height_px = (int) (4 * height_px / 5.0f);
        }

        // A fresh loader is created on each call from the manager that AdSdkHelper holds.
        adNative = AdSdkHelper.getAdManager().createAdNative(this);
        // Mode 0 asks for a download confirmation popup, and any other mode asks for none.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(width_dp, height_dp)
                .setImageAcceptedSize(width_px, height_px)
                .setDownloadType(AppConfig.vacation == 0 ? TTAdConstant.DOWNLOAD_TYPE_POPUP : TTAdConstant.DOWNLOAD_TYPE_NO_POPUP)
                .build();

        // The trailing 3000 is the load timeout in milliseconds; onError and onTimeout both open
        // the next screen.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                openNextScreen();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }

                //获取splash开屏广告View
                View view = ad.getSplashView();
                // The view is shown only if it exists, the container is bound and the activity is
                // not finishing; otherwise the flow moves on without it.
                if (view != null && LauncherActivity.this.mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    // Clearing first keeps exactly one splash view in the container.
                    LauncherActivity.this.mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    LauncherActivity.this.mSplashContainer.addView(view);
                    LauncherActivity.this.mSplashContainer.setVisibility(View.VISIBLE);
                    // When ads are flagged closed, the container and the ad view are made
                    // non-clickable and disabled, so the ad shows but takes no touches.
                    if (AppConfig.adClosed) {
                        LauncherActivity.this.mSplashContainer.setClickable(false);
                        LauncherActivity.this.mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    openNextScreen();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    // Click and show events are only logged; navigation waits for the skip or
                    // time-over events.
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        openNextScreen();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        openNextScreen();
                    }
                });

                // A download listener is attached only for ads whose interaction type is an app
                // download.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean reported = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!reported) {
                                reported = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }

                    });
                }
            }

            @Override
            public void onTimeout() {
                openNextScreen();
            }
        }, 3000);
    }

    /**
     * Sends the same request as fetchAdConfig, but with a fixed key, and also stores the app name
     * and five channel codes. It lacks the status-based close rule, and mode 1 sets the thresholds
     * to 4 and 3 instead of 3 and 3.
     */
    private void fetchChannelConfig() {
        RxHttpFormParam request = RxHttp.postForm("api/queryConfigByKey");
        request.add("key", "com.pelnemex.remaining.yusheng");
        ObservableLife<AdConfigModel> rxLife = request.asClass(AdConfigModel.class).to(RxLife.toMain(this));
        rxLife.subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(AdConfigModel data) {
                if (data.getCode() == 200) {
                    Map<String, String> obj = data.getObj();
                    if (obj != null) {
                        // A missing key passes null to its setter.
                        AppConfig.setAppName(obj.get("appName"));
                        AppConfig.setHuaweiCode(obj.get("huawei"));
                        AppConfig.setVivoCode(obj.get("vivo"));
                        AppConfig.setXiaomiCode(obj.get("xiaomi"));
                        AppConfig.setOppoCode(obj.get("oppo"));
                        AppConfig.setThreeCode(obj.get("three"));
                        String channel = getString(R.string.channel);
                        // Ads close by closeAd == 1 for the two named channels when closeAd is not
                        // -1; otherwise they close only when this channel's entry equals "1.3",
                        // ignoring case.
                        if (data.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                            AppConfig.adClosed = data.getCloseAd() == 1;
                        } else {
                            AppConfig.adClosed = "1.3".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                        }
                        AppConfig.vacation = data.getVacation();
                        String status = obj.get("status");
                        if ("0".equals(status)) {
                            AppConfig.vacation = 0;
                            AppConfig.adThreshold = 10;
                            AppConfig.extraAdThreshold = 8;
                        } else {
                            if (AppConfig.vacation == 0) {
                                AppConfig.adThreshold = 10;
                                AppConfig.extraAdThreshold = 8;
                            } else {
                                if (AppConfig.vacation == 1) {
                                    AppConfig.adThreshold = 4;
                                    AppConfig.extraAdThreshold = 3;
                                } else if (AppConfig.vacation == 2) {
                                    AppConfig.adThreshold = 1;
                                    AppConfig.extraAdThreshold = 1;
                                }
                            }
                        }
                        // 个性化配置优先
                        String meizu = obj.get("meizu");
                        if (!TextUtils.isEmpty(meizu)) {
                            try {
                                AppConfig.adThreshold = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String baidu = obj.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AppConfig.extraAdThreshold = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String wandoujia = obj.get("wandoujia");
                        if ("1".equals(wandoujia)) {
                            AppConfig.vacation = 1;
                            AppConfig.adThreshold = 3;
                            AppConfig.extraAdThreshold = 3;
                        } else if ("2".equals(wandoujia)) {
                            AppConfig.vacation = 2;
                            AppConfig.adThreshold = 1;
                            AppConfig.extraAdThreshold = 1;
                        }
                    } else {
                        AppConfig.adClosed = data.getCloseAd() == 1;
                    }
                } else {
                    AppConfig.adClosed = data.getCloseAd() == 1;
                }
                scheduleSplashLoad();
            }

            @Override
            public void onError(Throwable e) {
                // Uses the same retryCount as fetchAdConfig, so failures of both requests count
                // together.
                if (retryCount > 2) {
                    scheduleSplashLoad();
                } else {
                    retryCount++;
                    fetchChannelConfig();
                }
            }
        });
    }

    /**
     * Marks ads closed when no splash code id is configured, then after one second runs the SDK
     * step, which in that case goes straight to the next screen.
     */
    private void scheduleSplashLoad() {
        if (TextUtils.isEmpty(AppConfig.getSplashCodeId())) {
            AppConfig.adClosed = true;
        }
        // The no-argument Handler posts to the calling thread's looper; both callers run on the
        // main thread through RxLife.toMain.
        new Handler().postDelayed(() -> {
            // Skipped once the user has left the launcher during the delay.
            if (!isFinishing()) {
                initAdSdkAndLoadSplash();
            }
        }, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        // When the system brings an existing task to the front through this entry, the launcher
        // closes at once instead of running the flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Both ad counters start from zero on each launch.
        AppConfig.adCounter = 0;
        AppConfig.extraAdCounter = 0;

        // A config key of "1" or an empty splash code id uses the fixed-key request, which also
        // loads the channel codes; otherwise the configured key is used.
        if ("1".equals(AppConfig.getConfigKey()) || TextUtils.isEmpty(AppConfig.getSplashCodeId())) {
            fetchChannelConfig();
        } else {
            fetchAdConfig();
        }

    }

    @Override
    public void finish() {
        super.finish();
        //禁用activity启动动画
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window changes come before super.onCreate because requestWindowFeature throws once
        // content has been added; the fullscreen flag hides the status bar behind the splash.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaches the splash view before destruction; the null check allows for a container that
        // was never bound.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }


}
