// Part of the plain player stand-ins (PLDroidPlayer's package; the KSYun and JiaoZi stand-ins use it
// too): none of these players is served with JVM code, the real ones decode in native code. This is
// the playback clock: no media is decoded; on the main looper it goes prepared -> playing -> (for a
// file or http source) completed after a nominal length, and reports each step to its Callback.
// rtmp:// sources count as live streams and never complete. An empty source fails to open.
package com.pili.pldroid.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

public class StandInPlayback {

    /** Length reported for a non-live source, in ms. */
    public static final long NOMINAL_DURATION = 15000;

    public interface Callback {
        void onPrepared();

        /** Playing has started (first frame shown). */
        void onRenderingStart();

        void onCompletion();

        void onError(int code);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Callback callback;
    private String path;
    private boolean preparing, prepared, startWhenPrepared, playing, looping, renderedOnce;
    private long position;
    private long startedAt;

    private final Runnable prepareDone = new Runnable() {
        @Override
        public void run() {
            preparing = false;
            // Only an empty path fails here; a missing file or unreachable URL still prepares,
            // where a real player would fail to open it.
            if (TextUtils.isEmpty(path)) {
                callback.onError(-2);
                return;
            }
            prepared = true;
            callback.onPrepared();
            if (startWhenPrepared) {
                startWhenPrepared = false;
                play();
            }
        }
    };

    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            if (looping) {
                position = 0;
                startedAt = SystemClock.uptimeMillis();
                scheduleCompletion();
                return;
            }
            playing = false;
            position = getDuration();
            callback.onCompletion();
        }
    };

    public StandInPlayback(Callback callback) {
        this.callback = callback;
    }

    public void setDataSource(String path) {
        reset();
        this.path = path;
    }

    public String getDataSource() {
        return path;
    }

    public boolean isLive() {
        return path != null && path.startsWith("rtmp");
    }

    public void prepareAsync() {
        if (preparing || prepared) {
            return;
        }
        preparing = true;
        handler.post(prepareDone);
    }

    public void start() {
        if (prepared) {
            play();
        } else {
            startWhenPrepared = true;
            prepareAsync();
        }
    }

    private void play() {
        if (playing) {
            return;
        }
        if (position >= getDuration() && !isLive()) {
            position = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        if (!renderedOnce) {
            renderedOnce = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (playing) {
                        callback.onRenderingStart();
                    }
                }
            });
        }
        scheduleCompletion();
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(complete);
        if (!isLive()) {
            handler.postDelayed(complete, Math.max(0, getDuration() - position));
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(complete);
        }
    }

    public void seekTo(long msec) {
        position = Math.max(0, isLive() ? msec : Math.min(msec, getDuration()));
        if (playing) {
            startedAt = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    /** Stops and forgets the prepared state; the source is kept. */
    public void stop() {
        handler.removeCallbacks(prepareDone);
        handler.removeCallbacks(complete);
        preparing = prepared = startWhenPrepared = playing = renderedOnce = false;
        position = 0;
    }

    public void reset() {
        stop();
        path = null;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        if (!playing) {
            return position;
        }
        long now = position + SystemClock.uptimeMillis() - startedAt;
        return isLive() ? now : Math.min(now, getDuration());
    }

    /**
     * A fixed length for every non-live source once prepared, whatever the media holds; a real
     * player reports the media's own length.
     */
    public long getDuration() {
        return prepared && !isLive() ? NOMINAL_DURATION : 0;
    }
}
