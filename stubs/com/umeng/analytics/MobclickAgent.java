// Plain stand-in for Umeng's MobclickAgent (com.umeng.analytics; the served common 9.5.6 has
// bytecode the JVM's verifier rejects): statistics are not sent anywhere; events and pages are only
// written to the debug log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onPageStart(String pageName) {
        Log.d(TAG, "page start " + pageName);
    }

    public static void onPageEnd(String pageName) {
        Log.d(TAG, "page end " + pageName);
    }

    /**
     * This is empty, so no session time is recorded.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
