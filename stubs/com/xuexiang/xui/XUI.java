// Plain stand-in for XUI's entry (com.xuexiang.xui, not served here): the app only asks it to theme
// an activity, and the stand-in's widgets need no theme.
package com.xuexiang.xui;

import android.app.Activity;

public final class XUI {

    private XUI() {
    }

    public static void initTheme(Activity activity) {
    }
}
