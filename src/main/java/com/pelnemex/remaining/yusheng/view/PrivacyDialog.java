/*
 * Shows a consent dialog that cannot be cancelled, unless the "MyLife" prefs already hold
 * privacy_agreed = 1. Agreeing stores that flag before calling the listener; declining only calls
 * the listener, so the dialog appears again on the next call. The return value tells the caller
 * whether to wait for a button press.
 */
package com.pelnemex.remaining.yusheng.view;

import android.app.Activity;
import android.app.AlertDialog;

import com.pelnemex.remaining.yusheng.R;
import com.pelnemex.remaining.yusheng.prefs.SpUtils;

/**
 * 隐私政策弹窗: asks for consent until the user has agreed once.
 */
public class PrivacyDialog {

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    /**
     * Shows the dialog and returns true, or returns false when consent is already kept.
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        SpUtils sp = new SpUtils(activity, "MyLife");
        // Only exactly 1 counts as consent; the default 0 covers both never asked and declined.
        if (sp.getInt("privacy_agreed", 0) == 1) {
            return false;
        }
        String appName = activity.getString(R.string.app_name);
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("欢迎使用" + appName + "！请阅读《用户协议》和《隐私政策》，同意后开始使用。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // The flag is written before the callback, so it is already kept when the
                    // listener moves on.
                    sp.putInt("privacy_agreed", 1);
                    listener.onPositiveClick();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.onNegativeClick())
                .show();
        return true;
    }
}
