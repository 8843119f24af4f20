package com.beltavex.archeryplus.util.tool;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏 and window dimming for popups.
 */
public class Translucent {

    /**
     * Lays the content out under the status bar and paints the bar in the given colour.
     */
    public static void setTranslucent(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // FLAG_TRANSLUCENT_STATUS would lay a scrim over the bar and override
            // setStatusBarColor. The colour applies only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Content now starts under the status bar, so layouts must leave room for it
            // themselves. Below Lollipop nothing changes.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(color);
        }
    }

    public static void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Sets the opacity of the whole window, from 0 to 1, e.g. 0.5 while a popup shows. The
        // caller must set 1f again to undo it.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
