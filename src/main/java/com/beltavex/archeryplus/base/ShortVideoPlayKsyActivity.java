/*
 * Plays one video from an intent path in a looping KSYTextureView, with its own progress text,
 * seek bar and play button. When the player is prepared, it starts playback, records the duration,
 * shows the total time, and starts a handler tick. The tick reposts itself every second and
 * updates the elapsed time and the seek bar, which runs from 0 to 100 percent. Releasing the seek
 * bar seeks to that percentage of the duration, and tapping the layout toggles between pause and
 * play. onPause pauses playback, while onDestroy and back press release the player.
 */
package com.beltavex.archeryplus.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYTextureView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.tool.Loger;

import java.io.IOException;
import java.util.Locale;

public class ShortVideoPlayKsyActivity extends BaseActivity{

    private final static String PATHKEY = "path";

    public static void go(Context mContext, String path) {
        Intent intent = new Intent(mContext, ShortVideoPlayKsyActivity.class);
        intent.putExtra(PATHKEY,path);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_shortvideoplayali;
    }
    @BindView(R.id.surface)
    KSYTextureView ksyPlayer;
    @BindView(R.id.progress)
    TextView progress;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.seek_bar)
    SeekBar seekbar;
    @BindView(R.id.playbutton)
    ImageView playbutton;
    @BindView(R.id.parent)
    ConstraintLayout parent;
    private  long duration;
    /**
     * Message code for the once-a-second progress tick.
     */
    private final int TIME=0x0;
        // 每秒刷新一次播放进度
        Handler handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what==TIME){
                    // The next tick is scheduled before the update, so the loop keeps running
                    // until onDestroy removes TIME messages.
                    handler.sendEmptyMessageDelayed(TIME,1000);
                    long current=  ksyPlayer.getCurrentPosition();
                    // The position is in milliseconds and generateTime expects whole seconds, so
                    // it is divided by 1000 first.
                    progress.setText(generateTime(current/1000));

                    // Computed in long arithmetic as a percentage. Example: 45000 ms of 180000 ms
                    // gives 4500000 / 180000 = 25.
                    seekbar.setProgress((int) (current*100/duration));
                }
            }
        };

    private String path;
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        path = getIntent().getStringExtra(PATHKEY);
        Loger.e("ShortVideoPlayKsyActivity path"+path);
        initksyplayer();
    }

    private void initksyplayer() {
        ksyPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                // Playback starts and the tick loop begins in the same callback, and the total
                // time is shown from the duration read here.
                ksyPlayer. start();
                handler.sendEmptyMessage(TIME);
                duration=ksyPlayer.getDuration();
                total.setText(generateTime(duration/1000));
            }
        });

        ksyPlayer.setLooping(true);
        // If setDataSource throws, prepareAsync is never reached. onPrepared then never fires, and
        // neither playback nor the tick loop starts.
        try {
            ksyPlayer.setDataSource(path);
            ksyPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts the percentage back to milliseconds. Example: progress 25 with a
                // duration of 180000 ms seeks to 45000 ms.
                ksyPlayer.seekTo(seekBar.getProgress()*duration/100,true);
            }
        });
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps alternate between pause and resume, and the play icon is visible only while
                // the video is paused.
                if(ksyPlayer.isPlaying()){
                    ksyPlayer.pause();
                    playbutton.setVisibility(View.VISIBLE);
                }else {
                    ksyPlayer. start();
                    playbutton.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, which unbinds the views and clears ksyPlayer.
        ksyPlayer.release();
        super.onDestroy();
        // Stops the progress loop so that no tick runs after destroy.
        handler.removeMessages(TIME);
        handler.  removeCallbacksAndMessages(null);
    }

    /**
     * The input is in seconds. The hours field is shown only when nonzero and is not wrapped at
     * 24. Example: 3725 gives "01:02:05", and 125 gives "02:05".
     */
    public String generateTime(long time) {
        int totalSeconds = (int) time;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString()
                : String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses whenever the screen leaves the foreground, and the play icon is shown so
        // that a tap can resume it.
        ksyPlayer.pause();
        playbutton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public void onBackPressed() {
        // Does not call super.onBackPressed. Instead it releases the player and has AppManager
        // finish this activity.
        ksyPlayer.release();
        removeStack(this);
    }
}
