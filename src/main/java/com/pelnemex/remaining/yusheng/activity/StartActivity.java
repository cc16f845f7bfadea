/*
 * Shows the privacy dialog at startup and moves on to LauncherActivity once it is accepted;
 * declining just closes this screen.
 */
package com.pelnemex.remaining.yusheng.activity;

import com.pelnemex.remaining.yusheng.R;
import com.pelnemex.remaining.yusheng.base.BaseActivity;
import com.pelnemex.remaining.yusheng.view.PrivacyDialog;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;

    }

    @Override
    protected void initViews() {

        // When showPrivacy returns false, LauncherActivity is started straight away instead of
        // through the listener.
        if (!PrivacyDialog.showPrivacy(StartActivity.this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                AnkoInternals.internalStartActivity(StartActivity.this, LauncherActivity.class, new Pair[0]);
                finish();
            }

            @Override
            public void onNegativeClick() {
                finish();
            }
        })) {
            AnkoInternals.internalStartActivity(StartActivity.this, LauncherActivity.class, new Pair[0]);
            finish();
        }
    }
}
