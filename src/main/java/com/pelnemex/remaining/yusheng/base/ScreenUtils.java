/*
 * Converts between pixels and density-independent pixels using the display metrics of the given
 * context's resources, read afresh on every call.
 */
package com.pelnemex.remaining.yusheng.base;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidthPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidthPx(context));
    }

    /**
     * No rounding is done here: 1080 px at density 3 gives 360.0.
     */
    public static float pxToDp(Context context, float px) {
        return px / metrics(context).density;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative input. At
        // density 2.75, 10 dp is 27.5 and becomes 28, where plain truncation would give 27.
        return (int) (dp * metrics(context).density + 0.5f);
    }
}
