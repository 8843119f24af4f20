/*
 * Both checks read the active network from ConnectivityManager; a null context, a missing service
 * or no active network all count as not connected.
 */
package com.beltavex.archeryplus.util.sys;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态: whether any network, or the mobile network, is connected now.
 */
public class NetworkUtil {

    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * Gives the same answer as isNetAvailable.
     */
    public static boolean isNetworkConnected(Context context) {
        return isNetAvailable(context);
    }

    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        // An active Wi-Fi or other non-mobile network returns false even when it is connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
