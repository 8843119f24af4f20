/*
 * Video player widget that inflates a controller layout around a KSYTextureView and ties the play,
 * seek, back and fullscreen controls to it. A Handler polls the player once a second with message
 * 1 to refresh the seek bar, the two time labels and the play icon; polling starts in the
 * constructor and ends in stopPlay. isPlay and the play/pause icon are kept together through the
 * private play method, which the click handler, the player callbacks and the poll all call.
 * setUrlAndPlay loads and starts a source, while setPlayUrl only prepares one.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYTextureView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.ui.video.VideoController;
import com.beltavex.archeryplus.util.tool.Loger;

import java.io.IOException;

public class SuperVideoView extends RelativeLayout {
    KSYTextureView videoView;
    SeekBar seekBar;
    ImageView cover;
    TextView progress;
    TextView total;
    ImageView play;
    ImageView back;
    ImageView fullscreen;
    boolean prepare;
    /**
     * True while the widget treats the video as playing; passed to the back listener and flipped
     * by the play button.
     */
    boolean isPlay;
    /**
     * Only changed through fullScreen(boolean); the fullscreen button reports it without toggling
     * it.
     */
    boolean fullScreen;
    /**
     * Callbacks for the back and fullscreen buttons, each given the current playing or fullscreen
     * flag so the host can decide what to do.
     */
    public interface OnBackListener{
        void onBackClick(boolean play);
        void onFullScreen(boolean fullScreen);
    }
    public OnBackListener onBackListener;

    public SuperVideoView(Context context) {
        this(context,null);
    }

    public SuperVideoView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public void setOnBackListener(OnBackListener onBackListener){
        this.onBackListener = onBackListener;

    }

    public void fullScreen(boolean fullScreen){
        this.fullScreen = fullScreen;
    }

    public boolean isFullScreen(){
        return fullScreen;
    }

    public SuperVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ContextCompat.getColor(context,R.color.half_black));
        View view = LayoutInflater.from(context).inflate(R.layout.layout_video_controller,null);
        addView(view);
        play = (ImageView) view.findViewById(R.id.play);
        seekBar = (SeekBar) view.findViewById(R.id.seek_bar);
        cover = (ImageView) view.findViewById(R.id.cover);
        progress = (TextView) view.findViewById(R.id.progress);
        total = (TextView) view.findViewById(R.id.total);
        back = (ImageView) view.findViewById(R.id.back);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 用户触摸结束，设置视频播放位置
                int seekBarMax = seekBar.getMax();
                int seekTo = seekBar.getProgress();
                // Maps the dropped thumb position to milliseconds: a duration of 120000 with max
                // 1000 gives 120 ms per step, so progress 250 seeks to 30000. The integer division
                // drops any remainder of the duration.
                long everyMillSecond = videoView.getDuration() / seekBarMax;
                videoView.seekTo(everyMillSecond * seekTo);
            }
        });
        videoView = (KSYTextureView)view.findViewById(R.id.video_view);
        // Playback begins only when start is called, either from the play button or from the
        // prepared callback in setUrlAndPlay.
        videoView.shouldAutoPlay(false);
        videoView.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
                handler.sendEmptyMessage(1);
            }
        });
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Loger.e("点击back");
                if(onBackListener!=null){
                    onBackListener.onBackClick(isPlay);
                }
            }
        });

        fullscreen = (ImageView) view.findViewById(R.id.fullscreen);
        fullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onBackListener!=null){
                    onBackListener.onFullScreen(fullScreen);
                }
            }
        });
        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int i1) {
                // A buffering start switches to the pause icon and a buffering end to the play
                // icon; the next poll resyncs the icon with isPlaying.
                switch (what){
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        Log.i("buffer","卡顿了");
                        play(true);
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        Log.i("buffer","卡顿结束了");
                        play(false);
                        break;
                }
                return false;
            }
        });

        // Errors and completion both reset the icon and isPlay to the stopped state.
        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                play(false);
                return false;
            }
        });

        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                play(false);
            }
        });

        play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(videoView!=null){
                    if(isPlay){
                        isPlay = false;
                        play(false);
                        videoView.pause();
                    }else{
                        // Starting hides the cover image, and this class never shows it again.
                        cover.setVisibility(INVISIBLE);
                        isPlay = true;
                        play(true);
                        videoView.start();
                    }
                }
            }
        });
        // The handler field is initialised before this body runs, so the first poll can be queued
        // here. It re-arms itself every second.
        handler.sendEmptyMessage(1);

    }

    /**
     * Loads the source and prepares it without a prepared callback, so with autoplay off the video
     * waits for the play button.
     */
    public void setPlayUrl(String url,String cover){
        try {
            videoView.setDataSource(url);
            videoView.setOnPreparedListener(null);
            videoView.prepareAsync();
            prepare = false;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private String url;
    public void setUrlAndPlay(String url,String cover){
        try {
            if(TextUtils.isEmpty(url)){
                Loger.e("url地址");
                return;
            }
            Loger.e("播放"+url);
            // Reset clears the previous source so a new data source can be set on a player that
            // was already used.
            videoView.reset();
            videoView.setDataSource(url);
            // start is called once preparation completes.
            videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer iMediaPlayer) {
                    videoView.start();
                }
            });
            videoView.prepareAsync();
            this.play(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single place where isPlay and the play button icon are changed together.
     */
    private void play(boolean play){
        isPlay = play;
        if(play){
            this.play.setImageResource(R.mipmap.video_pause);
        }else{
            this.play.setImageResource(R.mipmap.video_play);
        }
    }

    /**
     * Created without a Looper argument, so it runs on the thread that builds the view, normally
     * the main thread, which the view updates need.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                long total = videoView.getDuration();
                long current = videoView.getCurrentPosition();
                // A duration of 0 means nothing is loaded yet: skip the update and try again in
                // one second.
                if(total==0){
                    handler.sendEmptyMessageDelayed(1,1000);
                    return;
                }
                // The seek bar is driven in thousandths of the duration, e.g. 30000 of 120000 ms
                // gives 250.
                seekBar.setProgress((int)(1000*current/total));
                long progress = current*100/total;
                SuperVideoView.this.progress.setText(VideoController.generateTime(current));
                SuperVideoView.this.total.setText(VideoController.generateTime(total));
                // The icon follows the player's real state, overriding any change made by the
                // buffering callbacks.
                if(videoView.isPlaying()){
                    play(true);
                }else{
                    play(false);
                }
                handler.sendEmptyMessageDelayed(1,1000);
            }
        }
    };

    public void stopPlay() {
        if(videoView!=null){
            videoView.stop();
        }
        // Removing the queued message 1 ends the once-a-second poll chain.
        handler.removeMessages(1);
    }

    public void pause() {
        if(videoView!=null){
            videoView.pause();
        }
        play(false);
    }

    public void back() {
        if(videoView!=null){
            videoView.setComeBackFromShare(true);
        }
    }
}
