/*
 * Stand-in for gzu-liyujiang's AndroidPicker (WheelPicker), which no registry serves: the
 * members the app calls, on Android's own widgets.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/** Hour, minute and second wheels; the second wheel shows in the modes that have seconds. */
public class TimeWheelLayout extends LinearLayout {
    private final NumberPicker hourWheel;
    private final NumberPicker minuteWheel;
    private final NumberPicker secondWheel;

    public TimeWheelLayout(Context context) {
        super(context);
        hourWheel = addWheel(context, 23);
        minuteWheel = addWheel(context, 59);
        secondWheel = addWheel(context, 59);
    }

    private NumberPicker addWheel(Context context, int max) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        addView(wheel);
        return wheel;
    }

    /** 1 and 3 are the modes with seconds (24 and 12 hours). */
    public void setTimeMode(int timeMode) {
        // Only the seconds wheel changes with the mode, and the hour wheel stays 0 to 23 even in
        // the 12-hour modes, where AndroidPicker adds an AM/PM wheel.
        secondWheel.setVisibility(timeMode == 1 || timeMode == 3 ? VISIBLE : GONE);
    }

    public NumberPicker getHourWheelView() {
        return hourWheel;
    }

    public NumberPicker getMinuteWheelView() {
        return minuteWheel;
    }

    public NumberPicker getSecondWheelView() {
        return secondWheel;
    }
}
