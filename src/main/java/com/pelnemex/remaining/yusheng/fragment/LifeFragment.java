/*
 * Shows how much of a lifespan remains, as day, year, month, week, hour and minute counts plus one
 * of four progress views, and lets the user open a date screen and an event screen from the top
 * bar. MessageEvents are delivered on the main thread: a refresh event fills the numbers and sets
 * every progress view to one rounded percentage, and a style event swaps the visible progress view
 * by reading the "battery_style" preference. Child views are reached through findCachedView, whose
 * id-keyed cache is emptied in onDestroyView so a recreated view is looked up afresh. onViewReady
 * must set spUtils and batteryView before updateBatteryStyle runs, since that method dereferences
 * both.
 */
package com.pelnemex.remaining.yusheng.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelnemex.remaining.yusheng.R;
import com.pelnemex.remaining.yusheng.ViewIds;
import com.pelnemex.remaining.yusheng.activity.EventModifyActivity;
import com.pelnemex.remaining.yusheng.activity.SetDateActivity;
import com.pelnemex.remaining.yusheng.base.BaseFragment;
import com.pelnemex.remaining.yusheng.base.ScreenUtils;
import com.pelnemex.remaining.yusheng.entity.MessageEvent;
import com.pelnemex.remaining.yusheng.entity.MyLifeModel;
import com.pelnemex.remaining.yusheng.prefs.SpUtils;
import com.pelnemex.remaining.yusheng.view.style.BatteryVerticalView;
import com.pelnemex.remaining.yusheng.view.style.CircleProgressView;
import com.pelnemex.remaining.yusheng.view.style.HourglassView;
import com.pelnemex.remaining.yusheng.view.style.SignalView;

import java.math.BigDecimal;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class LifeFragment extends BaseFragment {

  private View clickedView;
  private SpUtils spUtils;
  private HashMap viewCache;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_main1_item2;
  }

  @Override
  protected void onViewReady() {


    ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("余生");
    ((QMUITopBarLayout) findCachedView(ViewIds.topBar))
        .addLeftImageButton(R.mipmap.ic_set, R.id.top_bar_left_image)
        .setOnClickListener(new View.OnClickListener(){

          // The tap is only recorded here, and onVisible opens SetDateActivity for it; the right
          // button below, by contrast, starts EventModifyActivity at once.
          @Override
          public final void onClick(View it) {
            clickedView = it;
            requestUpdate();
          }
        });
    // 添加事件
    ((QMUITopBarLayout) findCachedView(ViewIds.topBar))
        .addRightImageButton(R.mipmap.ic_add_event, R.id.top_bar_right_image)
        .setOnClickListener(it -> startActivity(new Intent(requireActivity(), EventModifyActivity.class)));
    // The fragment instance outlives its view, so onViewReady can run again while the fragment is
    // still registered; EventBus throws if the same subscriber registers twice, hence the check.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    this.setItemWidths();
    spUtils = new SpUtils(getContext(), "MyLife");
    // The hourglass is the starting batteryView, so updateBatteryStyle has a non-null view to
    // compare and hide; for a stored style of 1 or 5 the call returns and leaves visibility as the
    // layout set it.
    this.batteryView = findCachedView(ViewIds.hourglass_main1_item2);
    this.updateBatteryStyle();
  }

  @Override
  protected void onVisible() {
    super.onVisible();
   ((QMUITopBarLayout) findCachedView(ViewIds.topBar)) .post(new Runnable(){
      @Override
      public final void run() {
        if (clickedView != null ) {
          FragmentActivity activity = requireActivity();
          Intent intent = new Intent(activity, SetDateActivity.class);
          intent.putExtra("flag", 1);
          activity.startActivity(intent);
          // Cleared so the next onVisible does not open it again.
          clickedView = null;
        }
      }
    });
  }

  private View batteryView;

  /**
   * 设置各数值项的宽度
   */
  private final void setItemWidths() {
    // Usable width is the screen width less the pixels dpToPx returns for 30 dp. With a 1080 px
    // screen and a result of 90, that leaves 990 px, so each of the three items gets 330 px and
    // each of the two gets 495 px; integer division drops any leftover pixel.
    int size = ScreenUtils.getScreenWidthPx(getContext()) - ScreenUtils.dpToPx(getContext(), 30f);
    int threeItems = size / 3;
    TextView tv_main1_item2_2 = (TextView) findCachedView(ViewIds.tv_main1_item2_2);
    tv_main1_item2_2.setWidth(threeItems);
    TextView tv_main1_item2_3 = (TextView) findCachedView(ViewIds.tv_main1_item2_3);
    tv_main1_item2_3.setWidth(threeItems);
    TextView tv_main1_item2_4 = (TextView) findCachedView(ViewIds.tv_main1_item2_4);
    tv_main1_item2_4.setWidth(threeItems);
    int twoItems = size / 2;
    TextView tv_main1_item2_5 = (TextView) findCachedView(ViewIds.tv_main1_item2_5);
    tv_main1_item2_5.setWidth(twoItems);
    TextView tv_main1_item2_6 = (TextView) findCachedView(ViewIds.tv_main1_item2_6);
    tv_main1_item2_6.setWidth(twoItems);
  }

  /**
   * 切换显示的电池类型
   */
  private final void updateBatteryStyle() {
    // A missing preference means style 1. Styles 1 and 5 both pick the hourglass, 2 the signal
    // view, 3 the vertical battery and 4 the circle, and any other value returns with nothing
    // changed. Each case also returns early when the chosen view is already batteryView, so an
    // unchanged style never toggles visibility.
    int batteryStyle = spUtils.getInt("battery_style", 1);
    switch (batteryStyle) {
      case 1:
        if (!batteryView.equals(findCachedView(ViewIds.hourglass_main1_item2))) {
          // The old style is hidden before batteryView is switched.
          batteryView.setVisibility(View.GONE);
          batteryView = findCachedView(ViewIds.hourglass_main1_item2);
          break;
        } else {
          return;
        }
      case 3:
        if (!batteryView.equals(findCachedView(ViewIds.battery_vertical_main1_item2))) {
          batteryView.setVisibility(View.GONE);
          batteryView = findCachedView(ViewIds.battery_vertical_main1_item2);
          break;
        } else {
          return;
        }
      case 4:
        if (!batteryView.equals(findCachedView(ViewIds.circle_progress_main1_item2))) {
          batteryView.setVisibility(View.GONE);
          batteryView = findCachedView(ViewIds.circle_progress_main1_item2);
          break;
        } else {
          return;
        }
      case 2:
        if (!batteryView.equals(findCachedView(ViewIds.signal_main1_item2))) {
          batteryView.setVisibility(View.GONE);
          batteryView = findCachedView(ViewIds.signal_main1_item2);
          break;
        } else {
          return;
        }
      case 5:
        if (!batteryView.equals(findCachedView(ViewIds.hourglass_main1_item2))) {
          batteryView.setVisibility(View.GONE);
          batteryView = findCachedView(ViewIds.hourglass_main1_item2);
          break;
        } else {
          return;
        }
      default:
        return;
    }

    // Reached only when the style actually changed.
    batteryView.setVisibility(View.VISIBLE);
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  @SuppressLint("SetTextI18n")
  public final void doEventMessage(MessageEvent event) {
    // With the view destroyed (e.g. detached) findCachedView returns null. The view is refilled by
    // the next refresh, and onViewReady reapplies the style.
    if (event == null || getView() == null) {
      return;
    }

    if (event.isRefresh()) {
      MyLifeModel model = event.model;
      if (model == null) {
        return;
      }
      TextView tv_main1_item2_1 = (TextView) findCachedView(ViewIds.tv_main1_item2_1);
      tv_main1_item2_1.setText("还有" + model.getSurplusDay() + "天");
      TextView tv_main1_item2_2 = (TextView) findCachedView(ViewIds.tv_main1_item2_2);
      tv_main1_item2_2.setText(String.valueOf(model.getSurplusYear()));
      TextView tv_main1_item2_3 = (TextView) findCachedView(ViewIds.tv_main1_item2_3);
      tv_main1_item2_3.setText(String.valueOf(model.getSurplusMonth()));
      TextView tv_main1_item2_4 = (TextView) findCachedView(ViewIds.tv_main1_item2_4);
      tv_main1_item2_4.setText(String.valueOf(model.getSurplusWeek()));
      TextView tv_main1_item2_5 = (TextView) findCachedView(ViewIds.tv_main1_item2_5);
      tv_main1_item2_5.setText(String.valueOf(model.getSurplusHour()));
      TextView tv_main1_item2_6 = (TextView) findCachedView(ViewIds.tv_main1_item2_6);
      tv_main1_item2_6.setText(String.valueOf(model.getSurplusMinute()));
      // The remaining share is surplus days over surplus plus lived days: with 7300 lived and
      // 21900 left it is 21900 / 29200 = 0.75. The cast to double keeps the division from being
      // done in whole numbers.
      double remainingShare = (double) model.getSurplusDay() / (model.getLifeDay() + model.getSurplusDay());
      // Rounds half up to a whole percent, so 74.5 becomes 75 and 74.4 becomes 74, and every view
      // gets the same integer. The signal level adds 0.5 to percent / 10 before truncating, so 75
      // gives 8 and 73 gives 7.
      double percent = new BigDecimal(remainingShare * 100).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();

      ((HourglassView) findCachedView(ViewIds.hourglass_main1_item2)).setProgress((int) percent);
      ((SignalView) findCachedView(ViewIds.signal_main1_item2)).setSignalLevel((int) (percent / 10 + 0.5));
      ((BatteryVerticalView) findCachedView(ViewIds.battery_vertical_main1_item2)).setProgress((int) percent);
      CircleProgressView circle_progress_main1_item2 = (CircleProgressView) findCachedView(ViewIds.circle_progress_main1_item2);
      circle_progress_main1_item2.setProgress((int) percent);
      HourglassView hourglass_main1_item2 = (HourglassView) findCachedView(ViewIds.hourglass_main1_item2);
      hourglass_main1_item2.setProgress((int) percent);
    }

    // This is checked separately from isRefresh, so one event can both refill the numbers and
    // switch the style.
    if (event.isUpdateStyle()) {
      updateBatteryStyle();
    }
  }

  public void clearViewCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }

  }

  /**
   * Returns the view with this id under the current root and caches it by id; with no root it
   * returns null and caches nothing. A null lookup result is stored too, but get then returns
   * null, so the next call searches again.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }

    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cached views belong to the destroyed hierarchy; clearing the cache makes the next
    // findCachedView search the new root instead of returning a stale view.
    this.clearViewCache();
  }
}
