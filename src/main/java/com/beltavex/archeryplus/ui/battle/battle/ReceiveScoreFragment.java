/*
 * Shows both players' scores for the round just shot in a one-on-one battle, and moves the players
 * on to the next round or to the end screen. The fragment is built from a RoomInfo and a type.
 * afterBindView registers five socket listeners and EventBus, fills the score list through
 * initScore, and sets a local stage number that decides what the next button does. Updates arrive
 * as socket callbacks, as EventBus RoomInfo and ReadyEvent posts, and as presenter callbacks, and
 * each one rewrites stage, the button text and the tips. Moves to the end, wait or exit screens go
 * through BattleActivity, and the isEnd and isStart flags make sure each happens once.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.ScoreResultAdapter;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.entity.ScoreResult;
import com.beltavex.archeryplus.entity.battle.BattleScore;
import com.beltavex.archeryplus.entity.battleroom.BattleEntity;
import com.beltavex.archeryplus.entity.battleroom.FinishGameEntity;
import com.beltavex.archeryplus.entity.battleroom.PrepareGameEntity;
import com.beltavex.archeryplus.entity.event.OutCallEvent;
import com.beltavex.archeryplus.entity.event.ReadyEvent;
import com.beltavex.archeryplus.entity.live.ScreenShoot;
import com.beltavex.archeryplus.entity.room.BaseRoom;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.presenter.DefeatGamePresenter;
import com.beltavex.archeryplus.presenter.FinishGamePresenter;
import com.beltavex.archeryplus.presenter.PrepareGamePresenter;
import com.beltavex.archeryplus.presenter.impl.DefeatGamePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FinishGamePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.PrepareGamePresenterImpl;
import com.beltavex.archeryplus.ui.call.ChatPlayer;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.DefeatGameLoadView;
import com.beltavex.archeryplus.view.FinishGameLoadView;
import com.beltavex.archeryplus.view.PrepareGameLoadView;
import com.beltavex.archeryplus.widget.AppCompatCheckBox;
import com.beltavex.archeryplus.widget.Timer;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for the prepare, finish and defeat presenters and as the listener for its own
 * countdown Timer, so onFinish and onTick here belong to that Timer.
 */
public class ReceiveScoreFragment extends BaseFragment implements Timer.OnFinishListener, PrepareGameLoadView, FinishGameLoadView, DefeatGameLoadView {

    @BindView(R.id.give_up)
    TextView giveUp;

    @BindView(R.id.next)
    TextView next;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tips)
    TextView tips;

    @BindView(R.id.speak)
    AppCompatCheckBox speak;

    @BindView(R.id.top_bar)
    RelativeLayout topbar;

    private Timer timer;
    private PrepareGamePresenter prepareGamePresenter;
    private FinishGamePresenter finishGamePresenter;
    private DefeatGamePresenter defeatGamePresenter;
    private ScoreResultAdapter resultAdapter;

    /**
     * A value of 2 means the screen follows a score submission, and handSubmitStage sets its
     * state; any other value makes afterBindView restore the state from the room's server stage.
     */
    private int type;
    private RoomInfo roomInfo;
    /**
     * Set to true only in initReadyState, when both players have submitted; it gates the automatic
     * prepare in onFinish and all handling of ReadyEvent.
     */
    public boolean submit;


    /**
     * Captured once in afterBindView; initScore indexes the screenshots with it even after
     * roomInfo has been replaced by a newer object.
     */
    private int currentRound;
    private boolean isAll;
    /**
     * Shared by the finish, defeat and end-button paths so that goBattleEnd is called at most
     * once, whichever path fires first.
     */
    private boolean isEnd;

    BattleActivity battleActivity;

    private final int READY_NOW = 1;
    private final int WAIT_READY = 2;
    private final int READY = 3;
    private final int START_NOW = 4;
    private final int WAIT_START = 5;
    private final int END_NOW = 6;
    private final int WAIT_END = 7;
    private final int WAIT_SUBMIT = 8;

    /**
     * Local stage read by onClick: 2 can prepare, 3 has prepared and waits, 4 lets the host start,
     * 5 keeps the joiner waiting for the start, 6 is ended, and 7 waits for the opponent to
     * finish. The named constants above are not referenced; the code uses the bare numbers.
     */
    int stage = 0;


    public ReceiveScoreFragment() {
    }

    /**
     * The room travels as a JSON string under the key createRoomRequest, and onCreate parses it
     * back into a fresh RoomInfo.
     */
    public static ReceiveScoreFragment getReceiveScore(int type, RoomInfo roomInfo) {
        ReceiveScoreFragment fragment = new ReceiveScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("createRoomRequest", JSON.toJSONString(roomInfo));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to be a BattleActivity; any other host throws
        // ClassCastException when the fragment is attached.
        battleActivity = (BattleActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments leave type at 0 and roomInfo null, and afterBindView then fails
            // when it reads roomInfo; a missing type key alone defaults to 2.
            type = bundle.getInt("type", 2);
            String jsonStr = bundle.getString("createRoomRequest");
            roomInfo = JSON.parseObject(jsonStr, RoomInfo.class);
        }
    }

    private void countDown(long timeMils) {
        // Cancels any running timer first so that only one countdown can tick at a time and drive
        // onTick and onFinish.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer(timeMils);
        timer.start();
        timer.setOnFinishListener(this);
    }

    @Override
    public void afterBindView() {
        ViewGroup.MarginLayoutParams linearParams = (ViewGroup.MarginLayoutParams) topbar.getLayoutParams();
        // On API 21 and above the top bar is pushed down by the status bar height; on older
        // versions the margin is 0.
        linearParams.topMargin = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? ScreenInfo.getStatusHeight(getContext()) : 0;
        topbar.setLayoutParams(linearParams);

        prepareGamePresenter = new PrepareGamePresenterImpl(this);
        finishGamePresenter = new FinishGamePresenterImpl(this);
        defeatGamePresenter = new DefeatGamePresenterImpl(this);

        // Each of these registrations is paired with an off call in onDestroyView, and the defeat
        // and finish listeners also remove all five themselves.
        ArcheryApp.getInstance().getSocket().on("ready_to_start_callback", ready);
        ArcheryApp.getInstance().getSocket().on("tv_quit_callback", quit);
        ArcheryApp.getInstance().getSocket().on("defeat_callback", defeat);
        ArcheryApp.getInstance().getSocket().on("finish_game_callback", finishGame);
        ArcheryApp.getInstance().getSocket().on("prepare_callback", statGame);

        EventBus.getDefault().register(this);

        currentRound = roomInfo.getCurrentRound();
        // Under the grab6 rule, rounds 1 to 5 show the round number and later rounds show the
        // special title; other rules switch after round 3. For example, round 4 gives the special
        // title unless the rule is grab6.
        if ("grab6".equals(roomInfo.getRule())) {
            if (roomInfo.getCurrentRound() > 5) {
                title.setText("决金箭回合");
            } else {
                title.setText("第" + roomInfo.getCurrentRound() + "回合");
            }
        } else {
            if (roomInfo.getCurrentRound() > 3) {
                title.setText("决金箭回合");
            } else {
                title.setText("第" + roomInfo.getCurrentRound() + "回合");
            }
        }

        // The adapter must exist before initScore runs, because initScore ends with
        // notifyDataSetChanged.
        resultAdapter = new ScoreResultAdapter(getContext(), resultList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(resultAdapter);

        // For type 2 the stage is set before the scores are filled; handSubmitStage may also
        // overwrite the title set above, because it switches at round 5 or 3 inclusive.
        if (type == 2) {
            handSubmitStage(roomInfo);
            initScore(roomInfo);
        } else {
            initScore(roomInfo);

            if (roomInfo.getStage() == 6) {
                // Looks at the score entry for the current round (index currentRound - 1). If
                // either side's list is missing, the opponent has not finished and the screen
                // waits in stage 7; otherwise the match is shown as ended in stage 6.
                if (roomInfo.getScores().get(roomInfo.getCurrentRound() - 1).getOwner() == null || roomInfo.getScores().get(roomInfo.getCurrentRound() - 1).getJoiner() == null) {

                    stage = 7;
                    tips.setText("等待对方结束射击");
                    next.setText("结束比赛");
                    next.setEnabled(false);

                } else {

                    stage = 6;
                    ArcheryApp.end = true;
                    next.setText("结束比赛");
                    tips.setText("比赛已结束");
                    next.setEnabled(true);
                    giveUp.setEnabled(false);
                }

            } else {

                initFromOutStage(roomInfo);
            }
        }

        initSpeakListener();
        initRoomInfo();

    }

    private void initSpeakListener() {
        // Mirrors the checkbox into roomInfo's speak flag and passes the checked state straight to
        // ChatPlayer's mute; any exception is logged and swallowed.
        speak.setOnCheckedChangeListener(new AppCompatCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View button, boolean isChecked) {
                try {
                    roomInfo.setSpeak(isChecked);
                    ChatPlayer.getInstance().setMute(isChecked);
                } catch (Exception e) {
                    e.printStackTrace();
                    Loger.e(e.toString());
                }
            }
        });
        speak.setChecked(roomInfo.isSpeak());
    }

    /**
     * Restores the button state after the screen is re-entered, from the room stage and this
     * player's own stage (the owner's if host, the joiner's otherwise). Room stages other than 3,
     * 4 and 5, and unmatched player stages, leave stage unchanged.
     */
    private void initFromOutStage(RoomInfo roomInfo) {

        switch (roomInfo.getStage()) {

            case 3:
                if (roomInfo.isHost()) {
                    if (roomInfo.getOwner().getStage() == 2) {
                        stage = 2;
                        tips.setText("等待对方结束射击");
                        next.setText("准备开始");
                        // In room stage 3 with this player at stage 2, the button is enabled only
                        // when the opponent's stage is above 1.
                        if (roomInfo.getJoiner().getStage() <= 1)
                            next.setEnabled(false);
                        else
                            next.setEnabled(true);

                    } else if (roomInfo.getOwner().getStage() == 3) {

                        stage = 3;
                        tips.setText("等待对方结束射击");
                        next.setText("准备开始");
                        next.setEnabled(false);
                    }

                } else {
                    if (roomInfo.getJoiner().getStage() == 2) {
                        stage = 2;
                        tips.setText("等待对方结束射击");
                        next.setText("准备开始");
                        if (roomInfo.getOwner().getStage() <= 1)
                            next.setEnabled(false);
                        else
                            next.setEnabled(true);

                    } else if (roomInfo.getJoiner().getStage() == 3) {

                        stage = 3;
                        tips.setText("等待对方结束射击");
                        next.setText("准备开始");
                        next.setEnabled(false);
                    }

                }

                break;

            case 4:
                next.setText("准备开始");
                tips.setText("请准备开始");
                if (roomInfo.isHost()) {

                    if (roomInfo.getOwner().getStage() == 2) {
                        next.setEnabled(true);
                        // The remaining part of a 30 s window starts at updatedAt, which is in
                        // seconds. For example, an update 12 s ago gives 30000 - 12000 = 18000 ms;
                        // if 30 s or more have passed, no countdown starts.
                        long time = (long) (30000.0 - (System.currentTimeMillis() - roomInfo.getOwner().getUpdatedAt() * 1000.0));
                        if (time > 0)
                            countDown(time);
                        stage = 2;
                    } else {
                        stage = 3;
                        next.setEnabled(false);
                    }

                } else {

                    if (roomInfo.getJoiner().getStage() == 2) {

                        next.setEnabled(true);
                        // The joiner branch also measures its window from the owner's updatedAt.
                        long time = (long) (30000.0 - (System.currentTimeMillis() - roomInfo.getOwner().getUpdatedAt() * 1000.0));
                        if (time > 0)
                            countDown(time);
                        stage = 2;

                    } else {
                        stage = 3;
                        next.setEnabled(false);
                    }
                }

                break;

            case 5:
                if (roomInfo.isHost()) {

                    // In room stage 5 only the host can act: stage 4 makes the next click emit
                    // ready_to_start, while the joiner sits in stage 5 with the button disabled.
                    next.setText("开始下一回合");
                    tips.setText("等待对方结束射击");
                    stage = 4;
                    next.setEnabled(true);
                    long time = (long) (30000.0 - (System.currentTimeMillis() - roomInfo.getOwner().getUpdatedAt() * 1000.0));
                    if (time > 0)
                        countDown(time);

                } else {

                    next.setText("准备开始");
                    tips.setText("请等待开始");
                    stage = 5;
                    next.setEnabled(false);

                }
                break;

        }
    }

    private void initRoomInfo() {

        StringBuffer stringBuffer = new StringBuffer();
        // Joins the allowed bow names with single spaces and no trailing space, so two names A and
        // B become "A B"; a null list yields an empty buffer.
        for (int i = 0; roomInfo.getAllowedBow() != null && i < roomInfo.getAllowedBow().size(); i++) {
            String string = roomInfo.getAllowedBow().get(i);
            string += i == roomInfo.getAllowedBow().size() - 1 ? "" : " ";
            stringBuffer.append(string);
        }

        if ("grab6".equals(roomInfo.getRule())) {
        }
    }


    private void cancleTimer() {

        if (timer != null)
            timer.cancel();
    }


    /**
     * 初始化比赛结束界面
     */
    private void initEndState(RoomInfo roomInfo) {

        // Both players at stage 2 or higher means both rounds are in. The screen then shows the
        // end state and starts a timer of showLastRoundScoreTime seconds (5 gives 5000 ms) that
        // opens the end screen by itself.
        if (roomInfo.getOwner().getStage() >= 2 && roomInfo.getJoiner().getStage() >= 2) {
            stage = 6;
            ArcheryApp.end = true;
            next.setText("结束比赛");
            tips.setText("比赛结束");
            next.setEnabled(true);
            giveUp.setEnabled(false);

            cancleTimer();
            // Uses the field this.roomInfo rather than the parameter for both the display time and
            // the room passed to goBattleEnd.
            timer = new Timer(this.roomInfo.getShowLastRoundScoreTime() * 1000);
            timer.setOnFinishListener(new Timer.OnFinishListener() {
                @Override
                public void onFinish() {

                    if (battleActivity != null)
                        battleActivity.goBattleEnd(ReceiveScoreFragment.this.roomInfo);
                }

                @Override
                public void onTick(long millisUntilFinished) {

                }
            });
            timer.start();
        } else {
            // Only one side has finished, so the end button stays disabled in stage 7 until a
            // later RoomInfo update makes both stages reach 2.
            stage = 7;
            ArcheryApp.end = true;
            next.setText("结束比赛");
            tips.setText("等待对方结束射击");
            next.setEnabled(false);
            giveUp.setEnabled(false);
        }
    }

    /**
     * 初始化回合开始界面
     */
    private void handSubmitStage(RoomInfo roomInfo) {

        // Room stage 6 means the match is over; any other stage goes to the ready state of the
        // next round.
        if ("grab6".equals(roomInfo.getRule())) {
            if (roomInfo.getCurrentRound() >= 5) {
                title.setText("决金箭");
            }
            if (roomInfo.getStage() == 6) {
                initEndState(roomInfo);
            } else {
                initReadyState(roomInfo);
            }

        } else {
            if (roomInfo.getCurrentRound() >= 3) {
                title.setText("决金箭");
            }
            if (roomInfo.getStage() == 6) {
                initEndState(roomInfo);

            } else {
                initReadyState(roomInfo);
            }
        }

    }

    /**
     * 初始化准备就绪状态
     */
    private void initReadyState(RoomInfo roomInfo) {

        next.setText("准备开始");
        // Both branches leave stage at 2. Only when both players have submitted is the button
        // enabled, submit set, and a 30 s countdown started that prepares automatically in
        // onFinish.
        if (roomInfo.getJoiner().getStage() >= 2 && roomInfo.getOwner().getStage() >= 2) {//双方都准备过了
            tips.setText("请准备开始");
            next.setEnabled(true);
            submit = true;
            stage = 2;
            countDown(30000L);

        } else {

            tips.setText("等待对方结束射击");
            stage = 2;
            next.setEnabled(false);

        }
    }


    /**
     * Holds the two rows shown by the adapter: the local player first, then the opponent.
     */
    private List<ScoreResult> resultList = new ArrayList<>();


    /**
     * Requires at least one score entry, because the last entry of scores is taken as the current
     * round, and results with the owner's total at index 0 and the joiner's at index 1.
     */
    private void initScore(RoomInfo roomInfo) {


        ScoreResult ownerScoreResult = new ScoreResult();
        ScoreResult joinerScoreResult = new ScoreResult();
        List<BattleScore> scoreList = new ArrayList<>();
        if (roomInfo.getScores() != null) {

            scoreList.addAll(roomInfo.getScores());
        }
        ownerScoreResult.setTotalScore(roomInfo.getResults().get(0));

        joinerScoreResult.setTotalScore(roomInfo.getResults().get(1));

        int arrow = roomInfo.getArrowPerRound();//每组箭
        BattleScore currentRoundScore = scoreList.get(scoreList.size() - 1);

        resultList.clear();
        ownerScoreResult.setUserName(roomInfo.getOwner().getUsername());
        joinerScoreResult.setUserName(roomInfo.getJoiner().getUsername());
        ownerScoreResult.setAvatar(roomInfo.getOwner().getAvatar());
        joinerScoreResult.setAvatar(roomInfo.getJoiner().getAvatar());

        if (roomInfo.getScreenshoot() != null && roomInfo.getScreenshoot().size() > 0) {

            // When no screenshot exists for the round, both sides get an empty string. For
            // example, with two screenshots and currentRound 3 both are blank; with currentRound 2
            // they come from index 1.
            if (currentRound > roomInfo.getScreenshoot().size()) {
                ownerScoreResult.setScreenShoot("");
                joinerScoreResult.setScreenShoot("");
            } else {

                if (currentRound > roomInfo.getScreenshoot().size()) {
                    ownerScoreResult.setScreenShoot("");
                    joinerScoreResult.setScreenShoot("");
                } else {

                    ownerScoreResult.setScreenShoot(roomInfo.getScreenshoot().get(currentRound - 1).getOwner());
                    joinerScoreResult.setScreenShoot(roomInfo.getScreenshoot().get(currentRound - 1).getJoiner());
                }
            }

        }


        // A player at stage 2 or higher has submitted. With arrowPerRound 3, a list of [9, 8, 10]
        // has exactly 3 items and is summed to 27. A list of [9, 8, 10, 27] has 4 items, so its
        // last item 27 is the round result and [9, 8, 10] are the arrows.
        if (roomInfo.getOwner().getStage() >= 2) {

            int count = currentRoundScore.getOwner().size();
            if (count == arrow) {//异常
                int result = 0;
                for (int i = 0; i < count; i++) {
                    result += currentRoundScore.getOwner().get(i);
                }
                ownerScoreResult.setResult(result);
                ownerScoreResult.setScore(currentRoundScore.getOwner());

                Loger.e("处理异常房主");
            } else {

                // Copies the list before removing the last item, so the list inside roomInfo keeps
                // its trailing total.
                List<Integer> temp = new ArrayList<>();
                temp.addAll(currentRoundScore.getOwner());
                ownerScoreResult.setResult(temp.get(count - 1));
                temp.remove(count - 1);
                ownerScoreResult.setScore(temp);

                Loger.e("处理正常房主");
            }


        } else {
            // A player who has not submitted shows a result of 0 and no arrow scores.
            Loger.e("房主还没提交分数");
            ownerScoreResult.setResult(0);
        }
        if (roomInfo.getJoiner().getStage() >= 2) {

            int count = currentRoundScore.getJoiner().size();
            if (count == arrow) {//异常

                int result = 0;
                for (int i = 0; i < count; i++) {
                    result += currentRoundScore.getJoiner().get(i);
                }
                joinerScoreResult.setResult(result);
                joinerScoreResult.setScore(currentRoundScore.getJoiner());
                Loger.e("处理异常加入者");

            } else {//正常

                List<Integer> temp = new ArrayList<>();
                temp.addAll(currentRoundScore.getJoiner());
                joinerScoreResult.setResult(temp.get(count - 1));
                temp.remove(count - 1);
                joinerScoreResult.setScore(temp);

                Loger.e("处理正常加入者");
            }

        } else {

            Loger.e("加入者还没提交分数");
            joinerScoreResult.setResult(0);
        }

        // The host sees the owner row first and the joiner sees their own row first.
        if (this.roomInfo.isHost()) {
            resultList.add(ownerScoreResult);
            resultList.add(joinerScoreResult);

        } else {

            resultList.add(joinerScoreResult);
            resultList.add(ownerScoreResult);
        }
        resultAdapter.notifyDataSetChanged();


    }

    @Override
    @OnClick({R.id.give_up, R.id.next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.give_up:

                showDefeatDialog();

                break;
            case R.id.next:

                // No stage action runs without a network; the check only shows a toast.
                if (!NetworkUtil.isNetAvailable(getContext())) {
                    ToasUtil.showCenterToast("网络不可用,请检查网络");
                    return;
                }
                // The action depends on the local stage. 2 sends prepareGame over HTTP, 4 (the
                // host's start) emits ready_to_start on the socket, and 6 leaves for the end
                // screen. Every other stage does nothing.
                if (stage == 2) {
                    prepareGamePresenter.prepareGame(roomInfo.getRoomId(), roomInfo.getCurrentRound());
                    Loger.e("开始比赛");
                } else if (stage == 4) {
                    Loger.e("准备比赛");
                    JSONObject json = new JSONObject();
                    json.put("roomId", roomInfo.getRoomId());
                    json.put("accessToken", DemoCache.getLoginBean().getAccessToken());
                    json.put("version", DemoCache.getVersion());
                    ArcheryApp.getInstance().getSocket().emit("ready_to_start", json.toString());
                } else if (stage == 6) {

                    // isEnd stops a second press from leaving again after an automatic or
                    // socket-driven move to the end screen.
                    if (!isEnd) {
                        isEnd = true;
                        cancleTimer();
                        if (battleActivity != null)
                            battleActivity.goBattleEnd(roomInfo);

                    }
                    Loger.e("结束比赛");
                } else {

                    Loger.e("没有其他的情况");
                }
                break;
        }
    }

    /**
     * Used as is, so the host, speak and player-type values of the passed object take effect,
     * unlike onEvent(RoomInfo), which copies them from the old object. Scores are filled before
     * the stage here, the opposite of afterBindView's type 2 path.
     */
    public void refresh(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        initScore(this.roomInfo);
        handSubmitStage(this.roomInfo);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_receive_score;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OutCallEvent event) {

        int code = event.getCode();
        // Codes 0 and 1 set the speak checkbox to checked and unchecked; code 2 and any other code
        // only log or do nothing.
        switch (code) {
            case 0: //挂断

                speak.setChecked(true);
                Loger.e("挂断");
                break;
            case 1: //响铃

                Loger.e("响铃:来电号码");
                speak.setChecked(false);
                break;
            case 2: //接听

                Loger.e("接听");
                break;

        }
    }


    private void showDefeatDialog() {

        SimpleDialog.Builder builder = new SimpleDialog.Builder(getContext())
                .setContent("确认要认输么?")
                .setConcleText("取消")
                .setConfirmText("确认")
                .setOnConfirmListener(new SimpleDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The defeat request goes through the presenter, but the move to the end
                        // screen comes from the defeat socket listener, because defeatSuccess does
                        // nothing.
                        if (!NetworkUtil.isNetAvailable(getContext())) {
                            ToasUtil.showCenterToast("网络不可用,请检查网络");
                            return;
                        }
                        defeatGamePresenter.defeatGame(roomInfo.getRoomId());

                    }
                });

        SimpleDialog dialog = builder.build();
        dialog.show();

    }

    private Emitter.Listener ready = new Emitter.Listener() {
        @Override
        public void call(Object... args) {

            // Socket.IO callbacks arrive off the main thread, so every view change is posted to
            // the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TextView next = mView.findViewById(R.id.next);
                    TextView tips = mView.findViewById(R.id.tips);


                    BaseRoom baseRoom = JSON.parseObject(((String) args[0]), BaseRoom.class);
                    // A roomId of -1 is ignored. Otherwise the host gets stage 4 and a 30 s window
                    // to start, and the joiner cancels its timer and waits in stage 3.
                    if (baseRoom.getRoomId() != -1) {

                        if (roomInfo.isHost()) {
                            stage = 4;
                            Loger.e("主播ready");
                            next.setEnabled(true);
                            next.setText("开始比赛");
                            tips.setText("请开始战斗");
                            countDown(30000L);

                        } else {
                            cancleTimer();

                            Loger.e("个人ready");
                            stage = 3;
                            next.setEnabled(false);
                            tips.setText("等待房主开始");

                        }
                    }
                }
            });
        }
    };
    private Emitter.Listener defeat = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String finishJson = (String) args[0];
                    Loger.e("defeat " + finishJson);

                    FinishGameEntity finishGameEntity = JSON.parseObject(finishJson, FinishGameEntity.class);

                    // The server room object has its host, player-type and speak values copied
                    // from the current room before it is handed to the end screen.
                    RoomInfo room = finishGameEntity.getRoom();

                    room.setHost(roomInfo.isHost());
                    room.setPlayerType(roomInfo.getPlayerType());
                    room.setSpeak(roomInfo.isSpeak());

                    // Removes all five listeners first, so that no later callback can change this
                    // screen after the match has been lost.
                    ArcheryApp.getInstance().getSocket().off("tv_quit_callback", quit);
                    ArcheryApp.getInstance().getSocket().off("defeat_callback", defeat);
                    ArcheryApp.getInstance().getSocket().off("finish_game_callback", finishGame);
                    ArcheryApp.getInstance().getSocket().off("prepare_callback", statGame);
                    ArcheryApp.getInstance().getSocket().off("ready_to_start_callback", ready);


                    isDefeat = true;
                    // Moves on only if no other path has already moved to the end screen, then
                    // marks the match as ended either way.
                    if (!isEnd) {

                        if (battleActivity != null)
                            battleActivity.goBattleEnd(room);
                    }
                    isEnd = true;
                }
            });
        }
    };


    private boolean isDefeat;
    private Emitter.Listener finishGame = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String finishJson = (String) args[0];
                    Loger.e("finishGame " + finishJson);

                    FinishGameEntity finishGameEntity = JSON.parseObject(finishJson, FinishGameEntity.class);
                    RoomInfo room = finishGameEntity.getRoom();

                    room.setHost(roomInfo.isHost());
                    room.setPlayerType(roomInfo.getPlayerType());
                    room.setSpeak(roomInfo.isSpeak());

                    ArcheryApp.getInstance().getSocket().off("tv_quit_callback", quit);
                    ArcheryApp.getInstance().getSocket().off("defeat_callback", defeat);
                    ArcheryApp.getInstance().getSocket().off("finish_game_callback", finishGame);
                    ArcheryApp.getInstance().getSocket().off("prepare_callback", statGame);
                    ArcheryApp.getInstance().getSocket().off("ready_to_start_callback", ready);


                    // Same sequence as the defeat listener: copy the local values, detach every
                    // listener, then move to the end screen at most once.
                    if (!isEnd) {

                        if (battleActivity != null)
                            battleActivity.goBattleEnd(room);
                    }
                    isEnd = true;
                }
            });
        }
    };
    Emitter.Listener quit = new Emitter.Listener() {
        @Override
        public void call(Object... args) {

            // Detaches the defeat listener right away on the socket thread, before the exit is
            // posted to the UI thread.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReadyEvent event) {
        // Does nothing unless submit is set. The host moves to stage 4 unless the match has ended,
        // and the joiner moves to stage 3 unless it is already there.
        if (submit)

            if (roomInfo.isHost() && stage != 6) {
                stage = 4;
                Loger.e("joiner ready");
                next.setEnabled(true);
                next.setText("开始比赛");
                tips.setText("请开始战斗");
                countDown(30000L);

            } else if (!roomInfo.isHost() && stage != 3) {
                cancleTimer();

                Loger.e("个人ready");
                stage = 3;
                next.setEnabled(false);
                tips.setText("等待房主开始");

            }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomInfo newRoomInfo) {
        Loger.e("receive收到提交分数" + roomInfo.isHost());
        // An update that lacks either player is logged and dropped. A valid one replaces roomInfo
        // after its host, speak and player-type values are copied over, then the stage and scores
        // are rebuilt.
        if (newRoomInfo.getJoiner() != null && newRoomInfo.getOwner() != null) {
            newRoomInfo.setHost(this.roomInfo.isHost());
            newRoomInfo.setSpeak(this.roomInfo.isSpeak());
            newRoomInfo.setPlayerType((this.roomInfo.getPlayerType()));
            this.roomInfo = newRoomInfo;


            handSubmitStage(roomInfo);
            initScore(roomInfo);
            Loger.e("已经提交");

        } else {

            Loger.e("收到错误提交");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregisters everything afterBindView registered; the socket listeners must come off
        // here, or later callbacks would touch a destroyed view.
        prepareGamePresenter.cancleAll();
        defeatGamePresenter.cancleAll();
        cancleTimer();
        EventBus.getDefault().unregister(this);

        ArcheryApp.getInstance().getSocket().off("tv_quit_callback", quit);
        ArcheryApp.getInstance().getSocket().off("defeat_callback", defeat);
        ArcheryApp.getInstance().getSocket().off("finish_game_callback", finishGame);
        ArcheryApp.getInstance().getSocket().off("prepare_callback", statGame);
        ArcheryApp.getInstance().getSocket().off("ready_to_start_callback", ready);

    }

    public void onBackPressed() {


    }

    @Override
    public void onFinish() {
        // The time view is optional in the layout lookup; a missing view simply skips the text.
        TextView countDownTime = (TextView) mView.findViewById(R.id.time);
        if (countDownTime != null)
            countDownTime.setText("0s");
        // When the 30 s window runs out while the player can still prepare and both scores are in,
        // prepareGame is sent automatically, just as a stage 2 click would send it.
        if (stage == 2 && submit) {
            prepareGamePresenter.prepareGame(roomInfo.getRoomId(), roomInfo.getCurrentRound());
        }


    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView countDownTime = (TextView) mView.findViewById(R.id.time);
        if (countDownTime != null)
            countDownTime.setText(millisUntilFinished + "s");
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void finishSuccess(FinishGameEntity finishGameEntity) {

        // Only the first end signal moves to the end screen; later ones are logged.
        if (!isEnd) {

            isEnd = true;
            Loger.e("没有结束" + finishGameEntity.getRoom().getRoomId());
            if (battleActivity != null)
                battleActivity.goBattleEnd(finishGameEntity.getRoom());
        } else {

            Loger.e("结束");
        }
    }

    @Override
    public void finishError(int code) {

    }

    @Override
    public void defeatSuccess() {

    }

    @Override
    public void defeatError(int code) {

    }

    @Override
    public void prepareSuccess(PrepareGameEntity prepareGameEntity) {
        // A successful prepare stops the countdown and moves to stage 3, disabled until a ready
        // callback or ReadyEvent arrives. The next view is looked up again if the bound field is
        // null.
        cancleTimer();
        stage = 3;
        if (next == null && mView != null)
            next = (TextView) mView.findViewById(R.id.next);
        if (next != null) {
            next.setEnabled(false);
            next.setText("准备开始");
        } else {

            Loger.e("空的");
        }
    }

    @Override
    public void prepareGameError(int code) {

    }
    @Override
    public void showTips(String msg) {
        showSnackBar(title, msg);
    }

    private Emitter.Listener statGame = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String start = (String) args[0];
                    Loger.e("statGame " + start);

                    BattleEntity battle = JSON.parseObject(start, BattleEntity.class);

                    RoomInfo room = battle.getRoom();
                    // Both players at stage 0 means the next round has started. The listener
                    // removes itself, and isStart makes sure goWaitTime is called once, with the
                    // local host, player-type and speak values copied.
                    if (room.getRoomId() != -1) {

                        if (room.getOwner().getStage() == 0 && room.getJoiner().getStage() == 0) {//比赛开始

                            ArcheryApp.getInstance().getSocket().off("prepare_callback", statGame);


                            if (!isStart) {

                                isStart = true;
                                room.setHost(roomInfo.isHost());
                                room.setPlayerType(roomInfo.getPlayerType());
                                room.setSpeak(roomInfo.isSpeak());
                                if (battleActivity != null)
                                    battleActivity.goWaitTime(room);
                                Loger.e("开始");

                            } else {
                                Loger.e("已经start了");
                            }

                        }
                    }
                }
            });
        }
    };
    private boolean isStart;

    /**
     * Marks the match as ended, stops the countdown and all chat playback, then asks the activity
     * to exit.
     */
    private void quit(Object[] args) {
        Loger.e("quit " + (String) args[0]);
        ArcheryApp.end = true;
        if (timer != null)
            timer.cancel();
        ChatPlayer.getInstance().stopAll();
        if (battleActivity != null)
            battleActivity.exit();
    }


}
