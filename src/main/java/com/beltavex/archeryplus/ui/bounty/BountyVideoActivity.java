/*
 * Plays bounty videos in one of two modes, chosen in afterCreate from the injected extras. With a
 * video extra it plays that single entry and hides the rank and rule buttons. Without one it asks
 * BountyRankPresent for the rank list of the bounty id, plays the first entry, and lets the rank
 * window switch entries through onPlay. Like and dislike clicks go to the like presenter, whose
 * success callbacks change the flags and counters on whichever object is active. In rank mode they
 * also write the entry back into the cached list and refresh the window.
 */
package com.beltavex.archeryplus.ui.bounty;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.BountyChallengeUserWindow;
import com.beltavex.archeryplus.dialog.BountyCoverDialog;
import com.beltavex.archeryplus.dialog.ReportDialog;
import com.beltavex.archeryplus.entity.bounty.BountyRank;
import com.beltavex.archeryplus.entity.bounty.BountyRankEntity;
import com.beltavex.archeryplus.entity.bounty.OtherVideo;
import com.beltavex.archeryplus.entity.complaint.Report;
import com.beltavex.archeryplus.presenter.ArenaVideoLikePresent;
import com.beltavex.archeryplus.presenter.BountyRankPresent;
import com.beltavex.archeryplus.presenter.TaskPresent;
import com.beltavex.archeryplus.presenter.impl.ArenaVideoLikePresentImpl;
import com.beltavex.archeryplus.presenter.impl.BountyRankPresentImpl;
import com.beltavex.archeryplus.presenter.impl.TaskPresentImpl;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.BountyRankView;
import com.beltavex.archeryplus.view.LikeVideoLoadView;
import com.beltavex.archeryplus.view.TaskLoadView;

import java.util.ArrayList;
import java.util.List;

public class BountyVideoActivity extends BaseActivity implements LikeVideoLoadView, BountyRankView, TaskLoadView, BountyChallengeUserWindow.OnPlayListener {


    @BindView(R.id.video_view)
    PLVideoTextureView videoView;
    /**
     * Bounty id from the "id" extra; used for the rank request, the report dialog and the rank
     * window.
     */
    String id;
    @BindView(R.id.discard)
    TextView discard;
    @BindView(R.id.video_view_small)
    PLVideoTextureView videoViewSmall;
    @BindView(R.id.like)
    TextView like;
    @BindView(R.id.unlike)
    TextView unlike;
    /**
     * Comes from the "current" extra and is only passed on to the rank window.
     */
    boolean current;
    /**
     * Cover image from the "img" extra, shown by the rule dialog.
     */
    String img;
    @BindView(R.id.report)
    TextView report;
    @BindView(R.id.rule)
    TextView rule;
    /**
     * Non-null only when the caller passed a "video" extra. Its presence fixes single-video mode
     * for the whole screen, since each click handler and callback checks it first.
     */
    OtherVideo video;
    private BountyRankPresent bountyRankPresent;
    private ArenaVideoLikePresent likePresent;
    private TaskPresent taskPresent;
    @BindView(R.id.rank)
    TextView rank;
    /**
     * Start value for the rank request. Nothing here advances it, so the request always uses 0.
     */
    int pageStart;
    int pageSize = 20;
    private BountyChallengeUserWindow window;
    /**
     * Latest rank response. It is null until getBountyRankSuccess runs, and it is handed to the
     * rank window when that window is first built.
     */
    BountyRankEntity bountyRankEntity;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bounty_video;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Must run before the mode check below, because it fills id, current, img and video from
        // the intent.
        ARouter.getInstance().inject(this);
        likePresent = new ArenaVideoLikePresentImpl(this);
        bountyRankPresent = new BountyRankPresentImpl(this);
        taskPresent = new TaskPresentImpl(this);
        // Single-video mode: the rank list is never requested, so bountyRank stays null for the
        // life of the screen.
        if (video != null) {
            rank.setVisibility(View.GONE);
            rule.setVisibility(View.GONE);

            like.setSelected(video.isLove());
            unlike.setSelected(video.isDislike());
            if (video.getVideo() != null) {

                videoView.setVideoPath(video.getVideo().getHistoryUrl());
                videoView.start();
            }
        } else {
            // Rank mode: the response arrives in getBountyRankSuccess, which starts playback of
            // the first entry.
            bountyRankPresent.getBountyRankVideo(id, 0, pageStart, pageSize, 1);
        }
    }

    @OnClick({R.id.like, R.id.unlike, R.id.discard, R.id.report, R.id.rule, R.id.rank})
    public void onViewClicked(View view) {
        // Like and dislike clicks only send a request. Flags, counters and button state change in
        // the success callbacks further down.
        switch (view.getId()) {
            case R.id.discard:
                removeStack(BountyVideoActivity.this);
                break;
            case R.id.like:
                // The request is chosen from the current flag. For example, an entry that is
                // already loved gets a cancel request, and cancleLikeSuccess then clears the flag.
                if (video != null) {
                    if (video.isLove()) {
                        likePresent.cancleLikeBounty(video.getId());
                    } else {
                        likePresent.likeBounty(video.getId());
                    }
                } else if (bountyRank != null) {
                    if (bountyRank.isLove()) {
                        likePresent.cancleLikeBounty(bountyRank.getId());
                    } else {
                        likePresent.likeBounty(bountyRank.getId());
                    }
                }


                break;
            case R.id.unlike:
                if (video != null) {
                    if (video.isDislike()) {
                        likePresent.cancleUnLikeBounty(video.getId());
                    } else {
                        likePresent.unlikeBounty(video.getId());
                    }
                } else if (bountyRank != null) {
                    if (bountyRank.isDislike()) {
                        likePresent.cancleUnLikeBounty(bountyRank.getId());
                    } else {
                        likePresent.unlikeBounty(bountyRank.getId());
                    }
                }

                break;
            case R.id.report:

                // Acts only after an entry has been played from the rank list, so in single-video
                // mode the button does nothing. The dialog gets the bounty id, the player's user
                // id and four reasons, each made of a key and a display label.
                if (bountyRank != null) {
                    List<Report> list = new ArrayList<>();
                    list.add(new Report("not match", "未按要求完成任务"));
                    list.add(new Report("distance not long", "场景距离未超过10米"));
                    list.add(new Report("video bad", "视频录制问题"));
                    list.add(new Report("other", "其他"));
                    ReportDialog dialog = new ReportDialog(BountyVideoActivity.this, id, bountyRank.getUserInfo().getUserId(), list);
                    dialog.show();
                    dialog.setType(2);
                    dialog.setOnReportListener(new ReportDialog.OnReportListener() {
                        @Override
                        public void onReport() {

                        }
                    });
                }


                break;
            case R.id.rule:


                new BountyCoverDialog(getContext(), img).show();
                break;
            case R.id.rank:
                // The window is built once, with whatever rank response exists at that moment;
                // later clicks reuse it and only show it again. Registering this activity as its
                // listener lets a tap in the window call onPlay.
                if (window == null) {
                    window = new BountyChallengeUserWindow(getContext(), id, current, bountyRankEntity);
                }
                window.showAtLocation(view, Gravity.RIGHT, 0, 0);
                window.setOnPlayListener(this);

                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Both players pause here, but they restart only in onRestart, which Android calls after
        // the activity was stopped, not after a pause alone.
        videoView.pause();
        videoViewSmall.pause();
        Loger.e("onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Loger.e("onResume");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Loger.e("onRestart");
        videoView.start();
        videoViewSmall.start();
    }

    @Override
    public void likeSuccess(int position) {
        like.setSelected(true);
        if (video != null) {
            video.setLove(true);
            video.setLike(video.getLike() + 1);
            if (video.isDislike()) {
                video.setDislike(false);
                video.setUnlike(video.getUnlike() - 1);
                unlike.setSelected(false);
            }
        } else {
            // Rank mode. Assumes bountyRank and bountyRankEntity are set, which holds once onPlay
            // has run. position is the played entry's index; an entry from a later page that the
            // window loaded lies beyond the cached list and is not written back.
            bountyRank.setLove(true);
            bountyRank.setLike(bountyRank.getLike() + 1);
            if (bountyRank.isDislike()) {
                bountyRank.setDislike(false);
                bountyRank.setUnlike(bountyRank.getUnlike() - 1);
                unlike.setSelected(false);
            }
            if (this.position < bountyRankEntity.getRanklist().size()) {
                bountyRankEntity.getRanklist().set(this.position, bountyRank);
            }
            // The window is null until the rank button is first pressed. Once it exists, update
            // lets its list show the new state.
            if (window != null) {
                window.update(bountyRank);
            }


        }

        like.startAnimation(AnimationUtils.loadAnimation(BountyVideoActivity.this, R.anim.dianzan_anim));
    }

    @Override
    public void unLikeSuccess(int position) {
        if (video != null) {
            video.setDislike(true);
            unlike.setSelected(true);
            video.setUnlike(video.getUnlike() + 1);
            if (video.isLove()) {
                video.setLove(false);
                video.setLike(video.getLike() - 1);
                like.setSelected(false);
            }
        } else {
            bountyRank.setDislike(true);
            unlike.setSelected(true);
            bountyRank.setUnlike(bountyRank.getUnlike() + 1);
            if (bountyRank.isLove()) {
                bountyRank.setLove(false);
                bountyRank.setLike(bountyRank.getLike() - 1);
                like.setSelected(false);
            }
            if (this.position < bountyRankEntity.getRanklist().size()) {
                bountyRankEntity.getRanklist().set(this.position, bountyRank);
            }
            if (window != null) {
                window.update(bountyRank);
            }
        }
        unlike.startAnimation(AnimationUtils.loadAnimation(BountyVideoActivity.this, R.anim.dianzan_anim));
    }

    @Override
    public void cancleLikeSuccess(int position) {
        if (video != null) {
            video.setLove(false);
            like.setSelected(false);
            video.setLike(video.getLike() - 1);
        } else {
            bountyRank.setLove(false);
            like.setSelected(false);
            bountyRank.setLike(bountyRank.getLike() - 1);
            if (this.position < bountyRankEntity.getRanklist().size()) {
                bountyRankEntity.getRanklist().set(this.position, bountyRank);
            }
            if (window != null) {
                window.update(bountyRank);
            }
        }

    }

    @Override
    public void cancleUnLikeSuccess(int position) {
        if (video != null) {
            video.setDislike(false);
            unlike.setSelected(false);
            video.setUnlike(video.getUnlike() - 1);
        } else {
            bountyRank.setDislike(false);
            unlike.setSelected(false);
            bountyRank.setUnlike(bountyRank.getUnlike() - 1);
            if (this.position < bountyRankEntity.getRanklist().size()) {
                bountyRankEntity.getRanklist().set(this.position, bountyRank);
            }
            if (window != null) {
                window.update(bountyRank);
            }
        }
    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    @Override
    protected void onDestroy() {

        // Stops the main player and cancels each presenter's pending work before the base class
        // tears the activity down.
        videoView.pause();
        videoView.stopPlayback();
        bountyRankPresent.cancleAll();
        taskPresent.cancleAll();
        likePresent.cancleAll();
        super.onDestroy();
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void getBountyRankSuccess(int start, BountyRankEntity bountyRankEntity) {
        Loger.e("activity", bountyRankEntity);
        this.bountyRankEntity = bountyRankEntity;
        if (bountyRankEntity.getRanklist() != null && bountyRankEntity.getRanklist().size() > 0) {
            position = 0;
            bountyRank = bountyRankEntity.getRanklist().get(position);
            onPlay(position, bountyRank);
        }
    }

    @Override
    public void getSeasonRankSuccess(int start, BountyRankEntity bountyRankEntity) {

    }

    @Override
    public void resetPage() {

    }

    BountyRank bountyRank;
    /**
     * Stays -1 until onPlay first runs. After that it holds the index of the entry on screen,
     * which every rank-mode callback uses.
     */
    private int position = -1;


    @Override
    public void onPlay(int position, BountyRank bountyRank) {
        this.position = position;
        this.bountyRank = bountyRank;
        like.setSelected(bountyRank.isLove());
        unlike.setSelected(bountyRank.isDislike());
        if (bountyRank.getVideo() != null) {
            // The report goes out only when there is a video to play.
            taskPresent.reportBountyOrArenaVideo();
            videoView.setVideoPath(bountyRank.getVideo().getHistoryUrl());
            videoView.start();
        }
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int errorCode) {

    }

    @Override
    public void showDialog() {

    }
}
