/*
 * Drives the main screen, the style chooser and the event editor under Robolectric and checks what
 * reaches the stored style values, the LitePal table and each activity's result. The helpers
 * imported from MainScreenTest start MainActivity, find its fragments, return the intent it last
 * started and read the stored values through myLife(). Each flow builds the next activity from the
 * intent the previous screen fired, so extras pass along just as they do on a device. closeAds
 * runs before every test, so each flow starts with ads off and a birthday stored.
 */
package com.pelnemex.remaining.yusheng;

import static com.pelnemex.remaining.yusheng.MainScreenTest.fragment;
import static com.pelnemex.remaining.yusheng.MainScreenTest.idle;
import static com.pelnemex.remaining.yusheng.MainScreenTest.myLife;
import static com.pelnemex.remaining.yusheng.MainScreenTest.nextStarted;
import static com.pelnemex.remaining.yusheng.MainScreenTest.startMain;
import static com.pelnemex.remaining.yusheng.MainScreenTest.storeBirthday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.pelnemex.remaining.yusheng.activity.ChangeStyleActivity;
import com.pelnemex.remaining.yusheng.activity.EventModifyActivity;
import com.pelnemex.remaining.yusheng.base.AppConfig;
import com.pelnemex.remaining.yusheng.entity.MyLifeEventModel;
import com.pelnemex.remaining.yusheng.fragment.LifeFragment;
import com.pelnemex.remaining.yusheng.fragment.SettingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Changing the style and adding or editing a life event. */
@RunWith(RobolectricTestRunner.class)
public class StyleAndEventsTest {

    @Before
    public void closeAds() {
        // Because this static flag is set before each test, the ad path stays out of every flow,
        // and storeBirthday(1) gives all tests the same stored starting state.
        AppConfig.adClosed = true;
        storeBirthday(1);
    }

    /**
     * The cast throws ClassCastException if the id names some view other than a CheckBox.
     */
    private static boolean checked(Activity activity, int id) {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    @Test
    public void changedStyleIsSavedAndShownByTheTimeLeftTab() {
        MainActivity main = startMain();
        // The change-style entry on the settings tab must start ChangeStyleActivity. The intent it
        // fires is reused below to build that activity, so it receives the same extras.
        fragment(main, SettingFragment.class).getView().findViewById(R.id.qib_change_style).performClick();
        Intent open = nextStarted(main);
        assertEquals(ChangeStyleActivity.class.getName(), open.getComponent().getClassName());

        ChangeStyleActivity style = Robolectric.buildActivity(ChangeStyleActivity.class, open).setup().get();
        // Picking the third battery frame and the second clock frame and then tapping the top
        // bar's right image saves both choices. They come back as battery_style 3 and clock_style
        // 2, so the number in each frame id becomes the stored value.
        style.findViewById(R.id.fl_battery03).performClick();
        style.findViewById(R.id.fl_clock02).performClick();
        style.findViewById(R.id.top_bar_right_image).performClick();
        assertEquals(3, myLife().getInt("battery_style", 0));
        assertEquals(2, myLife().getInt("clock_style", 0));
        assertTrue(style.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(style).getResultCode());

        // Handing RESULT_OK back to MainActivity and idling lets the time-left tab redraw. With
        // battery style 3 saved, the vertical battery item shows and the hourglass item is gone.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, null);
        idle(0);
        View life = fragment(main, LifeFragment.class).getView();
        assertEquals(View.VISIBLE, life.findViewById(R.id.battery_vertical_main1_item2).getVisibility());
        assertEquals(View.GONE, life.findViewById(R.id.hourglass_main1_item2).getVisibility());

        // This fresh ChangeStyleActivity gets no intent, so its checked boxes can only come from
        // the saved styles: the third battery box and the second clock box, and not the first
        // battery box.
        ChangeStyleActivity again = Robolectric.buildActivity(ChangeStyleActivity.class).setup().get();
        assertTrue(checked(again, R.id.cb_battery03));
        assertTrue(checked(again, R.id.cb_clock02));
        assertFalse(checked(again, R.id.cb_battery01));
    }

    @Test
    public void styleCheckBoxesActAsOneGroup() {
        ChangeStyleActivity style = Robolectric.buildActivity(ChangeStyleActivity.class).setup().get();
        // With no style stored, the first box of the battery group starts checked.
        assertTrue(checked(style, R.id.cb_battery01));
        style.findViewById(R.id.fl_battery02).performClick();
        style.findViewById(R.id.fl_battery04).performClick();
        // The second click on the same frame leaves its box checked rather than toggling it off.
        style.findViewById(R.id.fl_battery04).performClick();
        int[] boxes = {R.id.cb_battery01, R.id.cb_battery02, R.id.cb_battery03, R.id.cb_battery04, R.id.cb_battery05};
        // Exactly one box may be checked afterwards, the one at index 3 (the fourth), so picking
        // one frame clears the others in the group.
        for (int i = 0; i < boxes.length; i++) {
            assertEquals(i == 3, checked(style, boxes[i]));
        }
        // the clock group is apart
        assertTrue(checked(style, R.id.cb_clock01));
    }

    /**
     * Adding and editing both save through the top bar's right text.
     */
    private static void save(Activity activity) {
        activity.findViewById(R.id.top_bar_right_text).performClick();
    }

    private static Cursor rows() {
        // The table is read with raw SQL so the checks see what was actually stored, not the
        // in-memory model. The column order here fixes the indexes that getString and getInt use
        // below: 1 is the event, 2 the icon, 3 the frequency, 4 frequencyFlag and 5 flag.
        return LitePal.getDatabase().rawQuery("SELECT id, event, icon, frequency, frequencyFlag, flag FROM mylifeeventmodel", null);
    }

    @Test
    public void addingAnEventChecksTheFormAndInsertsTheRow() {
        MainActivity main = startMain();
        // The top-bar image on the life tab opens the event editor in add mode, which its title
        // confirms.
        fragment(main, LifeFragment.class).getView().findViewById(R.id.top_bar_right_image).performClick();
        Intent open = nextStarted(main);
        EventModifyActivity add = Robolectric.buildActivity(EventModifyActivity.class, open).setup().get();
        assertEquals("添加事件", ((com.qmuiteam.qmui.widget.QMUITopBarLayout) add.findViewById(R.id.topBar)).getTitleView().getText().toString());

        // An empty form fails its first check, on the event name, and shows that as a toast.
        save(add);
        assertEquals("请输入事件名称！", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.btn_event_icon).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView icons = sheet.findViewById(R.id.recycler_event_picker);
        // The icon sheet's RecyclerView binds no view holders until it gets a measure and layout
        // pass. Without the explicit 1080×600 pass, findViewHolderForAdapterPosition would return
        // null.
        icons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        icons.layout(0, 0, 1080, 600);
        // Picking the icon at position 2 closes the sheet and fills the empty name field with 运动.
        icons.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertFalse(sheet.isShowing());
        assertEquals("运动", ((EditText) add.findViewById(R.id.et_event)).getText().toString());

        // Now that the name is filled, the next check fails on the frequency.
        save(add);
        assertEquals("请输入事件频率！", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_event_num)).setText("2");
        add.findViewById(R.id.tv_event_num).performClick();
        OptionPicker unit = (OptionPicker) ShadowDialog.getLatestDialog();
        // The saved row below shows this wheel index 2 as flag 3, and the count 2 typed above as
        // frequency 2.
        unit.getWheelView().setValue(2);
        // button1 is the picker's confirm button, and the unit label changes only once it is
        // pressed.
        unit.findViewById(android.R.id.button1).performClick();
        assertEquals("月", ((TextView) add.findViewById(R.id.tv_event_num)).getText().toString());

        save(add);
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The saved model comes back in the result under the "MyLifeEventModel" key. Its id must
        // equal the row's id, which proves that the returned object is the inserted row.
        MyLifeEventModel model = (MyLifeEventModel) shadowOf(add).getResultIntent().getSerializableExtra("MyLifeEventModel");
        try (Cursor rows = rows()) {
            // A count of one shows that a single save inserts exactly one row.
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals(model.getId(), rows.getLong(0));
            assertEquals("运动", rows.getString(1));
            assertEquals("ic_event_sport", rows.getString(2));
            assertEquals(2, rows.getInt(3));
            assertEquals(1, rows.getInt(4));
            assertEquals(3, rows.getInt(5));
        }
    }

    @Test
    public void editingAnEventUpdatesItsRow() {
        MyLifeEventModel model = new MyLifeEventModel();
        model.setEvent("读书");
        model.setIcon("ic_event_read");
        model.setFrequency(1);
        model.setFrequencyFlag(2);
        model.setFlag(2);
        // The row is saved before the editor opens, so the model passed in carries an id, and the
        // later save must update that row.
        assertTrue(model.save());

        Intent intent = new Intent().putExtra("MyLifeEventModel", model);
        // The intent is built by hand and not fired by the app, so it has to name the component
        // itself.
        intent.setClassName("com.pelnemex.remaining.yusheng", EventModifyActivity.class.getName());
        EventModifyActivity edit = Robolectric.buildActivity(EventModifyActivity.class, intent).setup().get();
        // In edit mode the title changes and the form is filled from the passed model instead of
        // starting empty.
        assertEquals("修改事件", ((com.qmuiteam.qmui.widget.QMUITopBarLayout) edit.findViewById(R.id.topBar)).getTitleView().getText().toString());
        assertEquals("周", ((TextView) edit.findViewById(R.id.tv_event_num)).getText().toString());
        assertEquals("2", ((EditText) edit.findViewById(R.id.et_event_num1)).getText().toString());

        ((EditText) edit.findViewById(R.id.et_event)).setText("看书");
        // Only the name changes here. The table still holds one row with frequencyFlag 2, so
        // saving updates the row in place rather than inserting a copy.
        save(edit);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        try (Cursor rows = rows()) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("看书", rows.getString(1));
            assertEquals(2, rows.getInt(4));
        }
    }
}
