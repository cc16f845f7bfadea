/*
 * Abstract CountDownTimer that writes each tick's remaining time into the bound TextView;
 * subclasses still supply onFinish.
 */
package com.pelnemex.remaining.yusheng.prefs;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * 番茄钟计时器: counts down and shows the time left as mm:ss in the bound view.
 */
public abstract class TomatoTimer extends CountDownTimer {
    private TextView view;

    public TomatoTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void bindView(TextView view) {
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Before bindView is called, ticks still run but nothing is shown.
        if (view != null) {
            // Seconds are truncated: 59 999 ms left gives 59 s, shown as 00:59. A count above 99
            // minutes prints with three or more minute digits.
            long seconds = millisUntilFinished / 1000;
            view.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        }
    }
}
