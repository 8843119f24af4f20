/*
 * Plays a live broadcast in a player behind a SeeLiveFragment overlay, which calls back through
 * OnMenuListener, and closes itself if the stream stays broken. go() serialises a Broadcast to
 * JSON in the intent, and afterCreate hands that same JSON to the fragment and parses it to start
 * backVideo. A player error shows the tips view and starts a 30-second TimerManager countdown. A
 * prepare or certain info events cancel it; if it runs out, the fragment's live is closed and the
 * activity exits. switchVideo swaps which player sits in container, and onExitDirect and onDestroy
 * stop both players.
 */
package com.beltavex.archeryplus.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.umeng.analytics.MobclickAgent;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.live.Broadcast;
import com.beltavex.archeryplus.util.TimerManager;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;

/**
 * //观看直播的窗口
 */

public class SeeLiveActivity extends BaseActivity implements SeeLiveFragment.OnMenuListener{
    /**
     * Player taken out of container by the latest switchVideo call; it is null until then, which
     * is why the exit paths check it.
     */
    PLVideoTextureView fontVideo;
    @BindView(R.id.back_video)
    PLVideoTextureView backVideo;

    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tips)
    TextView tips;
    private boolean fontPrepare;
    /**
     * Flipped by each switchVideo call to choose the sizes; it starts true, so the first swap
     * takes the else branch.
     */
    private boolean normal = true;
    private String backUrl;
    private Broadcast broadcast;
    private SeeLiveFragment seeLiveFragment;

    /**
     * The Broadcast travels as a JSON string under the "json" extra, which afterCreate reads back.
     */
    public static void go(Context context, Broadcast broadcast){
        Intent intent = new Intent(context,SeeLiveActivity.class);
        intent.putExtra("json", JSON.toJSONString(broadcast));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持系统常亮
        return R.layout.activity_see_live;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // The raw JSON is forwarded unchanged to the fragment and also parsed here, so both sides
        // work from the same Broadcast data.
        String json = getIntent().getStringExtra("json");
        seeLiveFragment = new SeeLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        seeLiveFragment.setArguments(bundle);
        // setonMenuListener returns the fragment, so it is shown right away with this activity as
        // its listener.
        seeLiveFragment.setonMenuListener(this).show(getSupportFragmentManager(), "fragment");
        // broadcast must be parsed before setBackListener runs, because that method reads its URL.
        broadcast = JSON.parseObject(json, Broadcast.class);
        setBackListener();
    }

    private void setBackListener() {
        // Playback of the broadcast URL starts first; the prepared, error and info callbacks are
        // then registered on the same view.
        backUrl = broadcast.getBroadcastUrl();
        backVideo.setVideoPath(backUrl);
        backVideo.start();
        backVideo.setOnPreparedListener(new PLMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(PLMediaPlayer plMediaPlayer, int i) {
                Loger.e("onPrepared backVideo");
                // A successful prepare stops any countdown left over from an earlier error.
                cancleTime();
                fontPrepare = true;
            }
        });
        backVideo.setOnErrorListener(new PLMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(PLMediaPlayer plMediaPlayer, int errorCode) {
                // When tips has been cleared, no countdown starts at all and only the log line
                // below runs.
                if(tips != null){
                    tips.setVisibility(View.VISIBLE);
                    // Only one countdown runs at a time, so repeated errors while the timer is
                    // running do not restart it. The 30 000 ms window therefore counts from the
                    // first error of a streak.
                    if (timerManager == null || !timerManager.isRunnning()) {
                        timerManager = new TimerManager(30 * 1000);
                        timerManager.start();
                        timerManager.setOnCountDownListener(new TimerManager.OnCountDownListener() {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                // The toast, closeLive and exit are handed to handler instead of
                                // running inside the timer callback.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToasUtil.showCenterToast("直播已结束");
                                        seeLiveFragment.closeLive();
                                        onExitDirect();
                                    }
                                });
                            }
                        });
                    }

                }
                // This switch only chooses a log message; the tips and countdown handling above is
                // the same for every error code.
                switch (errorCode) {
                    case -4:
                        Loger.e("failed to seek !");
                        break;
                    case -3:
                        Loger.e("IO Error !");
                        break;
                    case -2:
                        Loger.e("failed to open player !");
                        break;
                    default:
                        Loger.e("unknown error !");
                        break;
                }
                return false;


            }
        });
        backVideo.setOnInfoListener(new PLMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(PLMediaPlayer plMediaPlayer, int what, int extra) {
                // any of these info codes means playback is alive again: stop the countdown and hide the tip
                switch (what) {
                    case 200:
                        cancleTime();
                        if(tips != null){
                            tips.setVisibility(View.GONE);
                        }
                        break;
                    case 10004:
                        cancleTime();
                        if(tips != null){
                            tips.setVisibility(View.GONE);
                        }
                        Loger.e("视频渲染");
                        break;
                    case 10005:
                        cancleTime();
                        if(tips != null){
                            tips.setVisibility(View.GONE);
                        }
                        Loger.e("音频渲染");
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    private PLMediaPlayer.OnInfoListener mOnInfoListener = new PLMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(PLMediaPlayer plMediaPlayer, int what, int extra) {
            return false;
        }
    };
    private String tip = "网络异常,请检查网络";

    /**
     * timerManager is left in place after cancelling; onError decides whether to build a new timer
     * from its isRunnning() state.
     */
    public void cancleTime() {
        if(timerManager != null){
            timerManager.cancel();
        }
    }

    private String TAG="msg";

    /**
     * Moves videoView into container and returns the view it replaced, so the caller can host that
     * view. videoView becomes the new backVideo, the old first child of container becomes
     * fontVideo, and normal flips to pick the sizes.
     */
    public PLVideoTextureView switchVideo(PLVideoTextureView videoView) {
        backVideo = videoView;
        fontVideo = (PLVideoTextureView) container.getChildAt(0);
        normal = !normal;

        container.removeView(fontVideo);
        container.addView(videoView);
        if (normal) {
            if(fontVideo != null){
                // In normal mode the detached view gets a fixed dp_200 by dp_150 landscape box,
                // and the view now in container fills its parent.
                float height = getResources().getDimension(R.dimen.dp_150);
                float width = getResources().getDimension(R.dimen.dp_200);
                ViewGroup.LayoutParams linearParams = fontVideo.getLayoutParams();
                linearParams.width = (int) width;
                linearParams.height = (int)height;
                fontVideo.setLayoutParams(linearParams);
            }
            if(backVideo != null){
                ViewGroup.LayoutParams linearParams = backVideo.getLayoutParams();
                linearParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                linearParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                backVideo.setLayoutParams(linearParams);
            }
        } else {
            if(fontVideo != null){
                // Otherwise the detached view becomes a portrait box: its width is 9/16 of dp_200
                // and its height is dp_200. For example, 400 px gives 225 by 400.
                float width = getResources().getDimension(R.dimen.dp_200);
                float height = width / 16f * 9f;
                ViewGroup.LayoutParams linearParams = fontVideo.getLayoutParams();
                linearParams.width = (int) height;
                linearParams.height = (int)width;
                fontVideo.setLayoutParams(linearParams);
            }
            if(backVideo != null){
                ViewGroup.LayoutParams linearParams = backVideo.getLayoutParams();
                linearParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                // The view in container keeps full width, but its height is three quarters of the
                // screen width from ScreenInfo; for example, 1080 gives 810.
                linearParams.height = ScreenInfo.getWidth(this) / 4 * 3;
                backVideo.setLayoutParams(linearParams);
            }

        }
        return fontVideo;
    }

    TimerManager timerManager;
    boolean isEnd;

    @Override
    public void onExitDirect() {
        if (backVideo != null) {
            backVideo.pause();
            backVideo.stopPlayback();
        }
        if (fontVideo != null) {
            fontVideo.pause();
            fontVideo.stopPlayback();
        }
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Loger.e("onRestart");
    }

    @Override
    protected void onDestroy() {
        // Cancelling first keeps an outstanding countdown from calling closeLive and onExitDirect
        // after the activity is destroyed.
        cancleTime();
        if (backVideo != null) {
            backVideo.stopPlayback();
        }
        if (fontVideo != null) {
            fontVideo.stopPlayback();
        }
        isEnd = true;
        Loger.e(" live onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // onPageStart here and onPageEnd in onPause use the same page name, so Umeng times exactly
        // the span while the screen is in the foreground.
        MobclickAgent.onPageStart("watch_person_living_duration");
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("watch_person_living_duration");
        super.onPause();
    }
}
