/*
 * Finds the calling process's name by matching its pid against the running app processes that
 * ActivityManager reports.
 */
package com.beltavex.archeryplus.util.sys;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * 系统工具类
 */

public class SystemUtil {
    public static final String getProcessName(final Context context) {
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Polls every 100 ms until a non-empty name is found, so the call does not return before
        // the process shows up in the list; an interrupt is printed and the loop goes on.
        while (true) {
            String processName = null;
            for (final ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                    break;
                }
            }
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            try {
                Thread.sleep(100L);
            } catch (final InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
