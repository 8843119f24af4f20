/*
 * Lets the local player enter each arrow's score for the current battle round on a keypad, with a
 * running total and a countdown. The scores go through the presenter when the submit key is
 * pressed with every slot filled, or automatically, with blanks as zero, when the timer finishes.
 * afterBindView uses the RoomInfo argument to fix the arrow count and round type, and registers
 * for EventBus RoomInfo events and two socket events; onDestroyView undoes this. A RoomInfo event
 * that puts this player's side at stage 2 stops the timer and hands the room on to the activity
 * once. A defeat event leads to the battle end, and a quit event exits.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.ScoreArrowAdapter;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.ExitRoomDialog;
import com.beltavex.archeryplus.entity.battleroom.FinishGameEntity;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.listener.OnConfirmListener;
import com.beltavex.archeryplus.presenter.SubmmitPresenter;
import com.beltavex.archeryplus.presenter.impl.SubmmitPresenterImpl;
import com.beltavex.archeryplus.ui.call.ChatPlayer;
import com.beltavex.archeryplus.util.TimerManager;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.SubmmitLoadView;
import com.beltavex.archeryplus.widget.KeyBorderView;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the countdown's listener. The presenter's success, error and
 * dialog callbacks do nothing here, so in this class the move on after a submit is driven by the
 * RoomInfo event in onEvent.
 */
public class SubmitScoreFragment2 extends BaseFragment implements SubmmitLoadView, TimerManager.OnCountDownListener {

    @BindView(R.id.top_bar)
    RelativeLayout topbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.time)
    TextView tvTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.score_keybord)
    KeyBorderView scoreRecycler;
    @BindView(R.id.activity_submit_score)
    LinearLayout activitySubmitScore;

    private SubmmitPresenter submmitPresenter;
    private ScoreArrowAdapter scoreArrowAdapter;
    /**
     * Maps each arrow slot index, 0 to totalArrow - 1, to the key entered for it: "X", "M", a
     * number as text, or an empty string for a slot not yet filled.
     */
    Map<Integer, String> map = new HashMap();
    private int currentRound;
    /**
     * Countdown length handed in by the two-argument factory. 0 means use the room's own submit
     * time, and a negative value means no timer runs at all.
     */
    private long extra;
    /**
     * Slot that the next keypad key writes to; the keypad handlers keep it between 0 and
     * totalArrow - 1.
     */
    int currentPosition = 0;
    BattleUsPhoneActivity battleActivity;
    private List<String> scoreList = new ArrayList<>();
    /**
     * Numeric scores rebuilt by submitScore and sent by the submit key; autoSubmmitScore builds
     * its own list instead.
     */
    private List<Integer> scores = new ArrayList<>();
    /**
     * Set once a defeat arrives, so that later RoomInfo events are ignored.
     */
    private boolean isDefeat;
    /**
     * Guards that keep goStage from running more than once for the owner side or the joiner side.
     */
    private boolean isOwnerSubmit;
    private boolean isJoinerSubmit;
    TimerManager timer;
    /**
     * Number of arrow slots this round; forced to 1 in the deciding round, which isEndRound marks.
     */
    int totalArrow;
    RoomInfo gameEntity;
    boolean isEndRound;

    public static SubmitScoreFragment2 getSubmmitFragment(RoomInfo entity) {
        SubmitScoreFragment2 fragment = new SubmitScoreFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("json", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The extra value later goes to TimerManager unchanged, whereas the room's submit time is
     * multiplied by 1000 first.
     */
    public static SubmitScoreFragment2 getSubmmitFragment(RoomInfo entity, long extra) {
        SubmitScoreFragment2 fragment = new SubmitScoreFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("json", entity);
        bundle.putLong("extra", extra);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_submit_score2;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String tips) {
        showSnackBar(title,tips);
    }

    @Override
    public void submmitSuccess() {
    }

    @Override
    public void submmitError(int code) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must be a BattleUsPhoneActivity; any other host makes this cast
        // throw ClassCastException.
        battleActivity = (BattleUsPhoneActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            gameEntity = (RoomInfo) bundle.getSerializable("json");
            // A bundle from the one-argument factory has no extra, which reads as 0 and so selects
            // the room's own submit time.
            extra = bundle.getLong("extra", 0);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("info", "SubmitScoreFragment2 onDestroyView");
        // Stopping the timer here keeps onFinish from auto-submitting after the view is gone.
        // Pending presenter work is cancelled, and the bus and socket listeners set up in
        // afterBindView are detached.
        cancleTime();
        submmitPresenter.cancleAll();
        EventBus.getDefault().unregister(this);
        ArcheryApp.getInstance().getSocket().off("tv_quit_callback", quit);
        ArcheryApp.getInstance().getSocket().off("defeat_callback", defeat);
    }

    private void cancleTime() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void onBackPressed() {
        return;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The remaining time is shown both through the activity and on this fragment's label,
        // which stays hidden until setShowSubScore.
        battleActivity.setSumitDaojishi("倒计时：" + millisUntilFinished + "s");
        tvTime.setText("倒计时：" + millisUntilFinished + "s");
    }

    @Override
    public void onFinish() {
        tvTime.setText("倒计时：0s");
        Log.d("info", "=======:提交分数来来来");
        // When time runs out, the round is submitted as it stands, even with empty slots.
        autoSubmmitScore();

    }

    /**
     * Builds scores without requiring every slot. Empty or missing slots and "M" become 0, "X"
     * becomes 11 (compared ignoring case), and anything else is parsed as an integer. For example,
     * three slots holding "X", "" and "7" send [11, 0, 7].
     */
    private void autoSubmmitScore() {
        List<Integer> scores = new ArrayList<>();
        String s;
        for (int i = 0; i < totalArrow; i++) {
            if (map.get(i) == null || TextUtils.isEmpty(map.get(i))) {
                scores.add(0);
            } else {
                s = map.get(i);
                if ("X".equalsIgnoreCase(s)) {
                    scores.add(11);
                } else if ("M".equalsIgnoreCase(s)) {
                    scores.add(0);
                } else {
                    scores.add(Integer.parseInt(s));
                }
            }
        }
        submmitPresenter.submmitScore(gameEntity.getRoomId(), gameEntity.getCurrentRound(), scores);
    }


    /**
     * Runs on the main thread, so handSubmit can touch views and call the activity directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomInfo entity) {
        Log.d("info", "=======SubmitScoreFragment2  onEvent");
        handSubmit(entity);
    }

    private void handSubmit(RoomInfo entity) {
        // Events for a different room are dropped, and after a defeat nothing more is handled.
        if (gameEntity.getRoomId() != entity.getRoomId()) {
            return;
        }
        if (isDefeat) {
            Loger.e("已认输");
            return;
        }

        // Copy this player's host, speak and player type from the stored room onto the incoming
        // one, so the next stage gets this player's own values.
        entity.setHost(gameEntity.isHost());
        entity.setSpeak(gameEntity.isSpeak());
        entity.setPlayerType(gameEntity.getPlayerType());
        // Only this player's side matters: the host waits for the owner's stage to reach 2, anyone
        // else for the joiner's. The flag, the timer cancel and the unregister together make
        // goStage run once, with no auto-submit after it.
        if (gameEntity.isHost() && entity.getOwner().getStage() == 2) {
            if (!isOwnerSubmit) {
                isOwnerSubmit = true;
                cancleTime();
                EventBus.getDefault().unregister(this);
                isOwnerSubmit = true;
                Loger.e("owner提交");
                battleActivity.goStage(entity);
            } else {
                Loger.e("owner已经提交");
            }
        } else if (!gameEntity.isHost() && entity.getJoiner().getStage() == 2) {
            if (!isJoinerSubmit) {
                cancleTime();
                EventBus.getDefault().unregister(this);
                isJoinerSubmit = true;
                Loger.e("joiner提交");
                if (battleActivity != null) {
                    battleActivity.goStage(entity);
                }
            } else {
                Loger.e("joiner已经提交");
            }
        } else {
            Loger.e("没有处理分数");
        }
    }

    //认输
    private Emitter.Listener defeat = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // Socket callbacks arrive off the main thread, so the work is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Mark the defeat first so any RoomInfo event still queued is ignored, then
                    // stop the timer and leave the bus. args[0] is a JSON string parsed into
                    // FinishGameEntity. Its room gets this player's role fields copied on before
                    // the battle end screen opens.
                    isDefeat = true;
                    cancleTime();
                    EventBus.getDefault().unregister(SubmitScoreFragment2.this);
                    String json = (String) args[0];
                    Loger.e("defeat " + json);
                    FinishGameEntity entity = JSON.parseObject(json, FinishGameEntity.class);
                    RoomInfo room = entity.getRoom();
                    room.setHost(gameEntity.isHost());
                    room.setPlayerType(gameEntity.getPlayerType());
                    room.setSpeak(gameEntity.isSpeak());
                    if (battleActivity != null) {
                        battleActivity.goBattleEnd(room);
                    }
                }
            });
        }
    };

    //断开连接
    Emitter.Listener quit = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // The defeat listener is removed at once, on the socket thread, so a later
            // defeat_callback is no longer handled by this fragment.
            ArcheryApp.getInstance().getSocket().off("defeat_callback", defeat);
            Loger.e("quit" + (String) args[0]);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SubmitScoreFragment2.this.quit(args);
                }
            });
        }
    };

    /**
     * Stops the timer and all chat playback, sets the app-wide end flag and clears the activity
     * stack before asking the activity to exit.
     */
    private void quit(Object... args) {
        String json = (String) args[0];
        cancleTime();
        ChatPlayer.getInstance().stopAll();
        ArcheryApp.end = true;
        AppManager.getInstance().clearStack();
        if (battleActivity != null) {
            battleActivity.exit();
        }
        Loger.e("quit " + json);
    }


    @Override
    @OnClick(R.id.back)
    public void onClick(View view) {
        // The back button asks for confirmation before giving up the game.
        if (view.getId() == R.id.back) {
            showExitDialog();
        }
    }


    @Override
    public void afterBindView() {
        //沉浸式状态栏
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topbar.getLayoutParams();
        // On API 21 and above, the top bar is pushed down by the status bar height; below that,
        // the margin is 0.
        layoutParams.topMargin = Build.VERSION.SDK_INT >= 21 ? ScreenInfo.getStatusHeight(getContext()) : 0;
        topbar.setLayoutParams(layoutParams);
        submmitPresenter = new SubmmitPresenterImpl(this);
        EventBus.getDefault().register(this);
        ArcheryApp.getInstance().getSocket().on("defeat_callback", defeat);
        ArcheryApp.getInstance().getSocket().on("tv_quit_callback", quit);
        currentRound = gameEntity.getCurrentRound();
        totalArrow = gameEntity.getArrowPerRound();
        // "grab6" rooms reach the single-arrow deciding round after round 5, and other rules after
        // round 3. For example, round 6 under grab6, or round 4 under any other rule, sets
        // isEndRound with one slot.
        if ("grab6".equals(gameEntity.getRule())) {
            if (gameEntity.getCurrentRound() > 5) {
                isEndRound = true;
                totalArrow = 1;
            }
        } else {
            if (currentRound > 3) {
                isEndRound = true;
                totalArrow = 1;
            }
        }
        if (isEndRound) {
            title.setText("决金箭回合");
        } else {
            title.setText("第" + gameEntity.getCurrentRound() + "回合");
        }
        initData();
        countDown();
        // The entry panel starts hidden while the activity runs showCaptrue; setShowSubScore
        // reveals it.
        activitySubmitScore.setVisibility(View.GONE);
        battleActivity.showCaptrue();
    }

    public void setShowSubScore() {
        activitySubmitScore.setVisibility(View.VISIBLE);
    }

    private void initData() {
        // Every slot starts as an empty string with a score of 0, and slot labels run from "1" to
        // totalArrow.
        for (int num = 0; num < totalArrow; num++) {
            map.put(num, "");
            scores.add(0);
            scoreList.add(String.valueOf(num + 1));
        }
        scoreRecycler.setOnKeyBorderClickListener(new KeyBorderView.OnKeyBorderClickListener() {
            @Override
            public void onKeyClick(String key) {
                // Write the key to the current slot and move to the next one. At the last slot the
                // cursor stays put, so further keys overwrite it. With three slots, keys go to 0,
                // 1 and 2, and a fourth key replaces slot 2.
                map.put(currentPosition, key);
                if (currentPosition < totalArrow - 1) {
                    currentPosition++;
                    scoreArrowAdapter.setSelectPosition(currentPosition);
                } else {
                    currentPosition = totalArrow - 1;
                    scoreArrowAdapter.setSelectPosition(currentPosition);
                }
                caculateScore();
            }

            @Override
            public void onDelete() {
                // last is true when the current slot was already empty before this delete.
                boolean last = map.get(currentPosition) == null || TextUtils.isEmpty(map.get(currentPosition));
                map.put(currentPosition, "");
                // Away from slot 0 the total is recalculated after clearing; at slot 0 the label
                // returns to the prompt in black_6 instead. Example: with slots 0 and 1 filled and
                // the cursor on empty slot 2, one delete moves to slot 1 and clears it.
                if (currentPosition != 0) {
                    // an empty slot means the previous arrow is the one to clear
                    if (last) {
                        currentPosition--;
                        scoreArrowAdapter.setSelectPosition(currentPosition);
                        map.put(currentPosition, "");
                    }
                    caculateScore();

                } else {
                    score.setText("请输入本回合成绩");
                    score.setTextColor(ContextCompat.getColor(getContext(), R.color.black_6));
                }
                // Hand the map back to the adapter so cleared slots are redrawn.
                scoreArrowAdapter.setMap(map);
            }

            @Override
            public void onSubmmit() {
                // Nothing is sent without a network. Then every slot must be filled, and the
                // presenter is called only if filterClick(true) also returns true.
                if (!NetworkUtil.isNetAvailable(getContext())) {
                    ToasUtil.showCenterToast("网络不可用,请检查网络");
                    return;
                }
                boolean result = submitScore();
                if (result) {
                    boolean filterClick = filterClick(true);
                    if (filterClick) {
                        submmitPresenter.submmitScore(gameEntity.getRoomId(), gameEntity.getCurrentRound(), scores);
                    }
                } else {
                    Loger.e("没有全部输入成绩");
                }
            }

            @Override
            public void onLast() {

            }

            @Override
            public void onNextRound() {

            }
        });

        // Grid columns follow the arrow count: 1 for the single deciding arrow, 6 for 6 or 12
        // arrows, 5 for 9, and 3 for any other count.
        switch (totalArrow) {
            case 1:
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
                break;
            case 6:
            case 12:
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
                break;
            case 9:
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
                break;
            default:
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                break;

        }
        // The adapter is given the same map instance that the keypad handlers write to.
        scoreArrowAdapter = new ScoreArrowAdapter(getContext(), scoreList, map);
        recyclerView.setAdapter(scoreArrowAdapter);
        scoreArrowAdapter.setSelectPosition(0);
    }

    private void countDown() {
        // An extra of 0 uses the room's submit time times 1000, and a positive extra is passed on
        // unchanged. A negative one leaves timer null and shows 0 s, so the round is never
        // auto-submitted.
        if (extra == 0) {
            if (isEndRound) {
                timer = new TimerManager(gameEntity.getSubmitScoreTime() * 1000);
                timer.setOnCountDownListener(this);
            } else {
                timer = new TimerManager(gameEntity.getSubmitScoreTime() * 1000);
                timer.setOnCountDownListener(this);
            }
        } else {
            if (extra > 0) {
                timer = new TimerManager(extra);
            } else {
                tvTime.setText("倒计时：0s");
            }

        }
        // Only a created timer is started, with this fragment as its listener.
        if (timer != null) {
            timer.setOnCountDownListener(this);
            timer.start();
        }
    }

    public void showExitDialog() {
        ExitRoomDialog dialog = new ExitRoomDialog(getContext());
        dialog.show();
        dialog.setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfim() {
                // Confirming only emits a defeat request with the room id, access token and
                // version. Leaving the screen happens when the defeat listener receives
                // defeat_callback.
                if (!NetworkUtil.isNetAvailable(getContext())) {
                    ToasUtil.showCenterToast("网络不可用,请检查网络");
                    return;
                }
                JSONObject conn = new JSONObject();
                conn.put("roomId", gameEntity.getRoomId());
                conn.put("accessToken", DemoCache.getLoginBean().getAccessToken());
                conn.put("version",DemoCache.getVersion());
                ArcheryApp.getInstance().getSocket().emit("defeat", conn.toString());
            }

            @Override
            public void onCancle() {

            }
        });
    }

    private boolean submitScore() {
        // scores is rebuilt from the map on each press. The first empty slot stops the loop with a
        // snackbar naming it by its 1-based number, and returns false with scores only partly
        // filled. "X" maps to 11, "M" to 0 and other keys are parsed as integers, all compared
        // case-sensitively.
        scores.clear();
        String score;
        for (int i = 0; i < totalArrow; i++) {
            if (map.get(i) == null || TextUtils.isEmpty(map.get(i))) {
                showSnackBar(title, "请提交第" + (i + 1) + "支箭");
                return false;
            }
            score = map.get(i);
            if (score.equals("X")) {
                scores.add(11);
            } else if (score.equals("M")) {
                scores.add(0);
            } else {
                scores.add(Integer.parseInt(score));
            }
        }
        return true;
    }

    private int caculateScore() {
        // Running total for display only: "X" adds 10, "M" and empty slots add nothing, and
        // numbers above 10 count as 10. For example, "X", "9" and "M" give 19.
        int total = 0;
        for (int position : map.keySet()) {
            if (!(map.get(position) == null || TextUtils.isEmpty(map.get(position)))) {
                if (map.get(position).equals("X")) {
                    total += 10;
                    continue;
                }
                if (map.get(position).equals("M")) {
                    continue;
                }
                int score = Integer.parseInt(map.get(position));
                if (score <= 10) {
                    total += score;
                } else {
                    total += 10;
                }
            }
        }
        // After every recalculation the label shows the total in orange_light, replacing the
        // prompt colour.
        score.setText("总成绩：" + total);
        score.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_light));
        return total;
    }

}
