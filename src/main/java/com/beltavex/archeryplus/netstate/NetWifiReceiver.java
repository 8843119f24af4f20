/*
 * Fans connectivity and Wi-Fi broadcasts out to registered OnNetChangeListener callbacks.
 * registerNetReceiver adds the listener to the static list, creates a dedicated receiver for it
 * and records the pair in the static map. onReceive then notifies only listeners mapped to the
 * receiving instance, so each broadcast reaches each listener once even though one receiver per
 * listener is registered. unRegister undoes all three steps.
 */
package com.beltavex.archeryplus.netstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetWifiReceiver extends BroadcastReceiver {

    /**
     * Shared by every receiver instance; registration keeps it free of duplicates.
     */
    public static List<OnNetChangeListener> list = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        switch(intent.getAction()){
            case ConnectivityManager.CONNECTIVITY_ACTION:
                boolean netWorkState = NetworkUtil.isNetworkConnected(context);
                boolean gpsState = NetworkUtil.isMobileConnected(context);
                for (int i=0;i<list.size();i++){
                    OnNetChangeListener listener = list.get(i);
                    // Skips listeners owned by another receiver; without this, N registrations
                    // would deliver each broadcast N times to every listener.
                    if(map.get(listener)!=this) continue;
                    if(netWorkState && listener!=null){
                        listener.netConnect();
                    }else if(!netWorkState && listener!=null){
                        listener.netDisconnect();
                    }
                }
                break;
            case WifiManager.WIFI_STATE_CHANGED_ACTION:
                // Only the DISABLED and ENABLED states dispatch; any other value, including the
                // default when the extra is missing, is ignored.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        for (int i=0;i<list.size();i++){
                            OnNetChangeListener listener = list.get(i);
                            if(map.get(listener)!=this) continue;
                            if(listener!=null){
                                listener.wifiClose();
                            }
                        }
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        for (int i=0;i<list.size();i++){
                            OnNetChangeListener listener = list.get(i);
                            if(map.get(listener)!=this) continue;
                            if(listener!=null){
                                listener.wifiOpen();
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                WifiInfo info = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
                String name = intent.getStringExtra(WifiManager.EXTRA_BSSID);
                if(info != null && info.getBSSID()!=null){
                    String ssid = info.getBSSID();
                    // With 6 levels calculateSignalLevel maps RSSI to 0 through 5; here the level
                    // and link speed are only logged.
                    int level = WifiManager.calculateSignalLevel(info.getRssi(),6);
                    int speed = info.getLinkSpeed();
                    Loger.e(level+" level "+speed);
                }
                break;
        }
    }

    /**
     * Ignores the context and returns the fixed value 5.
     */
    public int getNetLevel(Context context){
        return 5;
    }

    /**
     * Maps each listener to the receiver from its latest registration; registering again replaces
     * the entry, so the older receiver stays registered but no longer matches in onReceive.
     */
    public static Map<OnNetChangeListener,NetWifiReceiver> map = new HashMap<>();

    public static void registerNetReceiver(Context context,OnNetChangeListener listener){
        if(!list.contains(listener)){
            list.add(listener);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        NetWifiReceiver receiver = new NetWifiReceiver();
        map.put(listener,receiver);
        context.registerReceiver(receiver,filter);
    }

    /**
     * Does nothing when the list is empty; any exception, such as IllegalArgumentException for a
     * receiver that is not registered, is logged and swallowed.
     */
    public static void unRegister(Context context,OnNetChangeListener listener){
        if(list.size()>0){
            try {
                list.remove(listener);
                context.unregisterReceiver(map.get(listener));
                map.remove(listener);
            }catch (Exception e){
                Loger.e(e.toString());
            }
        }
    }

    /**
     * Callbacks invoked from onReceive, which Android runs on the main thread for receivers
     * registered this way.
     */
    public interface OnNetChangeListener{
        void netConnect();
        void netDisconnect();
        void wifiOpen();
        void wifiClose();
        void wifiLevel(int level);
    }
}
