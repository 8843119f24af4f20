package com.beltavex.archeryplus.util.sys;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕信息: size in pixels and dp/sp conversions from the context's display metrics.
 */
public class ScreenInfo {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * Rounded to the nearest pixel: 10dp at density 2.75 gives 28.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        // 30px at density 2.75 gives 11 (10.9 rounded).
        return (int) (px / metrics(context).density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font size setting, so the result changes with it.
        return (int) (sp * metrics(context).scaledDensity + 0.5f);
    }

    /**
     * Height of the status bar from the framework dimension, 0 when there is none.
     */
    public static int getStatusHeight(Context context) {
        return systemDimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimension(context, "navigation_bar_height");
    }

    private static int systemDimension(Context context, String name) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the framework has no such dimension. The value is the
        // dimension itself, not a sign that the bar is shown.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
