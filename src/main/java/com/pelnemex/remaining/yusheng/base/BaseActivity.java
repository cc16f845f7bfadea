package com.pelnemex.remaining.yusheng.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.b;
import com.qmuiteam.qmui.widget.dialog.e_2;
import com.pelnemex.remaining.yusheng.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends b {


    /**
     * 上下文
     */
    protected Context context;
    protected Activity activity;

    /**
     * 提示框
     */
    private e_2 tipDialog;

    private e_2 loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected boolean useLightStatusBar() {
        return false;
    }

    public void showLoadingDialog(String msg) {
        loadingDialog = null;
        e_2.a builder = new e_2.a(this);
        builder.f(1);
        builder.g(msg);
        loadingDialog = builder.a();
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    public void showSuccessTip(View view, String msg) {
        e_2.a builder = new e_2.a(this);
        builder.f(2);
        builder.g(msg);
        tipDialog = builder.a();
        tipDialog.show();
        view.postDelayed(() -> hideSuccessTip(), 1000);
    }

    public void showErrorTip(View view, String msg) {
        e_2.a builder = new e_2.a(this);
        builder.f(3);
        builder.g(msg);
        tipDialog = builder.a();
        tipDialog.show();
        view.postDelayed(() -> hideErrorTip(), 1000);
    }

    private void hideSuccessTip() {
        dismissTipDialog();
    }

    private void hideErrorTip() {
        dismissTipDialog();
    }

    public void showFailTip(View view, String msg) {
        e_2.a builder = new e_2.a(this);
        builder.f(4);
        builder.g(msg);
        tipDialog = builder.a();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);
    }

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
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
