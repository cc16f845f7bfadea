/*
 * Outlines an hourglass as two triangles that meet at the centre, using a path that crosses
 * itself. It then fills one sand rectangle in each bulb, the upper sized by progress and the lower
 * by the rest.
 */
package com.pelnemex.remaining.yusheng.view.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * 沙漏: the upper bulb holds the share of life left (0–100), the lower one what has run out.
 */
public class HourglassView extends ProgressStyleView {

    public HourglassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), mid = h / 2;
        Path glass = new Path();
        glass.moveTo(0, 0);
        glass.lineTo(w, 0);
        glass.lineTo(0, h);
        glass.lineTo(w, h);
        glass.close();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);
        canvas.drawPath(glass, paint);
        // the sand left sits at the bottom of the upper bulb, the sand run out at the bottom
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0xE0, 0xA8, 0x3C));
        // left and gone are heights in pixels that add up to half the view: with h 200 and
        // progress 30, left is 30 and gone is 70.
        float left = mid * progress / 100f, gone = mid - left;
        // The width shrinks with the height as the bulb narrows toward the neck. With w 100, mid
        // 100 and left 30, the rectangle spans x 35 to 65, y 70 to 100.
        canvas.drawRect(w / 2 - w / 2 * left / mid, mid - left, w / 2 + w / 2 * left / mid, mid, paint);
        // The lower bulb widens toward the base the same way: gone 70 gives x 15 to 85, from y 130
        // to 200.
        canvas.drawRect(w / 2 - w / 2 * gone / mid, h - gone, w / 2 + w / 2 * gone / mid, h, paint);
    }
}
