// Plain stand-in for the KSYun player's KSYMediaPlayer (com.ksyun.media.player, not served here; the
// real player decodes in native code): it plays nothing, but runs the playback clock shared by the
// player stand-ins (com.pili.pldroid.player.StandInPlayback) and tells the app's listeners that it
// is prepared, playing (buffered 100%) and completed, or that the source failed to open.
package com.ksyun.media.player;

import android.content.Context;
import android.view.SurfaceHolder;

import com.pili.pldroid.player.StandInPlayback;

import java.io.IOException;

public class KSYMediaPlayer implements IMediaPlayer {

    /** Nominal picture size reported once prepared. */
    private static final int WIDTH = 1280;
    private static final int HEIGHT = 720;

    public enum KSYReloadMode {
        KSY_RELOAD_MODE_FAST, KSY_RELOAD_MODE_ACCURATE
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public KSYMediaPlayer build() {
            return new KSYMediaPlayer(context);
        }
    }

    private final StandInPlayback playback;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private OnBufferingUpdateListener onBufferingUpdate;
    private OnVideoSizeChangedListener onVideoSizeChanged;
    private boolean autoPlay = true;

    KSYMediaPlayer(Context context) {
        playback = new StandInPlayback(new StandInPlayback.Callback() {
            @Override
            public void onPrepared() {
                if (onVideoSizeChanged != null) {
                    // The size reported here is always the fixed 1280x720 with a 1:1 sample
                    // aspect, whatever the source; the real player reports the decoded stream's
                    // size.
                    onVideoSizeChanged.onVideoSizeChanged(KSYMediaPlayer.this, WIDTH, HEIGHT, 1, 1);
                }
                if (onPrepared != null) {
                    onPrepared.onPrepared(KSYMediaPlayer.this);
                }
                if (autoPlay && !playback.isPlaying()) {
                    playback.start();
                }
            }

            @Override
            public void onRenderingStart() {
                if (onBufferingUpdate != null) {
                    // Buffering jumps straight to 100% once, when playing starts; the real player
                    // reports rising percentages as data arrives.
                    onBufferingUpdate.onBufferingUpdate(KSYMediaPlayer.this, 100);
                }
                if (onInfo != null) {
                    onInfo.onInfo(KSYMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            }

            @Override
            public void onCompletion() {
                if (onCompletion != null) {
                    onCompletion.onCompletion(KSYMediaPlayer.this);
                }
            }

            @Override
            public void onError(int code) {
                if (onError != null) {
                    onError.onError(KSYMediaPlayer.this, code, 0);
                }
            }
        });
    }

    public void setDataSource(String path) throws IOException {
        playback.setDataSource(path);
    }

    /** The stand-in draws no picture. */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void prepareAsync() {
        playback.prepareAsync();
    }

    @Override
    public void start() {
        playback.start();
    }

    public void pause() {
        playback.pause();
    }

    public void stop() {
        playback.stop();
    }

    public void reset() {
        playback.reset();
    }

    public void release() {
        // Here release only resets the clock and drops the source, so the object can still be used
        // afterwards, unlike the real player, whose release frees it for good.
        playback.reset();
    }

    /** Switches to another source (a reconnect): prepares it again and plays. */
    public void reload(String path, boolean flushBuffer, KSYReloadMode mode) {
        // flushBuffer and mode are ignored here: the new source always starts again from zero
        // through a fresh prepare.
        playback.setDataSource(path);
        playback.start();
    }

    public void seekTo(long msec) {
        playback.seekTo(msec);
    }

    public void seekTo(long msec, boolean accurate) {
        // accurate is ignored here: the clock jumps to exactly msec either way.
        playback.seekTo(msec);
    }

    public boolean isPlaying() {
        return playback.isPlaying();
    }

    public long getCurrentPosition() {
        return playback.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return playback.getDuration();
    }

    @Override
    public int getVideoWidth() {
        return playback.isPrepared() ? WIDTH : 0;
    }

    @Override
    public int getVideoHeight() {
        return playback.isPrepared() ? HEIGHT : 0;
    }

    public void setLooping(boolean looping) {
        playback.setLooping(looping);
    }

    /** Whether playing starts by itself once prepared (the SDK's default). */
    public void shouldAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdate = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChanged = listener;
    }
}
