/*
 * Draws ten bars from left to right, with heights rising by tenths of the view; the first
 * signalLevel bars are green and the rest grey.
 */
package com.pelnemex.remaining.yusheng.view.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 信号: ten rising bars, as many lit as the level (0–10).
 */
public class SignalView extends View {
    private static final int BARS = 10;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int signalLevel;

    public SignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSignalLevel(int signalLevel) {
        // Clamped to 0–10, so 12 lights all the bars and a negative level lights none.
        this.signalLevel = Math.max(0, Math.min(BARS, signalLevel));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bar = getWidth() / (BARS * 2f), h = getHeight();
        for (int i = 0; i < BARS; i++) {
            paint.setColor(i < signalLevel ? Color.rgb(0x43, 0xA0, 0x47) : Color.LTGRAY);
            float left = i * bar * 2;
            // Bar i rises h×(i+1)/10 from the bottom, so with h 50 the third bar (i 2) is 15 tall.
            // Each bar is width/20 wide and is followed by a gap of the same width.
            canvas.drawRect(left, h - h * (i + 1) / BARS, left + bar, h, paint);
        }
    }
}
