/*
 * Shows the end-of-battle screen for a room: final score, which player won or surrendered, a
 * per-round score list with screenshots, and a countdown to an automatic finish. getBattleEnd
 * passes the room as JSON in the arguments, onCreate parses it, and afterBindView wires
 * presenters, the timer, the adapter and the socket listener before initData fills the views.
 * Ending the screen always goes through finishGamePresenter.finishGame, from the confirm dialog,
 * the exit button or the expired timer, and finishSuccess then either reopens the waiting screen
 * or tears everything down and exits. onDestroyView undoes the EventBus, socket and timer setup.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hjq.toast.ToastUtils;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.BattleDetailAdapter;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.BaseFragment;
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
import com.beltavex.archeryplus.entity.battleroom.FinishGameEntity;
import com.beltavex.archeryplus.entity.event.QuitEvent;
import com.beltavex.archeryplus.entity.live.ScreenShoot;
import com.beltavex.archeryplus.entity.room.BattleRoom;
import com.beltavex.archeryplus.entity.room.Owner;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.presenter.BattleDetailPresenter;
import com.beltavex.archeryplus.presenter.FinishGamePresenter;
import com.beltavex.archeryplus.presenter.LeaveRoomPresenter;
import com.beltavex.archeryplus.presenter.impl.BattleDetailPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.ElevatePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FinishGamePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.LeaveRoomPresenterImpl;
import com.beltavex.archeryplus.ui.call.ChatPlayer;
import com.beltavex.archeryplus.ui.call.ViewManager;
import com.beltavex.archeryplus.util.TimerManager;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.BattleDetailView;
import com.beltavex.archeryplus.view.ElevateLoadView;
import com.beltavex.archeryplus.view.FinishGameLoadView;
import com.beltavex.archeryplus.view.LeaveRoomView;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 战斗结束界面  game over
 */
public class BattleEndFragment extends BaseFragment implements BattleDetailView, LeaveRoomView,FinishGameLoadView,
        ElevateLoadView, TimerManager.OnCountDownListener {
    /**
     * Set in onAttach by casting the context, so this fragment can only be attached to a
     * BattleActivity; other hosts throw ClassCastException.
     */
    BattleActivity battleActivity;
    @BindView(R.id.activity_battle_detail)
    RelativeLayout activityBattleDetail;

    @BindView(R.id.fail)
    TextView fail;
    @BindView(R.id.end)
    TextView end;
    @BindView(R.id.ower_name)
    TextView owerName;
    @BindView(R.id.joiner_name)
    TextView joinerName;
    @BindView(R.id.owner_win)
    ImageView ownerWin;
    @BindView(R.id.joiner_win)
    ImageView joinerWin;
    @BindView(R.id.owner_img)
    ImageView ownerImg;
    @BindView(R.id.joiner_img)
    ImageView joinerImg;

    @BindView(R.id.expandable_listview)
    RecyclerView expandableListview;

    /**
     * Built over the same scoreList and shootList instances, so filling those lists and calling
     * notifyDataSetChanged is how the detail rows get updated.
     */
    private BattleDetailAdapter detailExpandAdater;

    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.back)
    ImageView back;

    /**
     * Remembers the report choice from the last rating dialog so showElevateDialog can pass it
     * back into the next one.
     */
    private boolean isReport;

    @BindView(R.id.report)
    TextView report;
    @BindView(R.id.top_bar)
    RelativeLayout topbar;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.end_layout)
    LinearLayout endLayout;
    @BindView(R.id.exit_room)
    TextView exitRoom;

    private String ownerId;
    private String joinerId;
    private BattleDetailPresenter detailPresenter;
    private LeaveRoomPresenter leaveRoomPresenter;
    private FinishGamePresenter finishGamePresenter;
    private RoomInfo roomInfo;
    /**
     * Both lists only grow: initData and getDetailSuccess append to them and nothing here clears
     * them.
     */
    private List<BattleScore> scoreList = new ArrayList<>();
    private List<ScreenShoot> shootList = new ArrayList<>();
    /**
     * Holds only the dialog from showFinishDialog, which finishSuccess dismisses on the rematch
     * path; the exit-room dialog is a separate local.
     */
    private BaseDialog dialog;
    private boolean isHost;
    /**
     * Static, so it is shared by every instance and outlives a single fragment; afterBindView
     * flips it on each creation.
     */
    public static boolean isEnd;//是否结束（结束后点击回到结束界面 不统计比赛场次）
    private FinishGameDialog finishGameDialog;
    TimerManager manager;
    /**
     * Avatar and name handed to the rating dialog; initData sets them to the local player,
     * getDetailSuccess to the opponent.
     */
    private String url = "";

    private String name;

    /**
     * Fired by the socket on "tv_quit_callback"; the work is posted to the UI thread because
     * quit() drives the activity. The first argument is logged as a String, so a non-string
     * payload throws.
     */
    Emitter.Listener quit = new Emitter.Listener() {//退出
        @Override
        public void call(Object... objects) {
            Loger.e("quit " + (String) objects[0]);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    quit();
                }
            });
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_battle_end;
    }

    /**
     * Serialises the whole RoomInfo with fastjson under "roominfo"; onCreate reverses it, so
     * RoomInfo must survive a JSON round trip.
     */
    public static BattleEndFragment getBattleEnd(RoomInfo roomInfo) {
        BattleEndFragment fragment = new BattleEndFragment();
        Bundle bundle = new Bundle();
        String id = JSON.toJSONString(roomInfo);
        bundle.putString("roominfo", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        battleActivity = (BattleActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments roomInfo stays null and afterBindView fails on its first use, so
        // instances should come from getBattleEnd.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String id = bundle.getString("roominfo");
            Loger.e("end " + id);
            roomInfo = JSON.parseObject(id, RoomInfo.class);
        }
    }

    @Override
    public void afterBindView() {
        //刘海屏幕适配
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topbar.getLayoutParams();
        // Pushes the top bar below the status bar on API 21 and later; older versions get no
        // margin.
        params.topMargin = Build.VERSION.SDK_INT >= 21 ? ScreenInfo.getStatusHeight(getContext()) : 0;
        topbar.setLayoutParams(params);

        // Must be matched by the unregister in onDestroyView; registering twice on the same
        // instance would throw.
        EventBus.getDefault().register(this);
        finishGamePresenter = new FinishGamePresenterImpl(this);
        leaveRoomPresenter = new LeaveRoomPresenterImpl(this);
        // The match counter is bumped only when isEnd is false, then isEnd is set true; the next
        // creation sees true, skips the count and resets it to false. Example: first end screen
        // counts 5 to 6, a reopened one leaves 6. With no cached homepage or battle data nothing
        // is counted but the flag still flips.
        if (!isEnd) {
            if (DemoCache.getUserHomepage() != null && DemoCache.getUserHomepage().getBattle() != null) {//对战场次统计+1
                UserHomepage homepage = DemoCache.getUserHomepage();
                UserHomepage.BattleBean battle = homepage.getBattle();
                battle.setTotalMatch(battle.getTotalMatch() + 1);
                homepage.setBattle(battle);
                DemoCache.setUserHomepage(homepage);
                EventBus.getDefault().post(new BattleEvent(battle.getTotalMatch()));
            }
            isEnd = true;
        } else {
            isEnd = false;
        }
        // The constructor gets the room's autoFinishGame value times 1000, e.g. 30 becomes 30000;
        // onTick and onFinish below receive the countdown.
        manager = new TimerManager(roomInfo.getAutoFinishGame() * 1000);
        manager.setOnCountDownListener(this);
        manager.start();//开启计时 超时后结束

        // Both owner and joiner must be present in roomInfo here, otherwise getUserId throws.
        ownerId = roomInfo.getOwner().getUserId();
        joinerId = roomInfo.getJoiner().getUserId();
        isHost = roomInfo.isHost();

        detailPresenter = new BattleDetailPresenterImpl(this);//获取战斗详情

        // The adapter has to exist before initData, which ends by calling notifyDataSetChanged on
        // it.
        expandableListview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        detailExpandAdater = new BattleDetailAdapter(getContext(), scoreList, shootList);
        expandableListview.setAdapter(detailExpandAdater);
        // Registered with the same listener instance that onDestroyView passes to off, so removal
        // finds it.
        ArcheryApp.getInstance().getSocket().on("tv_quit_callback", quit);
        initData();
    }

    private void initData() {
        Owner owner = roomInfo.getOwner();
        Owner joiner = roomInfo.getJoiner();
        // The host is treated as the owner, so the rating dialog starts with the local player's
        // own avatar and name.
        if (isHost) {//设置评分弹窗的头像
            url = roomInfo.getOwner().getAvatar();
            name = roomInfo.getOwner().getUsername();
        } else {
            url = roomInfo.getJoiner().getAvatar();
            name = roomInfo.getJoiner().getUsername();
        }
        // Falls back to the default head image when an avatar fails to load; these calls run
        // before the null checks below, so owner and joiner are assumed non-null.
        ImageUtils.loadError(getContext(), joiner.getAvatar(), joinerImg, R.mipmap.battle_default_head);
        ImageUtils.loadError(getContext(), owner.getAvatar(), ownerImg, R.mipmap.battle_default_head);
        if (joiner != null && !TextUtils.isEmpty(joiner.getUsername())) {
            joinerName.setText(joiner.getUsername());
        }
        if (owner != null && !TextUtils.isEmpty(owner.getUsername())) {
            owerName.setText(owner.getUsername());
        }
        // Results index 0 is the owner and 1 the joiner, e.g. [3, 1] shows "3:1".
        score.setText(String.valueOf(roomInfo.getResults().get(0)) + ":" + String.valueOf(roomInfo.getResults().get(1)));
        // Stage 8 is the surrender case: the player with 0 is taken as the one who gave up, e.g.
        // [0, 2] marks the owner as surrendered with the loss icon and the joiner with the win
        // icon.
        if (roomInfo.getStage() == 8) {//认输
            if (roomInfo.getResults().get(0) == 0) {
                fail.setText(roomInfo.getOwner().getUsername() + "已经认输");
                fail.setVisibility(View.VISIBLE);
                line.setVisibility(View.GONE);
                expandableListview.setVisibility(View.VISIBLE);//显示详情
                ownerWin.setImageResource(R.mipmap.battle_tail);//失败
                ownerWin.setVisibility(View.VISIBLE);
                joinerWin.setImageResource(R.mipmap.battle_win);
                joinerWin.setVisibility(View.VISIBLE);
            } else {
                fail.setText(roomInfo.getJoiner().getUsername() + "已经认输");
                fail.setVisibility(View.VISIBLE);
                line.setVisibility(View.GONE);
                expandableListview.setVisibility(View.VISIBLE);//显示详情。
                joinerWin.setImageResource(R.mipmap.battle_tail);//失败
                joinerWin.setVisibility(View.VISIBLE);
                ownerWin.setImageResource(R.mipmap.battle_win);
                ownerWin.setVisibility(View.VISIBLE);
            }
        } else {
            // Only the non-surrender path loads round scores and screenshots into the adapter
            // lists.
            if (roomInfo.getScores() != null) {//赛况
                scoreList.addAll(roomInfo.getScores());
            }
            if (roomInfo.getScreenshoot() != null) {
                shootList.addAll(roomInfo.getScreenshoot());
            }
            // A strict greater-than decides the owner's win icon; any other result, including a
            // tie such as [2, 2], shows the joiner's icon instead.
            if (roomInfo.getResults().get(0) > roomInfo.getResults().get(1)) {
                ownerWin.setVisibility(View.VISIBLE);
                joinerWin.setVisibility(View.INVISIBLE);
            } else {
                ownerWin.setVisibility(View.INVISIBLE);
                joinerWin.setVisibility(View.VISIBLE);
            }
        }
        detailExpandAdater.notifyDataSetChanged();
    }

    @Override
    public void getDetailSuccess(BattleDetailBean battleDetailBean) {
        // Rebuilds the header from the server's battle detail instead of the passed roomInfo,
        // using its finalResult for the score.
        BattleDetail battleDetail = battleDetailBean.getBattle();
        Owner owner = battleDetail.getOwner();
        Owner joiner = battleDetail.getJoiner();

        // Unlike initData, this points the rating dialog at the opponent: the joiner when hosting,
        // the owner otherwise.
        if (isHost) {
            url = joiner.getAvatar();
            name = joiner.getUsername();
        } else {
            url = owner.getAvatar();
            name = owner.getUsername();
        }
        ImageUtils.loadError(getContext(), joiner.getAvatar(), joinerImg, R.mipmap.battle_default_head);
        ImageUtils.loadError(getContext(), owner.getAvatar(), ownerImg, R.mipmap.battle_default_head);
        if (joiner != null && !TextUtils.isEmpty(joiner.getUsername())) {
            joinerName.setText(joiner.getUsername());
        }
        if (owner != null && !TextUtils.isEmpty(owner.getUsername())) {
            owerName.setText(owner.getUsername());
        }
        score.setText(String.valueOf(battleDetail.getFinalResult().get(0)) + ":" + String.valueOf(battleDetail.getFinalResult().get(1)));
        // On surrender the detail list is hidden; if neither final result is 0 the surrender text
        // stays as it was.
        if (roomInfo.getStage() == 8) {//认输
            List<Integer> finalResult = battleDetailBean.getBattle().getFinalResult();
            if (finalResult.get(0) == 0) {
                fail.setText(battleDetailBean.getBattle().getOwner().getUsername() + "已经认输");
                fail.setVisibility(View.VISIBLE);
                expandableListview.setVisibility(View.GONE);
            } else if (finalResult.get(1) == 0) {
                fail.setText(battleDetailBean.getBattle().getJoiner().getUsername() + "已经认输");
                fail.setVisibility(View.VISIBLE);
                expandableListview.setVisibility(View.GONE);
            }
        } else {
            List<Integer> finalResult = battleDetailBean.getBattle().getFinalResult();
            int m = finalResult.get(0);
            int n = finalResult.get(1);
            // Appends to the lists already filled by initData, so both sources' rows end up in the
            // adapter.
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
    public void finishSuccess(FinishGameEntity finishGameEntity) {
        // Shared result handler for every finishGame call; the leave flag decides between leaving
        // the room and the rematch flow.
        Log.d("info", "FinishGameEntity:" + finishGameEntity + "      leave:" + leave);
        // A room id of -1 or a missing room means there is nothing to leave, so it goes straight
        // to leaveRoomSuccess. The return keeps the timer running and the dialog open on this
        // path.
        if (leave) {
            if (finishGameEntity.getRoom() != null && finishGameEntity.getRoom().getRoomId() != -1) {
                leaveRoomPresenter.leaveRoom(finishGameEntity.getRoom().getRoomId());
            } else {
                leaveRoomSuccess();
            }
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        // Stops the countdown so onFinish cannot call finishGame a second time after the server
        // has answered.
        manager.cancel();//关闭计时器
        // The room still exists, so the player returns to the waiting screen instead of leaving.
        if (finishGameEntity.getRoom() != null && finishGameEntity.getRoom().isRoomExist()) {//房间仍在 继续等待
            RoomInfo roomInfo = finishGameEntity.getRoom();
            // No joiner in the returned room means the local player owns it, so it is marked host.
            if (roomInfo.getJoiner() == null) {//如果自己是发起者
                roomInfo.setHost(true);
                if (battleActivity != null)
                    battleActivity.goWaitJoin(roomInfo, true, 3, finishGameEntity.getExtra());
                //goWaitJoin 展现等待加入战斗的界面
            } else {//如果自己是加入者
                // Otherwise the host flag is copied from the room this screen was opened with.
                roomInfo.setHost(this.roomInfo.isHost());
                if (battleActivity != null)
                    battleActivity.goWaitJoin(roomInfo, this.roomInfo.isHost(), 3, finishGameEntity.getExtra());
            }
        } else {
            // Room is gone: release call views and audio, then close the activity.
            stopAll();
            quit();
        }

    }

    /**
     * Removes the call views, stops every ChatPlayer stream and ends the call session through
     * ViewManager.
     */
    private void stopAll() {
        ViewManager.removeAll(getActivity());
        ChatPlayer.getInstance().stopAll();
        ViewManager.endGame();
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

    @Override
    public void getDetailError(int code) {

    }

    @Override
    public void finishError(int code) {

    }

    /**
     * Reached from the leave path in finishSuccess, either after the server leave call or directly
     * when there is no room id.
     */
    @Override
    public void leaveRoomSuccess() {
        ToastUtils.show("退出房间");
        stopAll();
        quit();
    }

    @Override
    public void leaveRoomError(int code) {

    }

    /**
     * Anchored to the detail list because a snackbar needs a view in this layout.
     */
    @Override
    public void showTips(String msg) {
        showSnackBar(expandableListview, msg);
    }

    /**
     * Any QuitEvent posted on EventBus closes the activity from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuitEvent event) {
        quit();
    }

    /**
     * Exits with a toast when a room update says the lane binding is gone; other room updates are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BattleRoom battleRoom) {
        if (!battleRoom.getExtra().isBindTrack()) {
            Loger.e("解绑箭道");
            ToasUtil.showCenterToast("您已解绑箭道");
            quit();
        }

    }


    /**
     * Not an override; the host activity has to forward back presses here, and they get the same
     * end-game confirmation as the back button.
     */
    public void onBackPressed() {
        showFinishDialog();
    }

    /**
     * Back and "play again" both only open the end-game confirmation; neither finishes directly.
     */
    @OnClick({R.id.end, R.id.owner_img, R.id.joiner_img, R.id.report, R.id.back,R.id.exit_room})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_room://退出房间
                // A local dialog, separate from the field, so finishSuccess never dismisses it;
                // the leave path there returns before that step anyway.
                BaseDialog dialog = new BaseDialog(getContext());
                dialog.setContent("是否退出房间?").setConfirmText("退出").setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Set before finishGame so finishSuccess takes the leave-room branch;
                        // nothing here resets it.
                        leave = true;
                        finishGamePresenter.finishGame(roomInfo.getRoomId());
                    }
                });
                addDialog(dialog);
                break;

            case R.id.back:
                showFinishDialog();

                break;
            case R.id.end://再来一局
                showFinishDialog();

                break;
            // Only the other player's avatar opens a profile: the owner's for a joiner, the
            // joiner's for the host.
            case R.id.owner_img:
                if (!isHost) {
                    showInfoDialog(ownerId);
                }

                break;
            case R.id.joiner_img:
                if (isHost) {
                    showInfoDialog(joinerId);
                }
                break;
            // After a report is sent the button text changes and it is disabled, so the same
            // battle cannot be reported twice from this screen.
            case R.id.report://举报
                ReportDialog dialog2 = new ReportDialog(getContext(), roomInfo.getBattleId());
                dialog2.setOnReportListener(new ReportDialog.OnReportListener() {
                    @Override
                    public void onReport() {
                        report.setText("已举报");
                        report.setEnabled(false);
                    }
                });
                addDialog(dialog2);
                break;
        }
    }

    private void showInfoDialog(String account) {
        OpponentDialog opponentDialog = new OpponentDialog(getContext(), account);
        opponentDialog.show();
    }

    /**
     * Read by finishSuccess; false means a finish from the dialog or timer, which leads toward a
     * rematch.
     */
    boolean leave;

    /**
     * Does nothing once the fragment is detached from its activity.
     */
    private void quit() {

        if (battleActivity != null)
            battleActivity.exit();

    }

    /**
     * 评分
     */
    private void showElevateDialog() {
        // Rates the player stored in url and name; the rating and report choice are sent for this
        // battle id, and the report choice is kept in isReport.
        ElevateDialog dialog = new ElevateDialog(getContext(), url, name, roomInfo.getBattleId());
        dialog.setOnElevateListener(new ElevateDialog.OnElevateListener() {
            @Override
            public void onElevate(float rate, boolean isReport) {
                BattleEndFragment.this.isReport = isReport;
                new ElevatePresenterImpl(BattleEndFragment.this).elevate(roomInfo.getBattleId(), rate);
            }
        });
        dialog.setReport(isReport);
        addDialog(dialog);
    }


    @Override
    public void onElevateError(String error) {

    }

    @Override
    public void onElevateSuccess() {
    }

    /**
     * Undoes afterBindView: stops the timer, cancels pending presenter calls and removes both the
     * EventBus and socket listeners.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (manager != null) {
            manager.cancel();
        }
        finishGamePresenter.cancleAll();
        detailPresenter.cancleAll();
        EventBus.getDefault().unregister(this);
        ArcheryApp.getInstance().getSocket().off("tv_quit_callback", quit);
    }

    /*
    再来一局
    * */
    public void showFinishDialog() {
        // Stored in the field so a successful finish can dismiss it; confirming sends finishGame
        // with leave still false.
        dialog = new BaseDialog(getContext());
        dialog.setContent("是否结束比赛");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                finishGamePresenter.finishGame(roomInfo.getRoomId());
                Loger.e("end比赛" + roomInfo.getRoomId());
            }
        });
        addDialog(dialog);
    }

    /**
     * Last value from onTick, used only for the button label.
     */
    long left = 30;

    /**
     * Each tick rewrites the button as "再来一局(Ns)", e.g. 12 gives "再来一局(12s)"; the null check
     * covers ticks after the views are released.
     */
    @Override
    public void onTick(long secondsUntilFinished) {
        left = secondsUntilFinished;
        if (finishGameDialog != null) {
            finishGameDialog.setTime(secondsUntilFinished);
        }
        if (end != null)
            end.setText("再来一局(" + left + "s)");
        else {
            Loger.e("end控件 空");
        }
    }

    /**
     * When the countdown runs out the game is finished automatically, using the rematch path
     * because leave is false.
     */
    @Override
    public void onFinish() {
        end.setText("再来一局(0s)");
        Loger.e("计时结束");
        if (finishGameDialog != null) {
            finishGameDialog.dismiss();
        }
        finishGamePresenter.finishGame(roomInfo.getRoomId());
    }

    @Override
    public void reconnect() {

    }
}
