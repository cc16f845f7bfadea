/*
 * Static "about" screen: it sets the top bar title, adds a back button that finishes the activity,
 * and shows a fixed version label. The views come from ButterKnife bindings.
 */
package com.pelnemex.remaining.yusheng.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelnemex.remaining.yusheng.R;
import com.pelnemex.remaining.yusheng.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    /**
     * The binding class fills these fields before initViews uses them.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.top_bar_left_image).setOnClickListener((View v) -> {
            onBackClick(v);
        });
        // The version shown is a fixed string, not read from the package.
        version.setText("V1.3");
    }

    private void onBackClick(View v) {
        finish();
    }
}
