/*
 * Runs the countdown screen for one round of a two-player archery match and moves the player on
 * when the server reports the round's result. afterCreate reads the RoomInfo JSON from the intent,
 * subscribes four socket events, starts the timer and registers for EventBus. When the timer ends
 * or end early is tapped, the presenter reports the end of shooting. The answering
 * finish_shooting_callback opens SubmitScoreActivity once this player's stage reaches 1.
 * finish_game and defeat open BattleEndActivity, while tv_quit tears down audio and the call and
 * returns to MainActivity. The mic checkbox drives mute state by player type, and phone-call
 * events flip it.
 */
package com.beltavex.archeryplus.ui.multy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.App;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.battleroom.FinishGameEntity;
import com.beltavex.archeryplus.entity.event.OutCallEvent;
import com.beltavex.archeryplus.entity.room.BattleRoom;
import com.beltavex.archeryplus.entity.room.FinishShootEntity;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.presenter.ShootPresenter;
import com.beltavex.archeryplus.presenter.impl.ShootPresenterImpl;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.call.PlayerManager;
import com.beltavex.archeryplus.ui.call.PublisherSDKHelper;
import com.beltavex.archeryplus.util.TimerManager;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ShootView;

import io.rong.calllib.RongCallClient;
import io.socket.emitter.Emitter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitTimeActivity extends BaseActivity implements ShootView {

    @BindView(R.id.round)
    TextView round;
    @BindView(R.id.progressView)
    TextView progressView;
    @BindView(R.id.end_early)
    TextView endEarly;
    @BindView(R.id.speak)
    CheckBox speak;
    /**
     * Read once from the intent's room, then sent with every finishShoot request.
     */
    private int currentRound;
    private ShootPresenter shootPresenter;
    /**
     * Parsed from the intent; its host, speak and playerType values are copied onto every room the
     * server sends before that room is handed to the next screen.
     */
    private RoomInfo gameEntity;
    private TimerManager timer;
    /**
     * True only for rule grab6 past round 5, which switches the timer to the per-arrow length.
     */
    boolean isEndRound;
    /**
     * One-shot guard so repeated finish_shooting_callback events navigate at most once.
     */
    private boolean isStart;

    public static void go(Context context, RoomInfo gameEntity) {
        Intent intent = new Intent(context, WaitTimeActivity.class);
        intent.putExtra("json", JSON.toJSONString(gameEntity));
        context.startActivity(intent);
    }

    /**
     * extra is the remaining time in milliseconds. A positive value resumes the timer from it; a
     * negative one shows 0S and starts no timer.
     */
    public static void go(Context context, RoomInfo gameEntity, long extra) {
        Intent intent = new Intent(context, WaitTimeActivity.class);
        intent.putExtra("json", JSON.toJSONString(gameEntity));
        intent.putExtra("extra", extra);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Keeping the screen on stops the display from sleeping mid-countdown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_wait_time;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        shootPresenter = new ShootPresenterImpl(this);
        // These four listeners stay live until finish or onDestroy removes them.
        App.getInstance().getSocket().on("finish_shooting_callback", finishShootCallback);
        App.getInstance().getSocket().on("defeat_callback", defeat);
        App.getInstance().getSocket().on("finish_game_callback", finishGame);
        App.getInstance().getSocket().on("tv_quit_callback", quit);
        String json = getIntent().getStringExtra("json");
        gameEntity = JSON.parseObject(json, RoomInfo.class);
        Loger.e(getIntent().getLongExtra("extra", 0) + "time " + json);
        currentRound = gameEntity.getCurrentRound();
        round.setText("第" + currentRound + "回合");
        // Example: rule grab6 at round 6 sets isEndRound and shows the special round label; at
        // round 5, or under any other rule, the numbered label is shown.
        if ("grab6".equals(gameEntity.getRule()) && gameEntity.getCurrentRound() > 5) {
            isEndRound = true;
            round.setText("决金箭回合");
        } else {
            round.setText("第" + gameEntity.getCurrentRound() + "回合");
        }
        int duration = gameEntity.getCountdownPerRound();
        // This text shows the full round length until the timer's first tick replaces it, even
        // when a shorter resume time was passed in.
        progressView.setText(duration + "S");
        cuntDown();
        EventBus.getDefault().register(this);
        //语音
        speak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    gameEntity.setSpeak(isChecked);
                    // Types 0 and 1 mute both the publisher and the local Rong call audio; types 2
                    // and 3 only the publisher; type 4 and any other value change nothing beyond
                    // the stored flag.
                    switch (gameEntity.getPlayerType()) {
                        case 0:
                        case 1:
                            Loger.e("安卓静音");
                            // Checked means talking, so the mute flag is the inverse of isChecked.
                            PublisherSDKHelper.getInstance().setMute(!isChecked);
                            RongCallClient.getInstance().setEnableLocalAudio(isChecked);
                            break;
                        case 2:
                        case 3:
                            PublisherSDKHelper.getInstance().setMute(!isChecked);
                            break;
                        case 4:
                            break;
                    }
                } catch (Exception e) {
                    Loger.e("静音" + e.toString());
                }
            }
        });
        speak.setChecked(gameEntity.isSpeak());
    }

    //服务器主播退出房间
    private void quit(Object[] args) {
        PlayerManager.getInstance().stop();
        PublisherSDKHelper.getInstance().abortChat(null);
        PublisherSDKHelper.getInstance().stopPublish();
        PublisherSDKHelper.getInstance().releaseRecorder();
        String json = (String) args[0];
        Loger.e("quit " + json);
        App.end = true;
        App.getInstance().hangUp();
        cancleTimer();
        launcher(MainActivity.class);
        removeStack(this);
    }

    private void cuntDown() {
        //毫秒
        long extra = getIntent().getLongExtra("extra", 0);
        if (extra == 0) {
            if (isEndRound) {
                timer = new TimerManager(gameEntity.getOneArrowCountdown() * 1000);
            } else {
                timer = new TimerManager(gameEntity.getCountdownPerRound() * 1000);
            }
        } else {
            if (extra > 0) {
                timer = new TimerManager(extra);
            } else {
                // No timer is created in this case, so nothing is submitted automatically and
                // cancleTimer has nothing to cancel.
                progressView.setText("0S");
            }

        }
        if (timer != null) {
            timer.setOnCountDownListener(new TimerManager.OnCountDownListener() {
                @Override
                public void onTick(long leftTime) {
                    progressView.setText(leftTime + "S");
                }

                @Override
                public void onFinish() {
                    // With no network, the timer has already finished and this handler makes no
                    // further attempt, so the submission is then left to the end_early button.
                    if (!NetworkUtil.isNetAvailable(WaitTimeActivity.this)) {
                        ToasUtil.showCenterToast("网络不可用,请检查网络");
                        return;
                    }
                    // Navigation does not happen here; it waits for the server's
                    // finish_shooting_callback.
                    shootPresenter.finishShoot(gameEntity.getRoomId(), currentRound);
                    progressView.setText("0S");
                }
            });
            timer.start();
        }

    }


    /**
     * Unlike the other three listeners, this one is not posted to the UI thread before it starts
     * the next activity and finishes this one.
     */
    private Emitter.Listener finishShootCallback = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            String json = (String) args[0];
            Loger.e("finishShootCallback " + json);
            FinishShootEntity callback = JSON.parseObject(json, FinishShootEntity.class);
            // A roomId of -1 is dropped with no change of state.
            if (callback.getRoomId() == -1) {
                return;
            }
            RoomInfo room = callback.getRoom();
            // The server's room is given this player's local host, speak and playerType values
            // before it is passed on.
            room.setHost(gameEntity.isHost());
            room.setSpeak(gameEntity.isSpeak());
            room.setPlayerType(gameEntity.getPlayerType());
            // 本方射箭阶段 stage==1 时进入提交结果
            if (gameEntity.isHost() && callback.getRoom().getOwner().getStage() == 1) {
                //主机
                if (!isStart) {
                    isStart = true;
                    cancleTimer();
                    // The timestamp, in seconds, goes on the local entity's owner, while
                    // SubmitScoreActivity receives the server's room.
                    gameEntity.getOwner().setUpdatedAt(System.currentTimeMillis() / 1000);
                    SubmitScoreActivity.go(WaitTimeActivity.this, room);
                    // finish also cancels the timer and removes all four socket listeners.
                    finish();
                    Loger.e("主播时间跳转");
                }

            } else if (!gameEntity.isHost() && callback.getRoom().getJoiner().getStage() == 1) {
                if (!isStart) {
                    isStart = true;
                    cancleTimer();
                    //副
                    gameEntity.getJoiner().setUpdatedAt(System.currentTimeMillis() / 1000);
                    SubmitScoreActivity.go(WaitTimeActivity.this, room);
                    finish();
                    Loger.e("joiner时间跳转");
                }
            } else {
                Loger.e("无条件");
            }
        }
    };

    //服务器主播退出房间
    Emitter.Listener quit = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // defeat is removed on the socket thread right away, so a defeat event arriving during
            // teardown cannot also open BattleEndActivity.
            App.getInstance().getSocket().off("defeat_callback", defeat);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    quit(args);
                }
            });
        }
    };

    /**
     * finishGame and defeat handle their payloads identically: copy the local fields onto the
     * server room and open the battle-end screen.
     */
    private Emitter.Listener finishGame = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String json = (String) args[0];
                    Loger.e("finishGame " + json);
                    FinishGameEntity finishGameEntity = JSON.parseObject(json, FinishGameEntity.class);
                    RoomInfo room = finishGameEntity.getRoom();
                    room.setHost(gameEntity.isHost());
                    room.setPlayerType(gameEntity.getPlayerType());
                    room.setSpeak(gameEntity.isSpeak());
                    // The static end flag is reset before the battle-end screen is opened.
                    BattleEndActivity.isEnd = false;
                    BattleEndActivity.go(WaitTimeActivity.this, room);
                    removeStack(WaitTimeActivity.this);
                }
            });
        }
    };

    private Emitter.Listener defeat = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String json = (String) args[0];
                    Loger.e("defeat " + json);
                    FinishGameEntity finishGameEntity = JSON.parseObject(json, FinishGameEntity.class);
                    RoomInfo room = finishGameEntity.getRoom();
                    room.setHost(gameEntity.isHost());
                    room.setPlayerType(gameEntity.getPlayerType());
                    room.setSpeak(gameEntity.isSpeak());
                    BattleEndActivity.isEnd = false;
                    BattleEndActivity.go(WaitTimeActivity.this, room);
                    removeStack(WaitTimeActivity.this);
                }
            });
        }
    };

    @OnClick({R.id.end_early, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back is accepted but ignored, matching the empty onBackPressed, so the countdown
            // cannot be left this way.
            case R.id.back:
                break;
            case R.id.end_early:
                if (!NetworkUtil.isNetAvailable(WaitTimeActivity.this)) {
                    ToasUtil.showCenterToast("网络不可用,请检查网络");
                    return;
                }
                // Each tap sends another finishShoot; isStart still limits the resulting
                // navigation to one.
                shootPresenter.finishShoot(gameEntity.getRoomId(), currentRound);
                break;
        }
    }


    @Override
    public void showDialog() {

    }

    @Override
    public void showTips(String msg) {
        // Tips are shown as a snackbar anchored on the round label; the other ShootView callbacks
        // do nothing here.
        showSnackBar(round, msg);

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void shootSuccess() {

    }

    @Override
    public void shootError(int errorCode) {

    }

    /**
     * Leaving the body empty disables the system back action on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void finish() {
        // The listeners are removed here as well as in onDestroy, so no socket event acts on this
        // screen between finish and its destruction.
        super.finish();
        cancleTimer();
        App.getInstance().getSocket().off("finish_shooting_callback", finishShootCallback);
        App.getInstance().getSocket().off("defeat_callback", defeat);
        App.getInstance().getSocket().off("finish_game_callback", finishGame);
        App.getInstance().getSocket().off("tv_quit_callback", quit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancleTimer();
        App.getInstance().getSocket().off("tv_quit_callback", quit);
        // EventBus unregistration happens only here, pairing with the register in afterCreate.
        EventBus.getDefault().unregister(this);
        App.getInstance().getSocket().off("finish_shooting_callback", finishShootCallback);
        App.getInstance().getSocket().off("defeat_callback", defeat);
        App.getInstance().getSocket().off("finish_game_callback", finishGame);
    }

    /**
     * The timer stays null when a negative extra was passed, hence the check.
     */
    private void cancleTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OutCallEvent event) {
        //静音广播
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BattleRoom room) {
        // For a live room the stage is read and discarded; a roomId of -1 ends the session, hangs
        // up and removes this screen.
        if (room.getRoomId() != -1) {
            room.getRoom().getStage();
        } else {
            App.end = true;
            App.getInstance().hangUp();
            removeStack(this);
        }
    }

}
