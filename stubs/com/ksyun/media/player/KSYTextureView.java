// Plain stand-in for the KSYun player's KSYTextureView (com.ksyun.media.player, not served here; the
// real view decodes and renders in native code): a black frame over a KSYMediaPlayer stand-in, so the
// app's listeners hear prepared / playing / completed.
package com.ksyun.media.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;

public class KSYTextureView extends FrameLayout {

    private final KSYMediaPlayer player;
    private int videoScalingMode;
    private boolean comeBackFromShare;

    public KSYTextureView(Context context) {
        this(context, null);
    }

    public KSYTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KSYTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            setBackgroundColor(Color.BLACK);
        }
        // The view only owns a stub player and adds no surface child, so it shows its black
        // background instead of video, unlike the real view, which renders into itself.
        player = new KSYMediaPlayer(context);
    }

    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
    }

    public void prepareAsync() {
        player.prepareAsync();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stop();
    }

    public void reset() {
        player.reset();
    }

    public void release() {
        player.release();
    }

    public void seekTo(long msec) {
        player.seekTo(msec);
    }

    public void seekTo(long msec, boolean accurate) {
        player.seekTo(msec, accurate);
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    /** 1 fit, 2 crop; the stand-in draws no picture. */
    public void setVideoScalingMode(int mode) {
        videoScalingMode = mode;
    }

    public void shouldAutoPlay(boolean autoPlay) {
        player.shouldAutoPlay(autoPlay);
    }

    /** Keeps the player as it is while the app comes back from a share screen. */
    public void setComeBackFromShare(boolean comeBackFromShare) {
        // In this stub the flag is only stored and changes nothing.
        this.comeBackFromShare = comeBackFromShare;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        player.setOnPreparedListener(listener);
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        player.setOnCompletionListener(listener);
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        player.setOnErrorListener(listener);
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        player.setOnInfoListener(listener);
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        player.setOnBufferingUpdateListener(listener);
    }

    public void setOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
        player.setOnVideoSizeChangedListener(listener);
    }
}
