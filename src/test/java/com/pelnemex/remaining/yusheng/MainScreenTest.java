/*
 * Robolectric tests of the main flows: setting birthday and expected age, the refresh posted when
 * they change, the four-tab main screen, the tomato countdown, and the tools and personal-center
 * entries. Each test turns ads off first and, where a birthday is needed, seeds the "MyLife" prefs
 * through storeBirthday. The paused main looper is advanced by hand with idle. Helpers walk the
 * view tree by text or type, and launched screens are checked through the recorded next-started
 * intents.
 */
package com.pelnemex.remaining.yusheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelnemex.remaining.yusheng.activity.AboutUsActivity;
import com.pelnemex.remaining.yusheng.activity.FeedbackActivity;
import com.pelnemex.remaining.yusheng.activity.PrivacyActivity;
import com.pelnemex.remaining.yusheng.activity.RiQiActivity;
import com.pelnemex.remaining.yusheng.activity.SetDateActivity;
import com.pelnemex.remaining.yusheng.activity.TestTimeActivity;
import com.pelnemex.remaining.yusheng.activity.TimeActivity;
import com.pelnemex.remaining.yusheng.base.AppConfig;
import com.pelnemex.remaining.yusheng.entity.MessageEvent;
import com.pelnemex.remaining.yusheng.entity.MyLifeModel;
import com.pelnemex.remaining.yusheng.fragment.LifeFragment;
import com.pelnemex.remaining.yusheng.fragment.SettingFragment;
import com.pelnemex.remaining.yusheng.fragment.Tab2Frament;
import com.pelnemex.remaining.yusheng.fragment.Tab3Frament;
import com.pelnemex.remaining.yusheng.prefs.AppDataUtils;
import com.pelnemex.remaining.yusheng.service.MyLifeService;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Birthday, time left, tomato clock, tools tab and personal center. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The last MessageEvent received while this test object is registered on EventBus; only
     * setDateLaterPostsTheRefreshAndCloses registers it.
     */
    private MessageEvent posted;

    /**
     * With no thread mode given, EventBus delivers on the posting thread, so posted is already set
     * when the post call returns.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        posted = event;
    }

    @Before
    public void closeAds() {
        // Runs before every test so no ad path is taken. The flag is static and stays true for
        // later tests in the same process.
        AppConfig.adClosed = true;
    }

    static SharedPreferences myLife() {
        // The same prefs file that AppDataUtils and PrivacyDialog read, reached through the
        // Robolectric application.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyLife", Context.MODE_PRIVATE);
    }

    /**
     * Writes the birthday both as display text and as separate year, 1-based month and day, with
     * forecast age 80 and the given style number. commit() writes at once, so the values are in
     * place before the activity starts.
     */
    static void storeBirthday(int batteryStyle) {
        myLife().edit().putString("birthday", "1990-3-7").putInt("birthday_year", 1990).putInt("birthday_month", 3)
                .putInt("birthday_day", 7).putInt("forecast_age", 80).putInt("battery_style", batteryStyle).commit();
    }

    static void idle(long millis) {
        // Runs the main-looper tasks due within the given time; 0 runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text; returns null
     * when none matches.
     */
    static View withText(View view, String text) {
        // QMUI adds a zero-width space to dialog titles
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().replace("\u200B", ""))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void clickInDialog(Dialog dialog, String text) {
        // An unmatched text gives null here, so the test fails at the click; idling afterwards
        // lets the work posted by the click run.
        withText(dialog.getWindow().getDecorView(), text).performClick();
        idle(0);
    }

    /**
     * Returns the first fragment of the given type attached to the activity, and throws an
     * AssertionError naming the type when there is none.
     */
    static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static MainActivity startMain() {
        // setup() takes the activity through create, start and resume; the one-second idle lets
        // work posted at start-up finish.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        return activity;
    }

    static Intent nextStarted(Activity activity) {
        // Idles first so that a launch posted to the looper is recorded before the intent is read;
        // reading it also takes it off the queue.
        idle(0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void setDateChecksInputInOrderThenStoresAndOpensMain() throws InterruptedException {
        SetDateActivity activity = Robolectric.buildActivity(SetDateActivity.class).setup().get();
        View save = activity.findViewById(R.id.tv_save_settings);
        // With nothing entered, the birthday check comes first.
        save.performClick();
        assertEquals("请选择你的出生日期！", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_set_date_birthday).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Reaches the DatePicker at child 0 of the wheel dialog's layout and sets 7 March 1990;
        // month 2 is March because DatePicker months are 0-based.
        DatePicker wheel = (DatePicker) ((ViewGroup) ((com.github.gzuliyujiang.wheelpicker.DatePicker) picker).getWheelLayout()).getChildAt(0);
        wheel.updateDate(1990, 2, 7);
        // button1 is the positive button; the date then shows with a 1-based, unpadded month.
        picker.findViewById(android.R.id.button1).performClick();
        assertEquals("1990-3-7", ((TextView) activity.findViewById(R.id.tv_set_date_birthday)).getText().toString());

        // With a birthday set, the next checks are a missing age and then an age of 0, each with
        // its own toast.
        save.performClick();
        assertEquals("请设置你的预测年龄！", ShadowToast.getTextOfLatestToast());
        EditText age = activity.findViewById(R.id.et_set_date_forecast_age);
        age.setText("0");
        save.performClick();
        assertEquals("预测年龄必须大于0岁！", ShadowToast.getTextOfLatestToast());

        age.setText("80");
        save.performClick();
        Intent main = null;
        // initData runs on its own thread; give it up to ten seconds
        for (int i = 0; i < 500 && main == null; i++) {
            Thread.sleep(20);
            main = nextStarted(activity);
        }
        // After a valid save, main opens, a success toast shows, and the prefs hold the birthday
        // text, age 80 and month 3 in 1-based form.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("1990-3-7", myLife().getString("birthday", ""));
        assertEquals(80, myLife().getInt("forecast_age", 0));
        assertEquals(3, myLife().getInt("birthday_month", 0));
    }

    @Test
    public void setDateLaterPostsTheRefreshAndCloses() {
        storeBirthday(1);
        EventBus.getDefault().register(this);
        try {
            // flag 1 marks the edit-later path; the birthday is already stored, so the screen
            // opens with its values filled in.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetDateActivity.class).putExtra("flag", 1);
            SetDateActivity activity = Robolectric.buildActivity(SetDateActivity.class, intent).setup().get();
            // The stored age is prefilled, so saving succeeds without typing.
            assertEquals("80", ((EditText) activity.findViewById(R.id.et_set_date_forecast_age)).getText().toString());
            activity.findViewById(R.id.tv_save_settings).performClick();
            assertTrue(posted.isRefresh());
            // The posted model must match a fresh computation from the same prefs.
            assertEquals(AppDataUtils.getData(activity).getSurplusDay(), posted.model.getSurplusDay());
            assertTrue(activity.isFinishing());
            // On this path the screen finishes instead of opening main again.
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this object on the
            // shared default bus for later tests.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void mainShowsFourTabsAndTheTimeLeftInTheStoredStyle() {
        // Style 3 is the one expected to show the vertical battery.
        storeBirthday(3);
        MainActivity activity = startMain();
        assertEquals(4, ((QMUITabSegment) activity.findViewById(R.id.tabs)).getTabCount());
        // Main must start MyLifeService when it is created.
        assertEquals(MyLifeService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        View life = fragment(activity, LifeFragment.class).getView();
        MyLifeModel model = AppDataUtils.getData(activity);
        assertEquals("还有" + model.getSurplusDay() + "天", ((TextView) life.findViewById(R.id.tv_main1_item2_1)).getText().toString());
        // left and ids are matched by index: years, months, weeks, hours and minutes left.
        long[] left = {model.getSurplusYear(), model.getSurplusMonth(), model.getSurplusWeek(), model.getSurplusHour(), model.getSurplusMinute()};
        int[] ids = {R.id.tv_main1_item2_2, R.id.tv_main1_item2_3, R.id.tv_main1_item2_4, R.id.tv_main1_item2_5, R.id.tv_main1_item2_6};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(String.valueOf(left[i]), ((TextView) life.findViewById(ids[i])).getText().toString());
        }
        assertEquals(View.VISIBLE, life.findViewById(R.id.battery_vertical_main1_item2).getVisibility());
        assertEquals(View.GONE, life.findViewById(R.id.hourglass_main1_item2).getVisibility());

        // The left image in the life tab's top bar opens set-date with flag 1, the edit path.
        life.findViewById(R.id.top_bar_left_image).performClick();
        Intent setDate = nextStarted(activity);
        assertEquals(SetDateActivity.class.getName(), setDate.getComponent().getClassName());
        assertEquals(1, setDate.getIntExtra("flag", 0));

        // A refresh that arrives while the tab's view is detached is skipped.
        LifeFragment lifeFragment = fragment(activity, LifeFragment.class);
        activity.getSupportFragmentManager().beginTransaction().detach(lifeFragment).commitNow();
        // No assertion follows; the step passes as long as doEventMessage returns without throwing
        // on a detached view.
        lifeFragment.doEventMessage(MessageEvent.refreshEvent(model));
    }

    @Test
    public void tomatoClockChecksMinutesCountsDownStopsAndCelebrates() {
        storeBirthday(1);
        MainActivity activity = startMain();
        View tab2 = fragment(activity, Tab2Frament.class).getView();
        TextView tomato = tab2.findViewById(R.id.tomatoView);
        TextView button = tab2.findViewById(R.id.cancel);

        // The left top-bar image of the tomato tab opens the minutes dialog.
        tab2.findViewById(R.id.top_bar_left_image).performClick();
        Dialog minutes = ShadowDialog.getLatestDialog();
        // An empty entry and a non-digit entry are both refused with the same toast.
        for (String wrong : new String[]{"", "十"}) {
            ((EditText) find(minutes.getWindow().getDecorView(), EditText.class)).setText(wrong);
            clickInDialog(minutes, "确定");
            assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());
        }
        // The dialog is shown again before the valid entry so the typing goes into a showing
        // dialog.
        minutes.show();
        ((EditText) find(minutes.getWindow().getDecorView(), EditText.class)).setText("1");
        clickInDialog(minutes, "确定");
        // A valid number of minutes closes the dialog.
        assertFalse(minutes.isShowing());

        // Starting changes the button's text from its start text to the give-up text.
        button.performClick();
        idle(0);
        assertEquals("放弃", button.getText().toString());
        // 1.5 s into a one-minute run, the view shows 00:59.
        idle(1500);
        assertEquals("00:59", tomato.getText().toString());

        // A press while running asks for confirmation first; ending resets the view to 00:00 and
        // the button to its start text.
        button.performClick();
        idle(0);
        Dialog stop = ShadowDialog.getLatestDialog();
        assertNotNull(withText(stop.getWindow().getDecorView(), "结束关注吗?"));
        clickInDialog(stop, "结束");
        assertEquals("00:00", tomato.getText().toString());
        assertEquals("开始关注", button.getText().toString());

        button.performClick();
        // Letting 61 s pass runs a fresh countdown out, which must bring up the success dialog.
        idle(61 * 1000);
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "恭喜您，专注成功"));
    }

    /**
     * The same depth-first walk as withText, matching by class instead; the tomato test uses it to
     * reach the minutes dialog's EditText.
     */
    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void toolsTabOpensEachTool() {
        storeBirthday(1);
        MainActivity activity = startMain();
        View tab3 = fragment(activity, Tab3Frament.class).getView();
        // icons and tools are matched by index: countdown, date and time tools.
        int[] icons = {R.id.iv_countdown, R.id.iv_date, R.id.iv_time};
        Class<?>[] tools = {TestTimeActivity.class, RiQiActivity.class, TimeActivity.class};
        for (int i = 0; i < icons.length; i++) {
            tab3.findViewById(icons[i]).performClick();
            // nextStarted takes the intent off the queue, so each round reads only its own launch.
            assertEquals(tools[i].getName(), nextStarted(activity).getComponent().getClassName());
        }
    }

    @Test
    public void personalCenterOpensEachEntry() {
        storeBirthday(1);
        MainActivity activity = startMain();
        View setting = fragment(activity, SettingFragment.class).getView();
        int[] entries = {R.id.qib_feedback, R.id.qib_privacy_policy, R.id.qib_user_agreement, R.id.qib_about};
        // The privacy policy and user agreement entries both open PrivacyActivity and differ only
        // in the type extra.
        Class<?>[] screens = {FeedbackActivity.class, PrivacyActivity.class, PrivacyActivity.class, AboutUsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            setting.findViewById(entries[i]).performClick();
            Intent next = nextStarted(activity);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (screens[i] == PrivacyActivity.class) {
                // i - 1 gives type 0 for the privacy policy (i 1) and 1 for the user agreement (i
                // 2).
                assertEquals(i - 1, next.getIntExtra("type", -1));
            }
        }
    }
}
