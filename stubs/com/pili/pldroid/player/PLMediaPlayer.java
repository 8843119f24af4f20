// Plain stand-in for PLDroidPlayer's PLMediaPlayer (com.pili.pldroid.player, not served here; the
// real one decodes in native code): it plays nothing, but runs the StandInPlayback clock and tells
// both kinds of listeners the app uses (2.x PLOn*Listener and 1.x PLMediaPlayer.On*Listener) that
// it is prepared, playing and completed, or that the source failed to open.
package com.pili.pldroid.player;

import android.content.Context;
import android.os.SystemClock;

import java.io.IOException;

public class PLMediaPlayer {

    public interface OnPreparedListener {
        void onPrepared(PLMediaPlayer mp, int preparedTime);
    }

    public interface OnInfoListener {
        boolean onInfo(PLMediaPlayer mp, int what, int extra);
    }

    public interface OnErrorListener {
        boolean onError(PLMediaPlayer mp, int errorCode);
    }

    private final StandInPlayback playback;
    private long prepareStarted;
    private PLOnPreparedListener onPrepared;
    private PLOnInfoListener onInfo;
    private PLOnErrorListener onError;
    private PLOnCompletionListener onCompletion;
    private OnPreparedListener onPrepared1;
    private OnInfoListener onInfo1;
    private OnErrorListener onError1;

    public PLMediaPlayer(Context context) {
        playback = new StandInPlayback(new StandInPlayback.Callback() {
            @Override
            public void onPrepared() {
                int took = (int) (SystemClock.uptimeMillis() - prepareStarted);
                if (onPrepared != null) {
                    onPrepared.onPrepared(took);
                }
                if (onPrepared1 != null) {
                    onPrepared1.onPrepared(PLMediaPlayer.this, took);
                }
            }

            @Override
            public void onRenderingStart() {
                info(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START);
                info(PLOnInfoListener.MEDIA_INFO_VIDEO_FRAME_RENDERING);
            }

            @Override
            public void onCompletion() {
                if (onCompletion != null) {
                    onCompletion.onCompletion();
                }
            }

            @Override
            public void onError(int code) {
                if (onError != null) {
                    onError.onError(code);
                }
                if (onError1 != null) {
                    onError1.onError(PLMediaPlayer.this, code);
                }
            }
        });
    }

    private void info(int what) {
        if (onInfo != null) {
            onInfo.onInfo(what, 0);
        }
        if (onInfo1 != null) {
            onInfo1.onInfo(this, what, 0);
        }
    }

    public void setDataSource(String path) throws IOException {
        playback.setDataSource(path);
    }

    public void prepareAsync() {
        prepareStarted = SystemClock.uptimeMillis();
        playback.prepareAsync();
    }

    public void start() {
        if (!playback.isPrepared()) {
            prepareStarted = SystemClock.uptimeMillis();
        }
        playback.start();
    }

    public void pause() {
        playback.pause();
    }

    public void stop() {
        playback.stop();
    }

    /**
     * Here release only resets the clock and source, so the object stays usable, unlike the real
     * player, whose release frees it for good.
     */
    public void release() {
        playback.reset();
    }

    public void seekTo(long msec) {
        playback.seekTo(msec);
    }

    public void setLooping(boolean looping) {
        playback.setLooping(looping);
    }

    public boolean isPlaying() {
        return playback.isPlaying();
    }

    public long getCurrentPosition() {
        return playback.getCurrentPosition();
    }

    public long getDuration() {
        return playback.getDuration();
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared1 = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfo = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfo1 = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onError = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onError1 = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletion = listener;
    }
}
