/*
 * Drives three tool screens under Robolectric: a countdown timer, a day counter between two dates
 * and a time-unit converter. Each screen is set through the same dialogs a user would use. The
 * test fetches each dialog with ShadowDialog.getLatestDialog(), confirms it with button1 or
 * BUTTON_POSITIVE and reads the results back through the text helper. The timer test advances
 * main-looper time with idleFor, so its ticks run without any real waiting.
 */
package com.pelnemex.remaining.yusheng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.pelnemex.remaining.yusheng.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The countdown timer, the date calculator and the time converter. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void countdownTimerCountsFromThePickedTimeStopsAndResets() {
        TestTimeActivity activity = Robolectric.buildActivity(TestTimeActivity.class).setup().get();
        activity.findViewById(R.id.settime).performClick();
        TimePicker picker = (TimePicker) ShadowDialog.getLatestDialog();
        // Setting hour 0, minute 0 and second 5 and then confirming fills both the setting label
        // and the display with 00:00:05.
        picker.getWheelLayout().getHourWheelView().setValue(0);
        picker.getWheelLayout().getMinuteWheelView().setValue(0);
        picker.getWheelLayout().getSecondWheelView().setValue(5);
        picker.findViewById(android.R.id.button1).performClick();
        assertEquals("00:00:05", text(activity, R.id.settime));
        assertEquals("00:00:05", text(activity, R.id.showtime));

        activity.findViewById(R.id.start).performClick();
        assertEquals("停止计时", text(activity, R.id.start));
        // The extra 100 ms past two seconds makes sure the tick due at exactly 2 s has run before
        // the display is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("00:00:02", text(activity, R.id.showtime));

        // Stopping restores the button label and freezes the display, so two more seconds of
        // looper time leave it at 00:00:02.
        activity.findViewById(R.id.start).performClick();
        assertEquals("开始计时", text(activity, R.id.start));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:00:02", text(activity, R.id.showtime));

        // Reset zeroes the display even after a stop.
        activity.findViewById(R.id.reset).performClick();
        assertEquals("00:00:00", text(activity, R.id.showtime));
    }

    private static void pickDate(RiQiActivity activity, int label, int year, int month, int day) {
        activity.findViewById(label).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so the helper takes calendar months: 2024, 3, 1
        // becomes updateDate(2024, 2, 1).
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the positive button posted before the test reads the label.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dateCalculatorCountsWholeDaysAndRefusesAStartAfterTheEnd() {
        RiQiActivity activity = Robolectric.buildActivity(RiQiActivity.class).setup().get();
        assertEquals(12, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());

        // From 1 January to 1 March 2024 the result is 60: 31 days of January plus 29 of leap-year
        // February, with the end day not counted.
        pickDate(activity, R.id.tv_kaishiriqi, 2024, 1, 1);
        pickDate(activity, R.id.tv_jieshuriqi, 2024, 3, 1);
        assertEquals("2024年1月1日", text(activity, R.id.tv_kaishiriqi));
        activity.findViewById(R.id.start).performClick();
        assertEquals("60", text(activity, R.id.tv_tianshu));

        // A start of 2 March lies after the 1 March end, so pressing start shows a QMUITipDialog
        // and the earlier result 60 stays.
        pickDate(activity, R.id.tv_kaishiriqi, 2024, 3, 2);
        activity.findViewById(R.id.start).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUITipDialog);
        assertEquals("60", text(activity, R.id.tv_tianshu));
    }

    /**
     * unit is a wheel index; the tests show that index 2 is labelled 日.
     */
    private static void pickUnit(TimeActivity activity, int label, int unit) {
        activity.findViewById(label).performClick();
        OptionPicker picker = (OptionPicker) ShadowDialog.getLatestDialog();
        picker.getWheelView().setValue(unit);
        picker.findViewById(android.R.id.button1).performClick();
    }

    /**
     * Each call types the input, presses convert and returns the result text, so it reuses
     * whichever pair of units is currently picked.
     */
    private static String convert(TimeActivity activity, String input) {
        ((EditText) activity.findViewById(R.id.et_time)).setText(input);
        activity.findViewById(R.id.tv_convert).performClick();
        return text(activity, R.id.tv_time);
    }

    @Test
    public void timeConverterConvertsAndCopiesTheResult() {
        TimeActivity activity = Robolectric.buildActivity(TimeActivity.class).setup().get();
        assertEquals("12", convert(activity, "1"));

        // With 日 first and index 3 second, 2 converts to 48, a factor of 24 per day.
        pickUnit(activity, R.id.tv_time1, 2);
        pickUnit(activity, R.id.tv_time2, 3);
        assertEquals("日", text(activity, R.id.tv_time1));
        assertEquals("48", convert(activity, "2"));

        // Tapping the result copies it to the clipboard, where it is the first item of the primary
        // clip.
        activity.findViewById(R.id.tv_time).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("48", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void converterChainsEachWayKeepsSameUnitInputAndPromptsOnEmpty() {
        TimeActivity activity = Robolectric.buildActivity(TimeActivity.class).setup().get();
        // With the second wheel at index 6, an input of 1 grows to 31,104,000,000, and large
        // results are grouped by thousands with commas.
        pickUnit(activity, R.id.tv_time2, 6);
        assertEquals("31,104,000,000", convert(activity, "1"));

        pickUnit(activity, R.id.tv_time1, 3);
        // Going from index 3 down to index 0 divides, so 8640 gives 1 and 4320 gives 0.5, without
        // trailing zeros.
        pickUnit(activity, R.id.tv_time2, 0);
        assertEquals("1", convert(activity, "8640"));
        assertEquals("0.5", convert(activity, "4320"));

        // When both wheels name the same unit, the input comes back exactly as typed, and 2.50
        // keeps its trailing zero.
        pickUnit(activity, R.id.tv_time2, 3);
        assertEquals("2.50", convert(activity, "2.50"));

        // Empty input leaves the result empty and shows a QMUITipDialog prompt.
        assertEquals("", convert(activity, ""));
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUITipDialog);
    }
}
