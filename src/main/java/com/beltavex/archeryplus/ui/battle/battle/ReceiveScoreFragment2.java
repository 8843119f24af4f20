/*
 * Shows the phone-mode battle score screen: both players' latest round scores, plus a single
 * "next" button driven by the stage field. Room state comes from the creation arguments, from
 * refresh() and RoomInfo EventBus events, and from four socket callbacks (ready, quit, defeat,
 * prepare). The button calls the prepare presenter in WAIT_READY, emits ready_to_start in
 * START_NOW, and opens the end screen in END_NOW. A 30-second Timer prepares automatically when it
 * runs out. Socket listeners and the EventBus registration are added in afterBindView and removed
 * in onDestroyView; the isEnd flag keeps most end paths from navigating twice.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.ScoreResultAdapterByPhone;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.entity.ScoreResult;
import com.beltavex.archeryplus.entity.battle.BattleScore;
import com.beltavex.archeryplus.entity.battleroom.BattleEntity;
import com.beltavex.archeryplus.entity.battleroom.FinishGameEntity;
import com.beltavex.archeryplus.entity.battleroom.PrepareGameEntity;
import com.beltavex.archeryplus.entity.event.ReadyEvent;
import com.beltavex.archeryplus.entity.room.BaseRoom;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.presenter.DefeatGamePresenter;
import com.beltavex.archeryplus.presenter.PrepareGamePresenter;
import com.beltavex.archeryplus.presenter.impl.DefeatGamePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.PrepareGamePresenterImpl;
import com.beltavex.archeryplus.ui.call.ChatPlayer;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.DefeatGameLoadView;
import com.beltavex.archeryplus.view.FinishGameLoadView;
import com.beltavex.archeryplus.view.PrepareGameLoadView;
import com.beltavex.archeryplus.widget.Timer;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电话模式相关  提交和接受比分
 */
public class ReceiveScoreFragment2 extends BaseFragment implements Timer.OnFinishListener, PrepareGameLoadView, FinishGameLoadView, DefeatGameLoadView {

    @BindView(R.id.give_up)
    TextView giveUp;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Host activity, cast in onAttach; the fragment calls its navigation and display methods
     * (goBattleEnd, goStage, goWaitTime, hideReceiveScore, st, sd).
     */
    BattleUsPhoneActivity battleActivity;
    /**
     * Stage codes, compared against both RoomInfo.getStage() and each player's getStage(). Their
     * numeric order matters, because the code tests player stages with "< WAIT_READY" and "<= 1".
     */
    public static final int READY_NOW = 1;  //准备立即开始
    public static final int WAIT_READY = 2;   //等待准备
    public static final int READY = 3;     //已准备
    public static final int START_NOW = 4;  //现在开始
    public static final int WAIT_START = 5;  //等待开始
    public static final int END_NOW = 6;  //可以结束
    public static final int WAIT_END = 7;//等待结束
    /**
     * Set by the first accepted prepare_callback so that goWaitTime is only called once from
     * statGame.
     */
    private boolean isStart;
    /**
     * Becomes true in initReadyState once both players have submitted. It gates ReadyEvent
     * handling and the automatic prepare in onFinish.
     */
    public boolean submit;
    /**
     * Checked and set before goBattleEnd in the next-button, defeat-callback and finishSuccess
     * paths, so those paths navigate to the end screen once between them.
     */
    private boolean isEnd;
    private RoomInfo roomInfo;
    private ScoreResultAdapterByPhone resultAdapter;
    /**
     * This fragment's own view of its progress; onClick and onFinish pick their action from it. It
     * starts at 0, which matches no constant, so a click in that state only hides the fragment.
     */
    int stage = 0;//准备
    @BindView(R.id.tips)
    TextView tips;
    /**
     * Captured once in afterBindView and used by initScore to pick the screenshot for the round;
     * refresh and onEvent do not update it.
     */
    private int currentRound;
    /**
     * Taken from the arguments, defaulting to 2. A value of 2 runs handSubmitStage; any other
     * value rebuilds the view from the room's stored stage.
     */
    private int type;
    private Timer timer;
    private PrepareGamePresenter prepareGamePresenter;
    private DefeatGamePresenter defeatGamePresenter;


    /**
     * Backing list shared with resultAdapter. initScore clears it and refills it with exactly two
     * rows.
     */
    List<ScoreResult> resultList = new ArrayList<>();

    /**
     * The keys written here must match those read in onCreate. RoomInfo travels through the Bundle
     * as a Serializable.
     */
    public static ReceiveScoreFragment2 getReceiveScore(int type, RoomInfo roomInfo) {
        ReceiveScoreFragment2 receiveScoreFragment = new ReceiveScoreFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("createRoomRequest", roomInfo);
        receiveScoreFragment.setArguments(bundle);
        return receiveScoreFragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment can only be attached to BattleUsPhoneActivity; any other host makes this
        // cast throw ClassCastException.
        battleActivity = (BattleUsPhoneActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the key is missing, type falls back to 2, which is the submit path in
            // afterBindView.
            type = bundle.getInt("type", 2);
            roomInfo = (RoomInfo) bundle.getSerializable("createRoomRequest");
        }
    }


    /**
     * Cancels any previous timer before creating a new one, so only the latest countdown from this
     * method keeps reporting to onTick/onFinish.
     */
    private void countDown(long millise) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer(millise);
        timer.start();
        timer.setOnFinishListener(this);
    }

    @Override
    public void afterBindView() {
        prepareGamePresenter = new PrepareGamePresenterImpl(this);
        defeatGamePresenter = new DefeatGamePresenterImpl(this);
        ArcheryApp.getInstance().getSocket().on("ready_to_start_callback", ready);
        ArcheryApp.getInstance().getSocket().on("tv_quit_callback", quit);
        ArcheryApp.getInstance().getSocket().on("defeat_callback", defeat);
        ArcheryApp.getInstance().getSocket().on("prepare_callback", statGame);
        EventBus.getDefault().register(this);
        currentRound = roomInfo.getCurrentRound();
        resultAdapter = new ScoreResultAdapterByPhone(getContext(), resultList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(resultAdapter);
        // Submit path: the stage and buttons are set first, then the score rows are built.
        if (type == 2) {
            handSubmitStage(roomInfo);
            initScore(roomInfo);
        } else {
            initScore(roomInfo);
            // For a restored END_NOW room, the last played round is at index currentRound-1 (round
            // 3 means scores.get(2)). If both players have entries there, the match is finished;
            // otherwise this side waits for the opponent.
            if (roomInfo.getStage() == END_NOW) {
                //如果当前回合即是 最后一回合，且都结束射击，则进入比赛结束
                if (roomInfo.getScores().get(roomInfo.getCurrentRound() - 1).getOwner() != null && roomInfo.getScores().get(roomInfo.getCurrentRound() - 1).getJoiner() != null) {
                    stage = END_NOW;
                    ArcheryApp.end = true;
                    next.setText("结束比赛");
                    tips.setText("比赛已结束");
                    next.setEnabled(true);
                    giveUp.setEnabled(false);
                } else {
                    stage = WAIT_END;
                    tips.setText("等待对方结束射击");
                    next.setText("结束比赛");
                    next.setEnabled(false);
                }
            } else {
                initFromOutStage(roomInfo);
            }
        }

        initRoomInfo();


    }


    /**
     * Restores stage and button state from the room stage combined with this player's own stage:
     * the host reads owner, the joiner reads joiner. In READY, a player still in WAIT_READY gets
     * next enabled only when the other player's stage is above 1. READY_NOW, WAIT_READY, WAIT_END
     * and END_NOW leave the view unchanged.
     */
    private void initFromOutStage(RoomInfo roomInfo) {
        switch (roomInfo.getStage()) {
            case READY_NOW:
                break;
            case WAIT_READY:
                break;
            case READY:
                if (roomInfo.isHost()) {
                    switch (roomInfo.getOwner().getStage()) {
                        case WAIT_READY:
                            next.setText("准备开始");
                            tips.setText("等待对方结束射击");
                            stage = WAIT_READY;
                            if (roomInfo.getJoiner().getStage() <= 1) {
                                next.setEnabled(false);
                            } else {
                                next.setEnabled(true);
                            }
                            break;
                        case READY:
                            next.setText("准备开始");
                            tips.setText("等待对方结束射击");
                            stage = READY;
                            next.setEnabled(false);
                            break;
                    }
                } else {
                    switch (roomInfo.getJoiner().getStage()) {
                        case WAIT_READY:
                            next.setText("准备开始");
                            tips.setText("等待对方结束射击");
                            stage = WAIT_READY;
                            if (roomInfo.getOwner().getStage() <= 1) {
                                next.setEnabled(false);
                            } else {
                                next.setEnabled(true);
                            }
                            break;
                        case READY:
                            next.setText("准备开始");
                            tips.setText("等待对方结束射击");
                            stage = READY;
                            next.setEnabled(false);
                            break;
                    }
                }
                break;
            case START_NOW: {
                next.setText("准备开始");
                tips.setText("请准备开始");
                if (roomInfo.isHost()) {
                    if (roomInfo.getOwner().getStage() == WAIT_READY) {
                        next.setEnabled(true);
                        // Remaining countdown in milliseconds. updatedAt is in seconds, so it is
                        // scaled by 1000. Example: updated 10 s ago gives 30000 - 10000 = 20000
                        // ms. If 30 s or more have passed, no timer is started.
                        long ll = (long) (30000.0 - (System.currentTimeMillis() - roomInfo.getOwner().getUpdatedAt() * 1000.0));
                        if (ll > 0) {
                            countDown(ll);
                        }
                        stage = WAIT_READY;
                    } else {
                        stage = READY;
                        next.setEnabled(false);
                    }
                } else {
                    if (roomInfo.getJoiner().getStage() == WAIT_READY) {
                        next.setEnabled(true);
                        long ll = (long) (30000.0 - (System.currentTimeMillis() - roomInfo.getOwner().getUpdatedAt() * 1000.0));
                        if (ll > 0) {
                            countDown(ll);
                        }
                        stage = WAIT_READY;
                    } else {
                        stage = READY;
                        next.setEnabled(false);
                    }
                }
            }
            break;
            // In WAIT_START the host is moved to START_NOW, so next emits ready_to_start. The
            // joiner only waits, with the button disabled.
            case WAIT_START:
                if (roomInfo.isHost()) {
                    next.setText("开始下一回合");
                    tips.setText("等待对方结束射击");
                    stage = START_NOW;
                    next.setEnabled(true);
                    long countDownTime =
                            (long) (30000.0 - (System.currentTimeMillis() - roomInfo.getOwner().getUpdatedAt() * 1000.0));
                    if (countDownTime > 0) {
                        countDown(countDownTime);
                    }
                } else {
                    next.setText("准备开始");
                    tips.setText("请等待开始");
                    stage = WAIT_START;
                    next.setEnabled(false);
                }
                break;
            case WAIT_END:
                break;
            case END_NOW:
                break;
            default:
                break;
        }
    }

    /**
     * Joins the allowed bow names with single spaces and no trailing space; for example ["R","C"]
     * gives "R C". A null list leaves the buffer empty.
     */
    private void initRoomInfo() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; roomInfo.getAllowedBow() != null && i < roomInfo.getAllowedBow().size(); i++) {
            String str = roomInfo.getAllowedBow().get(i);
            if (i != roomInfo.getAllowedBow().size() - 1) {
                str += " ";
            }
            buffer.append(str);
        }
        if ("grab6".equals(roomInfo.getRule())) {

        } else {


        }

    }

    /**
     * Cancels the timer but keeps the reference; countDown and initEndState replace it with a new
     * Timer.
     */
    private void cancleTimer() {
        if (timer != null) {
            timer.cancel();
        }

    }

    /**
     * If either player's stage is below WAIT_READY, the last round is incomplete and the view
     * waits. Otherwise it shows the finished state and schedules goBattleEnd after the room's
     * last-round display time. In both branches give-up is disabled and ArcheryApp.end is set.
     */
    private void initEndState(RoomInfo roomInfo) {
        // 如果往期最后一组 owner或者 joiner 为null ，则进入 等待结束状态
        if (roomInfo.getOwner().getStage() < WAIT_READY || roomInfo.getJoiner().getStage() < WAIT_READY) {
            stage = WAIT_END;
            ArcheryApp.end = true;
            next.setText("结束比赛");
            tips.setText("等待对方结束射击");
            next.setEnabled(false);
            giveUp.setEnabled(false);
        } else {
            stage = END_NOW;
            ArcheryApp.end = true;
            next.setText("结束比赛");
            tips.setText("比赛结束");
            next.setEnabled(true);
            giveUp.setEnabled(false);
            cancleTimer();
            // The display time is in seconds and is taken from the field roomInfo, not the
            // parameter; a value of 5 gives a 5000 ms timer. This replaces the countdown timer, so
            // onFinish on this fragment no longer fires for it.
            timer = new Timer(1000 * this.roomInfo.getShowLastRoundScoreTime());
            timer.setOnFinishListener(new Timer.OnFinishListener() {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (battleActivity != null) {
                        battleActivity.goBattleEnd(ReceiveScoreFragment2.this.roomInfo);
                    }
                }
            });
            timer.start();
        }

    }


    /**
     * Pushes the room to the activity and shows this fragment, then picks the end state or the
     * ready state. The grab6 rule and all other rules currently take the same END_NOW test.
     */
    private void handSubmitStage(RoomInfo roomInfo) {

        battleActivity.setRoomInfo(roomInfo);
        battleActivity.showSocore();
        // commitAllowingStateLoss lets the show run even after the activity has saved its state;
        // the transaction may then be lost on restore.
        battleActivity.getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
        if ("grab6".equals(roomInfo.getRule())) {
            int current = roomInfo.getCurrentRound();
            if (roomInfo.getStage() == END_NOW) {
                initEndState(roomInfo);
            } else {
                initReadyState(roomInfo);
            }


        } else {
            int current = roomInfo.getCurrentRound();
            if (roomInfo.getStage() == END_NOW) {
                initEndState(roomInfo);
            } else {
                initReadyState(roomInfo);
            }
        }
    }

    /**
     * If either player's stage is below WAIT_READY, the button stays disabled. Once both have
     * submitted, next is enabled, submit becomes true and a 30 s countdown starts; when it
     * finishes, onFinish sends prepare automatically.
     */
    private void initReadyState(RoomInfo roomInfo) {
        next.setText("准备开始");
        if (roomInfo.getJoiner().getStage() < WAIT_READY || roomInfo.getOwner().getStage() < WAIT_READY) {
            tips.setText("等待对方结束射击");
            stage = WAIT_READY;
            next.setEnabled(false);
        } else {
            tips.setText("请准备开始");
            next.setEnabled(true);
            submit = true;
            stage = WAIT_READY;
            countDown(30000L);
        }
    }

    /**
     * Builds the owner and joiner rows from the totals and the last BattleScore. The room needs at
     * least two results, a non-empty score list (an empty list makes get(size-1) throw) and
     * non-null owner and joiner.
     */
    private void initScore(RoomInfo roomInfo) {
        ScoreResult owner = new ScoreResult();
        ScoreResult joiner = new ScoreResult();
        List<BattleScore> scores = new ArrayList<>();
        if (roomInfo.getScores() != null) {
            scores.addAll(roomInfo.getScores());
        }
        owner.setTotalScore(roomInfo.getResults().get(0));
        joiner.setTotalScore(roomInfo.getResults().get(1));
        int arrowCount = roomInfo.getArrowPerRound();
        BattleScore battleScore = scores.get(scores.size() - 1);
        resultList.clear();
        owner.setUserName(roomInfo.getOwner().getUsername());
        joiner.setUserName(roomInfo.getJoiner().getUsername());
        owner.setAvatar(roomInfo.getOwner().getAvatar());
        joiner.setAvatar(roomInfo.getJoiner().getAvatar());
        //设置截屏
        if (roomInfo.getScreenshoot() != null && roomInfo.getScreenshoot().size() > 0) {

            // The screenshot for round N is at index N-1. When fewer screenshots exist than the
            // current round, both rows get empty strings. With no screenshot list at all, the rows
            // are left untouched.
            if (currentRound <= roomInfo.getScreenshoot().size()) {
                if (currentRound <= roomInfo.getScreenshoot().size()) {
                    owner.setScreenShoot(roomInfo.getScreenshoot().get(currentRound - 1).getOwner());
                    joiner.setScreenShoot(roomInfo.getScreenshoot().get(currentRound - 1).getJoiner());

                } else {
                    owner.setScreenShoot("");
                    joiner.setScreenShoot("");
                }
            } else {
                owner.setScreenShoot("");
                joiner.setScreenShoot("");
            }

        }


        // Once the owner has submitted, a list exactly arrowPerRound long is summed. Any other
        // length is read as the arrows followed by the round result. With 3 arrows per round,
        // [9,8,10] gives 27, while [9,8,10,26] gives result 26 and arrows [9,8,10].
        if (roomInfo.getOwner().getStage() >= WAIT_READY) {
            int arrowOwner = battleScore.getOwner().size();
            if (arrowOwner == arrowCount) {
                int result = 0;
                for (int i = 0; i < arrowOwner; i++) {
                    result += battleScore.getOwner().get(i);
                }
                owner.setResult(result);
                owner.setScore(battleScore.getOwner());
                Loger.e("处理异常房主");
            } else {
                List<Integer> list = new ArrayList<>();
                list.addAll(battleScore.getOwner());
                // The list is assumed non-empty here; an empty list would index -1 and throw.
                owner.setResult(list.get(arrowOwner - 1));
                list.remove(arrowOwner - 1);

                owner.setScore(list);
                Loger.e("处理正常房主");
            }
        } else {
            Loger.e("房主还没提交分数");
            owner.setResult(0);
        }
        // The same rule as the owner block, applied to the joiner's arrows.
        if (roomInfo.getJoiner().getStage() >= WAIT_READY) {
            int arrowJoiner = battleScore.getJoiner().size();
            if (arrowJoiner == arrowCount) {
                int joinerResult = 0;
                for (int i = 0; i < arrowJoiner; i++) {
                    joinerResult += battleScore.getJoiner().get(i);
                }
                joiner.setResult(joinerResult);
                joiner.setScore(battleScore.getJoiner());
                Loger.e("处理异常加入者");
            } else {
                List<Integer> list = new ArrayList<>();
                list.addAll(battleScore.getJoiner());
                joiner.setResult(list.get(arrowJoiner - 1));
                list.remove(arrowJoiner - 1);

                joiner.setScore(list);
                Loger.e("处理正常加入者");
            }
        } else {
            Loger.e("加入者还没提交分数");
            joiner.setResult(0);
        }

        //什么角色，就把自己的分数放在最前
        if (this.roomInfo.isHost()) {
            resultList.add(owner);
            resultList.add(joiner);
        } else {
            resultList.add(joiner);
            resultList.add(owner);
        }

        resultAdapter.notifyDataSetChanged();


    }

    @Override
    @OnClick({R.id.give_up, R.id.close, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            // Close hides the fragment. If the match is finished it goes to the end screen;
            // otherwise it hands the current button label and room back to the activity.
            case R.id.close:
                battleActivity.getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
                if (stage == END_NOW) {
                    if (battleActivity != null) {
                        battleActivity.goBattleEnd(roomInfo);
                    }
                    Log.d("info", "结束比赛");
                } else {
                    battleActivity.hideReceiveScore(next.getText().toString(), roomInfo);
                }
                break;
            case R.id.give_up:
                //放弃弹窗
                showDefeatDialog();
                break;
            case R.id.next:
                // Both button actions need the network, so nothing is sent and stage stays
                // unchanged while it is unavailable.
                if (!NetworkUtil.isNetAvailable(getContext())) {
                    ToasUtil.showCenterToast("网络不可用,请检查网络");
                    return;
                }
                // WAIT_READY sends prepare through the HTTP presenter, while START_NOW emits
                // ready_to_start over the socket.
                if (stage == WAIT_READY) {
                    Log.d("info", "====WAIT_READY");
                    //服务端 准备开始，传入房间roomId,和第几轮
                    prepareGamePresenter.prepareGame(roomInfo.getRoomId(), roomInfo.getCurrentRound());
                    Log.d("info", "开始比赛");


                } else if (stage == START_NOW) {
                    Log.d("info", "====START_NOW");
                    Log.d("info", "准备比赛");
                    // Payload for ready_to_start: room id, the cached login token and the app
                    // version, serialised as a JSON string.
                    JSONObject object = new JSONObject();
                    object.put("roomId", roomInfo.getRoomId());
                    object.put("accessToken", DemoCache.getLoginBean().getAccessToken());
                    object.put("version", DemoCache.getVersion());
                    ArcheryApp.getInstance().getSocket().emit("ready_to_start", object.toString());
                } else if (stage == END_NOW) {
                    Log.d("info", "====END_NOW");
                    // isEnd keeps repeated taps from opening the end screen again. The timer is
                    // cancelled first so that initEndState's delayed goBattleEnd does not fire as
                    // well.
                    if (!isEnd) {
                        isEnd = true;
                        cancleTimer();
                        if (battleActivity != null) {
                            battleActivity.goBattleEnd(roomInfo);
                        }
                    }
                    Log.d("info", "结束比赛");
                } else {
                    Log.d("info", "===其他");
                    // Stages with no action (READY, WAIT_START, WAIT_END and the initial 0) just
                    // hide the score panel.
                    battleActivity.getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();

                }

                break;

        }
    }


    /**
     * Replaces the room and rebuilds both the rows and the stage. Unlike onEvent, it does not copy
     * the host, speak or player-type flags, so the caller's object must already carry them.
     */
    public void refresh(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        Log.d("info", "==============refresh:" + this.roomInfo.toString());
        initScore(roomInfo);
        handSubmitStage(roomInfo);

    }


    @Override
    public int getLayout() {
        return R.layout.activity_receive_score2;
    }

    public void onBackPressed() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String msg) {
        // Messages from the presenters appear as a snackbar anchored on the tips view.
        showSnackBar(tips, msg);
    }

    private void showDefeatDialog() {
        // Confirming a give-up rechecks the network before calling defeatGame. defeatSuccess and
        // defeatError are empty, so this dialog itself never navigates.
        new SimpleDialog.Builder(getContext())
                .setContent("确认要认输么?")
                .setConcleText("取消")
                .setConfirmText("确认")
                .setOnConfirmListener(new SimpleDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (!NetworkUtil.isNetAvailable(getContext())) {
                            ToasUtil.showCenterToast("网络不可用,请检查网络");
                            return;
                        }
                        defeatGamePresenter.defeatGame(roomInfo.getRoomId());
                    }
                })
                .build()
                .show();
    }

    /**
     * 收到通知 对方已退出 则结束比赛
     *
     * @param args
     */
    private void quit(final Object[] args) {
        // Reached on the UI thread through the quit listener. It marks the match ended, stops the
        // countdown and chat audio, and exits the activity. args[0] is assumed to be a String.
        Loger.e("quit " + (String) args[0]);
        ArcheryApp.end = true;
        if (timer != null) {
            timer.cancel();
        }
        ChatPlayer.getInstance().stopAll();
        if (battleActivity != null) {
            battleActivity.exit();
        }
    }

    /**
     * 监听准备开始
     */
    private Emitter.Listener ready = new Emitter.Listener() {
        // Socket callbacks arrive off the main thread, so the work is posted to the UI thread. The
        // views are looked up again from mView rather than taken from the bound fields.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    TextView next = mView.findViewById(R.id.next);
                    TextView tips = mView.findViewById(R.id.tips);
                    String msg = (String) args[0];
                    BaseRoom room = JSON.parseObject(msg, BaseRoom.class);
                    // A room id of -1 is ignored and the stage stays unchanged.
                    if (room.getRoomId() == -1) {
                        return;
                    }
                    // The host is moved to START_NOW with a fresh 30 s countdown, so its next tap
                    // emits ready_to_start. The joiner's countdown is cancelled and it waits in
                    // READY.
                    if (roomInfo.isHost()) {
                        stage = START_NOW;
                        Loger.e("主播ready");
                        next.setEnabled(true);
                        next.setText("开始比赛");
                        tips.setText("请开始战斗");
                        countDown(30000L);
                    } else {
                        cancleTimer();
                        Loger.e("个人ready");
                        stage = READY;
                        next.setEnabled(false);
                        tips.setText("等待房主开始");
                    }
                }
            });

        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomInfo roomInfo) {
        battleActivity.goStage(roomInfo);
        if (roomInfo.getJoiner() != null && roomInfo.getOwner() != null) {
            roomInfo.setHost(this.roomInfo.isHost());
            roomInfo.setSpeak(this.roomInfo.isSpeak());
            roomInfo.setPlayerType(this.roomInfo.getPlayerType());
            this.roomInfo = roomInfo;
            handSubmitStage(roomInfo);
            initScore(this.roomInfo);
            Loger.e("已经提交");
        } else {
            //房间信息不完整
            Loger.e("收到错误提交");
        }
    }


    private Emitter.Listener defeat = new Emitter.Listener() {
        // A defeat result removes all four socket listeners before navigating, so no later ready,
        // prepare or quit callback can act on this fragment. The room is given the local flags
        // before it is passed to goBattleEnd.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String msg = (String) args[0];
                    Loger.e("======ReceiveScoreFragment2  defeat " + msg);
                    FinishGameEntity finish = JSON.parseObject(msg, FinishGameEntity.class);
                    final RoomInfo room = finish.getRoom();
                    room.setHost(roomInfo.isHost());
                    room.setPlayerType(roomInfo.getPlayerType());
                    room.setSpeak(roomInfo.isSpeak());
                    ArcheryApp.getInstance().getSocket().off("tv_quit_callback", quit);
                    ArcheryApp.getInstance().getSocket().off("defeat_callback", defeat);
                    ArcheryApp.getInstance().getSocket().off("prepare_callback", statGame);
                    ArcheryApp.getInstance().getSocket().off("ready_to_start_callback", ready);
                    if (!isEnd) {
                        isEnd = true;
                        if (battleActivity != null) {
                            battleActivity.goBattleEnd(room);
                        }
                    }
                    // isEnd is set and the timer cancelled even when an earlier path already ended
                    // the match, so nothing pending fires afterwards.
                    isEnd = true;
                    cancleTimer();
                }
            });

        }
    };


    private Emitter.Listener statGame = new Emitter.Listener() {
        // Only a prepare_callback whose owner and joiner stages are both 0 is acted on. A payload
        // with room id -1 or with either stage non-zero leaves the listener in place for later
        // events.
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String msg = (String) args[0];
                    Loger.e("ReceiveScoreFragment2 statGame " + msg);
                    BattleEntity battleEntity = JSON.parseObject(msg, BattleEntity.class);
                    RoomInfo room = battleEntity.getRoom();
                    if (room.getRoomId() == -1) {
                        return;
                    }
                    //本回合未提交
                    if (room.getOwner().getStage() != 0 || room.getJoiner().getStage() != 0) {
                        return;
                    }
                    // The first accepted payload unsubscribes this listener and, guarded by
                    // isStart, sends the room with the local flags to goWaitTime with 0.
                    ArcheryApp.getInstance().getSocket().off("prepare_callback", statGame);
                    if (!isStart) {
                        isStart = true;
                        room.setHost(roomInfo.isHost());
                        room.setPlayerType(roomInfo.getPlayerType());
                        room.setSpeak(roomInfo.isSpeak());
                        if (battleActivity != null) {
                            battleActivity.goWaitTime(room, 0);
                        }
                        Loger.e("=====   ReceiveScoreFragment2 开始");
                    } else {
                        Loger.e("ReceiveScoreFragment2  已经start了");
                    }


                }
            });

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReadyEvent event) {
        if (submit) {
            if (roomInfo.isHost() && stage != END_NOW) {
                stage = START_NOW;
                Loger.e("joiner ready");
                next.setEnabled(true);
                next.setText("开始比赛");
                tips.setText("请开始战斗");
                countDown(30000L);
                battleActivity.sd("请开始战斗");
            } else if (!roomInfo.isHost() && stage != READY) {
                cancleTimer();
                Loger.e("个人ready");
                stage = READY;
                next.setEnabled(false);
                tips.setText("等待房主开始");
                battleActivity.sd("等待房主开始");
            }
        }
    }

    /**
     * 收到通知 对方已退出 则结束比赛
     *
     * @param args
     */
    Emitter.Listener quit = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // The defeat listener is removed on the socket thread, before the UI-thread exit is
            // posted, so a defeat callback arriving meanwhile does not also open the end screen.
            ArcheryApp.getInstance().getSocket().off("defeat_callback", defeat);
            Loger.e("quit" + (String) args[0]);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    quit(args);
                }
            });

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("info", "ReceiveScoreFragment2 onDestroyView");
        prepareGamePresenter.cancleAll();
        defeatGamePresenter.cancleAll();
        cancleTimer();
        EventBus.getDefault().unregister(this);
        ArcheryApp.getInstance().getSocket().off("tv_quit_callback", quit);
        ArcheryApp.getInstance().getSocket().off("defeat_callback", defeat);
        ArcheryApp.getInstance().getSocket().off("prepare_callback", statGame);
        ArcheryApp.getInstance().getSocket().off("ready_to_start_callback", ready);
    }

    @Override
    public void onFinish() {
        TextView time = mView.findViewById(R.id.time);
        if (time != null) {
            time.setText("0s");
        }
        if (stage == WAIT_READY && submit) {
            prepareGamePresenter.prepareGame(roomInfo.getRoomId(), roomInfo.getCurrentRound());
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The time view is looked up on each tick and skipped if this layout has none.
        TextView time = mView.findViewById(R.id.time);
        if (time != null) {
            time.setText(millisUntilFinished + "s");
        }
    }

    @Override
    public void finishSuccess(FinishGameEntity finishGameEntity) {
        if (!isEnd) {
            isEnd = true;
            Loger.e("没有结束" + finishGameEntity.getRoom().getRoomId());
            if (battleActivity != null) {
                battleActivity.goBattleEnd(finishGameEntity.getRoom());
            }
        } else {
            Loger.e("结束");
        }
    }

    @Override
    public void finishError(int error) {

    }

    @Override
    public void prepareSuccess(PrepareGameEntity prepareGameEntity) {
        cancleTimer();
        this.stage = READY;
        if (next == null && mView != null) {
            next = mView.findViewById(R.id.next);
        }
        if (next != null) {
            this.next.setEnabled(false);
            this.next.setText("准备开始");
        } else {
            Loger.e("空的");
        }
        ToasUtil.showToast(getContext(), "已准备");
        battleActivity.st();
        battleActivity.getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
    }

    @Override
    public void prepareGameError(int i) {
        battleActivity.getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();

    }

    @Override
    public void defeatSuccess() {

    }

    @Override
    public void defeatError(int i) {

    }


}
