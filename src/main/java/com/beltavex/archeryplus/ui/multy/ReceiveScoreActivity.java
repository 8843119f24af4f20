/*
 * Shows the last round's scores for the two players in a battle room and drives the handshake
 * between rounds: prepare, ready to start, and ending the match. A RoomInfo comes in as JSON
 * through the intent. Updates then arrive three ways: EventBus events (RoomInfo, BattleRoom,
 * ReadyEvent, OutCallEvent), five socket callbacks, and presenter results. Every path writes the
 * shared fields stage, submit, isEnd, isStart, timer and roomInfo, then sets the text and enabled
 * state of the next button to match. The socket listeners are registered in afterCreate and
 * removed in onDestroy, or earlier when the defeat or finish callbacks fire.
 */
package com.beltavex.archeryplus.ui.multy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.ScoreResultAdapter;
import com.beltavex.archeryplus.base.App;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.entity.ScoreResult;
import com.beltavex.archeryplus.entity.battle.BattleScore;
import com.beltavex.archeryplus.entity.battleroom.BattleEntity;
import com.beltavex.archeryplus.entity.battleroom.Extra;
import com.beltavex.archeryplus.entity.battleroom.FinishGameEntity;
import com.beltavex.archeryplus.entity.battleroom.PrepareGameEntity;
import com.beltavex.archeryplus.entity.event.OutCallEvent;
import com.beltavex.archeryplus.entity.event.ReadyEvent;
import com.beltavex.archeryplus.entity.live.ScreenShoot;
import com.beltavex.archeryplus.entity.room.BaseRoom;
import com.beltavex.archeryplus.entity.room.BattleRoom;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.presenter.DefeatGamePresenter;
import com.beltavex.archeryplus.presenter.FinishGamePresenter;
import com.beltavex.archeryplus.presenter.PrepareGamePresenter;
import com.beltavex.archeryplus.presenter.impl.DefeatGamePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FinishGamePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.PrepareGamePresenterImpl;
import com.beltavex.archeryplus.service.WindowManagers;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.call.HostManager;
import com.beltavex.archeryplus.ui.call.PlayerManager;
import com.beltavex.archeryplus.ui.call.PublisherSDKHelper;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.DefeatGameView;
import com.beltavex.archeryplus.view.FinishGameLoadView;
import com.beltavex.archeryplus.view.PrepareGameView;
import com.beltavex.archeryplus.widget.LinearDivider;
import com.beltavex.archeryplus.widget.Timer;

import io.rong.calllib.RongCallClient;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view callbacks of three presenters and Timer.OnFinishListener, so onTick and
 * onFinish below serve every countdown started through countDown.
 */
public class ReceiveScoreActivity extends BaseActivity implements DefeatGameView, FinishGameLoadView, PrepareGameView, Timer.OnFinishListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.username)
    TextView userName;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.bow_category)
    TextView bowCategory;
    @BindView(R.id.round_info)
    TextView roundInfo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.give_up)
    TextView giveUp;
    @BindView(R.id.next)
    TextView next;
    /**
     * Wraps resultList itself, so initScore's in-place clear and adds appear once it calls
     * notifyDataSetChanged.
     */
    private ScoreResultAdapter resultAdapter;
    private FinishGamePresenter finishGamePresenter;
    private DefeatGamePresenter defeatGamePresenter;
    /**
     * The current room. Parsed from the intent, then replaced whole by onEvent(RoomInfo). The
     * host, playerType and speak values are copied forward each time it is replaced.
     */
    private RoomInfo roomInfo;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.time)
    TextView tvTime;
    @BindView(R.id.speak)
    CheckBox speak;
    private Timer timer;
    /**
     * Set to true only in initReadyState, when both players have reached stage 2 or more; nothing
     * here clears it. It gates onEvent(ReadyEvent) and the automatic prepare in onFinish.
     */
    public boolean submit;

    private final int READY_NOW = 1;
    private final int WAIT_READY = 2;
    private final int READY = 3;
    private final int START_NOW = 4;//已经准备好开始准备下一局
    private final int WAIT_START = 5;//一个人已经开始
    private final int END_NOW = 6;//已经结束
    private final int WAIT_END = 7;//另外一个人未结束
    private final int WAIT_SUBMIT = 8;//等待对方提交
    /**
     * Holds one of the constants above. It starts at 0, which matches none of them, so the next
     * button does nothing until some handler assigns a stage.
     */
    int stage = 0;
    /**
     * Guards statGame so WaitTimeActivity is launched at most once, even if prepare_callback fires
     * more than once.
     */
    private boolean isStart;
    /**
     * Taken once from the intent room. initScore indexes screenshots with it even after roomInfo
     * is replaced by later events.
     */
    private int currentRound;
    private PrepareGamePresenter prepareGamePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_score;
    }

    /**
     * Cancels any running timer first, so only one countdown drives tvTime and calls onFinish at a
     * time.
     */
    private void countDown(long startTime) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer(startTime);
        timer.start();
        timer.setOnFinishListener(this);
    }

    /**
     * Passes the room as a JSON string because RoomInfo travels as an extra. The type value 2,
     * which is also the default when the extra is missing, runs handSubmitStage in afterCreate;
     * any other value rebuilds the stage from the room's stored stages.
     */
    public static void go(Context context, int type, RoomInfo roomInfo) {
        Intent i = new Intent(context, ReceiveScoreActivity.class);
        i.putExtra("type", type);
        i.putExtra("room", JSON.toJSONString(roomInfo));
        context.startActivity(i);
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // Keeps the display awake while both players wait between rounds.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        prepareGamePresenter = new PrepareGamePresenterImpl(this);
        finishGamePresenter = new FinishGamePresenterImpl(this);
        defeatGamePresenter = new DefeatGamePresenterImpl(this);
        // All five listeners are attached before the intent is read, and onDestroy removes the
        // same five instances.
        App.getInstance().getSocket().on("ready_to_start_callback", ready);
        App.getInstance().getSocket().on("tv_quit_callback", quit);
        App.getInstance().getSocket().on("defeat_callback", defeat);
        App.getInstance().getSocket().on("finish_game_callback", finishGame);
        App.getInstance().getSocket().on("prepare_callback", statGame);
        int type = getIntent().getIntExtra("type", 2);
        String room = getIntent().getStringExtra("room");
        roomInfo = JSON.parseObject(room, RoomInfo.class);
        EventBus.getDefault().register(this);
        currentRound = roomInfo.getCurrentRound();
        // Under grab6, any round after the fifth gets the shoot-off title; otherwise the round
        // number is shown, for example round 3 gives 第3回合.
        if ("grab6".equals(roomInfo.getRule()) && roomInfo.getCurrentRound() > 5) {
            title.setText("决金箭回合");

        } else {

            title.setText("第" + roomInfo.getCurrentRound() + "回合");

        }
        resultAdapter = new ScoreResultAdapter(this, resultList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(resultAdapter);
        recyclerView.addItemDecoration(new LinearDivider(this, 1));
        // With type 2 the stage is decided first and the scores filled after. The other path fills
        // the scores first because the final-round check below reads the score list.
        if (type == 2) {
            handSubmitStage(roomInfo);
            initScore(roomInfo);

        } else {
            initScore(roomInfo);
            // Applies only to non-grab6 rooms on their last round. It reads the score entry for
            // the current round; with totalRound 6 and currentRound 6 that is scores.get(5). If
            // either side's list is still null the player must wait and next stays disabled; if
            // both are present the match is over.
            if (!"grab6".equals(roomInfo.getRule()) && roomInfo.getCurrentRound() >= roomInfo.getTotalRound()) {//结束回合
                if (roomInfo.getScores().get(roomInfo.getCurrentRound() - 1).getOwner() == null || roomInfo.getScores().get(roomInfo.getCurrentRound() - 1).getJoiner() == null) {
                    this.stage = WAIT_END;
                    tips.setText("等待对方结束射击");
                    next.setText("结束比赛");
                    next.setEnabled(false);
                } else {
                    this.stage = END_NOW;
                    App.end = true;
                    next.setText("结束比赛");
                    tips.setText("比赛已结束");
                    next.setEnabled(true);
                    giveUp.setEnabled(false);
                }
            } else {
                // Not the last round, so the buttons are rebuilt from the room stage and both
                // players' stages.
                initFromOutStage(roomInfo);

            }
        }
        initSpeakListener();
        initRoomInfo();
    }

    /**
     * Maps the checkbox to the microphone. Player types 0 and 1 mute the publisher and also toggle
     * local audio in the call client. Types 2 and 3 touch only the publisher, and any other type
     * only stores the flag. Exceptions are swallowed, so the stored flag is still updated when an
     * SDK call throws.
     */
    private void initSpeakListener() {
        speak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    roomInfo.setSpeak(isChecked);
                    switch (roomInfo.getPlayerType()) {
                        case 0:
                        case 1:
                            Loger.e("安卓静音");
                            PublisherSDKHelper.getInstance().setMute(!isChecked);

                            RongCallClient.getInstance().setEnableLocalAudio(isChecked);
                            break;
                        case 2:
                        case 3:
                            PublisherSDKHelper.getInstance().setMute(!isChecked);

                            break;

                    }
                } catch (Exception e) {

                }


            }
        });
        // Runs after the listener is attached. CompoundButton notifies only when the checked state
        // actually changes, so the SDKs are called here only if the stored value differs from the
        // box's current state.
        speak.setChecked(roomInfo.isSpeak());
    }

    /**
     * Rebuilds the stage from stored stages. Room stage 3 looks at the local player's own stage:
     * the owner when hosting, otherwise the joiner. Room stage 4 is the prepare window and 5 the
     * start window. Room stages 0–2 and 6 leave stage at its prior value.
     */
    private void initFromOutStage(RoomInfo roomInfo) {
        switch (roomInfo.getStage()) {
            case 0://不应该存在
                break;
            case 1://不应该存在
                break;
            case 2://不应该存在
                break;
            case 3:
                if (roomInfo.isHost()) {
                    switch (roomInfo.getOwner().getStage()) {
                        case 0:

                            break;
                        case 1:
                            break;
                        case 2://准备

                            next.setText("准备开始");
                            tips.setText("等待对方结束射击");
                            stage = WAIT_READY;
                            // While the other player's stage is 1 or lower, the ready button stays
                            // disabled even though this player is waiting to get ready.
                            if (roomInfo.getJoiner().getStage() <= 1) {
                                next.setEnabled(false);
                            } else {
                                next.setEnabled(true);
                            }
                            break;
                        case 3://开始

                            next.setText("准备开始");
                            tips.setText("等待对方结束射击");
                            stage = READY;
                            next.setEnabled(false);

                            break;
                        case 4:
                            break;
                        case 5:
                            break;
                        case 6:
                            break;
                        case 7:
                            break;
                    }
                } else {
                    switch (roomInfo.getJoiner().getStage()) {
                        case 0:
                            break;
                        case 1:
                            break;
                        case 2://准备

                            next.setText("准备开始");
                            tips.setText("等待对方结束射击");
                            stage = WAIT_READY;
                            if (roomInfo.getOwner().getStage() <= 1) {
                                next.setEnabled(false);
                            } else {
                                next.setEnabled(true);
                            }
                            break;
                        case 3://开始

                            next.setText("准备开始");
                            tips.setText("等待对方结束射击");
                            stage = READY;
                            next.setEnabled(false);
                            break;
                        case 4:
                            break;
                        case 5:
                            break;
                        case 6:
                            break;
                        case 7:
                            break;
                    }
                }
                break;
            case 4: //准备
                next.setText("准备开始");
                tips.setText("请准备开始");
                if (roomInfo.isHost()) {
                    if (roomInfo.getOwner().getStage() == 2) {//已经准备
                        stage = WAIT_READY;
                        next.setEnabled(true);
                        // Remaining prepare time is 30 s minus the time since the owner's
                        // updatedAt, which is in seconds and scaled to ms. For example, updated 12
                        // s ago gives 30000 − 12000 = 18000 ms. Once the window has passed, only
                        // 0s is shown and no timer runs.
                        long startTime = (long) (30 * 1000 - (System.currentTimeMillis() - roomInfo.getOwner().getUpdatedAt() * 1000));
                        if (startTime > 0) {
                            countDown(startTime);
                        } else {
                            tvTime.setText("0s");
                        }
                    } else {
                        // The local player has not reached stage 2, so they are treated as already
                        // prepared and wait with next disabled.
                        stage = READY;
                        next.setEnabled(false);
                    }
                } else {
                    if (roomInfo.getJoiner().getStage() == 2) {//已经准备
                        stage = WAIT_READY;
                        next.setEnabled(true);
                        // Uses the same 30-second window as the host branch, also measured from
                        // the owner's updatedAt. On this path submit is still false, so when the
                        // countdown ends it only shows 0s unless a later submission sets submit.
                        long startTime = (long) (30 * 1000 - (System.currentTimeMillis() - roomInfo.getOwner().getUpdatedAt() * 1000));
                        if (startTime > 0) {
                            countDown(startTime);
                        } else {
                            tvTime.setText("0s");
                        }
                    } else {
                        stage = READY;
                        next.setEnabled(false);
                    }
                }
                break;
            case 5:     //开始
                // In the start window only the host may start the next round, with the same
                // 30-second calculation; the joiner waits with next disabled.
                if (roomInfo.isHost()) {
                    next.setText("开始下一回合");
                    tips.setText("等待对方结束射击");
                    stage = START_NOW;
                    next.setEnabled(true);
                    long time = (long) (30 * 1000 - (System.currentTimeMillis() - roomInfo.getOwner().getUpdatedAt() * 1000));
                    if (time > 0) {
                        countDown(time);
                    } else {
                        tvTime.setText("0s");
                    }
                } else {
                    next.setText("准备开始");
                    tips.setText("请等待开始");
                    stage = WAIT_START;
                    next.setEnabled(false);
                }

                break;
            case 6:
                break;

        }
    }

    /**
     * The username label always shows the owner's name, whichever role is local.
     */
    private void initRoomInfo() {
        userName.setText(roomInfo.getOwner().getUsername());
        for (int i = 0; i < roomInfo.getAllowedBow().size(); i++) {//弓的种类
            String bow = roomInfo.getAllowedBow().get(i);
            // Bows are joined with spaces and appended to the view's existing text. There is no
            // trailing space after the last bow.
            bowCategory.append(i == roomInfo.getAllowedBow().size() - 1 ? bow : bow + " ");
        }
        for (int i = 0; i < roomInfo.getAllowedDistance().size(); i++) {//比赛距离
            int dis = roomInfo.getAllowedDistance().get(i);
            // Distances are joined with "/" and 米 is added after the last one, for example [30,
            // 50, 70] gives 30/50/70米.
            distance.append(i == roomInfo.getAllowedDistance().size() - 1 ? dis + "米" : dis + "/");
        }
        Loger.e(JSON.toJSONString(roomInfo.getAllowedDistance() + "米"));
        if ("grab6".equals(roomInfo.getRule())) {
            // grab6 has no round limit, so the total-rounds field is replaced by 不限回合.
            roundInfo.setText("不限回合" + " / " + "每回合" + roomInfo.getArrowPerRound() + "支箭" + " / " + "每回合" + roomInfo.getCountdownPerRound() + "秒");

        } else {
            roundInfo.setText(roomInfo.getTotalRound() + "回合" + " / " + "每回合" + roomInfo.getArrowPerRound() + "支箭" + " / " + "每回合" + roomInfo.getCountdownPerRound() + "秒");

        }
    }

    private void cancleTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Reached on the final round. When both players have stage 2 or more, the result is shown for
     * showLastRoundScoreTime seconds and then BattleEndActivity opens on its own. Otherwise next
     * stays disabled until another submission arrives. App.end is set in both cases, and give up
     * is disabled in both.
     */
    private void initEndState(RoomInfo submmit) {
        if (submmit.getOwner().getStage() >= 2 && submmit.getJoiner().getStage() >= 2) {
            this.stage = END_NOW;
            App.end = true;
            next.setText("结束比赛");
            tips.setText("比赛结束");
            next.setEnabled(true);
            giveUp.setEnabled(false);
            cancleTimer();
            // This timer has its own listener, so the activity's onFinish, with its automatic
            // prepare, is not called for it. Its onFinish opens the end screen without checking or
            // setting isEnd.
            timer = new Timer(roomInfo.getShowLastRoundScoreTime() * 1000);
            timer.setOnFinishListener(new Timer.OnFinishListener() {
                @Override
                public void onFinish() {
                    BattleEndActivity.go(ReceiveScoreActivity.this, roomInfo);
                    removeStack(ReceiveScoreActivity.this);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    tvTime.setText(millisUntilFinished + "s");
                }
            });
            timer.start();
        } else {
            this.stage = WAIT_END;
            App.end = true;
            next.setText("结束比赛");
            tips.setText("等待对方结束射击");
            next.setEnabled(false);
            giveUp.setEnabled(false);
        }
    }

    /**
     * grab6 ends only when the room stage reaches 6. Other rules end when currentRound reaches
     * totalRound; for example with 6 rounds, rounds 1–5 go to the ready state and round 6 goes to
     * the end state.
     */
    private void handSubmitStage(RoomInfo submmit) {
        if ("grab6".equals(submmit.getRule())) {
            if (submmit.getStage() == 6) {
                initEndState(submmit);
            } else {
                initReadyState(submmit);
            }
        } else {
            if (submmit.getCurrentRound() >= submmit.getTotalRound()) {//结束回合
                initEndState(submmit);
            } else {
                initReadyState(submmit);
                Loger.e(submmit.getCurrentRound() + " round " + submmit.getTotalRound());
            }
        }

    }

    /**
     * Both players must have stage 2 or more before ready is enabled. When they do, a 30-second
     * countdown starts, and if it expires while the stage is still WAIT_READY, onFinish sends
     * prepare automatically.
     */
    private void initReadyState(RoomInfo submmit) {
        next.setText("准备开始");
        if (submmit.getJoiner().getStage() >= 2 && submmit.getOwner().getStage() >= 2) {
            tips.setText("请准备开始");
            next.setEnabled(true);
            this.submit = true;
            this.stage = WAIT_READY;
            countDown(30 * 1000);
        } else {
            tips.setText("等待对方结束射击");
            stage = WAIT_READY;
            next.setEnabled(false);
        }
    }

    /**
     * Backing list of resultAdapter. It holds at most two rows, the owner first, and a player
     * appears only after reaching stage 2.
     */
    List<ScoreResult> resultList = new ArrayList<>();

    /**
     * Builds one row per player from the last entry of scores, which must hold at least one entry:
     * an empty or null list makes get(submitSize - 1) throw. A screenshot is used only when the
     * screenshot list covers currentRound; otherwise it is an empty string, or left unset when the
     * list is null or empty.
     */
    private void initScore(RoomInfo submitEntity) {
        ScoreResult ownerResult = new ScoreResult();
        ScoreResult joinerResult = new ScoreResult();
        List<BattleScore> scoreList = new ArrayList<>();
        if (submitEntity.getScores() != null) {
            scoreList.addAll(submitEntity.getScores());
        }
        int total_arrows = submitEntity.getArrowPerRound();
        int submitSize = scoreList.size();
        BattleScore battleScore = scoreList.get(submitSize - 1);
        resultList.clear();
        ownerResult.setUserName(submitEntity.getOwner().getUsername());
        joinerResult.setUserName(submitEntity.getJoiner().getUsername());
        if (submitEntity.getScreenshoot() != null && submitEntity.getScreenshoot().size() > 0) {
            if (currentRound <= submitEntity.getScreenshoot().size()) {
                if (currentRound <= submitEntity.getScreenshoot().size()) {
                    ownerResult.setScreenShoot(submitEntity.getScreenshoot().get(currentRound - 1).getOwner());
                    joinerResult.setScreenShoot(submitEntity.getScreenshoot().get(currentRound - 1).getJoiner());
                } else {
                    ownerResult.setScreenShoot("");
                    joinerResult.setScreenShoot("");
                }
            } else {
                ownerResult.setScreenShoot("");
                joinerResult.setScreenShoot("");
            }


        }
        if (submitEntity.getOwner().getStage() >= 2) {
            int ownersize = battleScore.getOwner().size();


            // Two shapes are accepted. A list of exactly arrowPerRound entries is summed, so [9,
            // 8, 10] with 3 arrows gives 27. A longer list carries its total as the last element,
            // so [9, 8, 10, 27] gives a result of 27 and shows [9, 8, 10].
            if (ownersize == total_arrows) {
                int result = 0;
                for (int i = 0; i < ownersize; i++) {
                    result += battleScore.getOwner().get(i);
                }
                ownerResult.setResult(result);
                ownerResult.setScore(battleScore.getOwner());
                Loger.e("处理异常房主");
            } else {

                List<Integer> list = new ArrayList<>();
                list.addAll(battleScore.getOwner());
                Integer result = list.get(ownersize - 1);
                ownerResult.setResult(result);
                list.remove(ownersize - 1);
                ownerResult.setScore(list);
                Loger.e("处理正常房主");

            }

            resultList.add(ownerResult);

        }
        // The joiner is handled the same way as the owner. The joiner's row is added after the
        // owner's, so the owner is always listed first when both appear.
        if (submitEntity.getJoiner().getStage() >= 2) {
            int joinersize = battleScore.getJoiner().size();


            if (joinersize == total_arrows) {
                int result = 0;
                for (int i = 0; i < joinersize; i++) {
                    result += battleScore.getJoiner().get(i);
                }
                joinerResult.setResult(result);
                joinerResult.setScore(battleScore.getJoiner());
                Loger.e("处理异常加入者");
            } else {

                List<Integer> list = new ArrayList<>();
                list.addAll(battleScore.getJoiner());
                Integer result = list.get(joinersize - 1);
                joinerResult.setResult(result);
                list.remove(joinersize - 1);
                joinerResult.setScore(list);
                Loger.e("处理正常加入者");

            }

            resultList.add(joinerResult);

        }


        resultAdapter.notifyDataSetChanged();

    }

    /**
     * Give up opens a confirmation dialog. Next first needs a network connection, then acts
     * according to the current stage.
     */
    @OnClick({R.id.give_up, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.give_up:
                showDefeatDialog();
                break;
            case R.id.next:
                if (!NetworkUtil.isNetAvailable(this)) {
                    ToasUtil.showCenterToast("网络不可用,请检查网络");
                    return;
                }

                // The action depends on the stage: WAIT_READY sends prepare over HTTP, START_NOW
                // emits ready_to_start over the socket, and END_NOW opens the end screen. Any
                // other stage does nothing.
                if (stage == WAIT_READY) {
                    prepareGamePresenter.prepareGame(roomInfo.getRoomId(), roomInfo.getCurrentRound());
                    Loger.e("开始比赛");

                } else if (stage == START_NOW) {
                    Loger.e("准备比赛");

                    // The payload carries the room id, the login access token and the client
                    // version, sent as a JSON string.
                    JSONObject json = new JSONObject();
                    json.put("roomId", roomInfo.getRoomId());
                    json.put("accessToken", DemoCache.getLoginBean().getAccessToken());
                    json.put("version", DemoCache.getVersion());
                    App.getInstance().getSocket().emit("ready_to_start", json.toString());
                } else if (stage == END_NOW) {//!!!!第一次结束比赛跳转
                    // isEnd is shared with finishSuccess and the defeat and finishGame listeners,
                    // so only the first of them opens BattleEndActivity. BattleEndActivity.isEnd
                    // is reset before each launch.
                    if (!isEnd) {
                        isEnd = true;
                        BattleEndActivity.isEnd = false;
                        cancleTimer();
                        BattleEndActivity.go(this, roomInfo);
                        removeStack(this);

                    }


                    Loger.e("结束比赛");
                } else {
                    Loger.e("没有其他的情况");
                }

                break;
        }
    }

    /**
     * A room id of -1 means the room has closed and triggers the teardown below. Room stages 4–6
     * carry a submission. In that case the scores and stage are redrawn, but the roomInfo field is
     * not replaced, so later button actions still use the earlier room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BattleRoom room) {
        if (room.getRoomId() != -1) {
            switch (room.getRoom().getStage()) {
                case 0:

                    // Sends the player back to the join screen with the local host role, mode 3
                    // and the extra data. This activity stays on the stack.
                    WaitJoinActivity.go(this, room.getRoom(), roomInfo.isHost(), 3, room.getExtra());

                    break;
                case 3:
                    Extra extra = room.getExtra();
                    RoomInfo roomInfo = room.getRoom();
                    // The incoming room does not carry these local settings, so they are copied
                    // over to keep the role, player type and mic state on the countdown screen.
                    roomInfo.setHost(this.roomInfo.isHost());
                    roomInfo.setPlayerType(this.roomInfo.getPlayerType());
                    roomInfo.setSpeak(this.roomInfo.isSpeak());
                    WaitTimeActivity.go(this, roomInfo, extra.getCountdown());
                    break;
                case 4:
                case 5:
                case 6://提交分数

                    initScore(room.getRoom());
                    handSubmitStage(room.getRoom());

                    break;
                case 1:
                case 2:
                default:
                    break;
            }

        } else {//收场了
            // Ends the call and all host and player media before leaving. A room with a bound
            // track returns to BattleCenterActivity; otherwise the whole stack is cleared and
            // MainActivity opens.
            App.end = true;
            App.getInstance().hangUp();
            HostManager.getInstance().abortChat(null);
            HostManager.getInstance().stopPublish();
            HostManager.getInstance().releaseRecorder();
            PlayerManager.getInstance().stop();
            if (room.getExtra().isBindTrack()) {
                BattleCenterActivity.go(this, "a");
            } else {
                AppManager.getInstance().clearStack();
                launcher(MainActivity.class);
            }
            removeStack(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OutCallEvent event) {//对讲事件
        // Changes go through the checkbox, so its listener applies the mute. Code 0 turns the mic
        // on, code 1 turns it off, and code 2 only logs.
        switch (event.getCode()) {
            case 0:
                speak.setChecked(true);
                Loger.e("挂断");

                break;
            case 1:
                Loger.e("响铃:来电号码");
                speak.setChecked(false);


                break;
            case 2:
                Loger.e("接听");

                break;
        }

    }

    /**
     * defeatSuccess is empty, so the screen changes only when the defeat_callback listener fires.
     */
    private void showDefeatDialog() {
        new SimpleDialog.Builder(this).setContent("确认要认输么?")
                .setConfirmText("确认")
                .setOnConfirmListener(new SimpleDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (!NetworkUtil.isNetAvailable(ReceiveScoreActivity.this)) {
                            ToasUtil.showCenterToast("网络不可用,请检查网络");
                            return;
                        }
                        defeatGamePresenter.defeatGame(roomInfo.getRoomId());
                    }
                }).build().show();
    }

    /**
     * Runs on the socket thread. It detaches the defeat listener at once, before posting to the UI
     * thread, so a defeat callback arriving after a quit cannot open the end screen.
     */
    Emitter.Listener quit = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            App.getInstance().getSocket().off("defeat_callback", defeat);
            Loger.e("quit" + (String) args[0]);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    quit(args);

                }
            });
        }
    };

    /**
     * Stops the countdown, playback, publishing and the call, then returns to MainActivity. The
     * other socket listeners stay attached until onDestroy.
     */
    private void quit(Object[] args) {
        String result = (String) args[0];
        Loger.e("quit " + result);
        App.end = true;
        if (timer != null) {
            timer.cancel();
        }
        PlayerManager.getInstance().stop();
        PublisherSDKHelper.getInstance().abortChat(null);
        PublisherSDKHelper.getInstance().stopPublish();
        PublisherSDKHelper.getInstance().releaseRecorder();
        App.getInstance().hangUp();

        launcher(MainActivity.class);
        finish();
    }

    /**
     * Ignored until both players have submitted this round. The host moves to START_NOW, unless
     * the match has ended, and gets 30 s to start. A joiner not already in READY stops its
     * countdown and waits for the host.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReadyEvent readyEvent) {
        if (!submit) {
            return;
        }


        if (roomInfo.isHost() && stage != END_NOW) {
            stage = START_NOW;
            Loger.e("joiner ready");

            next.setEnabled(true);
            next.setText("开始比赛");
            tips.setText("请开始战斗");
            countDown(30000);

        } else if (!roomInfo.isHost() && stage != READY) {

            cancleTimer();
            Loger.e("个人ready");
            stage = READY;
            next.setEnabled(false);
            tips.setText("等待房主开始");


        }
    }

    /**
     * Socket counterpart of onEvent(ReadyEvent). It has no submit gate and no stage checks, and it
     * acts on any room id other than -1.
     */
    private Emitter.Listener ready = new Emitter.Listener() {

        @Override
        public void call(final Object... args) {

            ReceiveScoreActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    TextView next = (TextView) findViewById(R.id.next);
                    TextView tips = (TextView) findViewById(R.id.tips);
                    String content = (String) args[0];
                    BaseRoom room = JSON.parseObject(content, BaseRoom.class);
                    if (room.getRoomId() != -1) {
                        if (roomInfo.isHost()) {
                            stage = START_NOW;
                            Loger.e("主播ready");

                            next.setEnabled(true);
                            next.setText("开始比赛");
                            tips.setText("请开始战斗");
                            countDown(30000);

                        } else {
                            cancleTimer();
                            Loger.e("个人ready");
                            stage = READY;
                            next.setEnabled(false);
                            tips.setText("等待房主开始");


                        }
                    }

                }
            });
        }
    };
    /**
     * Once true, later finish and defeat callbacks and taps on end match no longer open the end
     * screen.
     */
    private boolean isEnd;

    /**
     * Empty body, so the back key does nothing; this screen is left only through the buttons or
     * incoming events.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Full room update after a score submission. It is dropped when either player is missing, and
     * otherwise becomes the new roomInfo. The stage is decided before the scores are drawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomInfo submitEntity) {

        Loger.e("receive收到提交分数" + roomInfo.isHost());

        if (submitEntity.getJoiner() == null || submitEntity.getOwner() == null) {
            Loger.e("收到错误提交");
            return;
        }
        submitEntity.setHost(roomInfo.isHost());
        submitEntity.setSpeak(roomInfo.isSpeak());
        submitEntity.setPlayerType(roomInfo.getPlayerType());
        roomInfo = submitEntity;
        handSubmitStage(roomInfo);
        initScore(roomInfo);
        Loger.e("已经提交");
    }

    /**
     * Removes every subscription taken in afterCreate, including when the defeat or finish
     * listeners have already removed them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancleTimer();
        WindowManagers.context = null;
        EventBus.getDefault().unregister(this);
        App.getInstance().getSocket().off("tv_quit_callback", quit);
        App.getInstance().getSocket().off("defeat_callback", defeat);
        App.getInstance().getSocket().off("finish_game_callback", finishGame);
        App.getInstance().getSocket().off("prepare_callback", statGame);
        App.getInstance().getSocket().off("ready_to_start_callback", ready);


    }

    /**
     * Called only by timers started through countDown. If the player is still in WAIT_READY after
     * submitting, for example 30 s pass without a tap on ready, prepare is sent automatically.
     */
    @Override
    public void onFinish() {
        TextView tips = (TextView) findViewById(R.id.time);
        if (tips != null) {
            tips.setText("0s");
        }
        if (stage == WAIT_READY && ReceiveScoreActivity.this.submit) {
            prepareGamePresenter.prepareGame(roomInfo.getRoomId(), roomInfo.getCurrentRound());

        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Renders whatever count the Timer reports, with an "s" suffix.
        TextView tips = (TextView) findViewById(R.id.time);
        if (tips != null) {
            tips.setText(millisUntilFinished + "s");
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String tips) {
        // The snackbar is anchored on the title view.
        showSnackBar(title, tips);
    }

    /**
     * Opens the end screen with the room from the server response, unless another path has already
     * done so.
     */
    @Override
    public void finishSuccess(FinishGameEntity finishGameEntity) {
        if (!isEnd) {
            isEnd = true;
            BattleEndActivity.isEnd = false;
            Loger.e("没有结束" + finishGameEntity.getRoom().getRoomId());

            BattleEndActivity.go(this, finishGameEntity.getRoom());
            finish();
        } else {
            Loger.e("结束");

        }
    }

    @Override
    public void finishError(int code) {


    }

    /**
     * Prepare accepted: the countdown stops and the button stays disabled until the ready events
     * move the stage on.
     */
    @Override
    public void prepareSuccess(PrepareGameEntity prepareGameEntity) {
        cancleTimer();
        stage = READY;
        next.setEnabled(false);
        next.setText("准备开始");

    }

    @Override
    public void prepareGameError(int code) {

    }

    @Override
    public void defeatSuccess() {

    }

    @Override
    public void defeatError(int code) {

    }

    /**
     * Parses the final room and carries over the local fields. It then drops the EventBus
     * subscription and all five socket listeners before navigating, so no later event reaches the
     * finishing screen. isEnd is set even when the end screen was already opened elsewhere.
     */
    private Emitter.Listener defeat = new Emitter.Listener() {

        @Override
        public void call(final Object... args) {

            ReceiveScoreActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    String result = (String) args[0];
                    Loger.e("defeat " + result);
                    FinishGameEntity finishGameEntity = JSON.parseObject(result, FinishGameEntity.class);
                    RoomInfo room = finishGameEntity.getRoom();
                    room.setHost(roomInfo.isHost());
                    room.setPlayerType(roomInfo.getPlayerType());
                    room.setSpeak(roomInfo.isSpeak());
                    EventBus.getDefault().unregister(ReceiveScoreActivity.this);
                    App.getInstance().getSocket().off("tv_quit_callback", quit);
                    App.getInstance().getSocket().off("defeat_callback", defeat);
                    App.getInstance().getSocket().off("finish_game_callback", finishGame);
                    App.getInstance().getSocket().off("prepare_callback", statGame);
                    App.getInstance().getSocket().off("ready_to_start_callback", ready);
                    isDefeat = true;
                    if (!isEnd) {
                        BattleEndActivity.isEnd = false;
                        BattleEndActivity.go(ReceiveScoreActivity.this, room);
                        finish();
                    }
                    isEnd = true;

                }
            });
        }
    };

    /**
     * Same sequence as the defeat listener, for a normal end of the match. It does not record a
     * defeat.
     */
    private Emitter.Listener finishGame = new Emitter.Listener() {

        @Override
        public void call(final Object... args) {

            ReceiveScoreActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String result = (String) args[0];
                    Loger.e("finishGame " + result);
                    FinishGameEntity finishGameEntity = JSON.parseObject(result, FinishGameEntity.class);
                    RoomInfo room = finishGameEntity.getRoom();
                    room.setHost(roomInfo.isHost());
                    room.setPlayerType(roomInfo.getPlayerType());
                    room.setSpeak(roomInfo.isSpeak());
                    EventBus.getDefault().unregister(ReceiveScoreActivity.this);
                    App.getInstance().getSocket().off("tv_quit_callback", quit);
                    App.getInstance().getSocket().off("defeat_callback", defeat);
                    App.getInstance().getSocket().off("finish_game_callback", finishGame);
                    App.getInstance().getSocket().off("prepare_callback", statGame);
                    App.getInstance().getSocket().off("ready_to_start_callback", ready);
                    if (!isEnd) {
                        BattleEndActivity.isEnd = false;
                        BattleEndActivity.go(ReceiveScoreActivity.this, room);
                        finish();
                    }
                    isEnd = true;

                }
            });
        }
    };
    private boolean isDefeat;
    /**
     * Reacts only to a valid room in which both players' stages are back at 0, meaning a new round
     * has begun. It detaches itself, then opens WaitTimeActivity once, guarded by isStart, and
     * finishes this screen.
     */
    private Emitter.Listener statGame = new Emitter.Listener() {

        @Override
        public void call(final Object... args) {

            ReceiveScoreActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String result = (String) args[0];
                    Loger.e("statGame " + result);
                    BattleEntity startGameEntity = JSON.parseObject(result, BattleEntity.class);
                    RoomInfo room = startGameEntity.getRoom();
                    if (room.getRoomId() != -1 && room.getOwner().getStage() == 0 && room.getJoiner().getStage() == 0) {
                        App.getInstance().getSocket().off("prepare_callback", statGame);
                        if (!isStart) {
                            isStart = true;
                            room.setHost(roomInfo.isHost());
                            room.setPlayerType(roomInfo.getPlayerType());
                            room.setSpeak(roomInfo.isSpeak());
                            WaitTimeActivity.go(ReceiveScoreActivity.this, room);
                            finish();
                            Loger.e("开始");
                        } else {
                            Loger.e("已经start了");
                        }

                    }
                }
            });
        }
    };

}
