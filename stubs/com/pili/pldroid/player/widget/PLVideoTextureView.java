// Plain stand-in for PLDroidPlayer's PLVideoTextureView (com.pili.pldroid.player, not served here;
// the real view decodes and renders in native code): a black frame that drives a PLMediaPlayer
// stand-in, so the app's listeners hear prepared / playing / completed; the buffering indicator is
// shown until playing starts.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;

public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {

    private final PLMediaPlayer player;
    private View bufferingIndicator;
    private int displayAspectRatio;
    private PLOnInfoListener infoListener;
    private PLOnErrorListener errorListener;

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            setBackgroundColor(Color.BLACK);
        }
        player = new PLMediaPlayer(context);
        player.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                if (what == MEDIA_INFO_VIDEO_RENDERING_START) {
                    showIndicator(false);
                }
                if (infoListener != null) {
                    infoListener.onInfo(what, extra);
                }
            }
        });
        player.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int errorCode) {
                showIndicator(false);
                return errorListener != null && errorListener.onError(errorCode);
            }
        });
    }

    private void showIndicator(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setVideoPath(String path) {
        try {
            player.setDataSource(path);
        } catch (java.io.IOException e) {
            // the stand-in never throws
        }
        player.prepareAsync();
    }

    @Override
    public void start() {
        if (!player.isPlaying()) {
            showIndicator(true);
        }
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    public void stopPlayback() {
        player.stop();
        showIndicator(false);
    }

    @Override
    public void seekTo(long msec) {
        player.seekTo(msec);
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // A fixed 100 once a duration is known, and 0 before that and for live sources; the real
        // view reports how much is buffered.
        return player.getDuration() > 0 ? 100 : 0;
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    /** 0 origin, 1 fit parent, 2 paved parent, 3 16:9, 4 4:3; the stand-in draws no picture. */
    public void setDisplayAspectRatio(int ratio) {
        displayAspectRatio = ratio;
    }

    public int getDisplayAspectRatio() {
        return displayAspectRatio;
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        player.setOnPreparedListener(listener);
    }

    public void setOnPreparedListener(PLMediaPlayer.OnPreparedListener listener) {
        player.setOnPreparedListener(listener);
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnInfoListener(PLMediaPlayer.OnInfoListener listener) {
        player.setOnInfoListener(listener);
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnErrorListener(PLMediaPlayer.OnErrorListener listener) {
        player.setOnErrorListener(listener);
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        player.setOnCompletionListener(listener);
    }
}
