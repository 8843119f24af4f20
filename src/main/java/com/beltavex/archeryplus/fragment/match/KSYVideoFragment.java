/*
 * Plays one stream URL in a SurfaceView with a KSYMediaPlayer and keeps retrying until playback is
 * prepared. newInstance stores the URL in the arguments; onCreateView binds the views and then
 * calls init, which reads the URL and builds the player. The surface callbacks attach or detach
 * the player's display as the surface comes and goes. A Timer restarts preparation every 8 seconds
 * until onPrepared starts playback, hides the loading view and cancels it, while onError cancels
 * it and reloads the URL. onDestroyView stops the timer and releases the player.
 */
package com.beltavex.archeryplus.fragment.match;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.beltavex.archeryplus.R;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class KSYVideoFragment extends Fragment {


    @BindView(R.id.ksySurfaceView)
    SurfaceView ksySurfaceView;
    @BindView(R.id.ksyLoadingView)
    LinearLayout ksyLoadingView;
    private KSYMediaPlayer ksyMediaPlayer;
    private Timer timer;
    private String mVideoPath;
    private SurfaceHolder holder;

    public KSYVideoFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ksyvideo, container,
                false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Create the fragment through this method, because init reads "videoUrl" from the arguments it
     * sets.
     */
    public static KSYVideoFragment newInstance(String videoUrl) {
        Bundle arguments = new Bundle();
        arguments.putString("videoUrl", videoUrl);
        KSYVideoFragment fragment = new KSYVideoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    public void init() {
        mVideoPath = getArguments().getString("videoUrl");
        ksyMediaPlayer = new KSYMediaPlayer.Builder(getActivity()).build();
        holder = ksySurfaceView.getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // The null check covers surface events that arrive after onDestroyView has
                // released and nulled the player.
                if (ksyMediaPlayer != null)
                    ksyMediaPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                //释放surface
                if (ksyMediaPlayer != null)
                    ksyMediaPlayer.setDisplay(null);

            }
        });
        ksyMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                ksyMediaPlayer.start();
                ksyLoadingView.setVisibility(View.GONE);
                //关闭定时器
                stopRestartTask();

            }
        });
        ksyMediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                //关闭定时器
                stopRestartTask();
                // After an error the timer is gone, so recovery rests on this reload. Returning
                // true marks the error as handled.
                replay();
                return true;
            }
        });

            // With an empty or missing URL the player is built but never prepared and no timer
            // starts, so the loading view stays visible.
            if (!TextUtils.isEmpty(mVideoPath)) {
                try {
                    ksyMediaPlayer.setDataSource(mVideoPath);
                    ksyMediaPlayer.prepareAsync();
                    //开启定时器
                    timer = new Timer();
                    //设置定时器的执行参数，分别是执行的task，延迟时间，间隔时间
                    timer.schedule(new RestartTimeTask(), 8000, 8000);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


    }

    /**
     * cancel stops future runs, purge drops the cancelled task, and nulling the field makes
     * repeated calls do nothing.
     */
    private void stopRestartTask() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }


    public void replay() {
        // Reopens the same path in accurate reload mode.
        ksyMediaPlayer.reload(mVideoPath, false, KSYMediaPlayer.KSYReloadMode.KSY_RELOAD_MODE_ACCURATE);
    }


    /**
     * Runs on the Timer's own thread, so the player work is posted to the UI thread. If the stream
     * has not prepared by 8 s it is reset and prepared again, then again at 16 s, and so on.
     */
    class RestartTimeTask extends TimerTask {

        @Override
        public void run() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!TextUtils.isEmpty(mVideoPath)) {
                            // reset returns the player to idle so that setDataSource can be called
                            // again.
                            ksyMediaPlayer.reset();
                            ksyMediaPlayer.setDataSource(mVideoPath);
                            ksyMediaPlayer.prepareAsync();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });

        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is stopped before release, so a pending restart cannot reach a released
        // player.
        stopRestartTask();
        ksyMediaPlayer.release();
        ksyMediaPlayer = null;
    }


}
