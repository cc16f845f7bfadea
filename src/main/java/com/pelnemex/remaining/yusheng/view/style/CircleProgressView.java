/*
 * Draws a grey full ring, then a blue arc on the same ring that starts at the top and sweeps
 * clockwise by progress percent, with the number and a percent sign in the middle. All sizes
 * follow the smaller side of the view, and drawing starts at the top-left.
 */
package com.pelnemex.remaining.yusheng.view.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 圆环: an arc over the share of life left (0–100), with the percentage inside.
 */
public class CircleProgressView extends ProgressStyleView {

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()), stroke = size / 10;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        // The oval is inset by one stroke width on each side, so the ring stays inside the square:
        // for size 200 the stroke is 20 and the oval runs from 20 to 180.
        canvas.drawArc(stroke, stroke, size - stroke, size - stroke, 0, 360, false, paint);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        // -90 degrees is the top; progress 25 sweeps 90 degrees, ending at the 3 o'clock point.
        canvas.drawArc(stroke, stroke, size - stroke, size - stroke, -90, 360 * progress / 100f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 5);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.DKGRAY);
        // The baseline is lowered by size/14 so the digits sit near the ring's centre rather than
        // above it.
        canvas.drawText(progress + "%", size / 2, size / 2 + size / 14, paint);
    }
}
