/*
 * Shows a feedback form with three category buttons that each toggle between a selected and an
 * unselected style, plus a text field and a submit button. ButterKnife fills the annotated fields
 * and routes clicks on the four buttons to onViewClick through the companion binding class.
 * Submitting shows a tip reading "submitted successfully", clears the text and closes the screen.
 */
package com.pelnemex.remaining.yusheng.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelnemex.remaining.yusheng.R;
import com.pelnemex.remaining.yusheng.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    /**
     * Bound fields are package-private rather than private because the binding class assigns them
     * directly from the same package.
     */
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.btn_bug)
    Button btn_bug;
    @BindView(R.id.btn_gongneng)
    Button btn_gongneng;
    @BindView(R.id.btn_jiemian)
    Button btn_jiemian;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Each flag is 0 for unselected and 1 for selected, and flips on every click of its button.
     */
    private int bugSelected = 0;
    private int gongnengSelected = 0;
    private int jiemianSelected = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        // 设置 Title
        topBar.setTitle("建议反馈");

        // 添加左侧图标
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.top_bar_left_image).setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        this.finish();
    }

    /**
     * Each category button flips its own flag: from 0 it takes the selected background and white
     * text, from 1 it goes back to the normal background and black text, so two clicks on btn_bug
     * restore its first look. The three flags are independent, so any mix of categories can be
     * selected.
     */
    @OnClick({R.id.btn_bug, R.id.btn_gongneng, R.id.btn_jiemian, R.id.submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bug:
                if (bugSelected == 0) {
                    btn_bug.setBackgroundResource(R.mipmap.selbuttom_bg);
                    btn_bug.setTextColor(Color.WHITE);
                    bugSelected = 1;
                } else {
                    btn_bug.setBackgroundResource(R.mipmap.norbuttom_bg);
                    btn_bug.setTextColor(Color.BLACK);
                    bugSelected = 0;
                }
                break;
            case R.id.btn_gongneng:
                if (gongnengSelected == 0) {
                    btn_gongneng.setBackgroundResource(R.mipmap.selbuttom_bg);
                    btn_gongneng.setTextColor(Color.WHITE);
                    gongnengSelected = 1;
                } else {
                    btn_gongneng.setBackgroundResource(R.mipmap.norbuttom_bg);
                    btn_gongneng.setTextColor(Color.BLACK);
                    gongnengSelected = 0;
                }
                break;
            case R.id.btn_jiemian:
                if (jiemianSelected == 0) {
                    btn_jiemian.setBackgroundResource(R.mipmap.selbuttom_bg);
                    btn_jiemian.setTextColor(Color.WHITE);
                    jiemianSelected = 1;
                } else {
                    btn_jiemian.setBackgroundResource(R.mipmap.norbuttom_bg);
                    btn_jiemian.setTextColor(Color.BLACK);
                    jiemianSelected = 0;
                }
                break;
            // Submit accepts any text, empty included, and any selection of categories.
            case R.id.submit:
                showFailTip(etContent, "提交成功");
                etContent.setText("");
                this.finish();
                break;
        }
    }

}
