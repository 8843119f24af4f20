// Stands in for LiteAV's push settings (com.tencent.rtmp; the served SDK needs its native
// libraries): kept for the pusher stand-in, which only uses the camera side.
package com.tencent.rtmp;

public class TXLivePushConfig {

    private int videoEncodeGop = 3;
    private int videoFPS = 20;
    private int connectRetryCount = 3;
    private int connectRetryInterval = 3;
    private boolean autoAdjustBitrate;
    private boolean frontCamera = true;
    private boolean touchFocus = true;
    private int beautyLevel, whiteningLevel, ruddyLevel;

    public void setVideoEncodeGop(int gop) {
        videoEncodeGop = gop;
    }

    public void setVideoFPS(int fps) {
        videoFPS = fps;
    }

    public void setBeautyFilter(int beautyLevel, int whiteningLevel, int ruddyLevel) {
        this.beautyLevel = beautyLevel;
        this.whiteningLevel = whiteningLevel;
        this.ruddyLevel = ruddyLevel;
    }

    public void setConnectRetryCount(int count) {
        connectRetryCount = count;
    }

    public void setConnectRetryInterval(int interval) {
        connectRetryInterval = interval;
    }

    public void setAutoAdjustBitrate(boolean enable) {
        autoAdjustBitrate = enable;
    }

    public void setFrontCamera(boolean front) {
        frontCamera = front;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void setTouchFocus(boolean touchFocus) {
        this.touchFocus = touchFocus;
    }
}
