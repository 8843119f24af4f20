package com.beltavex.archeryplus.util.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltavex.archeryplus.base.DemoCache;

/**
 * 本地存储: one SharedPreferences file for the app's small settings (token, user id, flags).
 * Reads of a missing key give "", 0, false or the given default.
 */
public class EditorShare {

    private static final String NAME = "archery_share";
    private static final String FIRST = "isFirst";

    /**
     * Looked up on every call, but the platform caches one instance per file name, so this does
     * not reread the file each time.
     */
    private static SharedPreferences getShare() {
        return DemoCache.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getShare().getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply() writes to disk in the background. A read right after sees the new value at once,
        // but a process kill before the write finishes can lose it.
        getShare().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getShare().getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getShare().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getShare().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        return getShare().getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return getShare().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getShare().edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        return getShare().getLong(key, 0);
    }

    public static void putLong(String key, long value) {
        getShare().edit().putLong(key, value).apply();
    }

    /**
     * Same store as getBoolean, under the name the one-time tips use.
     */
    public static boolean getKey(String key, boolean defValue) {
        // Same key space as getBoolean/putBoolean, so one name read through either pair gives the
        // same value.
        return getShare().getBoolean(key, defValue);
    }

    public static void putKey(String key, boolean value) {
        getShare().edit().putBoolean(key, value).apply();
    }

    public static void removeKey(String key) {
        // After removal every getter returns its default again; for FIRST that makes isFirst()
        // true.
        getShare().edit().remove(key).apply();
    }

    /**
     * True until putFirst(false) is stored, i.e. on the first launch.
     */
    public static boolean isFirst() {
        return getShare().getBoolean(FIRST, true);
    }

    public static void putFirst(boolean first) {
        getShare().edit().putBoolean(FIRST, first).apply();
    }
}
