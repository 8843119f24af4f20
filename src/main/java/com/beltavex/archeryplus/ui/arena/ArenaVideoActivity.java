/*
 * Plays one arena entry's videos in a large and a small player and lets the user like, dislike,
 * report, view the rules or score, or switch to another challenger. afterCreate injects the intent
 * extras, requests the room detail and starts playback if a joiner was passed.
 * getArenaDetailSuccess falls back to the room owner as joiner when none was passed. The joiner
 * field is the entry on screen, and play, initLike, the like callbacks and onPlay all read or
 * replace it. Like and dislike results update joiner's flags and counters locally, then refresh
 * the labels and any open challenger window.
 */
package com.beltavex.archeryplus.ui.arena;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.ArenaChallengeUserWindow;
import com.beltavex.archeryplus.dialog.ArenaRuleDialog;
import com.beltavex.archeryplus.dialog.ArenaVsScoreWindow;
import com.beltavex.archeryplus.dialog.ReportDialog;
import com.beltavex.archeryplus.entity.arena.ArenaOwner;
import com.beltavex.archeryplus.entity.arena.ArenaRoomDetailEntity;
import com.beltavex.archeryplus.entity.bounty.HistoryVideo;
import com.beltavex.archeryplus.entity.complaint.Report;
import com.beltavex.archeryplus.presenter.ArenaVideoLikePresent;
import com.beltavex.archeryplus.presenter.TaskPresent;
import com.beltavex.archeryplus.presenter.impl.ArenaDetailPresentImpl;
import com.beltavex.archeryplus.presenter.impl.ArenaVideoLikePresentImpl;
import com.beltavex.archeryplus.presenter.impl.TaskPresentImpl;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ArenaRoomDetailView;
import com.beltavex.archeryplus.view.LikeVideoLoadView;
import com.beltavex.archeryplus.view.TaskLoadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArenaVideoActivity extends BaseActivity implements ArenaRoomDetailView, TaskLoadView, LikeVideoLoadView, ArenaChallengeUserWindow.onPlayListener {


    @BindView(R.id.video_view)
    PLVideoTextureView videoView;
    @BindView(R.id.video_view_small)
    PLVideoTextureView videoViewSmall;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.like)
    TextView like;
    @BindView(R.id.unlike)
    TextView unlike;
    @BindView(R.id.discard)
    TextView discard;
    @BindView(R.id.report)
    TextView report;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.score_vs)
    TextView scoreVs;
    @BindView(R.id.challenge_user)
    TextView challengeUser;

    /**
     * Both come from intent extras. A null joiner means no challenger was passed;
     * getArenaDetailSuccess or onPlay fills it in later.
     */
    @Autowired
    ArenaOwner owner, joiner;
    /**
     * Stays null until the room detail loads, so the rule and challenge_user clicks check it
     * before use.
     */
    ArenaRoomDetailEntity detailEntity;
    @Autowired
    HashMap<String, Integer> scoreMap;

    /**
     * Sent to the room-detail request in afterCreate; it is 0 if the intent carried no "roomId"
     * extra.
     */
    @Autowired
    int roomId;

    /**
     * Created on the first challenge_user tap and then reused; the like callbacks push joiner
     * changes into it when it exists.
     */
    private ArenaChallengeUserWindow dialog;
    private ArenaVideoLikePresent likePresent;
    private TaskPresent taskPresent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arena_video;
    }


    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // This must run before the lines below that read joiner and roomId; without it they stay
        // null and 0.
        ARouter.getInstance().inject(this);
        videoView.setDisplayAspectRatio(3);
        videoViewSmall.setDisplayAspectRatio(1);


        // The answer arrives asynchronously in getArenaDetailSuccess or getArenaDetailError.
        new ArenaDetailPresentImpl(this).getArenaRoomDetail(roomId);
        videoView.setOnPreparedListener(new PLOnPreparedListener() {
            @Override
            public void onPrepared(int preparedTime) {
                Loger.e("onPrepared" + preparedTime);
            }
        });
        videoView.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int errorCode) {
                Loger.e("onError" + errorCode);
                return false;
            }
        });


        // There is no challenger to compare yet, so the score button is hidden.
        if (joiner == null) scoreVs.setVisibility(View.GONE);


        // Both presenters must exist before play(), which calls taskPresent when joiner is set.
        likePresent = new ArenaVideoLikePresentImpl(this);
        taskPresent=new TaskPresentImpl(this);
        play();
        initLike();
    }


    /**
     * Loads joiner's first video into the large view and the second into the small view. The small
     * view is then paused and, if joiner has a phone URL, switched to that URL and started.
     * Otherwise it is hidden, even when a second video was loaded. Nothing happens when joiner is
     * null.
     */
    private void play() {
        if (joiner == null) return;
        taskPresent.reportBountyOrArenaVideo();
        Loger.e("joiner", joiner);

        ArrayList<HistoryVideo> video = joiner.getVideo();
        if (video != null) {
            if (video.size() >= 1) {
                HistoryVideo historyVideo = video.get(0);
                videoView.setVideoPath(historyVideo.getHistoryUrl());
                videoView.start();
            }
            if (video.size() >= 2) {
               videoViewSmall.setVisibility(View.VISIBLE);
                HistoryVideo historyVideo = video.get(1);
                videoViewSmall.setVideoPath(historyVideo.getHistoryUrl());
                videoViewSmall.start();
            }
        }
        // This pauses the small view before its source may be replaced below, so the second video
        // does not keep playing underneath.
        videoViewSmall.pause();

        if (!TextUtils.isEmpty(joiner.getPhoneUrl())) {

            videoViewSmall.setVisibility(View.VISIBLE);
            videoViewSmall.setVideoPath(joiner.getPhoneUrl());
            videoViewSmall.start();
        } else {
            videoViewSmall.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
        videoViewSmall.pause();
        Loger.e("onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Loger.e("onResume");
    }

    /**
     * Playback restarts only here, after the activity was stopped; onResume does not start it. The
     * small view restarts only if play() left it visible.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Loger.e("onRestart");
        videoView.start();
        if (videoViewSmall.getVisibility() == View.VISIBLE) videoViewSmall.start();

    }

    /**
     * Mirrors joiner into the two buttons. For example, isLove true with 5 likes marks like as
     * selected and labels it "赞(5)".
     */
    private void initLike() {
        if (joiner == null) return;
        like.setSelected(joiner.isLove());
        unlike.setSelected(joiner.isDislike());
        like.setText("赞(" + joiner.getLike() + ")");
        unlike.setText("踩(" + joiner.getUnlike() + ")");

    }


    /**
     * Both players are stopped and the pending presenter requests cancelled before
     * super.onDestroy().
     */
    @Override
    protected void onDestroy() {

        videoView.pause();
        videoView.stopPlayback();
        taskPresent.cancleAll();
        videoViewSmall.pause();
        videoViewSmall.stopPlayback();
        likePresent.cancleAll();


        super.onDestroy();
    }

    @Override
    public void showTips(String tip) {
        ToasUtil.showCenterToast(tip);
    }


    /**
     * owner is always replaced by the room's owner. Only when no joiner was passed does the owner
     * become the shown entry: play() runs and the score button stays hidden, since the owner would
     * face itself.
     */
    @Override
    public void getArenaDetailSuccess(ArenaRoomDetailEntity detailEntity) {
        this.detailEntity = detailEntity;
        owner = detailEntity.getOwner();
        if (joiner == null) {
            joiner = detailEntity.getOwner();
            play();
            scoreVs.setVisibility(View.GONE);
        }
        Loger.e(detailEntity);
        initLike();
    }

    @Override
    public void getArenaDetailError(int code) {

    }


    /**
     * Dispatches every click bound in the view binding. Handlers that use joiner return early
     * while it is null, except score_vs.
     */
    @OnClick({R.id.video_view, R.id.video_view_small, R.id.cover, R.id.like, R.id.unlike, R.id.discard, R.id.report, R.id.rule, R.id.score_vs, R.id.challenge_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_view:
            case R.id.video_view_small:
                Loger.e("video");

                break;
            case R.id.cover:
                Loger.e("cover");
                // The swap only makes sense when both players are shown.
                if (videoViewSmall.getVisibility()!=View.VISIBLE)return;
                // Each tap swaps the two views' layout params, so the large and small frames trade
                // places. top flips each time and decides which view is raised. With top starting
                // false, the first tap gives videoView the small frame and brings it to the front.
                FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) videoView.getLayoutParams();
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) videoViewSmall.getLayoutParams();
                if (top) {
                    top = false;
                    container.bringChildToFront(videoViewSmall);
                    videoView.setLayoutParams(layoutParams2);
                    videoViewSmall.setLayoutParams(layoutParams1);
                } else {
                    top = true;
                    container.bringChildToFront(videoView);
                    videoView.setLayoutParams(layoutParams2);
                    videoViewSmall.setLayoutParams(layoutParams1);
                }
                break;
            case R.id.container:
                Loger.e("container");
                break;
            // These branches do nothing while joiner is null. They toggle the current state: a
            // second tap sends the cancel request.
            case R.id.like:
                if (joiner == null) break;
                if (joiner.isLove()) {
                    likePresent.cancleLike(joiner.getId());
                } else {
                    likePresent.like(joiner.getId());
                }
                break;
            case R.id.unlike:
                if (joiner == null) break;
                if (joiner.isDislike()) {
                    likePresent.cancleUnLike(joiner.getId());
                } else {
                    likePresent.unlike(joiner.getId());
                }
                break;
            case R.id.discard:
                removeStack(this);
                break;
            case R.id.report: {
                if (joiner == null) break;
                // Four fixed reasons, each a key and a display label, offered for the current
                // joiner's entry and user.
                List<Report> list = new ArrayList<>();
                list.add(new Report("cheat", "成绩与实际不符"));
                list.add(new Report("not match scene", "场景不符"));
                list.add(new Report("distance not long", "场景距离未超过10米"));
                list.add(new Report("other", "其他"));
                ReportDialog dialog = new ReportDialog(this, joiner.getId(), joiner.getUserId(), list);
                dialog.show();
                dialog.setType(1);
                dialog.setOnReportListener(new ReportDialog.OnReportListener() {
                    @Override
                    public void onReport() {

                    }
                });
                break;
            }
            case R.id.rule:
                // Before the detail loads, the rule dialog gets null instead of a rule.
                new ArenaRuleDialog(getContext(), detailEntity != null ? detailEntity.getArena().getRule() : null).show();
                break;

            case R.id.score_vs:

                ArenaVsScoreWindow window = new ArenaVsScoreWindow(getContext(), owner, joiner, scoreMap);
                window.setResult(joiner.getResult());
                window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.challenge_user:
                // The joiners list is taken when the window is first built; later taps reuse that
                // window with the same list.
                if (dialog == null)
                    dialog = new ArenaChallengeUserWindow(ArenaVideoActivity.this, owner, detailEntity != null ? detailEntity.getJoiners() : null);
                dialog.setOnPlayListener(this);
                dialog.showAtLocation(view, Gravity.RIGHT, 0, 0);
                break;
        }
    }

    /**
     * Starts false; it is read and flipped only by the cover click.
     */
    boolean top;

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Liking clears an active dislike locally through cancleUnLikeSuccess, without another
     * request. For example, likes 3 and dislikes 2 with dislike on become likes 4 and dislikes 1.
     */
    @Override
    public void likeSuccess(int id) {
        joiner.setLove(true);
        if (joiner.isDislike()) {
            cancleUnLikeSuccess(id);
        }
        like.setSelected(true);
        like.startAnimation(AnimationUtils.loadAnimation(ArenaVideoActivity.this, R.anim.dianzan_anim));
        joiner.setLike(joiner.getLike() + 1);
        like.setText("赞(" + joiner.getLike() + ")");

        if (dialog != null) dialog.update(joiner);
        Loger.e(joiner);
    }

    /**
     * This mirrors likeSuccess: an active like is cleared locally through cancleLikeSuccess before
     * the dislike count goes up.
     */
    @Override
    public void unLikeSuccess(int id) {
        joiner.setDislike(true);
        if (joiner.isLove()) {
            cancleLikeSuccess(id);
        }
        unlike.setSelected(true);
        unlike.startAnimation(AnimationUtils.loadAnimation(ArenaVideoActivity.this, R.anim.dianzan_anim));
        joiner.setUnlike(joiner.getUnlike() + 1);
        unlike.setText("踩(" + joiner.getUnlike() + ")");
        if (dialog != null) dialog.update(joiner);
        Loger.e(joiner);
    }

    /**
     * Reached after a cancel request and also from unLikeSuccess; either way the like count drops
     * by one.
     */
    @Override
    public void cancleLikeSuccess(int id) {
        like.setSelected(false);
        joiner.setLove(false);
        joiner.setLike(joiner.getLike() - 1);
        like.setText("赞(" + joiner.getLike() + ")");
        if (dialog != null) dialog.update(joiner);
        Loger.e(joiner);
    }

    @Override
    public void cancleUnLikeSuccess(int id) {
        unlike.setSelected(false);
        joiner.setDislike(false);
        joiner.setUnlike(joiner.getUnlike() - 1);
        unlike.setText("踩(" + joiner.getUnlike() + ")");
        if (dialog != null) dialog.update(joiner);
        Loger.e(joiner);
    }

    private int position;
    @Override
    public void onPlay(int position, ArenaOwner joiner) {
        this.position=position;
        this.joiner = joiner;
        scoreVs.setVisibility(View.VISIBLE);
        play();
        initLike();
    }
}
