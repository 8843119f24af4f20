/*
 * Contract for location sources that report fixes to an OnLocationListener.
 */
package com.beltavex.archeryplus.util.location;

public interface LocationManager {
    void setOnLocationListener(OnLocationListener locationListener);

    void start();

    void startInterval(int time);

    void stop();
}
