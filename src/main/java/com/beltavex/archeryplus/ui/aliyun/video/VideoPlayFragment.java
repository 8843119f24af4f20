/*
 * Shows one bounty video as a page. It reads a BountyRank and its settings from the arguments,
 * then binds the like, dislike and comment counts, the avatar, the title and the reward cover. It
 * points a PLVideoTextureView at either the phone URL or the video's history URL. Playback starts
 * lazily once the inherited prepared and visible flags allow it, and later visibility changes
 * pause or restart it; it starts without a tap only on Wi-Fi or once autoPlay is set. A
 * self-rescheduling Handler polls the player to drive the progress line, presenter callbacks keep
 * the shared BountyRank counters in step with the buttons, and the share menu can report the video
 * or download playUrl.
 */
package com.beltavex.archeryplus.ui.aliyun.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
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
import com.beltavex.archeryplus.listener.OnShareListener;
import com.beltavex.archeryplus.netstate.NetWorkUtil;
import com.beltavex.archeryplus.presenter.LiveBountyPresent;
import com.beltavex.archeryplus.presenter.TaskPresent;
import com.beltavex.archeryplus.presenter.impl.LiveBountyPresentImpl;
import com.beltavex.archeryplus.presenter.impl.TaskPresentImpl;
import com.beltavex.archeryplus.ui.aliyun.BountyAllVideoActivity;
import com.beltavex.archeryplus.ui.me.FriendInfoActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.LikeVideoLoadView;
import com.beltavex.archeryplus.view.TaskShareLoadView;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.ProgressLine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both presenter view interfaces. videoBounty is the one model that binding reads,
 * clicks consult and the success callbacks change, so the on-screen counts are rewritten from it
 * after each change.
 */
public class VideoPlayFragment extends LazyFragment implements LikeVideoLoadView, TaskShareLoadView {
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.like)
    TextView like;
    @BindView(R.id.unlike)
    TextView unlike;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.video_cover)
    ImageView videoCover;
    @BindView(R.id.progress_view)
    ProgressLine progressView;
    @BindView(R.id.pl_videoview)
    PLVideoTextureView videoView;
    private LiveBountyPresent liveVideoPresenter;
    private TaskPresent taskPresent;
    /**
     * Index taken from the arguments; here it appears only in log messages, and the presenter
     * calls pass 0 instead.
     */
    private int position;
    boolean margin;


    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String tips) {

    }

    /**
     * Runs after the presenter confirms a like. It selects like, raises the like count, and if the
     * video was disliked it clears that and lowers the dislike count, so the two states never both
     * stay set. For example, like 5 and dislike 3 while disliked become 6 and 2.
     */
    @Override
    public void likeSuccess(int position) {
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
    }

    /**
     * Mirror of likeSuccess for a dislike: dislike 3 becomes 4, and a prior like drops the like
     * count by one and clears its selection.
     */
    @Override
    public void unLikeSuccess(int position) {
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
    }

    /**
     * Removes the user's like: the count drops by one, for example from 6 to 5; the dislike side
     * is left as it is.
     */
    @Override
    public void cancleLikeSuccess(int position) {
        like.setSelected(false);
        videoBounty.setLove(false);
        videoBounty.setLike(videoBounty.getLike() - 1);
        like.setText(String.valueOf(videoBounty.getLike()));
        like.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dianzan_anim));
    }

    /**
     * Removes the user's dislike: the count drops by one and the button is deselected; the like
     * side is left as it is.
     */
    @Override
    public void cancleUnLikeSuccess(int position) {
        unlike.setSelected(false);
        videoBounty.setDislike(false);
        videoBounty.setUnlike(videoBounty.getUnlike() - 1);
        unlike.setText(String.valueOf(videoBounty.getUnlike()));
        unlike.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dianzan_anim));
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_video_play;
    }

    /**
     * Runs the first play at most once. Both inherited flags, isPrepared and isVisible, must be
     * set, and hasLoad blocks repeats. After that, visibility changes reach the player through
     * setUserVisibleHint.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || hasLoad) {
            return;
        }
        hasLoad = true;
        play();
    }

    /**
     * Packs every setting into the arguments bundle so onCreate can restore it after recreation;
     * the video travels as a Serializable.
     */
    public static VideoPlayFragment getInstance(int position, int type, boolean autoPlay, boolean margin, BountyRank videoBounty) {
        VideoPlayFragment fragment = new VideoPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("type", type);
        bundle.putBoolean("margin", margin);
        bundle.putBoolean("autoPlay", autoPlay);
        bundle.putSerializable("video", videoBounty);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Short form: type, autoPlay and margin are left out of the bundle, so onCreate reads them as
     * 0 and false. That gives a flush progress line and no start without a tap off Wi-Fi.
     */
    public static VideoPlayFragment getInstance(int position, BountyRank videoBounty) {
        VideoPlayFragment fragment = new VideoPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("video", videoBounty);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Restores the fields from the bundle built by getInstance. afterBindView reads videoBounty
     * directly, so the fragment is expected to come from one of those factories.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            videoBounty = (BountyRank) getArguments().getSerializable("video");
            position = getArguments().getInt("position");
            type = getArguments().getInt("type");
            autoPlay = getArguments().getBoolean("autoPlay");
            margin = getArguments().getBoolean("margin");
        }
    }

    /**
     * Covers show/hide transactions as well as paging by feeding the same visibility path. Hiding
     * pauses the video and showing tries play again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        Loger.e(position + "onHiddenChanged" + hidden);
        setUserVisibleHint(isVisible);
    }

    /**
     * Before the first lazyLoad this only records the hint. Afterwards, becoming invisible pauses
     * the video, and any other case goes to play, which repeats the Wi-Fi and autoPlay check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!hasLoad) {
            return;
        }
        if (videoView != null && !isVisibleToUser) {
            videoView.pause();
            Loger.e("暂停item播放" + position);
        } else {
            play();
        }
        Loger.e(isVisibleToUser + " setUserVisibleHint " + position);
    }

    /**
     * Starts only on Wi-Fi or once autoPlay is true. Otherwise it shows the play button, so the
     * user's tap goes through the network check in onViewClicked.
     */
    private void play() {
        if (NetWorkUtil.isWifiConnected(getContext()) || autoPlay) {
            Loger.e("播放wifiConnected" + position);
            videoView.start();
            play.setVisibility(View.GONE);
        } else {
            play.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called after the user agrees to play over mobile data, so the host can react to the switch
     * to auto-play.
     */
    public interface OnAutoPlayListener {
        void onAutoPlay();
    }

    /**
     * Pauses the player. onResume does not restart it, so playback comes back only through play or
     * a tap.
     */
    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
        Loger.e("onPause" + position);
    }

    @Override
    public void onResume() {
        super.onResume();
        Loger.e("onResume" + position);
    }

    /**
     * Runs once the views are bound. The task presenter is created first because onDestroyView
     * cancels requests through it.
     */
    @Override
    public void afterBindView() {
        taskPresent = new TaskPresentImpl(this);
        // The progress line sits in a ConstraintLayout. Its bottom margin is 0, or 52dp converted
        // to pixels by ScreenInfo.dip2px, depending on margin.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) progressView.getLayoutParams();
        if (!margin) {
            params.bottomMargin = 0;
            progressView.setLayoutParams(params);
        } else {
            params.bottomMargin = ScreenInfo.dip2px(getContext(), 52f);
            progressView.setLayoutParams(params);
        }
        // Initial selection states and counts come straight from videoBounty; the presenter
        // callbacks keep them in step afterwards.
        like.setSelected(videoBounty.isLove());
        unlike.setSelected(videoBounty.isDislike());
        like.setText(String.valueOf(videoBounty.getLike()));
        unlike.setText(String.valueOf(videoBounty.getUnlike()));
        comment.setText(String.valueOf(videoBounty.getReplyCount()));
        BountyRankUser user = videoBounty.getUserInfo();
        if (user != null) {
            ImageUtils.loadError(getContext(), user.getAvatar(), head, R.mipmap.battle_default_head);
        }
        // A non-empty phone URL wins: the view fills its parent, uses display ratio mode 0, and
        // the same URL is given to the cover image loader. Otherwise the video's history URL is
        // used with wrap-content height and ratio mode 4. If neither exists, playUrl stays null
        // and downloadVideo returns at once.
        if (!TextUtils.isEmpty(videoBounty.getPhoneUrl())) {
            ViewGroup.LayoutParams params1 = videoView.getLayoutParams();
            params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoView.setLayoutParams(params1);
            // Remembered so downloadVideo fetches the same source the player streams.
            playUrl = videoBounty.getPhoneUrl();
            videoView.setVideoPath(videoBounty.getPhoneUrl());
            videoView.setDisplayAspectRatio(0);
            ImageUtils.load(this, videoBounty.getPhoneUrl(), videoCover);
        } else if (videoBounty.getVideo() != null) {
            ViewGroup.LayoutParams params1 = videoView.getLayoutParams();
            params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            videoView.setLayoutParams(params1);
            videoView.setDisplayAspectRatio(4);
            playUrl = videoBounty.getVideo().getHistoryUrl();
            videoView.setVideoPath(videoBounty.getVideo().getHistoryUrl());
        }
        videoView.setOnPreparedListener(new PLOnPreparedListener() {
            @Override
            public void onPrepared(int preparedTime) {
                Loger.e("onPrepared play" + preparedTime);
            }
        });
        // TextUtils.isEmpty is true for both null and empty, so both cases show an empty title.
        if (TextUtils.isEmpty(videoBounty.getTitle())) {
            title.setText("");
        } else {
            title.setText(videoBounty.getTitle());
        }
        // The reward cover doubles as the button that opens every video of this bounty.
        ImageUtils.load(getContext(), videoBounty.getReward().getCover(), cover);
        // Like and dislike results come back through the LikeVideoLoadView callbacks above.
        liveVideoPresenter = new LiveBountyPresentImpl(this);
        // Starts the progress polling loop. It reschedules itself until onDestroyView removes
        // message 1.
        handler.sendEmptyMessage(1);
        // The clip loops, so the progress line wraps back to zero instead of stopping at the end.
        videoView.setLooping(true);
        Loger.e(getChildFragmentManager().findFragmentByTag("video") == null ? "video空" : "video不为空");
    }

    // Refreshes the progress line from the player every 50 ms
    public Handler handler = new Handler() {
        // Only what 1 is handled. A duration of 0 or less, before the player knows the length,
        // skips the update but still reschedules. Otherwise the values are cast to int: a duration
        // of 90000 with a position of 45000 fills half the line.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                long duration = videoView.getDuration();
                long currentPosition = videoView.getCurrentPosition();
                if (duration > 0) {
                    progressView.setMax((int) duration);
                    progressView.setProgress((int) currentPosition);
                }
                handler.sendEmptyMessageDelayed(1, 50);
            }
        }
    };


    /**
     * Shared model. Binding reads it, clicks pick an action from its flags, and the success
     * callbacks change its counts locally.
     */
    BountyRank videoBounty;


    /**
     * Lets the host read the model with any like, dislike or reply counts changed on this page.
     */
    public BountyRank getVideoBounty() {
        return videoBounty;
    }

    /**
     * Cancels pending task requests and removes the polling message before the player stops, so
     * the handler no longer reads the player. Playback is stopped before the base class tears the
     * views down.
     */
    @Override
    public void onDestroyView() {
        taskPresent.cancleAll();
        handler.removeMessages(1);
        videoView.stopPlayback();
        videoView.pause();
        super.onDestroyView();
    }

    /**
     * Built on the first comment tap and reused, so the same dialog keeps its state and its reply
     * listener is set again on each tap.
     */
    private VideoReplyDialog replyDialog;
    /**
     * Read from the arguments, and set true after the user accepts mobile-data playback; from then
     * on play starts without a tap.
     */
    boolean autoPlay = false;

    private OnAutoPlayListener onAutoPlayListener;

    public void setOnAutoPlayListener(OnAutoPlayListener onAutoPlayListener) {
        this.onAutoPlayListener = onAutoPlayListener;
    }

    /**
     * Handles every button on the page; the bg area pauses playback and shows the play button
     * again.
     */
    @OnClick({R.id.cover, R.id.head, R.id.share, R.id.like, R.id.unlike, R.id.comment, R.id.play, R.id.bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bg:
                videoView.pause();
                play.setVisibility(View.VISIBLE);
                break;
            case R.id.cover:
                BountyAllVideoActivity.go(getContext(), videoBounty.getSeason(), videoBounty.getReward().getRewardId());
                break;
            // Wi-Fi starts playback at once. Mobile data first asks for confirmation, and
            // confirming hides the button, starts playback, sets autoPlay, posts an AutoPlayEvent
            // and calls the listener. With neither network only a toast is shown.
            case R.id.play:
                boolean wifi = NetWorkUtil.isWifiConnected(getContext());
                boolean mobile = NetWorkUtil.isMobileConnected(getContext());
                if (wifi) {
                    videoView.start();
                    play.setVisibility(View.GONE);
                    Loger.e("wifi");
                } else if (mobile) {
                    BaseDialog baseDialog = new BaseDialog(getContext());
                    baseDialog.setContent("当前处于移动网络，播放将会消耗流量，是否继续播放？");
                    baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            play.setVisibility(View.GONE);
                            videoView.start();
                            autoPlay = true;
                            EventBus.getDefault().post(new AutoPlayEvent());
                            if (onAutoPlayListener != null) {
                                onAutoPlayListener.onAutoPlay();
                            }
                        }
                    });
                    baseDialog.show();
                } else {
                    ToasUtil.showCenterToast("网络异常，请检查网络");
                }
                break;
            // The dialog reports the new reply count, which is written to the model and the
            // counter.
            case R.id.comment:
                if (replyDialog == null) {
                    replyDialog = new VideoReplyDialog(getActivity(), videoBounty.getReplyCount(), videoBounty.getId());
                }
                replyDialog.setOnReplyListener(new VideoReplyDialog.OnReplyListener() {
                    @Override
                    public void reply(int count) {
                        videoBounty.setReplyCount(count);
                        comment.setText(String.valueOf(videoBounty.getReplyCount()));
                    }
                });
                replyDialog.show();
                break;
            case R.id.head:
                FriendInfoActivity.go(getContext(), videoBounty.getUserInfo().getUserId());
                break;
            // Toggles from the current state: a disliked video cancels its dislike, otherwise it
            // is disliked. The result arrives in cancleUnLikeSuccess or unLikeSuccess.
            case R.id.unlike:
                if (videoBounty.isDislike()) {
                    liveVideoPresenter.cancleUnLike(0, videoBounty.getId());
                } else {
                    liveVideoPresenter.unlike(0, videoBounty.getId());
                }
                break;
            // Same toggle for likes, resolved in cancleLikeSuccess or likeSuccess; the counts
            // change only when those callbacks run.
            case R.id.like:
                if (videoBounty.isLove()) {
                    liveVideoPresenter.cancleLike(0, videoBounty.getId());
                } else {
                    liveVideoPresenter.like(0, videoBounty.getId());
                }
                break;
            // Offered only when share data exists. The menu can open a report dialog with four
            // preset reasons or start downloadVideo, and a successful share is reported through
            // taskPresent.
            case R.id.share:
                if (videoBounty.getShare() != null) {
                    ShareVideoPopWindow shareVideoPopWindow = new ShareVideoPopWindow(getActivity(), videoBounty.getShare());
                    shareVideoPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    shareVideoPopWindow.setOnShareMenuListener(new ShareVideoPopWindow.OnShareMenuListener() {
                        @Override
                        public void onReport() {
                            List<Report> reports = new ArrayList<>();
                            reports.add(new Report("not match", "未按要求完成任务"));
                            reports.add(new Report("distance not long", "场景距离未超过10米"));
                            reports.add(new Report("video bad", "视频录制问题"));
                            reports.add(new Report("other", "其他"));
                            ReportDialog reportDialog = new ReportDialog(getActivity(), videoBounty.getId(), videoBounty.getUserInfo().getUserId(), reports);
                            reportDialog.show();
                            reportDialog.setType(2);
                            reportDialog.setOnReportListener(new ReportDialog.OnReportListener() {
                                @Override
                                public void onReport() {

                                }
                            });
                        }

                        @Override
                        public void onDownload() {
                            downloadVideo();
                        }
                    });
                    shareVideoPopWindow.setOnShareListener(new OnShareListener() {
                        @Override
                        public void onShareSuccess() {
                            taskPresent.reportVideoShare(videoBounty.getId());
                        }

                        @Override
                        public void onShareCancel() {

                        }

                        @Override
                        public void onShareError(int platform) {

                        }
                    });
                }
                break;
        }
    }

    /**
     * Set in afterBindView to the URL handed to the player; downloadVideo picks its downloader
     * from it.
     */
    private String playUrl;
    /**
     * Progress dialog used only for m3u8 downloads; the mp4 branch uses loadDialog instead.
     */
    private UploadVideoDialog uploadVideoDialog;

    @Override
    public void shareSuccess() {

    }

    /**
     * Saves the current playUrl under DCIM. URLs containing .m3u8 go through M3U8DownloadTask into
     * a .ts file named with a formatted timestamp. Others go through PRDownloader into DCIM/Camera
     * as an .mp4 named with epoch milliseconds. Both branches send a media-scanner broadcast so
     * gallery apps index the file. An empty or null URL does nothing.
     */
    private void downloadVideo() {
        if (TextUtils.isEmpty(playUrl)) {
            return;
        }
        playUrl.contains(".m3u8");
        if (playUrl.contains(".m3u8")) {
            String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM;
            final File file = new File(path, "赏金任务" + DateUtils.long2StrDate(System.currentTimeMillis(), "yyyy-MM-dd hh:mm:ss") + ".ts");
            // The DCIM folder is created if missing, before the task writes there.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            M3U8DownloadTask task = new M3U8DownloadTask(playUrl);
            task.setSaveFilePath(file.getAbsolutePath());
            uploadVideoDialog = new UploadVideoDialog(getActivity());
            uploadVideoDialog.setTips("正在下载中...");
            uploadVideoDialog.setProgress(0);
            uploadVideoDialog.show();
            task.download(playUrl, new OnDownloadListener() {
                @Override
                public void onDownloading(long progress, int total, int curTs) {
                    // Dialog updates are posted with runOnUiThread so they run on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Percentage of segments done, multiplied before dividing so integer
                            // math does not drop to zero: curTs 3 of total 12 gives 300 / 12 = 25.
                            uploadVideoDialog.setProgress(curTs * 100 / total);
                        }
                    });
                }

                @Override
                public void onProgress(long progress) {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess() {
                    // Asks the media scanner to index the saved file, then closes the dialog on
                    // the main thread.
                    getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(file.getAbsolutePath())));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadVideoDialog.dismiss();
                            ToasUtil.showCenterToast("下载成功");
                        }
                    });
                }

                @Override
                public void onError(Throwable throwable) {
                    // On failure the dialog is closed and a toast is shown; a partly written .ts
                    // file is left where it is.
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
            loadDialog.show();
            // Target folder DCIM/Camera; because the file name uses epoch milliseconds, downloads
            // made in different milliseconds do not overwrite each other.
            String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera";
            File dir = new File(path);
            String fileName = "赏金" + System.currentTimeMillis() + ".mp4";
            File file = new File(dir, fileName);
            // The folder must exist before PRDownloader starts writing into it.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            PRDownloader.download(playUrl, dir.getAbsolutePath(), fileName)
                    .build()
                    .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {

                        }
                    })
                    .start(new com.downloader.OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Uri.fromFile gives a file URI for the scanner, after which
                                    // the loading dialog is closed.
                                    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    Uri uri = Uri.fromFile(file);
                                    scannerIntent.setData(uri);
                                    getContext().sendBroadcast(scannerIntent);
                                    loadDialog.dismiss();
                                    ToasUtil.showCenterToast("下载完成");
                                }
                            });
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            // A failed download closes the loading dialog as well, so the screen
                            // is not left blocked.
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

    private int type;
}
