package com.pelnemex.remaining.yusheng.activity;

import com.pelnemex.remaining.yusheng.R;
import com.pelnemex.remaining.yusheng.common.SimpleActivity;
import com.pelnemex.remaining.yusheng.view.PrivacyDialog;

import h.i_2;

public final class StartActivity extends SimpleActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;

    }

    @Override
    protected void initViews() {

        // If showPrivacy returns false, LauncherActivity opens at once. Otherwise the listener
        // decides: accept opens it, decline only closes this screen.
        if (!PrivacyDialog.showPrivacy(StartActivity.this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                org.jetbrains.anko.c.a.c(StartActivity.this, LauncherActivity.class, new i_2[0]);
                finish();
            }

            @Override
            public void onNegtiveClick() {
                finish();
            }
        })) {
            org.jetbrains.anko.c.a.c(StartActivity.this, LauncherActivity.class, new i_2[0]);
            finish();
        }
    }
}
