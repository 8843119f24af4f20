// Plain stand-in for LiteAV's TXLivePusher (com.tencent.rtmp; the served SDK needs its native
// libraries even to construct a pusher): no camera and no stream; startPusher answers as a push
// that connects and begins (events on the main looper), and a snapshot is a black picture of the
// preview view's size.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {

    public interface ITXSnapshotListener {
        void onSnapshot(android.graphics.Bitmap bitmap);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener listener;
    private TXCloudVideoView preview;
    private boolean pushing;
    private boolean motionMute;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    /**
     * This only keeps the view; LiteAV opens the camera.
     */
    public void startCameraPreview(TXCloudVideoView view) {
        preview = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        preview = null;
    }

    /** @return 0 when started, -1 for an empty url */
    public int startPusher(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        pushing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                event(TXLiveConstants.PUSH_EVT_CONNECT_SUCC);
                event(TXLiveConstants.PUSH_EVT_PUSH_BEGIN);
            }
        });
        return 0;
    }

    private void event(int event) {
        if (pushing && listener != null) {
            listener.onPushEvent(event, new Bundle());
        }
    }

    public void stopPusher() {
        pushing = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isPushing() {
        return pushing;
    }

    /** @param style 0 smooth, 1 natural; levels 0..9 */
    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        // The style is ignored and nothing is drawn; LiteAV applies the filter.
        config.setBeautyFilter(beautyLevel, whiteningLevel, ruddyLevel);
        return true;
    }

    /** true: push the picture without sound. */
    public void setMotionMute(boolean mute) {
        motionMute = mute;
    }

    public void switchCamera() {
        // This only flips the config flag; no camera is switched.
        config.setFrontCamera(!config.isFrontCamera());
    }

    public void stopBGM() {
    }

    public void stopScreenCapture() {
    }

    public void snapshot(final ITXSnapshotListener snapshotListener) {
        final TXCloudVideoView view = preview;
        handler.post(new Runnable() {
            @Override
            public void run() {
                snapshotListener.onSnapshot(TXLivePlayer.blackFrame(view));
            }
        });
    }
}
