/*
 * Lets a player enter per-arrow scores for the current round of a two-player battle room and
 * submit them through SubmmitPresenter. The static go methods serialize a RoomInfo to JSON.
 * afterCreate parses it, picks the arrow count, seeds the arrow-to-label map and wires the keypad.
 * It then starts a countdown that submits automatically when it runs out. The map, currentPosition
 * and scores list are shared by the keypad, cancel, total and submit paths. The screen is left by
 * a RoomInfo EventBus event showing this side at stage 2, which opens ReceiveScoreActivity. A
 * defeat_callback socket event opens BattleEndActivity, and a tv_quit_callback event returns to
 * MainActivity. Listeners registered in afterCreate are removed in finish and onDestroy.
 */
package com.beltavex.archeryplus.ui.multy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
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
import com.beltavex.archeryplus.adapter.ScoreArrowAdapter;
import com.beltavex.archeryplus.adapter.live.ScoreBoardAdapter;
import com.beltavex.archeryplus.base.App;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.ExitRoomDialog;
import com.beltavex.archeryplus.entity.battleroom.FinishGameEntity;
import com.beltavex.archeryplus.entity.event.OutCallEvent;
import com.beltavex.archeryplus.entity.room.BattleRoom;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.listener.OnConfirmListener;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.SubmmitPresenter;
import com.beltavex.archeryplus.presenter.impl.SubmmitPresenterImpl;
import com.beltavex.archeryplus.service.WindowManagers;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.call.PlayerManager;
import com.beltavex.archeryplus.ui.call.PublisherSDKHelper;
import com.beltavex.archeryplus.util.TimerManager;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.SubmmitView;

import io.rong.calllib.RongCallClient;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitScoreActivity extends BaseActivity implements SubmmitView {

    /**
     * scoreList holds the slot labels "1" up to totalArrow, and borderList holds the keypad labels
     * M, 1 to 10 and X in that order.
     */
    private List<String> scoreList = new ArrayList<>();
    private List<String> borderList = new ArrayList<>();

    @BindView(R.id.speak)
    CheckBox speak;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.score_keybord)
    RecyclerView scoreRecycler;
    @BindView(R.id.end)
    TextView end;

    /**
     * Maps a zero-based arrow index to the label chosen for it, where "" means not entered yet;
     * the same instance is handed to ScoreArrowAdapter.
     */
    Map<Integer, String> map = new HashMap<>();
    private ScoreArrowAdapter scoreArrowAdapter;
    private ScoreBoardAdapter scoreBoardAdapter;
    private SubmmitPresenter submmitPresenter;
    /**
     * Index of the arrow slot that the next keypad tap writes into.
     */
    int currentPosition = 0;

    RoomInfo gameEntity;
    int totalArrow;
    boolean isEndRound;
    private int currentRound;
    /**
     * Guards so that only the first stage-2 RoomInfo event for this side navigates away.
     */
    private boolean isOwnerSubmit;
    private boolean isJoinerSubmit;
    TimerManager timer;
    /**
     * Set once the opponent's concession arrives, after which handSubmit ignores further RoomInfo
     * events.
     */
    private boolean isDefeat;

    /**
     * Runs on the socket's thread, so all UI work and navigation is posted to the main thread. It
     * unregisters from EventBus before opening BattleEndActivity so a late RoomInfo event cannot
     * also navigate. The server's room is given the local host, player type and speak values
     * before being passed on.
     */
    private Emitter.Listener defeat = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isDefeat = true;
                    cancleTime();
                    EventBus.getDefault().unregister(SubmitScoreActivity.this);
                    BattleEndActivity.isEnd = false;
                    String jsonCallBack = (String) args[0];
                    Loger.e("defeat " + jsonCallBack);
                    FinishGameEntity finishGameEntity = JSON.parseObject(jsonCallBack, FinishGameEntity.class);
                    RoomInfo room = finishGameEntity.getRoom();
                    room.setHost(gameEntity.isHost());
                    room.setPlayerType(gameEntity.getPlayerType());
                    room.setSpeak(gameEntity.isSpeak());
                    BattleEndActivity.go(SubmitScoreActivity.this, room);
                    finish();
                }
            });
        }
    };

    /**
     * Without an "extra" value, countDown reads 0 and falls back to the room's submitScoreTime.
     */
    public static void go(Context context, RoomInfo gameEntity) {
        Intent intent = new Intent(context, SubmitScoreActivity.class);
        String json = JSON.toJSONString(gameEntity);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    /**
     * countDown is given straight to TimerManager, in the same unit as submitScoreTime * 1000; a
     * negative value shows "0S" and starts no timer.
     */
    public static void go(Context context, RoomInfo gameEntity, long countDown) {
        Intent intent = new Intent(context, SubmitScoreActivity.class);
        String json = JSON.toJSONString(gameEntity);
        intent.putExtra("json", json);
        intent.putExtra("extra", countDown);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Keeps the screen awake while the round is being scored.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_submit_score;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {

        submmitPresenter = new SubmmitPresenterImpl(this);
        // A checked speak box means audio is on, so the publisher is muted with the inverse of
        // isChecked. Player types 0 and 1 also toggle RongCall local audio; types 2 and 3 touch
        // only the publisher; other types change nothing but the stored flag.
        speak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any exception from the audio SDKs is only logged, so the checkbox state can
                // differ from the actual audio state.
                try {
                    gameEntity.setSpeak(isChecked);
                    switch (gameEntity.getPlayerType()) {
                        case 0:
                        case 1: //安卓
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
                    Loger.e(e + "静音");
                }
            }
        });
        EventBus.getDefault().register(this);
        //对方认输
        App.getInstance().getSocket().on("defeat_callback", defeat);
        // Both socket listeners are removed again in finish and onDestroy, using the same listener
        // instances.
        App.getInstance().getSocket().on("tv_quit_callback", quit);
        String json = getIntent().getStringExtra("json");
        gameEntity = JSON.parseObject(json, RoomInfo.class);
        Loger.e("submit " + json);
        currentRound = gameEntity.getCurrentRound();
        //决金箭回合
        if ("grab6".equals(gameEntity.getRule()) && gameEntity.getCurrentRound() > 5) {
            totalArrow = 1;
            title.setText("决金箭回合");
            isEndRound = true;
        } else {
            totalArrow = gameEntity.getArrowPerRound();
            title.setText("第" + gameEntity.getCurrentRound() + "回合");
        }

        // initData must run before initOnClickListener because it creates the adapters the
        // listeners attach to. setChecked comes last so gameEntity is already parsed when the
        // listener fires, which happens only if the value differs from the current box state.
        initData();
        initOnClickListener();
        countDown();
        speak.setChecked(gameEntity.isSpeak());
    }

    /**
     * A zero extra uses submitScoreTime seconds times 1000; for example 30 gives a 30000 timer. A
     * positive extra is used as is.
     */
    private void countDown() {
        long countDown = getIntent().getLongExtra("extra", 0);
        if (countDown == 0) {
            if (isEndRound) {
                timer = new TimerManager(gameEntity.getSubmitScoreTime() * 1000);
            } else {
                timer = new TimerManager(gameEntity.getSubmitScoreTime() * 1000);
            }
        } else {
            if (countDown > 0) {
                timer = new TimerManager(countDown);
            } else {
                time.setText("0S");
            }
        }
        if (timer != null) {
            timer.setOnCountDownListener(new TimerManager.OnCountDownListener() {
                @Override
                public void onTick(long leftTime) {
                    time.setText(leftTime + "S");
                }

                @Override
                public void onFinish() {
                    time.setText("0S");
                    //自动结束提交
                    autoSubmmitScore();
                }
            });
            timer.start();
        }
    }

    /**
     * Unlike submitScore, this never blocks on empty slots; for example map {0:"X", 1:"", 2:"7"}
     * submits [10, 0, 7]. It builds a local list and leaves the scores field untouched.
     */
    private void autoSubmmitScore() {
        List<Integer> scores = new ArrayList<>();
        if (isEndRound) {
            totalArrow = 1;
        }
        for (int i = 0; i < totalArrow; i++) {
            if (map.get(i) != null && !TextUtils.isEmpty(map.get(i))) {
                String arrowScore = map.get(i);
                if (arrowScore.equals("X")) {
                    scores.add(10);
                } else if (arrowScore.equals("M")) {
                    scores.add(0);
                } else {
                    scores.add(Integer.parseInt(arrowScore));
                }
            } else {
                scores.add(0);
            }
        }
        submmitPresenter.submmitScore(gameEntity.getRoomId(), gameEntity.getCurrentRound(), scores);
    }

    /**
     * Seeds every slot with "" and a zero score. The keypad gets 12 labels in a 4-column grid,
     * which makes three rows.
     */
    private void initData() {
        for (int i = 0; i < totalArrow; i++) {
            map.put(i, "");
            scores.add(0);
            scoreList.add(String.valueOf(i + 1));
        }
        borderList.add("M");
        for (int i = 1; i < 11; i++) {
            borderList.add(String.valueOf(i));
        }
        borderList.add("X");
        scoreBoardAdapter = new ScoreBoardAdapter(this, borderList);
        scoreRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        scoreRecycler.setAdapter(scoreBoardAdapter);

        //按每回合箭数决定列数
        switch (totalArrow) {
            case 12:
                recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
                break;
            case 9:
                recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
                break;
            case 6:
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                break;
            case 1:
                recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                break;
            default:
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }

        scoreArrowAdapter = new ScoreArrowAdapter(this, scoreList, map);
        recyclerView.setAdapter(scoreArrowAdapter);
        scoreArrowAdapter.setSelectPosition(0);
    }

    private void initOnClickListener() {
        //当前回合中选择箭
        scoreArrowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                currentPosition = position;
                scoreArrowAdapter.setSelectPosition(position);
            }
        });
        //选择环数
        scoreBoardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                map.put(currentPosition, borderList.get(position));
                if (currentPosition < (totalArrow - 1)) {
                    ++currentPosition;
                    scoreArrowAdapter.setSelectPosition(currentPosition);
                } else {
                    currentPosition = totalArrow - 1;
                    scoreArrowAdapter.setSelectPosition(currentPosition);
                }
                caculateScore();
            }
        });
    }

    /**
     * Sums every entry in the map, counting X as 10, M as 0 and skipping blanks; for example X, 9,
     * M shows "总成绩 19".
     */
    private int caculateScore() {
        int totalScore = 0;
        Iterator itt = map.keySet().iterator();
        while (itt.hasNext()) {
            Integer key = (Integer) itt.next();
            if (map.get(key) != null && !TextUtils.isEmpty(map.get(key))) {
                String arrowScore = map.get(key);
                if (arrowScore.equals("X")) {
                    totalScore += 10;
                } else if (!arrowScore.equals("M")) {
                    totalScore += Integer.parseInt(arrowScore);
                }
            }
        }
        score.setText("总成绩 " + totalScore);
        return totalScore;
    }

    /**
     * On confirm, with a network available, it emits a defeat message carrying the room id, access
     * token and app version. This handler does not close the screen itself.
     */
    public void showExitDialog() {
        ExitRoomDialog exitRoomDialog = new ExitRoomDialog(this);
        exitRoomDialog.show();
        exitRoomDialog.setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfim() {
                if (!NetworkUtil.isNetAvailable(SubmitScoreActivity.this)) {
                    ToasUtil.showCenterToast("网络不可用,请检查网络");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("roomId", gameEntity.getRoomId());
                jsonObject.put("accessToken", DemoCache.getLoginBean().getAccessToken());
                jsonObject.put("version", DemoCache.getVersion());
                App.getInstance().getSocket().emit("defeat", jsonObject.toString());
            }

            @Override
            public void onCancle() {

            }
        });
    }

    /**
     * The system back key does nothing; leaving goes through the back view and its confirmation
     * dialog.
     */
    @Override
    public void onBackPressed() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomInfo roomInfo) {
        handSubmit(roomInfo);
    }

    /**
     * 电话回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OutCallEvent event) {
        // Phone-call state drives the speak box, so the checkbox listener applies the mute. Code 0
        // (hung up) turns audio back on, code 1 (ringing) mutes, and code 2 (answered) leaves it
        // unchanged.
        switch (event.getCode()) {
            case 0:
                speak.setChecked(true);
                Loger.e("挂断");
                break;
            case 1://响铃
                Loger.e("响铃:来电号码");
                speak.setChecked(false);
                break;
            case 2://接听
                Loger.e("接听");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BattleRoom room) {
        if (room.getRoomId() != -1) {
            room.getRoom().getStage();
        } else {
            App.end = true;
            App.getInstance().hangUp();
            removeStack(this);
        }
    }

    /**
     * Stops the timer and detaches the socket listeners as soon as the screen starts closing, so
     * no auto-submit or socket callback runs after leaving.
     */
    @Override
    public void finish() {
        super.finish();
        cancleTime();
        App.getInstance().getSocket().off("tv_quit_callback", quit);
        App.getInstance().getSocket().off("defeat_callback", defeat);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancleTime();
        App.getInstance().getSocket().off("tv_quit_callback", quit);
        // Besides repeating the cleanup in finish, this clears WindowManagers.context and
        // unregisters from EventBus.
        WindowManagers.context = null;
        EventBus.getDefault().unregister(this);
        App.getInstance().getSocket().off("defeat_callback", defeat);
    }

    private void cancleTime() {
        // timer stays null when a negative countdown was passed, hence the check.
        if (timer != null) {
            timer.cancel();
        }
    }

    // 比赛结束，用户退出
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
     * Tears down audio playback, publishing and recording, marks the game ended and clears the
     * activity stack before opening MainActivity.
     */
    private void quit(Object[] args) {
        String jsonCallBack = (String) args[0];
        cancleTime();
        PlayerManager.getInstance().stop();
        PublisherSDKHelper.getInstance().abortChat(null);
        PublisherSDKHelper.getInstance().stopPublish();
        PublisherSDKHelper.getInstance().releaseRecorder();
        App.end = true;
        AppManager.getInstance().clearStack();
        App.getInstance().hangUp();
        launcher(MainActivity.class);
        finish();
        Loger.e("quit " + jsonCallBack);
    }

    /**
     * Local host, speak and player type overwrite the incoming values before the room is
     * forwarded. The host reacts only to the owner reaching stage 2, and the other player only to
     * the joiner reaching stage 2. Every other event is logged and dropped.
     */
    private void handSubmit(RoomInfo submitEntity) {
        if (isDefeat) {
            Loger.e("已认输");
            return;
        }
        submitEntity.setHost(gameEntity.isHost());
        submitEntity.setSpeak(gameEntity.isSpeak());
        submitEntity.setPlayerType(gameEntity.getPlayerType());
        if (gameEntity.isHost() && submitEntity.getOwner().getStage() == 2) {
            if (!isOwnerSubmit) {
                isOwnerSubmit = true;
                cancleTime();
                EventBus.getDefault().unregister(this);
                isOwnerSubmit = true;

                Loger.e("owner提交");
                // The 2 passed here selects ReceiveScoreActivity's mode; finish then removes the
                // socket listeners.
                ReceiveScoreActivity.go(this, 2, submitEntity);
                finish();
            } else {
                Loger.e("owner已经提交");
            }
        } else if (!gameEntity.isHost() && submitEntity.getJoiner().getStage() == 2) {
            //joiner提交成绩
            if (!isJoinerSubmit) {
                cancleTime();
                EventBus.getDefault().unregister(this);
                isJoinerSubmit = true;
                Loger.e("joiner提交");
                ReceiveScoreActivity.go(this, 2, submitEntity);
                finish();
            } else {
                Loger.e("joiner已经提交");
            }
        } else {
            Loger.e("没有处理分数");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @OnClick({R.id.back, R.id.end, R.id.cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            // Manual submit needs a network and an entry for every arrow; submitScore fills the
            // shared scores field that is sent.
            case R.id.end:
                if (!NetworkUtil.isNetAvailable(this)) {
                    ToasUtil.showCenterToast("网络不可用,请检查网络");
                    return;
                }
                boolean isAll = submitScore();
                if (isAll) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("roomId", gameEntity.getRoomId());
                    jsonObject.put("round", gameEntity.getCurrentRound());
                    jsonObject.put("scores", scores);
                    submmitPresenter.submmitScore(gameEntity.getRoomId(), gameEntity.getCurrentRound(), scores);
                } else {
                    Loger.e("没有全部输入成绩");
                }
                break;
            case R.id.back:
                showExitDialog();
                break;
            // If the selected slot is already empty, it steps back one slot and clears that too.
            // If the slot has a value, only that slot is cleared. For example, with slot 0 = "9"
            // and slot 1 empty at position 1, slot 0 is cleared and selected. At slot 0 nothing
            // moves.
            case R.id.cancle:
                boolean isCancle = false;
                if (map.get(currentPosition) == null || TextUtils.isEmpty(map.get(currentPosition))) {
                    isCancle = true;
                }
                map.put(currentPosition, "");

                if (currentPosition != 0 && isCancle) {
                    currentPosition--;
                    scoreArrowAdapter.setSelectPosition(currentPosition);
                    map.put(currentPosition, "");
                }
                // Pushes the edited map to the adapter and refreshes the total.
                scoreArrowAdapter.setMap(map);
                caculateScore();
                break;
        }
    }

    /**
     * Initialized at construction, before afterCreate, so initData can fill it; submitScore
     * rebuilds it before each manual submit.
     */
    private List<Integer> scores = new ArrayList<>();

    /**
     * Stops at the first empty slot and names it one-based, so an empty index 2 asks for arrow 3;
     * scores is then left partly filled.
     */
    private boolean submitScore() {
        scores.clear();
        for (int i = 0; i < totalArrow; i++) {
            if (map.get(i) == null || TextUtils.isEmpty(map.get(i))) {
                showSnackBar(title, "请提交第" + (i + 1) + "支箭");
                return false;
            }
            String s = map.get(i);
            if (s.equals("X")) {
                scores.add(10);
            } else if (s.equals("M")) {
                scores.add(0);
            } else {
                scores.add(Integer.parseInt(s));
            }
        }
        return true;
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }

    /**
     * Presenter messages appear as a snackbar anchored on the title view.
     */
    @Override
    public void showTips(String msg) {
        showSnackBar(title, msg);
    }

    /**
     * Leaving the screen after a submit happens through handSubmit's EventBus path, not through
     * these presenter callbacks.
     */
    @Override
    public void submmitSuccess() {

    }


    @Override
    public void submmitError(int errorCode) {

    }
}
