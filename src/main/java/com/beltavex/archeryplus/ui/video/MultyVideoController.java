/*
 * Drives a media control bar for a player. It binds the bar's views and starts a Handler loop that
 * refreshes the seek bar, time labels and play checkbox once per second from the player set
 * through setMediaPlayer. A user drag on the seek bar pauses playback, and releasing it seeks the
 * main player, and an optional second PLVideoTextureView, to the chosen second. The show and hide
 * calls do nothing, so the bar stays visible. setMediaPlayer must be called before the user
 * touches the seek bar or the play box, and stop ends the refresh loop.
 */
package com.beltavex.archeryplus.ui.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.dialog.SharePopupWindow;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.Locale;

public class MultyVideoController implements IMediaController {
    /**
     * Bar layout given by the caller; it is also the anchor for the share popup.
     */
    LinearLayout mediaController;
    @BindView(R.id.progress)
    TextView progress;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.play)
    CheckBox play;
    @BindView(R.id.score)
    ImageView score;
    @BindView(R.id.close)
    ImageView close;
    /**
     * Set by stop; once true, the handler no longer reschedules itself.
     */
    boolean stop;
    private Activity context;
    private IMediaController.MediaPlayerControl player;
    private PLVideoTextureView plVideoView;
    private final int UPDATE_TIME = 1;
    private Share share;
    private long currentPosition;
    /**
     * Each UPDATE_TIME message refreshes the views and posts the next one a second later, a loop
     * the constructor starts.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_TIME) {
                updateSeekbar();
                updatePlaying();
                if (mediaController == null) Loger.e("空");
                // refresh once per second until stopped
                if (!stop) {
                    handler.sendEmptyMessageDelayed(UPDATE_TIME, 1000);
                }


            }
        }
    };

    /**
     * When score is false the score button is hidden; the refresh loop starts here, before any
     * player is attached, and updateSeekbar and updatePlaying return or log until one is set.
     */
    public MultyVideoController(Activity activity, LinearLayout top, boolean score) {
        this.context = activity;
        this.mediaController = top;
        ButterKnife.bind(this, top);
        if (!score) {
            this.score.setVisibility(View.GONE);
        }
        handler.sendEmptyMessage(UPDATE_TIME);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags pause; the setProgress calls from updateSeekbar report fromUser
                // as false and leave playback alone.
                if (fromUser) {
                    Loger.e(progress + " progress " + seekBar.getMax());
                    player.pause();
                }
                if (fromUser) {
                    if (plVideoView != null)
                        plVideoView.pause();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress counts seconds because the max is duration/1000, so multiplying by 1000
                // gives milliseconds for seekTo; progress 75 seeks to 75000 ms.
                int progress = seekBar.getProgress();
                if (plVideoView != null) {
                    plVideoView.seekTo(progress * 1000);
                    plVideoView.start();
                }
                player.seekTo(progress * 1000);
                player.start();

            }
        });
        play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This also fires when updatePlaying changes the checked state, so syncing the box
                // to the player calls start or pause to match what the player is already doing.
                if (isChecked) {
                    player.start();
                } else player.pause();
            }
        });
    }

    public void setShare(Share v) {
        this.share = v;

    }

    @Override
    public void show(int i) {

    }

    @Override
    public void show() {

    }

    @Override
    public boolean isShowing() {
        // Always true, matching show and hide doing nothing.
        return true;
    }

    @Override
    public void hide() {


    }

    public void update() {

    }

    private void updatePlaying() {
        if (play == null || player == null) Loger.e("play player控件空");
        else {
            if (player.isPlaying())
                play.setChecked(true);
            else
                play.setChecked(false);
        }
    }

    private void updateSeekbar() {

        // Returns early until a player is attached.
        if (player == null || seekBar == null || player == null) return;

        long position = player.getCurrentPosition();
        long duration = player.getDuration();

        // A duration of zero or less leaves the seek bar untouched, while the labels below still
        // update.
        if (duration > 0) {
            // use long to avoid overflow
            seekBar.setMax((int) (duration / 1000));
            int percent = player.getBufferPercentage();
            // A duration of 5400000 ms gives a max of 5400, and a position of 1800000 ms gives a
            // progress of 1800.
            seekBar.setProgress((int) (position / 1000));
        }


        Loger.e(duration / 1000 + "current" + position / 1000);

        progress.setText(generateTime(position));
        total.setText(generateTime(duration));

    }

    @Override
    public void setMediaPlayer(IMediaController.MediaPlayerControl player) {
        this.player = player;
    }

    public void setOtherPlayer(PLVideoTextureView v) {
        this.plVideoView = v;
    }

    @Override
    public void setAnchorView(View view) {

    }

    @Override
    public void setEnabled(boolean b) {

    }

    /**
     * Besides setting the flag, pending updates are dropped so the loop ends now rather than after
     * the next tick.
     */
    public void stop() {
        stop = true;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss from one hour up; 3725000 ms is 3725 s and gives
     * 01:02:05, and 125000 ms gives 02:05.
     */
    private String generateTime(long position) {
        int totalSeconds = (int) (position / 1000);

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString()
                : String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
    }

    @OnClick({R.id.share, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share:
                // Shares whatever Share was last passed to setShare.
                SharePopupWindow mSharePopupWindow = new SharePopupWindow(context, share);
                mSharePopupWindow.setTitle("分享视频至");
                mSharePopupWindow.showAtLocation(
                        mediaController,
                        Gravity.BOTTOM, 0, 0);

                break;
            case R.id.close:
                // Pauses and stops the refresh loop before finishing the activity, so no later
                // tick touches the views.
                player.pause();
                stop();
                context.finish();
                break;
        }
    }
}
