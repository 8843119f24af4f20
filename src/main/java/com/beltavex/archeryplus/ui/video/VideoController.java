/*
 * Turns a playback position in milliseconds into clock text for the video screens.
 */
package com.beltavex.archeryplus.ui.video;

import java.util.Locale;

/**
 * 视频控制器的公用方法
 */
public class VideoController {

    /**
     * Formats milliseconds as mm:ss, with hours only when nonzero: 3725000 gives 01:02:05.
     */
    public static String generateTime(long position) {
        // The int cast drops partial seconds: 59999 ms gives 59 seconds, shown as 00:59.
        int totalSeconds = (int) (position / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        // Hours are not wrapped, and %02d widens past two digits, so 100 hours print as 100:00:00.
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
