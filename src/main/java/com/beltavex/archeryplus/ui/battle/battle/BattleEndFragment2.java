/*
 * Shows the end-of-match screen for the battle room passed in as a serialized RoomInfo: both
 * players' avatars and names, the final score, winner badges and a list of per-round scores and
 * screenshots. afterBindView sets up the presenters, EventBus, a socket quit listener and a
 * countdown of the room's auto-finish seconds, then fills the views through initData. The "play
 * again" button, the finish dialog and the end of the countdown all call finishGame, and the exit
 * button does too after setting leave to true. finishSuccess reads that shared flag to choose
 * between leaving the room, going to the next stage or exiting. Socket quit callbacks, QuitEvent,
 * a lane unbind, a successful leave and a closed room all end in the host activity's exit, and
 * onDestroyView cancels the timer and presenters and removes both listeners.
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
 * 比赛结束页面
 */
public class BattleEndFragment2 extends BaseFragment implements BattleDetailView, LeaveRoomView, FinishGameLoadView, ElevateLoadView, TimerManager.OnCountDownListener {

    /**
     * 对战信息
     */
    @BindView(R.id.owner_img)
    ImageView ownerImg;
    @BindView(R.id.ower_name)
    TextView owerName;
    @BindView(R.id.joiner_img)
    ImageView joinerImg;
    @BindView(R.id.joiner_name)
    TextView joinerName;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.score)
    TextView score;

    @BindView(R.id.fail)
    TextView fail;

    @BindView(R.id.owner_win)
    ImageView ownerWin;
    @BindView(R.id.joiner_win)
    ImageView joinerWin;

    @BindView(R.id.expandable_listview)
    RecyclerView expandableListview;
    @BindView(R.id.report)
    TextView report;
    @BindView(R.id.top_bar)
    RelativeLayout topbar;
    @BindView(R.id.end_layout)
    LinearLayout endLayout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.activity_battle_detail)
    RelativeLayout activityBattleDetail;
    /**
     * 倒计时
     */
    @BindView(R.id.end)
    TextView end;
    /**
     * 退出房间
     */
    @BindView(R.id.exit_room)
    TextView exitRoom;

    private BattleDetailAdapter detailExpandAdater;
    private String ownerId;
    private String joinerId;

    private List<BattleScore> scoreList = new ArrayList<>();
    private List<ScreenShoot> shootList = new ArrayList<>();
    private BaseDialog dialog;
    private RoomInfo roomInfo;
    private FinishGamePresenter finishGamePresenter;
    private boolean isReport;
    private BattleDetailPresenter detailPresenter;
    BattleUsPhoneActivity battleActivity;
    boolean leave;
    private LeaveRoomPresenter leaveRoomPresenter;

    private String url = "";
    private String name;
    private boolean isHost;
    private FinishGameDialog finishGameDialog;

    public static boolean isEnd;
    private boolean counted;
    TimerManager manager;

    /**
     * Puts the room under the "roominfo" key that onCreate reads back. afterBindView dereferences
     * roomInfo without a null check, so the fragment must be built through this factory rather
     * than the bare constructor.
     */
    public static BattleEndFragment2 getBattleEnd(RoomInfo room) {
        BattleEndFragment2 fragment = new BattleEndFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("roominfo",room);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means only BattleUsPhoneActivity can host this fragment; that activity is later
        // used for goStage and exit.
        battleActivity = (BattleUsPhoneActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle!=null){
            // Without arguments roomInfo stays null.
            roomInfo = (RoomInfo) bundle.getSerializable("roominfo");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_battle_end;
    }

    @Override
    public void afterBindView() {
        // Pushes the top bar down by the status bar height so it sits below the bar; below API 21
        // the margin is set to 0.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topbar.getLayoutParams();
        int statusBarHeight = Build.VERSION.SDK_INT >= 21 ? ScreenInfo.getStatusHeight(getContext()) : 0;
        layoutParams.topMargin = statusBarHeight;
        topbar.setLayoutParams(layoutParams);




        // Receives QuitEvent and BattleRoom on the main thread; the matching unregister is in
        // onDestroyView.
        EventBus.getDefault().register(this);
        finishGamePresenter = new FinishGamePresenterImpl(this);
        leaveRoomPresenter = new LeaveRoomPresenterImpl(this);
        // The first bind of each page adds one to the cached total match count, posts it and sets
        // isEnd; later binds of the same page only clear isEnd.
        if (counted){
            isEnd = false;
        }else{
            if (DemoCache.getUserHomepage() != null && DemoCache.getUserHomepage().getBattle() != null) {
                UserHomepage user = DemoCache.getUserHomepage();
                UserHomepage.BattleBean battle = user.getBattle();
                battle.setTotalMatch(battle.getTotalMatch() + 1);
                user.setBattle(battle);
                DemoCache.setUserHomepage(user);
                EventBus.getDefault().post(new BattleEvent(battle.getTotalMatch()));
            }
            isEnd = true;
            counted = true;
        }

        // The room's auto-finish value is multiplied by 1000, so 30 becomes 30000. This fragment
        // is the countdown listener, so onTick relabels the button and onFinish requests
        // finishGame with no user action.
        manager = new TimerManager(roomInfo.getAutoFinishGame()*1000);
        manager.setOnCountDownListener(this);
        manager.start();

        // These ids are passed to the opponent info dialog when an avatar is tapped.
        ownerId = roomInfo.getOwner().getUserId();
        joinerId = roomInfo.getJoiner().getUserId();

        isHost = roomInfo.isHost();

        detailPresenter = new BattleDetailPresenterImpl(this);

        // The adapter is built on the scoreList and shootList fields themselves, so initData and
        // getDetailSuccess show rows by appending to those lists and calling notifyDataSetChanged;
        // reassigning the lists would leave the adapter on the old ones.
        expandableListview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        detailExpandAdater = new BattleDetailAdapter(getContext(), scoreList, shootList);
        expandableListview.setAdapter(detailExpandAdater);
        //监听退出房间状态
        ArcheryApp.getInstance().getSocket().on("tv_quit_callback",quit);
        // Must run after the adapter is created, because initData ends by notifying it.
        initData();

        end.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化数据
     */
    private void initData() {


        Owner owner = roomInfo.getOwner();
        Owner joiner = roomInfo.getJoiner();
        // Here url and name take the local player's own entry (host means owner). getDetailSuccess
        // later points them at the opponent instead. Both feed the ElevateDialog.
        if (isHost){
            url = roomInfo.getOwner().getAvatar();
            name = roomInfo.getOwner().getUsername();
        }else{
            url = roomInfo.getJoiner().getAvatar();
            name = roomInfo.getJoiner().getUsername();
        }


        ImageUtils.loadError(getContext(), joiner.getAvatar(), joinerImg, R.mipmap.battle_default_head);
        ImageUtils.loadError(getContext(), owner.getAvatar(), ownerImg, R.mipmap.battle_default_head);

        if (joiner != null && !TextUtils.isEmpty(joiner.getUsername())) {
            joinerName.setText(joiner.getUsername() + "");
        }
        if (owner != null && !TextUtils.isEmpty(owner.getUsername())) {
            owerName.setText(owner.getUsername() + "");
        }

        // Index 0 is the owner's result and index 1 the joiner's, so results [6, 4] display "6:4".
        score.setText(roomInfo.getResults().get(0) + ":" + roomInfo.getResults().get(1));
        // Stage 8 is handled as a forfeit. An owner result of 0 marks the owner as the one who
        // gave up; any other value marks the joiner. Example: [0, 6] names the owner, gives the
        // owner the battle_tail image and gives the joiner battle_win. In this branch no scores or
        // screenshots are added, so the list stays empty.
        if (roomInfo.getStage() == 8) {
            /*       判断哪个人认输     */
            if (roomInfo.getResults().get(0) == 0) {
                fail.setText(roomInfo.getOwner().getUsername() + "已经认输");
                fail.setVisibility(View.VISIBLE);
                line.setVisibility(View.GONE);
                expandableListview.setVisibility(View.VISIBLE);
                //抢胜利图片
                ownerWin.setImageResource(R.mipmap.battle_tail);
                ownerWin.setVisibility(View.VISIBLE);
                joinerWin.setImageResource(R.mipmap.battle_win);
                joinerWin.setVisibility(View.VISIBLE);
            } else {
                fail.setText(roomInfo.getJoiner().getUsername() + "已经认输");
                fail.setVisibility(View.VISIBLE);
                line.setVisibility(View.GONE);
                expandableListview.setVisibility(View.VISIBLE);
                //抢胜利图片
                joinerWin.setImageResource(R.mipmap.battle_tail);
                joinerWin.setVisibility(View.VISIBLE);
                ownerWin.setImageResource(R.mipmap.battle_win);
                ownerWin.setVisibility(View.VISIBLE);
            }

        } else {
            if (roomInfo.getScores()!=null){
                scoreList.addAll(roomInfo.getScores());
            }
            if (roomInfo.getScreenshoot()!=null){
                shootList.addAll(roomInfo.getScreenshoot());
            }

            // Only a strictly greater owner result shows the owner badge. Equal results, such as
            // [5, 5], fall to the else branch and show the joiner badge.
            if (roomInfo.getResults().get(0) > roomInfo.getResults().get(1)) {
                ownerWin.setVisibility(View.VISIBLE);
                joinerWin.setVisibility(View.INVISIBLE);
            } else {
                ownerWin.setVisibility(View.INVISIBLE);
                joinerWin.setVisibility(View.VISIBLE);
            }
        }

        // Covers both branches; in the forfeit branch the lists are unchanged.
        detailExpandAdater.notifyDataSetChanged();
    }

    /**
     * 比赛详情
     *
     * @param entity
     */
    @Override
    public void getDetailSuccess(BattleDetailBean entity) {
        // Refills the same views from the server's battle detail. The choice is the reverse of
        // initData: the host gets the joiner's avatar and name for rating, and a joiner gets the
        // owner's.
        BattleDetail battle = entity.getBattle();
        Owner owner = battle.getOwner();
        Owner joiner = battle.getJoiner();
        if (isHost){
            url = joiner.getAvatar();
            name = joiner.getUsername();
        }else{
            url = owner.getAvatar();
            name = owner.getUsername();
        }


        ImageUtils.loadError(getContext(), joiner.getAvatar(), joinerImg, R.mipmap.battle_default_head);
        ImageUtils.loadError(getContext(), owner.getAvatar(), ownerImg, R.mipmap.battle_default_head);

        if (joiner != null && !TextUtils.isEmpty(joiner.getUsername())) {
            joinerName.setText(joiner.getUsername() + "");
        }
        if (owner != null && !TextUtils.isEmpty(owner.getUsername())) {
            owerName.setText(owner.getUsername() + "");
        }

        score.setText(battle.getFinalResult().get(0) + ":" + battle.getFinalResult().get(1));

        // The stage comes from the local roomInfo while the result comes from the detail. If
        // neither final result is 0, the forfeit text is left as it was.
        if (roomInfo.getStage()==8){
            List<Integer> result = entity.getBattle().getFinalResult();
            if (result.get(0) == 0) {
                fail.setText(entity.getBattle().getOwner().getUsername() + "已经认输");
                fail.setVisibility(View.VISIBLE);
                expandableListview.setVisibility(View.VISIBLE);
            } else if (result.get(1) == 0) {
                fail.setText(entity.getBattle().getJoiner().getUsername() + "已经认输");
                fail.setVisibility(View.VISIBLE);
                expandableListview.setVisibility(View.VISIBLE);
            }

        }

        List<Integer> finalResult = entity.getBattle().getFinalResult();
        finalResult.get(0).intValue();
        finalResult.get(1).intValue();
        // Rows are appended to whatever initData already put into the lists, without clearing them
        // first.
        if (entity.getBattle().getScores() != null) {
            scoreList.addAll(entity.getBattle().getScores());
        }
        if (entity.getBattle().getScreenshoot() != null) {
            shootList.addAll(entity.getBattle().getScreenshoot());
        }

        detailExpandAdater.notifyDataSetChanged();
    }

    @Override
    public void getDetailError(int code) {

    }

    /**
     * @param entity 根据转状态进行页面跳转
     */
    @Override
    public void finishSuccess(FinishGameEntity entity) {
        Log.d("info","=========finishGameEntity:"+entity);
        // Nothing happens if the response has no room or the roomId is -1. Otherwise leave, set by
        // the exit button, turns this into a leave-room request whose success exits. Any other
        // caller dismisses the finish dialog and stops the countdown, then either moves the
        // activity to the next stage or, when the room no longer exists, tears down and exits.
        if(entity.getRoom()!=null&&entity.getRoom().getRoomId()!=-1){
            if (leave){
                leaveRoomPresenter.leaveRoom(entity.getRoom().getRoomId());
            }else{
                if (dialog!=null){
                    dialog.dismiss();
                }
                manager.cancel();
                //如果房间存在则进入下一阶段
                if (entity.getRoom()!=null&&entity.getRoom().isRoomExist()) {
                    RoomInfo room = entity.getRoom();
                    battleActivity.goStage(room);
                } else {
                    stopAll();
                    quit();
                }
            }

        }
    }

    /**
     * Removes the call views and stops chat audio before the activity exits, so nothing keeps
     * playing after the battle screen closes.
     */
    private void stopAll() {
        ViewManager.removeAll(getActivity());
        ChatPlayer.getInstance().stopAll();
        ViewManager.endGame();
    }

    @Override
    public void finishError(int result) {

    }

    /**
     * 退出房间成功
     */
    @Override
    public void leaveRoomSuccess() {
        // Cancelling first stops onFinish from firing another finishGame after the room is left;
        // the socket listener is removed here as well as in onDestroyView.
        if (manager!=null){
            manager.cancel();
        }
        ToastUtils.show("退出房间");
        ArcheryApp.getInstance().getSocket().off("tv_quit_callback", quit);
        stopAll();
        quit();
    }

    @Override
    public void leaveRoomError(int code) {

    }

    @Override
    public void showTips(String info) {
        // Tips appear as a snackbar anchored to the score list.
        showSnackBar(expandableListview, info);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showLoginDialog() {

    }

    /**
     * The server's "tv_quit_callback" event closes the screen. args[0] is cast to String only for
     * logging. Socket callbacks come in on the socket's own thread, so exit is posted to the UI
     * thread.
     */
    Emitter.Listener quit = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Loger.e("quit " + ((String) args[0]));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    quit();
                }
            });
        }
    };


    /**
     * A QuitEvent posted anywhere on the default bus closes this screen directly, with no
     * finishGame request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuitEvent event) {
        quit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BattleRoom room) {
        // A room update whose extra reports the lane as no longer bound shows a centered toast and
        // exits.
        if (!room.getExtra().isBindTrack()) {
            Loger.e("解绑箭道");
            ToasUtil.showCenterToast("您已解绑箭道");
            quit();
        }
    }


    @Override
    public void reconnect(){

    }

    /**
     * Back presses get the same confirmation dialog as the back icon.
     */
    public void onBackPressed() {
        showFinishDialog();

    }

    /**
     * "Play again" clears leave before finishGame, so finishSuccess advances to the next stage.
     * "Exit room" sets leave only after confirmation. Each avatar opens the info dialog only when
     * it is the opponent's: the owner image for a joiner, the joiner image for the host.
     */
    @Override
    @OnClick({R.id.back, R.id.end, R.id.exit_room, R.id.owner_img, R.id.joiner_img, R.id.report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                showFinishDialog();
                break;
            //再来一局
            case R.id.end:
                leave = false;
                finishGamePresenter.finishGame(roomInfo.getRoomId());
                break;
            //退出房间
            case R.id.exit_room:
                BaseDialog dialog = new BaseDialog(getContext());
                dialog.setContent("是否退出房间?").setConfirmText("退出")
                        .setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                leave = true;
                                finishGamePresenter.finishGame(roomInfo.getRoomId());
                            }
                        });
                addDialog(dialog);
                break;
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
            case R.id.report:
                // Reports are tied to the battle id. After a report the label reads "reported" and
                // is disabled, so the dialog cannot be opened again from it.
                final ReportDialog reportDialog = new ReportDialog(getContext(), roomInfo.getBattleId());
                reportDialog.setOnReportListener(new ReportDialog.OnReportListener() {
                    @Override
                    public void onReport() {
                        report.setText("已举报");
                        report.setEnabled(false);
                    }
                });
                addDialog(reportDialog);
                break;

        }
    }

    /**
     * 用户信息弹窗
     */
    private void showInfoDialog(String ownerId) {
        // Despite the parameter name, either player's id arrives here, depending on which avatar
        // was tapped.
        OpponentDialog infoDialog = new OpponentDialog(getContext(), ownerId);
        infoDialog.show();
    }

    /**
     * 结束比赛退出页面
     */
    private void quit() {
        // Exit is delegated to the host activity; the null check covers the time before onAttach
        // sets the field.
        if (battleActivity != null) {
            battleActivity.exit();
        }
    }


    /**
     * 评价对手弹窗
     */
    private void showElevateDialog() {
        // The dialog returns a rating and a report flag. The flag is kept in isReport and passed
        // back through setReport, so a reopened dialog keeps its report state. Each submit creates
        // a fresh ElevatePresenterImpl bound to this fragment.
        ElevateDialog elevateDialog = new ElevateDialog(getContext(), url, name,
                roomInfo.getBattleId());
        elevateDialog.setOnElevateListener((rating, isReport) -> {
            this.isReport = isReport;
            ElevatePresenterImpl elevatePresenter = new ElevatePresenterImpl(BattleEndFragment2.this);
            elevatePresenter.elevate(roomInfo.getBattleId(), rating);
        });
        elevateDialog.setReport(isReport);
        addDialog(elevateDialog);
    }

    @Override
    public void onElevateSuccess() {

    }

    @Override
    public void onElevateError(String message) {

    }

    @Override
    public void onDestroyView() {
        // Undoes afterBindView: stops the countdown so onFinish cannot fire on a dead view,
        // cancels pending presenter requests and removes the bus and socket listeners.
        super.onDestroyView();
        Log.d("info", "BattleEndFragment 2 onDestroyView");
        if (manager!=null){
            manager.cancel();
        }
        finishGamePresenter.cancleAll();
        detailPresenter.cancleAll();
        EventBus.getDefault().unregister(this);
        ArcheryApp.getInstance().getSocket().off("tv_quit_callback", quit);
    }


    /**
     * 结束当前游戏
     */
    public void showFinishDialog() {
        // Kept in the dialog field so finishSuccess can dismiss it. leave is not set here, so the
        // confirm keeps whichever value the last button left.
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


    @Override
    public void onTick(long millis) {
        // Each tick stores its value in left and forwards it to finishGameDialog when one exists.
        // When end is null the tick is only logged.
        this.left = millis;
        if (finishGameDialog != null) {
            finishGameDialog.setTime(millis);
        }
        if (end != null) {
            end.setText("再来一局(" + millis + "s)");
        } else {
            Loger.e("end控件 空");
        }
    }
    /**
     * Starts at 30 and is overwritten by every tick.
     */
    long left = 30;

    @Override
    public void onFinish() {
        // When time runs out the label shows 0 and any finish dialog closes. finishGame is then
        // sent for the room, and the current leave flag decides what finishSuccess does.
        end.setText("再来一局(" + "0" + "s)");
        Loger.e("计时结束");
        if (finishGameDialog != null) {
            finishGameDialog.dismiss();
        }
        finishGamePresenter.finishGame(roomInfo.getRoomId());

    }
}
