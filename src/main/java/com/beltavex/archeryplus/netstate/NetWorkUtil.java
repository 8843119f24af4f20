/*
 * Answers connectivity questions from the active network that ConnectivityManager reports: whether
 * it is connected, whether it is wifi or mobile, and the wifi's name. Each check fetches the
 * active network again, so two calls in a row can disagree if the network changes between them.
 */
package com.beltavex.archeryplus.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 网络类型判断 for the network-change observers: wifi, mobile or none, and the wifi name.
 */
public class NetWorkUtil {

    /**
     * WIFI, MOBILE and NONE match the three cases the boolean checks below can tell apart.
     */
    public enum NetType {
        WIFI, MOBILE, NONE
    }

    /**
     * Returns null when the connectivity service is unavailable or no network is active, and every
     * caller treats null as not connected.
     */
    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Name of the connected wifi without the quotes Android adds; "" when not on wifi.
     */
    public static String getSSID(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Returns an empty string both when the wifi service is missing and when the active
        // network is not wifi, even if the wifi radio is on.
        if (wifiManager == null || !isWifiConnected(context)) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        // A reported SSID of "Home" wrapped in quotes comes back as Home, and a null info or SSID
        // gives an empty string.
        return info == null || info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
    }
}
