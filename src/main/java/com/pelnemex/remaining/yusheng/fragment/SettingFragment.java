/*
 * Personal-center screen whose five buttons go through viewClick to the feedback, privacy policy,
 * user agreement, about and style-change screens. Only the style screen is started for a result,
 * and a RESULT_OK from it posts an update-style event on the default EventBus.
 */
package com.pelnemex.remaining.yusheng.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelnemex.remaining.yusheng.R;
import com.pelnemex.remaining.yusheng.activity.AboutUsActivity;
import com.pelnemex.remaining.yusheng.activity.ChangeStyleActivity;
import com.pelnemex.remaining.yusheng.activity.FeedbackActivity;
import com.pelnemex.remaining.yusheng.activity.PrivacyActivity;
import com.pelnemex.remaining.yusheng.base.BaseFragment;
import com.pelnemex.remaining.yusheng.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人界面
 */

public class SettingFragment extends BaseFragment {
    /**
     * Request code that ties the style screen's start in viewClick to the check in
     * onActivityResult; both must use this constant.
     */
    private static final int REQUEST_CHANGE_STYLE = 1;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        // topBar has been filled in by SettingFragment_ViewBinding from the topBar id.
        topBar.setTitle("个人中心");
    }
    /**
     * This id list must match the ids that SettingFragment_ViewBinding wires to viewClick.
     */
    @OnClick({R.id.qib_feedback,R.id.qib_user_agreement,R.id.qib_privacy_policy,R.id.qib_about,R.id.qib_change_style})
    public void viewClick(View view) {
        // Privacy policy and user agreement open the same PrivacyActivity and are told apart only
        // by the 0 or 1 passed to start; an unlisted id does nothing.
        switch (view.getId()){
            case R.id.qib_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_privacy_policy:
                PrivacyActivity.start(getContext(),0);
                break;
            case R.id.qib_user_agreement:
                PrivacyActivity.start(getContext(),1);
                break;
            case R.id.qib_about:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.qib_change_style:
                startActivityForResult(new Intent(getActivity(), ChangeStyleActivity.class), REQUEST_CHANGE_STYLE);
                break;
            default:
        }
    }

    /**
     * A saved style reaches LifeFragment through the update-style event.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled style screen, or any other request code, posts nothing, so LifeFragment
        // keeps its current progress view.
        if (requestCode == REQUEST_CHANGE_STYLE && resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post(MessageEvent.updateStyleEvent());
        }
    }
}
