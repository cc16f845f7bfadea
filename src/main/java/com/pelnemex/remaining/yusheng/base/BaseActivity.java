/*
 * Serves as the base for activities. A subclass supplies a layout id and initViews; onCreate sets
 * the status bar flags, plays the open animation, sets the layout and binds views with
 * ButterKnife, and only then calls initViews. It keeps two QMUI dialogs: a loading dialog that the
 * caller shows and dismisses, and a tip dialog that each tip replaces and that closes itself after
 * one second. showBanner fills a container with an ad unless AppConfig.adClosed is set. onDestroy
 * unregisters from EventBus and cancels both dialogs.
 */
package com.pelnemex.remaining.yusheng.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.pelnemex.remaining.yusheng.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public abstract class BaseActivity extends QMUIActivity {


    /**
     * 上下文
     */
    protected Context context;
    protected Activity activity;

    /**
     * 提示框
     */
    private QMUITipDialog tipDialog;

    /**
     * Holds only the latest loading dialog; dismissLoadingDialog and onDestroy act on whichever
     * one was created last.
     */
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    /**
     * Called last in onCreate, after the layout is set and ButterKnife has bound the fields, so
     * bound views can be used here.
     */
    protected abstract void initViews();

    /**
     * Read only on API 23 and up. Returning true adds the light status bar flag, which draws dark
     * status bar icons.
     */
    protected boolean useLightStatusBar() {
        return false;
    }

    public void showLoadingDialog(String msg) {
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * The one-second dismiss timer is posted on the given view, so the view must not be null.
     */
    public void showSuccessTip(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(() -> hideSuccessTip(), 1000);
    }

    public void showErrorTip(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(() -> hideErrorTip(), 1000);
    }

    private void hideSuccessTip() {
        dismissTipDialog();
    }

    private void hideErrorTip() {
        dismissTipDialog();
    }

    /**
     * Works like showSuccessTip but uses the info icon: it replaces tipDialog and closes after
     * 1000 ms.
     */
    public void showFailTip(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);
    }

    /**
     * Both checks matter. onDestroy sets tipDialog to null while a timer may still be pending, and
     * the tip may already be closed.
     */
    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Asks the ad SDK for a banner into the container, unless ads are closed.
     */
    public void showBanner(FrameLayout container) {
        // No request is made while ads are turned off.
        if (AppConfig.adClosed) {
            return;
        }
        // The banner is requested at the full screen width in dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidthDp(this), 0)
                .build();
        AdSdkHelper.getAdManager().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Failures are only logged; the container keeps whatever it held.
                Log.d("广告TAG", "banner: " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // The ad loads asynchronously, so the views are left alone if the activity is
                // already finishing. Only the first ad returned is shown.
                if (ads == null || ads.isEmpty() || isFinishing()) {
                    return;
                }
                // The container is cleared first, so calling showBanner again replaces the banner
                // instead of adding a second one.
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
                ads.get(0).render();
            }
        });
    }

    /**
     * The step before saving a choice other than the default; it ends in onConfirm.
     */
    protected void onNonDefaultSave() {
        onConfirm();
    }

    /**
     * Empty here; subclasses override it to act when onNonDefaultSave runs.
     */
    protected void onConfirm() {
    }

    /**
     * The step before saving a form; it ends in onSaveClick.
     */
    protected void performSave() {
        onSaveClick();
    }

    /**
     * Empty here; subclasses override it to handle performSave.
     */
    protected void onSaveClick() {
    }

    @Override
    public void finish() {
        super.finish();
        // Sets the closing animation for the transition started by super.finish.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (useLightStatusBar()) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(getLayoutId());
        // Must follow setContentView, because ButterKnife looks up views in the layout that call
        // inflated.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * <b>****Life Cycle****</b><br>
     * onDestroy()<br>
     * <b>****Life Cycle****</b><br>
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This class never registers itself, so the check covers subclasses that do not subscribe
        // to EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

}
