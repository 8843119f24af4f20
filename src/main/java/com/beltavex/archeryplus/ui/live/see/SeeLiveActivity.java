/*
 * Plays a live broadcast full screen and hosts an overlay fragment that sends menu actions back
 * through callbacks. The Broadcast arrives as a serializable "json" extra. afterCreate hands it to
 * the overlay fragment, starts the back stream, requests the gift list and may report the live
 * view. A successful gift list is passed on to the download presenter along with the stored gift
 * version. A second player view can be swapped into or resized in the container by switchVideo and
 * dragVideoView. Each exit path goes through stopAll, which stops whichever players exist.
 */
package com.beltavex.archeryplus.ui.live.see;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.event.RefreshLiveEvent;
import com.beltavex.archeryplus.entity.gift.GiftEntity;
import com.beltavex.archeryplus.entity.live.Broadcast;
import com.beltavex.archeryplus.presenter.DownloadPresenter;
import com.beltavex.archeryplus.presenter.GiftListPresenter;
import com.beltavex.archeryplus.presenter.TaskPresent;
import com.beltavex.archeryplus.presenter.impl.DownloadPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.GiftListPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.TaskPresentImpl;
import com.beltavex.archeryplus.ui.live.PersonLiveEndActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.DownloadLoadView;
import com.beltavex.archeryplus.view.GiftListLoadView;
import com.beltavex.archeryplus.view.TaskLoadView;

import org.greenrobot.eventbus.EventBus;

public class SeeLiveActivity extends BaseActivity implements SeeLiveFragment.OnMenuListener, GiftListLoadView, DownloadLoadView, TaskLoadView {

    /**
     * Starts as the bound back_video view; switchVideo replaces it with the view passed in.
     */
    @BindView(R.id.back_video)
    PLVideoTextureView backVideo;
    /**
     * Not bound from the layout. It stays null until switchVideo or dragVideoView sets it, which
     * is why stopAll checks it for null.
     */
    PLVideoTextureView fontVideo;
    private String backUrl, fontUrl;
    /**
     * Flipped at the start of every switchVideo. Because it starts true, the first switch uses the
     * else branch: full width and three-quarter-width height for the back video.
     */
    private boolean normal = true;
    @BindView(R.id.container)
    LinearLayout container;
    private boolean backPrepare, fontPrepare;
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int i, int i1) {
        }
    };
    private String tip = "网络异常,请检查网络";
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tips)
    TextView tips;
    private Broadcast broadcast;
    private SeeLiveLayerFragment seeLiveFragment;
    private String tag;
    private GiftListPresenter giftListPresenter;
    private DownloadPresenter downloadPresenter;
    private TaskPresent taskPresent;

    /**
     * Broadcast must be Serializable, because it is read back with getSerializableExtra under the
     * same "json" key.
     */
    public static void go(Context context, Broadcast broadcast) {
        Intent intent = new Intent(context, SeeLiveActivity.class);
        intent.putExtra("json", broadcast);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Adding the flag here keeps the screen on while this activity's window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_see_live;
    }

    private String TAG = "msg";

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The same Broadcast object goes to the overlay fragment under the same "json" key, so
        // both read one shared source.
        broadcast = (Broadcast) getIntent().getSerializableExtra("json");
        seeLiveFragment = new SeeLiveLayerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("json", broadcast);
        seeLiveFragment.setArguments(bundle);
        // Only shows the overlay if no fragment tagged "fragment" is already attached. This
        // prevents a second overlay when the fragment manager already holds one.
        if (getSupportFragmentManager().findFragmentByTag("fragment") == null) {
            seeLiveFragment.show(getSupportFragmentManager(), "fragment");
        }
        // Only the broadcast URL is played at start; no front-camera stream is started here.
        backUrl = broadcast.getBroadcastUrl();
        setVideoListener(backVideo, backUrl);
        giftListPresenter = new GiftListPresenterImpl(this);
        downloadPresenter = new DownloadPresenterImpl(this, this);
        // The result arrives later in getGiftListSuccess or getGiftListError.
        giftListPresenter.getGiftList();
        taskPresent = new TaskPresentImpl(this);
        // The live view is reported only when a user homepage is cached.
        if (DemoCache.getUserHomepage() != null) {
            taskPresent.reportLive();
        }

    }

    /**
     * Sets the path and buffering indicator, then calls start, and only after that attaches the
     * prepared, error and info listeners.
     */
    private void setVideoListener(PLVideoTextureView videoView, String videoPath) {
        videoView.setVideoPath(videoPath);
        videoView.setBufferingIndicator(progressBar);
        videoView.start();
        videoView.setOnPreparedListener(new PLOnPreparedListener() {
            @Override
            public void onPrepared(int i) {
                fontPrepare = true;
                Loger.e("onPrepared backVideo");
            }
        });
        videoView.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int errorCode) {
                // Every error code shows the progress bar again, and the bar stays visible until
                // an info callback hides it.
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // Returns false only for -3; for every other code, including unknown ones, it logs
                // and returns true.
                switch (errorCode) {
                    case -2:
                        Loger.e("failed to open player !");
                        break;
                    case -4:
                        Loger.e("failed to seek !");
                        break;
                    case -3:
                        Loger.e("IO Error !");
                        return false;
                    default:
                        Loger.e("unknown error !");
                        break;
                }
                return true;
            }
        });
        videoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int i1) {
                // Only the info codes 10004 and 10005 hide the progress bar; all others are
                // ignored.
                switch (what) {
                    case 10004:
                    case 10005:
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pending tasks are cancelled before the players are stopped. stopAll may already have run
        // through onClose, onExitDirect or stopVideo, in which case it runs a second time here.
        taskPresent.cancleAll();
        isEnd = true;
        stopAll();
        Loger.e(" live onDestroy");
        super.onDestroy();

    }

    boolean isEnd;

    @Override
    public void onClose(int item) {
        // Posts a refresh event with value 1 and stops playback before opening the end screen with
        // the chosen item, then finishes this activity.
        EventBus.getDefault().post(new RefreshLiveEvent(1));
        stopAll();
        PersonLiveEndActivity.go(this, 0, broadcast, item);
        finish();
    }

    @Override
    public void onExitDirect() {
        stopAll();
        finish();
    }


    @Override
    public void onShrink() {

    }

    @Override
    public PLVideoTextureView switchVideo(PLVideoTextureView video) {
        // The passed view becomes the back video. Whatever is first in the container becomes the
        // front video, is removed, and is returned to the caller. The back video is then added to
        // the end of the container.
        backVideo = video;
        fontVideo = (PLVideoTextureView) container.getChildAt(0);
        normal = !normal;
        container.removeView(fontVideo);
        container.addView(backVideo);

        // In normal mode the front view is set to the dp_200 by dp_150 dimensions and the back
        // view fills its parent.
        if (normal) {
            if (fontVideo != null) {
                float height = getResources().getDimension(R.dimen.dp_150);
                float width = getResources().getDimension(R.dimen.dp_200);
                ViewGroup.LayoutParams layoutParams = fontVideo.getLayoutParams();
                layoutParams.width = (int) width;
                layoutParams.height = (int) height;
                fontVideo.setLayoutParams(layoutParams);
            }
            if (backVideo != null) {

                ViewGroup.LayoutParams layoutParams = backVideo.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                backVideo.setLayoutParams(layoutParams);
            }
        } else {
            if (fontVideo != null) {
                float height = getResources().getDimension(R.dimen.dp_200);
                ViewGroup.LayoutParams layoutParams = fontVideo.getLayoutParams();
                // Gives a 9:16 portrait box; if dp_200 resolved to 400 px, the width would be 400
                // / 16 * 9 = 225 px.
                layoutParams.width = (int) (height / 16f * 9);
                layoutParams.height = (int) (height);
                fontVideo.setLayoutParams(layoutParams);
            }
            if (backVideo != null) {

                ViewGroup.LayoutParams layoutParams = backVideo.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Integer arithmetic: a 1080 px screen width gives 1080 / 4 * 3 = 810 px.
                layoutParams.height = ScreenInfo.getWidth(this) / 4 * 3;
                backVideo.setLayoutParams(layoutParams);
            }
        }


        return fontVideo;

    }

    @Override
    public void dragVideoView(PLVideoTextureView fontVideoView) {
        fontVideo = fontVideoView;

        ViewGroup.LayoutParams layoutParams = fontVideo.getLayoutParams();
        // On a 1080 px wide screen the front view becomes 540 by 405 px (1080 * 3 / 8), a 4:3 box
        // half the screen wide.
        layoutParams.width = ScreenInfo.getWidth(this) / 2;
        layoutParams.height = ScreenInfo.getWidth(this) * 3 / 8;
        fontVideo.setLayoutParams(layoutParams);

        // Stores the front-camera URL from the broadcast; this method does not start playback.
        fontUrl = broadcast.getFrontCamera();
    }

    @Override
    public void stopVideo() {
        stopAll();
        finish();
    }

    @Override
    public void showTips(String tip) {

    }

    /**
     * Null checks let this run before the front video exists; each existing player is paused and
     * then has playback stopped.
     */
    private void stopAll() {
        if (backVideo != null) {
            backVideo.pause();
            backVideo.stopPlayback();
        }
        if (fontVideo != null) {
            fontVideo.pause();
            fontVideo.stopPlayback();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Loger.e("onRestart");
    }

    @Override
    public void showDialog() {
        loadDialog.show();
        loadDialog.setCancelable(true);
    }

    @Override
    public void dismissDialog() {
        loadDialog.dismiss();
    }

    @Override
    public void downloadSuccess() {
        loadDialog.dismiss();
        Loger.e("下载成功");
    }

    @Override
    public void downloadError(int code) {
        Loger.e(code + "下载失败");
    }

    @Override
    public void getGiftListSuccess(GiftEntity entity) {
        Loger.e(EditorShare.getInt("gift_version") + "礼物版本" + entity.getVersion());
        // Passes the locally stored gift version together with the new list, so the presenter can
        // compare it with entity.getVersion().
        downloadPresenter.updateGift(EditorShare.getInt("gift_version"), entity);
    }

    @Override
    public void getGiftListError(int i) {
    }


}
