/*
 * Builds a play box, an elapsed-time label, a seek bar and a total-time label inside a horizontal
 * bar, and drives two KSY players from them while reading progress only from person. A main-thread
 * handler polls person once per second to refresh the labels and the seek bar until stop is
 * called. While the user drags, that refresh pauses; on release both players seek and start. Play
 * and pause go to both players together.
 */
package com.beltavex.archeryplus.ui.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ksyun.media.player.KSYTextureView;

/**
 * 双路回放控制器: play/pause, time labels and a seek bar (in seconds) in the given bar, for the
 * person video with the target video kept in step. offset (seconds) is how far the person
 * recording starts after the target one: target time = person time - offset.
 */
public class LiveVideoController {

    private static final long UPDATE_TIME = 1000;

    private final KSYTextureView person;
    private final KSYTextureView target;
    private final TextView progress;
    private final TextView total;
    private final SeekBar seekBar;
    private final CheckBox play;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long offset;
    private boolean stop;
    /**
     * True while the user drags the seek bar, which stops polling from moving the thumb and
     * overwriting the dragged time.
     */
    private boolean tracking;

    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // Checked after updating, so a run already in flight when stop sets the flag ends
            // without posting again.
            if (!stop) {
                handler.postDelayed(this, UPDATE_TIME);
            }
        }
    };

    public LiveVideoController(KSYTextureView person, KSYTextureView target, LinearLayout mediaController) {
        this.person = person;
        this.target = target;
        Context context = mediaController.getContext();
        mediaController.setOrientation(LinearLayout.HORIZONTAL);
        mediaController.setGravity(Gravity.CENTER_VERTICAL);
        play = new CheckBox(context);
        progress = new TextView(context);
        progress.setTextColor(Color.WHITE);
        seekBar = new SeekBar(context);
        total = new TextView(context);
        total.setTextColor(Color.WHITE);
        mediaController.addView(play);
        mediaController.addView(progress);
        // Zero width with weight 1 lets the seek bar take whatever width the play box and the two
        // labels leave over.
        mediaController.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mediaController.addView(total);
        play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // updateProgress calls setChecked with person's state every second. This guard
                // turns those calls into no-ops, so only a real change of the box starts or pauses
                // the players.
                if (isChecked == LiveVideoController.this.person.isPlaying()) {
                    return;
                }
                if (isChecked) {
                    LiveVideoController.this.person.start();
                    LiveVideoController.this.target.start();
                } else {
                    LiveVideoController.this.person.pause();
                    LiveVideoController.this.target.pause();
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (fromUser) {
                    progress.setText(VideoController.generateTime(value * 1000L));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                // Seek bar units are seconds, so progress 42 seeks to 42000 ms.
                seekTo(seekBar.getProgress() * 1000L);
            }
        });
        // Polling starts at once, before the players are prepared, and updateProgress skips the
        // seek bar while the duration is not yet positive.
        handler.post(update);
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    private void seekTo(long personPosition) {
        person.seekTo(personPosition);
        // offset is in seconds and positions are in milliseconds. With offset 3 and a drag to 10
        // s, person goes to 10000 ms and target to 7000 ms. A drag to 2 s would give -1000, so
        // target is clamped to 0.
        target.seekTo(Math.max(0, personPosition - offset * 1000));
        person.start();
        target.start();
    }

    private void updateProgress() {
        long position = person.getCurrentPosition();
        long duration = person.getDuration();
        if (duration > 0 && !tracking) {
            // Max and progress are whole seconds, so a duration of 95500 ms gives max 95.
            seekBar.setMax((int) (duration / 1000));
            seekBar.setProgress((int) (position / 1000));
        }
        if (!tracking) {
            progress.setText(VideoController.generateTime(position));
        }
        total.setText(VideoController.generateTime(duration));
        play.setChecked(person.isPlaying());
    }

    /**
     * 停止: stops polling and both players
     */
    public void stop() {
        stop = true;
        handler.removeCallbacksAndMessages(null);
        person.stop();
        target.stop();
    }
}
