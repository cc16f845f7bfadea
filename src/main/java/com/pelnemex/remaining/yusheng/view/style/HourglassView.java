package com.pelnemex.remaining.yusheng.view.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 沙漏: the upper bulb holds the share of life left (0–100), the lower one what has run out.
 */
public class HourglassView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public HourglassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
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
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0xE0, 0xA8, 0x3C));
        float top = mid * (100 - progress) / 100f;
        float inset = w / 2 * top / mid;
        canvas.drawRect(inset, top, w - inset, mid, paint);
        float sand = mid * (100 - progress) / 100f;
        canvas.drawRect(w / 2 - (w / 2) * sand / mid, h - sand, w / 2 + (w / 2) * sand / mid, h, paint);
    }
}
