/*
 * Tools tab with three icons that open the countdown, date and time screens. A tap only stores the
 * clicked view and calls requestUpdate. The runnable that onVisible posts to the top bar then
 * picks the activity by that view's id and clears it, so each tap launches at most once.
 */
package com.pelnemex.remaining.yusheng.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelnemex.remaining.yusheng.R;
import com.pelnemex.remaining.yusheng.activity.RiQiActivity;
import com.pelnemex.remaining.yusheng.activity.TestTimeActivity;
import com.pelnemex.remaining.yusheng.activity.TimeActivity;
import com.pelnemex.remaining.yusheng.base.BaseFragment;

public class Tab3Frament extends BaseFragment {
    /**
     * Set by onClick and read in onVisible, which clears it after launching. It stays null until
     * the first tap, so nothing launches before that.
     */
    private View clickedView;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("工具");
    }

    /**
     * Only these three ids reach onClick, through the listeners that Tab3Frament_ViewBinding
     * attaches.
     */
    @OnClick({R.id.iv_countdown, R.id.iv_date, R.id.iv_time})
    public void onClick(View view) {
        clickedView = view;
        requestUpdate();
    }

    @Override
    protected void onVisible() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    // An id outside the three cases launches nothing, but clickedView is still
                    // cleared below.
                    switch (clickedView.getId()){
                        case R.id.iv_countdown:
                            startActivity(new Intent(getContext(), TestTimeActivity.class));
                            break;
                        case R.id.iv_date:
                            startActivity(new Intent(getContext(), RiQiActivity.class));
                            break;
                        case R.id.iv_time:
                            startActivity(new Intent(getContext(), TimeActivity.class));
                            break;
                        default:
                    }
                    clickedView = null;
                }
            }
        });
    }

}
