// Stands in for LiteAV's constants (com.tencent.rtmp; the served SDK needs its native libraries).
package com.tencent.rtmp;

public class TXLiveConstants {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;

    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;

    /** Player events. */
    public static final int PLAY_EVT_CONNECT_SUCC = 2001;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;

    /** Pusher events. */
    public static final int PUSH_EVT_CONNECT_SUCC = 1001;
    public static final int PUSH_EVT_PUSH_BEGIN = 1002;
    public static final int PUSH_ERR_NET_DISCONNECT = -1307;
}
