package com.beltavex.archeryplus.util.tool;

import android.util.Log;

/**
 * 日志工具: every message goes to logcat under one tag unless DEBUG is off. Objects are written
 * with String.valueOf, so null prints as "null".
 */
public class Loger {

    public static final String TAG = "archery";
    /**
     * Public and mutable: setting it false silences every method, error logs included.
     */
    public static boolean DEBUG = true;

    public static void e(Object msg) {
        if (DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, Object msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }
}
