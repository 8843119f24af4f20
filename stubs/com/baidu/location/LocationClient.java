// Plain stand-in for Baidu's LocationClient (com.baidu.location, not served here; the real one
// locates in native code through the vendor's servers). It has no position source: after start() it
// reports, on the main looper, the location set with setStandInLocation (a test's or the start's
// own), or else a result of type TypeCriteriaException ("no basis for a location"); with a scan span
// of 1000 ms or more it repeats while started.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private static volatile BDLocation standInLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = standInLocation;
            if (location == null) {
                location = new BDLocation();
                location.setLocType(BDLocation.TypeCriteriaException);
            }
            for (BDAbstractLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
            if (started && option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    /**
     * The context is ignored in this stub; the real client uses it to reach its location service.
     */
    public LocationClient(Context context) {
    }

    /** The location every client reports from now on; null for none. */
    public static void setStandInLocation(BDLocation location) {
        standInLocation = location;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }
}
