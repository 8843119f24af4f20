// Plain stand-in for LiteAV's TXLivePlayer (com.tencent.rtmp; the served SDK needs its native
// libraries even to construct a player): it decodes nothing, but answers startPlay as a live stream
// that connects and begins playing (events on the main looper), and a snapshot is a black picture
// of the player view's size.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = TXLiveConstants.PLAY_TYPE_LIVE_RTMP;

    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bitmap);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView view;
    private ITXLivePlayListener listener;
    private int renderMode;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    /** @return 0 when started, -1 for an empty url */
    public int startPlay(String url, int playType) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        handler.removeCallbacksAndMessages(null);
        playing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Both events are sent one main-looper turn after any non-empty url, unlike
                // LiteAV, which connects to the stream first.
                event(TXLiveConstants.PLAY_EVT_CONNECT_SUCC);
                event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
            }
        });
        return 0;
    }

    private void event(int event) {
        if (playing && listener != null) {
            listener.onPlayEvent(event, new Bundle());
        }
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Nothing is recorded by the stand-in. */
    public int stopRecord() {
        return 0;
    }

    public void snapshot(final ITXSnapshotListener snapshotListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // This is always a black bitmap; LiteAV gives the current video frame.
                snapshotListener.onSnapshot(blackFrame(view));
            }
        });
    }

    static Bitmap blackFrame(TXCloudVideoView view) {
        int w = view != null && view.getWidth() > 0 ? view.getWidth() : 640;
        int h = view != null && view.getHeight() > 0 ? view.getHeight() : 360;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        return bitmap;
    }
}
