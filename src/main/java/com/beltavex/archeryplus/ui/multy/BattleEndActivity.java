/*
 * Shows the result screen after a two-player archery battle. It reads the room passed as JSON in
 * the intent, fills the avatars, names, score and per-round lists, and marks a winner, a tie or a
 * forfeit. A countdown starts as soon as the intent is handled: each tick updates the end button,
 * and when it runs out the game is finished through the finish presenter with the same call the
 * confirm dialog makes. finishSuccess then either returns to the waiting room, if the server
 * reports the room still exists, or tears down calls and streaming. A socket quit callback, an
 * EventBus QuitEvent and a track-unbind event all lead to quit(), which closes the related battle
 * screens and returns to the main screen.
 */
package com.beltavex.archeryplus.ui.multy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.BattleDetailExpandAdater;
import com.beltavex.archeryplus.base.App;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.ElevateDialog;
import com.beltavex.archeryplus.dialog.FinishGameDialog;
import com.beltavex.archeryplus.dialog.OpponentDialog;
import com.beltavex.archeryplus.dialog.ReportDialog;
import com.beltavex.archeryplus.entity.battle.BattleDetail;
import com.beltavex.archeryplus.entity.battle.BattleDetailBean;
import com.beltavex.archeryplus.entity.battle.BattleEvent;
import com.beltavex.archeryplus.entity.battle.BattleScore;
import com.beltavex.archeryplus.entity.battle.BattleUser;
import com.beltavex.archeryplus.entity.battleroom.FinishGameEntity;
import com.beltavex.archeryplus.entity.event.QuitEvent;
import com.beltavex.archeryplus.entity.live.ScreenShoot;
import com.beltavex.archeryplus.entity.room.BattleRoom;
import com.beltavex.archeryplus.entity.room.Owner;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.presenter.BattleDetailPresenter;
import com.beltavex.archeryplus.presenter.ElevatePresenter;
import com.beltavex.archeryplus.presenter.FinishGamePresenter;
import com.beltavex.archeryplus.presenter.impl.BattleDetailPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ElevatePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FinishGamePresenterImpl;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.call.HostManager;
import com.beltavex.archeryplus.ui.call.HostView;
import com.beltavex.archeryplus.ui.call.PlayerManager;
import com.beltavex.archeryplus.util.TimerManager;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.BattleDetailView;
import com.beltavex.archeryplus.view.ElevateLoadView;
import com.beltavex.archeryplus.view.FinishGameLoadView;

import io.socket.emitter.Emitter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BattleEndActivity extends BaseActivity implements TimerManager.OnCountDownListener, BattleDetailView, ElevateLoadView, FinishGameLoadView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.expandable_listview)
    ExpandableListView expandableListview;
    @BindView(R.id.owner_img)
    ImageView ownerImg;
    @BindView(R.id.owner_win)
    ImageView ownerWin;
    /**
     * Made visible in initData only when both results are equal, and hidden when the result is
     * shown as a forfeit.
     */
    @BindView(R.id.balt)
    ImageView balt;
    @BindView(R.id.joiner_win)
    ImageView joinerWin;
    @BindView(R.id.joiner_img)
    ImageView joinerImg;
    @BindView(R.id.fail)
    TextView fail;
    @BindView(R.id.joiner_name)
    TextView joinerName;
    @BindView(R.id.ower_name)
    TextView owerName;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.report)
    TextView report;
    @BindView(R.id.elevate)
    TextView elevate;
    @BindView(R.id.end)
    TextView end;
    /**
     * The adapter is built on these same list instances, so rows are added in place and
     * notifyDataSetChanged is called; replacing a list would leave the adapter showing the old
     * one.
     */
    private List<BattleScore> scoreList = new ArrayList<>();
    private List<ScreenShoot> shootList = new ArrayList<>();
    private BattleDetailExpandAdater detailExpandAdater;
    private BattleDetailPresenter detailPresenter;
    /**
     * Holds the most recent end-of-match confirmation dialog so finishSuccess can dismiss it; it
     * stays null if the countdown finishes the game without the dialog ever opening.
     */
    private BaseDialog dialog;
    private FinishGamePresenter finishGamePresenter;
    @BindView(R.id.end_layout)
    LinearLayout endLayout;
    @BindView(R.id.activity_battle_detail)
    RelativeLayout activityBattleDetail;

    /**
     * When set, it receives each remaining-time tick and is dismissed when the countdown ends.
     */
    private FinishGameDialog finishGameDialog;
    private RoomInfo roomInfo;

    /**
     * The RoomInfo travels as a JSON string under the "roominfo" key, which handIntent parses back
     * with the same library.
     */
    public static void go(Context context, RoomInfo roomInfo) {
        Intent intent = new Intent(context, BattleEndActivity.class);
        intent.putExtra("roominfo", JSON.toJSONString(roomInfo));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battle_end;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent for the running screen is handled like the first one, so the timer, adapter
        // and socket listener are rebuilt from the new room.
        handIntent(intent);

    }

    @Override
    protected void afterCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        // Subscribes to QuitEvent and BattleRoom events; onDestroy unregisters, and the pair must
        // stay balanced or EventBus keeps a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        Loger.e("end 1");
        handIntent(getIntent());

    }

    private boolean isHost;
    private String url = "";
    private String name;
    private String ownerId;
    private String joinerId;
    private boolean isReport;

    /**
     * Static, so it is shared by every instance: the first handIntent counts a match and sets it,
     * and a later handIntent that finds it set clears it and finishes the screen, which keeps the
     * match counter from being raised twice.
     */
    public static boolean isEnd;

    private void handIntent(Intent intent) {
        // Created before anything else because both the countdown's onFinish and the confirm
        // dialog call finishGame on it.
        finishGamePresenter = new FinishGamePresenterImpl(this);
        if (isEnd) {
            isEnd = false;
            finish();
        } else {
            // Raises the cached total match count by one, for example 12 becomes 13, writes it
            // back and posts a BattleEvent with the new total; skipped when there is no cached
            // homepage or battle section.
            if (DemoCache.getUserHomepage() != null && DemoCache.getUserHomepage().getBattle() != null) {
                UserHomepage userHomepage = DemoCache.getUserHomepage();
                UserHomepage.BattleBean battleBean = userHomepage.getBattle();
                battleBean.setTotalMatch(battleBean.getTotalMatch() + 1);
                userHomepage.setBattle(battleBean);
                DemoCache.setUserHomepage(userHomepage);
                EventBus.getDefault().post(new BattleEvent(battleBean.getTotalMatch()));
            }
            isEnd = true;
        }


        // The steps below run in both branches, including after finish() has been requested.
        String json = intent.getStringExtra("roominfo");
        Loger.e("end " + json);
        roomInfo = JSON.parseObject(json, RoomInfo.class);
        // The countdown length is autoFinishGame multiplied by 1000, so 30 gives 30000; this
        // activity receives its onTick and onFinish calls.
        manager = new TimerManager(roomInfo.getAutoFinishGame() * 1000);
        manager.setOnCountDownListener(this);
        manager.start();
        // The two ids are kept for the profile dialogs, and isHost decides which avatar belongs to
        // the opponent.
        ownerId = roomInfo.getOwner().getUserId();
        joinerId = roomInfo.getJoiner().getUserId();
        isHost = roomInfo.isHost();
        detailPresenter = new BattleDetailPresenterImpl(this);
        detailExpandAdater = new BattleDetailExpandAdater(this, scoreList, shootList);
        expandableListview.setAdapter(detailExpandAdater);

        // Registered here and removed in onDestroy with the same listener instance; if onNewIntent
        // runs handIntent again, the earlier registration is removed first.
        App.getInstance().getSocket().off("tv_quit_callback", quit);
        App.getInstance().getSocket().on("tv_quit_callback", quit);
        initData();
    }

    Emitter.Listener quit = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // The first argument is cast to String and only logged.
            String json = (String) args[0];

            Loger.e("quit " + json);
            // quit() finishes activities and starts another, so it is handed to the main thread
            // instead of running on the socket callback's thread.
            BattleEndActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    quit();
                }
            });
        }
    };


    /**
     * Fills the header from the RoomInfo in the intent, before any server detail arrives.
     */
    private void initData() {
        Owner owner = roomInfo.getOwner();
        Owner joiner = roomInfo.getJoiner();
        // url and name always describe the opponent (the joiner when this user hosts, otherwise
        // the owner); showElevateDialog passes them to the rating dialog.
        if (isHost) {
            url = roomInfo.getJoiner().getAvatar();
            name = roomInfo.getJoiner().getUsername();
        } else {
            url = roomInfo.getOwner().getAvatar();
            name = roomInfo.getOwner().getUsername();
        }
        ImageUtils.loadError(this, joiner.getAvatar(), joinerImg, R.mipmap.battle_default_head);
        ImageUtils.loadError(this, owner.getAvatar(), ownerImg, R.mipmap.battle_default_head);
        if (joiner != null && !TextUtils.isEmpty(joiner.getUsername())) {
            joinerName.setText("" + joiner.getUsername());
        }
        if (owner != null && !TextUtils.isEmpty(owner.getUsername())) {
            owerName.setText("" + owner.getUsername());
        }
        // Joins the first two results with a colon, for example [3, 1] shows "3:1"; the list must
        // hold at least two entries.
        score.setText(String.valueOf(roomInfo.getResults().get(0)) +
                ":" + String.valueOf(roomInfo.getResults().get(1)));
        // At stage 8 the rounds list and the tie mark are hidden and the "已经认输" text is shown
        // instead: a first result of 0 puts the owner's name in that text and shows the joiner's
        // win mark, and any other value does the reverse.
        if (roomInfo.getStage() == 8) {
            List<Integer> finalResult = roomInfo.getResults();
            if (finalResult.get(0) == 0) {
                fail.setText(roomInfo.getOwner().getUsername() + "已经认输");
                fail.setVisibility(View.VISIBLE);
                ownerWin.setVisibility(View.GONE);
                joinerWin.setVisibility(View.VISIBLE);
                expandableListview.setVisibility(View.GONE);
                balt.setVisibility(View.GONE);
            } else {
                fail.setText(roomInfo.getJoiner().getUsername() + "已经认输");
                fail.setVisibility(View.VISIBLE);
                ownerWin.setVisibility(View.VISIBLE);
                joinerWin.setVisibility(View.GONE);
                expandableListview.setVisibility(View.GONE);
                balt.setVisibility(View.GONE);
            }
        } else {
            // Otherwise the rounds are loaded and the marks compare the results: [3, 1] shows the
            // owner's mark, [1, 3] the joiner's, and [2, 2] shows balt.
            if (roomInfo.getScores() != null) {
                scoreList.addAll(roomInfo.getScores());
            }
            if (roomInfo.getScreenshoot() != null) {
                shootList.addAll(roomInfo.getScreenshoot());
            }
            if (roomInfo.getResults().get(0) > roomInfo.getResults().get(1)) {
                ownerWin.setVisibility(View.VISIBLE);
            } else {
                if (roomInfo.getResults().get(0) < roomInfo.getResults().get(1)) {
                    joinerWin.setVisibility(View.VISIBLE);
                } else {
                    balt.setVisibility(View.VISIBLE);
                }
            }
        }
        detailExpandAdater.notifyDataSetChanged();
    }


    /**
     * 比赛详情
     *
     * @param battleDetailBean
     */
    @Override
    public void getDetailSuccess(BattleDetailBean battleDetailBean) {
        // The detail response can arrive after the screen is gone; touching its views then is
        // skipped.
        if (isDestroyed()) {
            return;
        }
        BattleDetail battleDetail = battleDetailBean.getBattle();
        BattleUser owner = battleDetail.getOwner();
        BattleUser joiner = battleDetail.getJoiner();
        // Recomputes the opponent's avatar and name from the server detail, overwriting what
        // initData set.
        if (isHost) {
            url = joiner.getAvatar();
            name = joiner.getUsername();
        } else {
            url = owner.getAvatar();
            name = owner.getUsername();
        }

        ImageUtils.loadError(this, joiner.getAvatar(), joinerImg, R.mipmap.battle_default_head);
        ImageUtils.loadError(this, owner.getAvatar(), ownerImg, R.mipmap.battle_default_head);
        if (joiner != null && !TextUtils.isEmpty(joiner.getUsername())) {
            joinerName.setText("" + joiner.getUsername());
        }
        if (owner != null && !TextUtils.isEmpty(owner.getUsername())) {
            owerName.setText("" + owner.getUsername());
        }
        score.setText(String.valueOf(battleDetail.getFinalResult().get(0)) +
                ":" + String.valueOf(battleDetail.getFinalResult().get(1)));
        // The stage still comes from the intent's RoomInfo while the results come from the server;
        // when neither result is 0 nothing is marked in this branch.
        if (roomInfo.getStage() == 8) {
            List<Integer> finalResult = battleDetailBean.getBattle().getFinalResult();
            if (finalResult.get(0) == 0) {
                fail.setText(battleDetailBean.getBattle().getOwner().getUsername() + "已经认输");
                fail.setVisibility(View.VISIBLE);
                joinerWin.setVisibility(View.VISIBLE);
                expandableListview.setVisibility(View.GONE);
            } else {
                if (finalResult.get(1) == 0) {
                    fail.setText(battleDetailBean.getBattle().getJoiner().getUsername() + "已经认输");
                    fail.setVisibility(View.VISIBLE);
                    ownerWin.setVisibility(View.VISIBLE);
                    expandableListview.setVisibility(View.GONE);
                }
            }
        } else {
            // Only a strictly greater first result shows the owner's mark, so equal results show
            // the joiner's mark here.
            List<Integer> finalResult = battleDetailBean.getBattle().getFinalResult();
            if (finalResult.get(0) > finalResult.get(1)) {
                ownerWin.setVisibility(View.VISIBLE);
            } else {
                joinerWin.setVisibility(View.VISIBLE);
            }
            // Rows are appended to the same lists the adapter shows, after whatever initData
            // already placed there.
            if (battleDetailBean.getBattle().getScores() != null) {
                scoreList.addAll(battleDetailBean.getBattle().getScores());
            }
            if (battleDetailBean.getBattle().getScreenshoot() != null) {
                shootList.addAll(battleDetailBean.getBattle().getScreenshoot());
            }
        }

        detailExpandAdater.notifyDataSetChanged();
    }

    @Override
    public void finishSuccess(FinishGameEntity entity) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Stopping the countdown keeps onFinish from calling finishGame a second time after the
        // finish has succeeded.
        manager.cancel();
        // When the server still has the room, the user goes back to the waiting screen; with no
        // joiner left, the remaining user is made host.
        if (entity.getRoom() != null && entity.getRoom().isRoomExist()) {
            RoomInfo roomInfo = entity.getRoom();
            if (roomInfo.getJoiner() == null) {
                roomInfo.setHost(true);
                WaitJoinActivity.go(this, roomInfo, true, 3, entity.getExtra());
            } else {
                roomInfo.setHost(this.roomInfo.isHost());
                WaitJoinActivity.go(this, roomInfo, this.roomInfo.isHost(), 3, entity.getExtra());
            }

        } else {
            // With no room left, calls and streaming are torn down, and the battle center opens
            // only when DemoCache reports the user came from outside.
            stopAll();
            if (DemoCache.isFromOut()) {
                BattleCenterActivity.go(this, "a");
                Loger.e("从外面进来的");
            }
        }
        removeStack(this);
    }

    private void stopAll() {
        // Sets the global end flag and hangs up; only below Android O (API 26) are the host chat,
        // publishing, recorder, host views and player also stopped.
        App.end = true;
        App.getInstance().hangUp();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            HostManager.getInstance().abortChat(null);
            HostManager.getInstance().stopPublish();
            HostManager.getInstance().releaseRecorder();
            HostView.getInstance().removeAllView();
            PlayerManager.getInstance().stop();
        }
    }

    /**
     * A failed finish leaves the screen as it is; if the failure followed the confirm dialog, the
     * still-running countdown calls finishGame again when it ends.
     */
    @Override
    public void finishError(int code) {
    }

    @Override
    public void showTips(String tips) {
        showSnackBar(expandableListview, tips);
    }

    @Override
    public void showLoginDialog() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }




    /**
     * Delivered on the main thread, so quit() may touch activities and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuitEvent event) {
        quit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BattleRoom room) {
        // Leaves the match with a centered toast once the room's extra data reports the track is
        // no longer bound.
        if (!room.getExtra().isBindTrack()) {
            Loger.e("解绑箭道");
            ToasUtil.showCenterToast("您已解绑箭道");
            quit();
        }
    }


    //退出比赛
    @Override
    public void onBackPressed() {
        showFinishDialog();
    }


    @OnClick({R.id.end, R.id.back, R.id.report, R.id.elevate, R.id.owner_img, R.id.joiner_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.end:
                showFinishDialog();
                break;
            case R.id.back:
                showFinishDialog();
                break;
            case R.id.report:
                // After a successful report the label changes and the button is disabled, so the
                // same battle cannot be reported twice from this screen.
                ReportDialog reportDialog = new ReportDialog(this, roomInfo.getBattleId());
                reportDialog.setOnReportListener(new ReportDialog.OnReportListener() {
                    @Override
                    public void onReport() {
                        report.setText("已举报");
                        report.setEnabled(false);
                    }
                });
                reportDialog.show();
                break;
            case R.id.elevate:
                showElevateDialog();
                break;
            case R.id.owner_img:
                // Only the opponent's avatar opens a profile: the owner's when this user is the
                // joiner, and the joiner's when this user hosts.
                if (!isHost) {//只能看资料
                    showInfoDialog(ownerId);
                }
                break;
            case R.id.joiner_img:
                if (isHost) {//只能看资料
                    showInfoDialog(joinerId);
                }
                break;
        }
    }

    //点击对方头像，用户可查看资料
    private void showInfoDialog(String userId) {
        OpponentDialog opponentDialog = new OpponentDialog(this, userId);
        opponentDialog.show();
    }

    private void quit() {
        //退出比赛
        stopAll();
        // Only the four battle screens listed are closed; each weak reference is checked for null
        // because its activity may already have been collected.
        Stack<WeakReference<Activity>> activities = AppManager.getActivityStack();
        for (WeakReference<Activity> activityWeakReference : activities) {
            if (activityWeakReference.get() instanceof WaitTimeActivity ||
                    activityWeakReference.get() instanceof SubmitScoreActivity ||
                    activityWeakReference.get() instanceof ReceiveScoreActivity ||
                    activityWeakReference.get() instanceof BattleCenterActivity) {
                Loger.e("销毁");
                if (activityWeakReference.get() != null) {
                    activityWeakReference.get().finish();
                }
            }
        }
        // The main screen is opened before this one finishes, so the user lands there rather than
        // on an earlier screen.
        launcher(MainActivity.class);
        finish();
    }

    /**
     * 显示评价弹窗
     */
    private void showElevateDialog() {
        // Rates the opponent using the avatar and name set by initData or getDetailSuccess.
        ElevateDialog dialog = new ElevateDialog(this, url, name, roomInfo.getBattleId());
        dialog.setOnElevateListener(new ElevateDialog.OnElevateListener() {
            @Override
            public void onElevate(float rank, boolean isReport) {
                // The report choice is remembered so the next rating dialog is opened with the
                // same state through setReport.
                BattleEndActivity.this.isReport = isReport;
                // A new presenter is made for each rating; its result comes back through
                // onElevateSuccess or onElevateError.
                ElevatePresenter elevatePresenter = new ElevatePresenterImpl(BattleEndActivity.this);
                elevatePresenter.elevate(roomInfo.getBattleId(), rank);
            }
        });
        dialog.setReport(isReport);
        dialog.show();
    }

    /**
     * Assigned in handIntent, so it can still be null if the screen is destroyed before that runs,
     * hence the check in onDestroy.
     */
    TimerManager manager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (manager != null) {
            manager.cancel();
        }
        EventBus.getDefault().unregister(this);
        App.getInstance().getSocket().off("tv_quit_callback", quit);
        // Cleared when the screen goes, so the next match's end screen is shown and not finished.
        isEnd = false;
    }

    @Override
    public void onElevateSuccess() {
        if (null != elevate) {
            // After a successful rating the button shows "已评价" and is disabled so it cannot be
            // sent again.
            elevate.setText("已评价");
            elevate.setEnabled(false);
        }
    }

    public void showFinishDialog() {
        // Each call makes a new dialog and replaces the field, so finishSuccess dismisses only the
        // latest one.
        dialog = new BaseDialog(this);
        dialog.setContent("是否结束比赛");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming ends the room on the server; the outcome arrives in finishSuccess or
                // finishError.
                finishGamePresenter.finishGame(roomInfo.getRoomId());
                Loger.e("end比赛" + roomInfo.getRoomId());
            }
        });
        dialog.show();

    }


    @Override
    public void onElevateError(String error) {
        showSnackBar(elevate, error);
    }

    @Override
    public void onTick(long leftTime) {
        // The latest remaining value is kept in left and forwarded to the finish dialog when one
        // is held.
        left=leftTime;
        if (finishGameDialog!=null){
            finishGameDialog.setTime(left);
        }
        if (end!=null){
            // leftTime is printed as received, for example 12 gives "结束比赛(12s)".
            end.setText("结束比赛(" + leftTime + "s)");
        }else {
            Loger.e("end控件 空");
        }

    }


    /**
     * Starts at 30 and is overwritten by the first tick.
     */
    long left = 30;

    @Override
    public void onFinish() {
        // When the countdown runs out, the game is finished automatically with the same call the
        // confirm dialog makes, and finishSuccess then decides where to go.
        end.setText("结束比赛(0s)");
        Loger.e("计时结束");
        if (finishGameDialog!=null){
            finishGameDialog.dismiss();
        }
        finishGamePresenter.finishGame(roomInfo.getRoomId());

    }
}
