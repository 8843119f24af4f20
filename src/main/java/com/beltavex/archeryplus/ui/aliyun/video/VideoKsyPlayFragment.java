/*
 * Plays one bounty-task video in a KSY texture view as a page of a feed, with its cover, title,
 * author avatar and like, dislike, share and comment counts. getInstance packs the arguments,
 * onCreate unpacks them, and afterBindView picks a URL, prepares the player asynchronously and
 * wires the listeners. Visibility changes, lifecycle calls and taps then start or pause playback,
 * gated on Wi-Fi or the shared autoPlay flag. Presenter callbacks edit the local BountyRank and
 * broadcast BountyThumEvent so other fragments holding the same video refresh. Downloads go
 * through a permission check, an m3u8 or direct download, optional remux, watermarking and a media
 * scan.
 */
package com.beltavex.archeryplus.ui.aliyun.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.hdl.m3u8.M3U8DownloadTask;
import com.hdl.m3u8.bean.OnDownloadListener;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYTextureView;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.VideoEditor;
import com.lansosdk.videoeditor.onVideoEditorEncodeChangedListener;
import com.lansosdk.videoeditor.onVideoEditorProgressListener;
import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.ReportDialog;
import com.beltavex.archeryplus.dialog.ShareVideoPopWindow;
import com.beltavex.archeryplus.dialog.UploadVideoDialog;
import com.beltavex.archeryplus.dialog.VideoReplyDialog;
import com.beltavex.archeryplus.entity.bounty.BountyRank;
import com.beltavex.archeryplus.entity.bounty.BountyRankUser;
import com.beltavex.archeryplus.entity.complaint.Report;
import com.beltavex.archeryplus.entity.event.AutoPlayEvent;
import com.beltavex.archeryplus.entity.event.BountyThumEvent;
import com.beltavex.archeryplus.entity.event.PlayEvent;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.listener.OnShareListener;
import com.beltavex.archeryplus.netstate.NetWorkUtil;
import com.beltavex.archeryplus.presenter.LiveBountyPresent;
import com.beltavex.archeryplus.presenter.TaskPresent;
import com.beltavex.archeryplus.presenter.UserHomepagePresenter;
import com.beltavex.archeryplus.presenter.impl.LiveBountyPresentImpl;
import com.beltavex.archeryplus.presenter.impl.TaskPresentImpl;
import com.beltavex.archeryplus.presenter.impl.UserHomepagePresenterImpl;
import com.beltavex.archeryplus.ui.aliyun.BountyAllVideoActivity;
import com.beltavex.archeryplus.ui.aliyun.DirectionalViewPager;
import com.beltavex.archeryplus.ui.me.FriendInfoActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.LikeVideoLoadView;
import com.beltavex.archeryplus.view.TaskLoadView;
import com.beltavex.archeryplus.view.TaskShareLoadView;
import com.beltavex.archeryplus.view.UserHomeoageView;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.ProgressLine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:赏金任务通过多部视频展示fragment
 */
public class VideoKsyPlayFragment extends LazyFragment implements TaskLoadView, LikeVideoLoadView, TaskShareLoadView, UserHomeoageView {


    /**
     * The video shown by this page. It is read from the arguments in onCreate and edited in place
     * by the like, dislike, share and reply callbacks. It is replaced wholesale when a
     * BountyThumEvent for the same id arrives from a fragment of another type.
     */
    BountyRank videoBounty;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.like)
    TextView like;
    @BindView(R.id.unlike)
    TextView unlike;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.pl_videoview)
    KSYTextureView videoView;
    @BindView(R.id.video_cover)
    ImageView videoCover;
    @BindView(R.id.progress_view)
    ProgressLine progressView;
    @BindView(R.id.head)
    CircleImageView head;
    private LiveBountyPresent liveVideoPresenter;
    private UserHomepagePresenter userHomepagePresenter;
    private boolean shouldPlay;
    /**
     * Whether playback was started by play(), the play button or the mobile-data confirmation.
     * onResume restarts the player only while this is true. onPrepared, a tap on the background
     * and onDestroyView reset it to false.
     */
    private boolean playing;
    private boolean load;
    private String coverPath;
    boolean first = true;
    /**
     * Lets play() and the play button start without Wi-Fi. It is set from the "autoPlay" argument,
     * by accepting the mobile-data prompt, or by an AutoPlayEvent from any registered fragment.
     */
    boolean autoPlay = false;

    private VideoReplyDialog replyDialog;
    private UploadVideoDialog uploadVideoDialog;
    // refreshes the progress line every 50 ms
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only one handled. Each run reposts itself after 50 ms, so the loop
            // started at the end of afterBindView keeps running until onDestroyView removes
            // message 1.
            if (msg.what == 1) {

                long duration = videoView.getDuration();
                long currentPosition = videoView.getCurrentPosition();
                // Before prepare finishes the duration is 0 and the bar is left untouched. For
                // example, a duration of 90000 ms and a position of 45000 ms set max 90000 and
                // progress 45000, which fills half the line.
                if (duration > 0) {
                    progressView.setMax((int) duration);
                    progressView.setProgress((int) currentPosition);
                }
                handler.sendEmptyMessageDelayed(1, 50);
            }

        }
    };
    /**
     * Set by the host through setViewPager. It is read only by getCurrentItem, which falls back to
     * -1 while it is null.
     */
    private DirectionalViewPager directionalViewPager;

    /**
     * The short form stores no "type", "autoPlay" or "margin" keys, so onCreate reads 0 and false
     * for them. Type 0 then selects ShortVideoFragment.onePosition in onPrepared.
     */
    public static VideoKsyPlayFragment getInstance(int position, BountyRank videoBounty) {
        VideoKsyPlayFragment playFragment = new VideoKsyPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("video", videoBounty);
        playFragment.setArguments(bundle);
        return playFragment;
    }

    /**
     * position is this page's index, used to match ShortVideoFragment's current position in
     * onPrepared and carried in every BountyThumEvent. margin raises the progress line by 52 dp.
     */
    public static VideoKsyPlayFragment getInstance(int position, int type, boolean autoPlay, boolean margin, BountyRank videoBounty) {
        VideoKsyPlayFragment playFragment = new VideoKsyPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("type", type);
        bundle.putBoolean("margin", margin);
        bundle.putBoolean("autoPlay", autoPlay);
        bundle.putSerializable("video", videoBounty);
        playFragment.setArguments(bundle);
        return playFragment;
    }

    public void setViewPager(DirectionalViewPager viewPager) {
        this.directionalViewPager = viewPager;
    }
    /**
     * Selects which ShortVideoFragment position onPrepared compares against: 0 selects
     * onePosition, anything else twoPosition. BountyThumEvent handling also uses it, so a fragment
     * ignores events posted with its own type, including its own posts.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            videoBounty = (BountyRank) getArguments().getSerializable("video");
            position = getArguments().getInt("position");
            type = getArguments().getInt("type");
            autoPlay = getArguments().getBoolean("autoPlay");
            margin = getArguments().getBoolean("margin");
            Loger.e("type ksy" + type);
        }
    }
/**
 * Screen width in pixels, taken in afterBindView. The cover height is scaled from it to keep the
 * image's or the video's aspect ratio.
 */
private int width;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        isVisible=!hidden;
        Loger.e(position+"onHiddenChanged"+hidden);
        setUserVisibleHint(isVisible);
    }
    @Override
    protected void lazyLoad() {

        // Runs play() at most once. It needs the player prepared (isPrepared is set in onPrepared)
        // and the page visible. Setting hasLoad also stops setUserVisibleHint from ignoring later
        // calls.
        if (!isPrepared || !isVisible||hasLoad) {
            return;
        }
        hasLoad = true;
        play();

    }


    /**
     * The URL chosen in afterBindView: phoneUrl if present, else the video's history URL. It stays
     * null when the bounty has neither, and then downloadVideo returns at once.
     */
    private String playUrl;
    boolean margin;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!hasLoad) {
            Loger.e(type + "没有load" + isVisibleToUser + " " + position);
            return;
        }
        Loger.e(isVisibleToUser + "播放  ksy " + position);
        if (videoView != null && !isVisibleToUser) {
            if (NetWorkUtil.isWifiConnected(getContext())) {
                shouldPlay = true;
            } else {
                shouldPlay = false;
            }
            // Rewinding before the pause makes a page that is paged back into view start from the
            // beginning, not where it was left.
            videoView.seekTo(0);
            videoView.pause();
            play.setVisibility(View.GONE);
            Loger.e("暂停item播放" + position);
        } else {
            if (!load) {
                load = true;
            }
            play();

        }
    }

    /**
     * Preconditions: afterBindView has run, because videoView and taskPresent are used without
     * null checks. Each successful start calls reportBountyVideo, so paging away and back reports
     * again. videoCover is changed only once the player is prepared, so the cover stays up until
     * then.
     */
    private void play() {
        if (NetWorkUtil.isWifiConnected(getContext()) || autoPlay) {
            playing = true;
            Loger.e(type + "播放ksy" + position);
            shouldPlay = true;
            videoView.setComeBackFromShare(true);
            if (isPrepared) {
                videoCover.setVisibility(View.INVISIBLE);
            }
            play.setVisibility(View.GONE);
            videoView.start();
            taskPresent.reportBountyVideo();
        } else {
            if (isPrepared) {
                videoCover.setVisibility(View.VISIBLE);
            }
            videoView.pause();
            playing = false;
            shouldPlay = false;
            play.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        videoView.pause();
        Loger.e("onPause" + position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BountyThumEvent event) {
        if (type != event.getType() && videoBounty.getId().equals(event.getBountyRank().getId())) {
            Loger.e("需要刷新");
            videoBounty = event.getBountyRank();
            updateData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        videoView.setComeBackFromShare(true);
        boolean connected = NetWorkUtil.isWifiConnected(getContext());
        // Playback resumes only if it was playing, is visible, and either Wi-Fi is connected or
        // the user has already accepted autoplay.
        if (playing && getUserVisibleHint() && (connected || autoPlay)) {
            videoView.start();
            Loger.e("onResume播放");
        }
        Loger.e("onResume prepare " + isPrepared);

        Loger.e(type + "onResume" + position + " visible" + getUserVisibleHint());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AutoPlayEvent event) {

        this.autoPlay = true;

    }

    @Override
    public int getLayout() {

        return R.layout.fragment_ksyvideo_play;
    }


    @Override
    public void afterBindView() {

        width = ScreenInfo.getWidth(getContext());
        videoCover.setVisibility(View.VISIBLE);
        View root = getView();
        if (root != null) {
            if (root.getParent() instanceof DirectionalViewPager) {
                Loger.e("是的");
            }
        }

        userHomepagePresenter = new UserHomepagePresenterImpl(this);
        // This assumes getUserInfo() is non-null. The null check further down comes after this
        // call.
        userHomepagePresenter.getOtherhomepage(videoBounty.getUserInfo().getUserId());
        taskPresent = new TaskPresentImpl(this);
        // With margin the progress line sits 52 dp above the bottom, otherwise on it. The layout
        // params are written back each time so the change takes effect.
        ConstraintLayout.LayoutParams constraintLayout = (ConstraintLayout.LayoutParams) progressView.getLayoutParams();

        if (margin) {
            constraintLayout.bottomMargin = ScreenInfo.dip2px(getContext(), 52);
            progressView.setLayoutParams(constraintLayout);
        } else {
            constraintLayout.bottomMargin = 0;
            progressView.setLayoutParams(constraintLayout);

        }

        videoView.shouldAutoPlay(false);
        this.updateData();
        BountyRankUser userInfo = videoBounty.getUserInfo();
        if (userInfo != null) {
            ImageUtils.loadError(getContext(), userInfo.getAvatar(), head, R.mipmap.battle_default_head);
        }
        // A phoneUrl takes priority over the video's history URL. If there is neither, the player
        // gets no data source, prepareAsync is never called and onPrepared never fires.
        if (!TextUtils.isEmpty(videoBounty.getPhoneUrl())) {
            ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            videoView.setLayoutParams(layoutParams);
            playUrl = videoBounty.getPhoneUrl();
            try {
                videoView.setDataSource(videoBounty.getPhoneUrl());
            } catch (IOException e) {
                e.printStackTrace();
                Loger.e(e.toString());
            }
            if (!TextUtils.isEmpty(videoBounty.getCover())) {
                ImageUtils.load(getContext(), videoBounty.getCover(), new ImageUtils.LoadListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (bitmap != null) {
                            Loger.e(bitmap.getWidth() + "图片大小" + bitmap.getHeight());
                            ViewGroup.LayoutParams layoutParams = videoCover.getLayoutParams();
                            // The cover is stretched to full screen width at the image's aspect
                            // ratio. For example, width 1080 and a 720x1280 bitmap give 1080 *
                            // 1280 / 720 = 1920 px of height.
                            layoutParams.height = width * bitmap.getHeight() / bitmap.getWidth();
                            videoCover.setImageBitmap(bitmap);
                            videoCover.setLayoutParams(layoutParams);

                        } else {
                            Loger.e("视频宽高");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        Loger.e("视频宽高" + e.toString());
                    }
                });
            } else {
                Loger.e("封面空");
            }
            videoView.prepareAsync();
        } else if (videoBounty.getVideo() != null) {
            // In this branch the cover height is wrap_content, not computed from the bitmap. It is
            // recomputed from the video size later, in onPrepared.
            ViewGroup.LayoutParams videoCoverParams = videoCover.getLayoutParams();
            videoCoverParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            videoCover.setLayoutParams(videoCoverParams);
            ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            videoView.setLayoutParams(layoutParams);//高清视频
            playUrl = videoBounty.getVideo().getHistoryUrl();
            try {
                videoView.setDataSource(playUrl);
            } catch (IOException e) {
                e.printStackTrace();
            }
            videoView.prepareAsync();
            if (!TextUtils.isEmpty(videoBounty.getCover())) {
                // When the bounty has no cover image, the play URL is handed to the image loader
                // instead.
                ImageUtils.load(this, videoBounty.getCover(), videoCover);
            } else {
                ImageUtils.load(this, playUrl, videoCover);
            }
        }
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {

                // isPrepared is set when the player finishes preparing. lazyLoad returns early
                // while isPrepared is false, and play() only touches videoCover when it is true.
                VideoKsyPlayFragment.this.isPrepared = true;

                VideoKsyPlayFragment.this.playing = false;
                videoView.pause();
                play.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = videoCover.getLayoutParams();
                layoutParams.height = width * iMediaPlayer.getVideoHeight() / iMediaPlayer.getVideoWidth();
                Loger.e(iMediaPlayer.getVideoWidth() + " 视频宽高" + iMediaPlayer.getVideoHeight() + " " + position);
                Loger.e(videoView.getWidth() + " 视频宽高" + videoView.getHeight() + " " + position);
                Loger.e("onPrepared play" + VideoKsyPlayFragment.this.getUserVisibleHint());
                Loger.e(type + "shoudplay" + position);
                Loger.e(playType + "shoudplay" + playPosition);
                getCurrentItem();
                int currentPosition = 0;
                // The current page index for each list type is read from static fields of
                // ShortVideoFragment, so a page can start even when its own visibility hint has
                // not been set.
                if (type == 0) {
                    currentPosition = ShortVideoFragment.onePosition;
                } else {
                    currentPosition = ShortVideoFragment.twoPosition;
                }

                Loger.e(ShortVideoFragment.type + "short" + currentPosition);
                // The visible item starts playing once prepared when Wi-Fi is connected.
                if (getUserVisibleHint() || (ShortVideoFragment.type == type && currentPosition == position)) {
                    if (NetWorkUtil.isWifiConnected(getContext())) {
                        play();
                    }
                }
            }
        });
        videoView.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i1, int i2, int i3) {
            }
        });
        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {

                return false;
            }
        });
        if (TextUtils.isEmpty(videoBounty.getTitle())) {
            title.setText("");

        } else {

            title.setText(videoBounty.getTitle());

        }
        // Loads the reward's cover into the top cover view. Tapping it opens
        // BountyAllVideoActivity for this reward.
        ImageUtils.load(getContext(), videoBounty.getReward().getCover(), cover);
        liveVideoPresenter = new LiveBountyPresentImpl(this);
        // Sends the first message that starts the self-reposting progress loop in handler.
        handler.sendEmptyMessage(1);
        videoView.setLooping(true);

        Loger.e(type + " 视频 create " + position);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayEvent event) {
        playType = event.getType();
        playPosition = event.getPosition();
    }
    private int playType = -1;
    private int playPosition = -1;

    /**
     * Redraws the five counters and the selected states from videoBounty. A missing share object
     * shows "0". It is called from afterBindView and after a BountyThumEvent swaps in a new
     * object.
     */
    private void updateData() {
        like.setSelected(videoBounty.isLove());
        unlike.setSelected(videoBounty.isDislike());
        like.setText(String.valueOf(videoBounty.getLike()));
        unlike.setText(String.valueOf(videoBounty.getUnlike()));
        comment.setText(String.valueOf(videoBounty.getReplyCount()));

        if (videoBounty.getShare() != null) {
            share.setText(String.valueOf(videoBounty.getShare().getCount()));
        } else {
            share.setText("0");
        }
    }

    /**
     * Returns the pager's current page index, or -1 when no pager was set.
     */
    public int getCurrentItem() {
        if (directionalViewPager != null) {
            int currentItem = directionalViewPager.getCurrentItem();
            Loger.e("currentItem" + currentItem);
            return currentItem;
        } else {
            Loger.e("currentItem -1");
            return -1;
        }
    }

    public BountyRank getVideoBounty() {
        return videoBounty;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (uploadVideoDialog != null) {
            uploadVideoDialog.dismiss();
        }
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
        userHomepagePresenter.cancleAll();
        taskPresent.cancleAll();
        handler.removeMessages(1);
        playing = false;
        videoView.pause();
        videoView.stop();
        Loger.e(type + "onDestroyView" + position);
        super.onDestroyView();
    }

    /**
     * Notified once each time the user accepts the mobile-data prompt on the play button, right
     * after the AutoPlayEvent is posted.
     */
    private OnAutoPlayListener onAutoPlayListener;
    private int position;

    public void setOnAutoPlayListener(OnAutoPlayListener autoPlayListener) {
        this.onAutoPlayListener = autoPlayListener;
    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void shareSuccess() {

        if (videoBounty.getShare() != null) {
            videoBounty.getShare().setCount(videoBounty.getShare().getCount() + 1);
            share.setText(String.valueOf(videoBounty.getShare().getCount()));
        } else {
            share.setText("1");
        }
        EventBus.getDefault().post(new BountyThumEvent(type, position, videoBounty));

    }

    private UserHomepage userHomepage;

    @Override
    public void getinfoSuccess(UserHomepage userHomepage) {
        this.userHomepage = userHomepage;
    }

    @Override
    public void getinfoError(int code) {

    }

    /**
     * Created in afterBindView. play(), the share and mobile-play callbacks, and onDestroyView all
     * use it without a null check.
     */
    private TaskPresent taskPresent;

    @Override
    public void likeSuccess(int code) {
        like.setSelected(true);
        unlike.setSelected(false);
        videoBounty.setLove(true);
        videoBounty.setLike(videoBounty.getLike() + 1);
        like.setText(String.valueOf(videoBounty.getLike()));
        like.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dianzan_anim));
        if (videoBounty.isDislike()) {
            videoBounty.setDislike(false);
            videoBounty.setUnlike(videoBounty.getUnlike() - 1);
            unlike.setText(String.valueOf(videoBounty.getUnlike()));
        }
        EventBus.getDefault().post(new BountyThumEvent(type, position, videoBounty));
    }

    @Override
    public void unLikeSuccess(int code) {
        like.setSelected(false);
        unlike.setSelected(true);
        videoBounty.setDislike(true);
        videoBounty.setUnlike(videoBounty.getUnlike() + 1);
        unlike.setText(String.valueOf(videoBounty.getUnlike()));
        unlike.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dianzan_anim));
        if (videoBounty.isLove()) {
            videoBounty.setLove(false);
            videoBounty.setLike(videoBounty.getLike() - 1);
            like.setText(String.valueOf(videoBounty.getLike()));
        }
        EventBus.getDefault().post(new BountyThumEvent(type, position, videoBounty));
    }

    @Override
    public void cancleLikeSuccess(int code) {
        like.setSelected(false);
        videoBounty.setLove(false);
        videoBounty.setLike(videoBounty.getLike() - 1);
        like.setText(String.valueOf(videoBounty.getLike()));
        like.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dianzan_anim));
        EventBus.getDefault().post(new BountyThumEvent(type, position, videoBounty));
    }

    @Override
    public void cancleUnLikeSuccess(int code) {
        unlike.setSelected(false);
        videoBounty.setDislike(false);
        videoBounty.setUnlike(videoBounty.getUnlike() - 1);
        unlike.setText(String.valueOf(videoBounty.getUnlike()));
        unlike.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dianzan_anim));
        EventBus.getDefault().post(new BountyThumEvent(type, position, videoBounty));
    }

/**
 * Saves the video under DCIM/Camera. An m3u8 URL is downloaded segment by segment to a .ts file,
 * remuxed to mp4 and then watermarked. Any other URL is fetched directly as an mp4 and
 * watermarked. Both paths end in editSuccess or a failure toast.
 */
private void downloadVideo(){


    if (TextUtils.isEmpty(playUrl  )) {
        return ;
    }
    // HLS is detected only by ".m3u8" appearing anywhere in the URL, query string included.
    if (playUrl.contains(".m3u8")) {
        // m3u8 streams are saved as a .ts file first and then remuxed to mp4
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera";

        String mp4 = "赏金任务"+DateUtils.long2StrDate( System.currentTimeMillis(),
                "yyyy-MM-dd hh:MM:ss")+".ts";
        File file = new File(path, mp4);
        File file2 = new File(path);
        if (!file2.exists()) {

            file2.mkdirs();
        }
        // The final mp4 name uses the current epoch milliseconds, so repeated downloads get
        // separate files.
        String mp42 = "赏金"+System.currentTimeMillis()+".mp4";
        File file3 = new File(path, mp42);



        M3U8DownloadTask task = new M3U8DownloadTask(playUrl);
        task.setSaveFilePath(file.getAbsolutePath());
        uploadVideoDialog = new UploadVideoDialog(getActivity());
        uploadVideoDialog.setTips("正在下载中...");
        uploadVideoDialog.setProgress(0);
        uploadVideoDialog.show();
        task.download(playUrl, new OnDownloadListener() {
            @Override
            public void onStart() {

            }
            @Override
            public void onProgress(long progress) {

            }

            @Override
            public void onDownloading(long progress, int totalTs, int curTs) {
                // Progress is the share of segments done. For example, 30 of 120 segments gives 30
                // * 100 / 120 = 25. The update is posted to the UI thread.
                if (uploadVideoDialog!=null){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadVideoDialog.setProgress(curTs* 100 / totalTs);
                        }
                    });

                }

               }

            @Override
            public void onSuccess() {
                // Remuxing starts from this callback. transform does the heavy work on its own
                // thread.
                transform(file.getAbsolutePath(), file3.getAbsolutePath());
            }

            @Override
            public void onError(Throwable errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadVideoDialog.dismiss();
                        ToasUtil.showCenterToast("下载失败");
                    }
                });
            }
        });

    } else {
        // The direct path reports progress through the inherited loadDialog, not
        // uploadVideoDialog.
        loadDialog.show();


        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera";

        File bj = new File(path);
        String mp41 = "赏金" + System.currentTimeMillis() + ".mp4";
        File exitFile = new File(bj, mp41);
        if (!bj.exists()){
            bj.mkdirs();
        }
        PRDownloader.download(playUrl, bj.getAbsolutePath(), mp41)
                .build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {

            }
        }).start(new com.downloader.OnDownloadListener() {
            @Override
            public void onDownloadComplete() {

                // Watermarking runs on a new thread, because addMarker calls the editor
                // synchronously and then hops to the UI thread itself through editSuccess.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        addMarker(new VideoEditor(), exitFile.getAbsolutePath());
                    }
                }).start();
            }

            @Override
            public void onError(com.downloader.Error error) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        ToasUtil.showCenterToast("下载失败");
                        loadDialog.dismiss();

                    }
                });

            }
        });

    }
}

    /**
     * Entry point after write-storage permission is granted from the share menu.
     */
    public void onWriteSuccess() {
        downloadVideo();


    }

    /**
     * Shown when storage permission is denied. Confirming opens the app's settings screen from
     * AppManager.getSettingIntent.
     */
    public void onWriteError() {
        BaseDialog baseDialog = new BaseDialog(getContext());
        baseDialog.setContent("下载视频需要存储权限，是否前往设置开启权限？");
        baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(AppManager.getSettingIntent(getContext()));
            }
        });
        baseDialog.show();
    }
    /**
     * Builds the editor arguments to stream-copy the .ts into an mp4 without re-encoding. The
     * aac_adtstoasc bitstream filter rewrites AAC headers for the MP4 container. The command runs
     * on a background thread.
     */
    public void transform(String sourcePath, String targetPath) {
        VideoEditor editor = new VideoEditor();

        List<String> list = new ArrayList<>();
        list.add("-i");
        File file1 = new File(sourcePath);
        Log.d("msg","文件存在"+file1.exists());
        list.add(file1.getAbsolutePath());
        // ffmpeg -i in.ts -c copy -bsf:a aac_adtstoasc -y out.mp4
        list.add("-c");
        list.add("copy");
        list.add("-bsf:a");
        list.add("aac_adtstoasc");
        list.add("-y");
        list.add(targetPath);

        String[] executeList = new String[list.size()];
        for (int index = 0; index < executeList.length; index++) {
            executeList[index] = list.get(index);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                int result = editor.executeVideoEditor(executeList);
                Log.d("msg", result + "执行");
                // Everything after the command, including deleting the .ts, is skipped when
                // uploadVideoDialog is null. On result 0 the watermark step continues on this same
                // background thread.
                if (uploadVideoDialog != null) {
                    if (result == 0) {
                        file1.delete();
                        addMarker(editor,targetPath);
                    } else {
                        file1.delete();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                uploadVideoDialog.dismiss();
                                ToasUtil.showCenterToast("下载失败");

                            }


                        });
                    }
                }
            }
        }).start();
    }
    /**
     * Runs on the caller's thread and blocks it while the overlay is encoded. Progress goes to
     * whichever of the two dialogs exists. editSuccess is reached on every path: with the
     * watermarked file on success, or with the original when the logo cannot be written, the media
     * info fails to prepare, the editor returns an empty path, or opening the asset throws.
     */
    public void addMarker(VideoEditor editor, String videoPath) {
        onVideoEditorProgressListener listener1 = new onVideoEditorProgressListener() {
            @Override
            public void onProgress(VideoEditor e, int percent) {
                Loger.e("percent" + percent);
                if (uploadVideoDialog != null) {
                    uploadVideoDialog.setTips("视频处理中");

                    uploadVideoDialog.setProgress(percent);
                }
                if (loadDialog != null) {
                    loadDialog.showProgress("视频处理中" + percent + "%");

                }
            }

        };
        onVideoEditorEncodeChangedListener listener = new onVideoEditorEncodeChangedListener() {
            @Override
            public void onChanged(VideoEditor e, boolean progress) {
                Loger.e("onChanged" + progress);
            }
        };
        editor.setOnProgessListener(listener1);
        editor.setOnEncodeChangedListener(listener);
        try {
            Loger.e("加水印" + videoPath);

            // The bundled logo asset is decoded and written out as a JPEG file, because the
            // overlay call takes an image path, not a bitmap.
            File file = FileUtils.saveImage(
                getContext(),
                BitmapFactory.decodeStream(getResources().getAssets().open("logo.png")),
                "smalllogo.jpg"
            );
            if (file != null) {
                MediaInfo info = new MediaInfo(videoPath);
                if (info.prepare()) {
                    // The logo is placed at the top-left corner, offset 0,0. A non-empty result
                    // path replaces the downloaded file, which is then deleted.
                    String path = editor.executeOverLayVideoFrame(
                        videoPath,
                        file.getAbsolutePath(),
                        0,
                        0
                    );

                    if (!TextUtils.isEmpty(path)) {
                        new File(videoPath).delete();

                        Loger.e("水印视频" + path);
                        editSuccess(path);
                    } else editSuccess(videoPath);
                } else editSuccess(videoPath);


            } else editSuccess(videoPath);


        } catch (IOException e) {
            e.printStackTrace();

            editSuccess(videoPath);

        }
    }

    /**
     * Hops to the UI thread. It asks the media scanner to index the file so it shows up in the
     * gallery, dismisses any download dialog, and shows the saved path.
     */
    private void editSuccess(String videoPath) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //刷新图册
                getContext().sendBroadcast(
                    new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(videoPath))
                    )
                );
                if (uploadVideoDialog != null) {

                    uploadVideoDialog.dismiss();
                }
                if (loadDialog != null) {
                    loadDialog.dismiss();
                }
                ToasUtil.showCenterToast("视频保存在" + videoPath);

            }


        });
    }


    @OnClick({R.id.play, R.id.head, R.id.share, R.id.comment, R.id.like, R.id.unlike, R.id.cover, R.id.bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.like:
                if (videoBounty.isLove()) {
                    liveVideoPresenter.cancleLike(0, videoBounty.getId());
                } else {
                    liveVideoPresenter.like(0, videoBounty.getId());
                }
                break;
            case R.id.unlike:
                if (videoBounty.isDislike()) {
                    liveVideoPresenter.cancleUnLike(0, videoBounty.getId());
                } else {
                    liveVideoPresenter.unlike(0, videoBounty.getId());
                }
                break;
            case R.id.play:
                boolean wifiConnected = NetWorkUtil.isWifiConnected(getContext());
                boolean mobileConnected = NetWorkUtil.isMobileConnected(getContext());

                if (wifiConnected || autoPlay) {
                    playing = true;
                    Loger.e("wifi");
                    shouldPlay = true;
                    // Unlike play() and the mobile-data confirmation, this immediate start does
                    // not call reportBountyVideo.
                    videoView.start();
                    play.setVisibility(View.GONE);

                } else if (mobileConnected) {

                    BaseDialog baseDialog = new BaseDialog(getContext());
                    baseDialog.setContent("当前处于移动网络，播放将会消耗流量，是否继续播放？");
                    baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            taskPresent.reportBountyVideo();
                            shouldPlay = true;
                            play.setVisibility(View.GONE);
                            boolean prepared = isPrepared;
                            videoView.start();
                            autoPlay = true;
                            EventBus.getDefault().post(new AutoPlayEvent());

                            if (onAutoPlayListener != null) {
                                onAutoPlayListener.onAutoPlay();
                            }

                            playing = true;

                        }
                    });
                    baseDialog.show();


                } else {
                    playing = false;
                    ToasUtil.showCenterToast("网络异常，请检查网络");


                }
                break;
            case R.id.comment:
                // The reply dialog is built once with the reply count and id at that moment and
                // then reused. Its listener is replaced on every tap, and it writes the new count
                // back and broadcasts it.
                if (replyDialog == null) {
                    replyDialog = new VideoReplyDialog(getActivity(), videoBounty.getReplyCount(), videoBounty.getId());
                }
                replyDialog.setOnReplyListener(new VideoReplyDialog.OnReplyListener() {
                    @Override
                    public void reply(int replyCount) {
                        videoBounty.setReplyCount(replyCount);
                        EventBus.getDefault().post(new BountyThumEvent(type, position, videoBounty));
                        comment.setText(String.valueOf(videoBounty.getReplyCount()));

                    }
                });
                replyDialog.show();
                break;
            case R.id.share:
                // Nothing opens when the bounty has no share data. The popup offers reporting with
                // four fixed reasons, and downloading after a write-storage permission check.
                if (videoBounty.getShare() != null) {
                    ShareVideoPopWindow shareVideoPopWindow = new ShareVideoPopWindow(getActivity(), videoBounty.getShare());

                    shareVideoPopWindow.showAtLocation(view, Gravity.BOTTOM, 0,
                            0);
                    shareVideoPopWindow.setOnShareMenuListener(new ShareVideoPopWindow.OnShareMenuListener() {
                        @Override
                        public void onReport() {

                            List<Report> reports = new ArrayList<>();
                            reports.add(new Report("not match", "未按要求完成任务"));
                            reports.add(new Report("distance not long", "场景距离未超过10米"));
                            reports.add(new Report("video bad", "视频录制问题"));
                            reports.add(new Report("other", "其他"));
                            ReportDialog reportUserDialog = new ReportDialog(getActivity(), videoBounty.getId(), videoBounty.getUserInfo().getUserId(), reports);
                            reportUserDialog.show();
                            reportUserDialog.setType(2);
                            reportUserDialog.setOnReportListener(new ReportDialog.OnReportListener() {
                                @Override
                                public void onReport() {


                                }
                            });
                        }

                        @Override
                        public void onDownload() {

                            Permissions.checkPermission(getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new IPermissionResult() {
                                @Override
                                public void onPermissionGranted() {
                                    onWriteSuccess();
                                }

                                @Override
                                public void onPermissionDenied() {
                                    onWriteError();
                                }
                            });

                        }
                    });
                    shareVideoPopWindow.setOnShareListener(new OnShareListener() {
                        @Override
                        public void onShareSuccess() {
                            // A completed share is reported through taskPresent. The local share
                            // count changes only in shareSuccess.
                            taskPresent.reportVideoShare(videoBounty.getId());
                        }

                        @Override
                        public void onShareCancel() {

                        }

                        @Override
                        public void onShareError(int errorCode) {

                        }
                    });

                }
                break;
            case R.id.head:
                // Passes the cached profile, which is still null if getinfoSuccess has not run
                // yet.
                FriendInfoActivity.go(getContext(), videoBounty.getUserInfo().getUserId(), userHomepage);
                break;
            case R.id.cover:
                BountyAllVideoActivity.go(getContext(), videoBounty.getSeason(), videoBounty.getReward().getRewardId());

                break;
            case R.id.bg:
                // Tapping the background pauses and clears playing and shouldPlay, so onResume
                // will not restart this page.
                videoView.pause();
                play.setVisibility(View.VISIBLE);
                shouldPlay = false;
                playing = false;
                break;
        }
    }

    /**
     * Implemented by the host to learn that the user accepted playback on mobile data.
     */
    public interface OnAutoPlayListener {
        void onAutoPlay();
    }
}
