/*
 * Static helpers that read the display metrics of the context's resources; dpToPx returns an
 * unrounded float, e.g. 10 dp at density 3 gives 30.0 px.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen size and dp conversion.
 */
public class ScreenUtils {

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp 转 px
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
