package com.beltavex.archeryplus.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏文字颜色: dark icons and text on a light bar (dark = true) or light ones (false), API 23+.
 */
public class StatusBarUtil {

    public static void setStatusTextColor(boolean dark, Activity activity) {
        // Below API 23 nothing happens, and the bar keeps its text colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The existing flags are read first and only the light-status bit is changed, so
            // fullscreen and layout flags survive.
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
