/*
 * Names the phone's system by probing vendor properties in a fixed order through the hidden
 * SystemProperties class, and returns the first match.
 */
package com.beltavex.archeryplus.util.sys;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 系统类型: "sys_miui" on MIUI, "sys_emui" on EMUI, "sys_flyme" on Flyme, "sys_other" elsewhere;
 * read from the ROM's system properties.
 */
public class GetSys {

    private static final String SYS_MIUI = "sys_miui";
    private static final String SYS_EMUI = "sys_emui";
    private static final String SYS_FLYME = "sys_flyme";
    private static final String SYS_OTHER = "sys_other";

    public static String getSystem() {
        // MIUI is tested before EMUI and Flyme, so a device reporting several of these properties
        // counts as MIUI.
        if (!TextUtils.isEmpty(getProperty("ro.miui.ui.version.name"))) {
            return SYS_MIUI;
        }
        if (!TextUtils.isEmpty(getProperty("ro.build.version.emui"))) {
            return SYS_EMUI;
        }
        String display = getProperty("ro.build.display.id");
        // Flyme is recognised only by the text of its display id, compared in lower case.
        if (display != null && display.toLowerCase().contains("flyme")) {
            return SYS_FLYME;
        }
        return SYS_OTHER;
    }

    private static String getProperty(String key) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
