/*
 * Draws a battery with a filled dark cap across the middle third of the width, one twelfth of the
 * height tall, and an outlined body below it. A fill rises from the bottom in proportion to
 * progress, green above 20 and red at 20 or below.
 */
package com.pelnemex.remaining.yusheng.view.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 竖电池: filled from the bottom to the share of life left (0–100).
 */
public class BatteryVerticalView extends ProgressStyleView {

    public BatteryVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), cap = h / 12;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(w / 3, 0, w * 2 / 3, cap, paint);
        // The outline reuses the dark colour set for the cap; only the style changes.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(0, cap, w, h, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progress > 20 ? Color.rgb(0x4C, 0xAF, 0x50) : Color.rgb(0xE5, 0x39, 0x35));
        // The fill top is h minus (body height × progress/100). With h 120, cap 10 and progress
        // 50, the fill spans y 65 to 120; progress 100 reaches the cap.
        canvas.drawRect(0, h - (h - cap) * progress / 100f, w, h, paint);
    }
}
