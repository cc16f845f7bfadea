/*
 * Base of the three progress styles. It holds a shared anti-aliased paint, which subclasses reset
 * on every draw, and a progress value that setProgress clamps to 0–100 before asking for a redraw.
 */
package com.pelnemex.remaining.yusheng.view.style;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A style of the time-left view: draws the share of life left, 0–100.
 */
public abstract class ProgressStyleView extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int progress;

    public ProgressStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped rather than refused: 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }
}
