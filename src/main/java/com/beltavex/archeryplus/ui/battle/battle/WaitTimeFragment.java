/*
 * Runs the shooting countdown for one round of a battle. The room arrives in the fragment
 * arguments. A TimerManager then counts down a full round, the single golden-arrow time or a
 * remainder supplied by the caller, and both expiry and the end_early button ask ShootPresenter to
 * finish shooting. Socket callbacks drive every transition: a finish-shooting reply showing this
 * side at stage 1 moves the host activity to score submission, defeat and finish-game replies move
 * it to the battle end, and a quit reply exits. afterBindView adds the socket listeners and the
 * EventBus registration. onDestroyView removes them, cancels the timer and drops the activity
 * reference that each transition checks first.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.entity.battleroom.FinishGameEntity;
import com.beltavex.archeryplus.entity.event.OutCallEvent;
import com.beltavex.archeryplus.entity.room.BattleRoom;
import com.beltavex.archeryplus.entity.room.FinishShootEntity;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.presenter.ShootPresenter;
import com.beltavex.archeryplus.presenter.impl.ShootPresenterImpl;
import com.beltavex.archeryplus.ui.call.ChatPlayer;
import com.beltavex.archeryplus.util.TimerManager;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ShootLoadView;
import com.beltavex.archeryplus.widget.AppCompatCheckBox;

import io.socket.emitter.Emitter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

/**
 * 射箭倒计时阶段（箭道摄像头对战）：本回合射完（服务器报本方 stage 为 1）转到提交成绩，
 * 比赛结束或对方退出时离开。宿主是 BattleActivity、BattlePhoneActivity、BattlelLiveActivity
 * 或 BattleUsPhoneActivity2。
 */
public class WaitTimeFragment extends BaseFragment implements ShootLoadView {


    /**
     * Views filled in by the ButterKnife binding; they can be used only between afterBindView and
     * onDestroyView.
     */
    @BindView(R.id.top_bar)
    RelativeLayout topbar;
    /**
     * Shows either the round number or the golden-arrow round label, and also anchors the snackbar
     * in showTips.
     */
    @BindView(R.id.round)
    TextView round;
    @BindView(R.id.progressView)
    TextView progressView;
    /**
     * Lets the player finish shooting before the timer runs out; it goes through onClick.
     */
    @BindView(R.id.end_early)
    TextView endEarly;
    @BindView(R.id.speak)
    AppCompatCheckBox speak;
    @BindView(R.id.time_bg)
    GifImageView timeBg;
    /**
     * Room state read from the arguments. Every socket handler copies this room's host flag,
     * player type and mute setting onto the room it parses, so the next stage receives this
     * client's settings.
     */
    private RoomInfo gameEntity;
    /**
     * Remaining time passed to the timer in place of a fresh countdown. A value of 0 means start a
     * fresh countdown, and a negative value means time is already up, so no timer is created.
     */
    private long extra;

    /**
     * Set by the first finish-shooting reply that matches this side. Repeated socket replies then
     * cause only one move to score submission.
     */
    private boolean isStart;

    /**
     * Round number sent with finishShoot and shown in the title; it is copied once from the room
     * in afterBindView.
     */
    private int currentRound;
    /**
     * Stays null when extra is negative, which is why both the end of cuntDown and cancleTimer
     * check it before use.
     */
    private TimerManager timer;

    private ShootPresenter shootPresenter;


    /**
     * Builds the fragment for a fresh countdown. extra stays 0 here because onCreate reads it with
     * a default of 0.
     */
    public static WaitTimeFragment goWaitTime(RoomInfo entity) {
        WaitTimeFragment fragment = new WaitTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("json", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes extra through the arguments so that cuntDown starts the timer from it instead of from
     * the full round time.
     */
    public static WaitTimeFragment goWaitTime(RoomInfo entity, long extra) {
        WaitTimeFragment fragment = new WaitTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("json", entity);
        bundle.putLong("extra", extra);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Host activity, set in onAttach and cleared in onDestroyView. The transition helpers act only
     * when it is one of the four battle activities, and the socket handlers skip the transition
     * once it is null.
     */
    Activity battleActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        battleActivity = (Activity) context;
    }

    /**
     * 转到宿主的提交成绩阶段
     */
    private void goSubmmitScore(RoomInfo room) {
        // Any other host matches no branch, so the call does nothing; the same holds for
        // goBattleEnd and exit.
        if (battleActivity instanceof BattleActivity) {
            ((BattleActivity) battleActivity).goSubmmitScore(room);
        } else if (battleActivity instanceof BattlePhoneActivity) {
            ((BattlePhoneActivity) battleActivity).goSubmmitScore(room);
        } else if (battleActivity instanceof BattlelLiveActivity) {
            ((BattlelLiveActivity) battleActivity).goSubmmitScore(room);
        } else if (battleActivity instanceof BattleUsPhoneActivity2) {
            ((BattleUsPhoneActivity2) battleActivity).goSubmmitScore(room);
        }
    }

    /**
     * 转到宿主的比赛结束阶段
     */
    private void goBattleEnd(RoomInfo room) {
        if (battleActivity instanceof BattleActivity) {
            ((BattleActivity) battleActivity).goBattleEnd(room);
        } else if (battleActivity instanceof BattlePhoneActivity) {
            ((BattlePhoneActivity) battleActivity).goBattleEnd(room);
        } else if (battleActivity instanceof BattlelLiveActivity) {
            ((BattlelLiveActivity) battleActivity).goBattleEnd(room);
        } else if (battleActivity instanceof BattleUsPhoneActivity2) {
            ((BattleUsPhoneActivity2) battleActivity).goBattleEnd(room);
        }
    }

    /**
     * 宿主退出房间
     */
    private void exit() {
        if (battleActivity instanceof BattleActivity) {
            ((BattleActivity) battleActivity).exit();
        } else if (battleActivity instanceof BattlePhoneActivity) {
            ((BattlePhoneActivity) battleActivity).exit();
        } else if (battleActivity instanceof BattlelLiveActivity) {
            ((BattlelLiveActivity) battleActivity).exit();
        } else if (battleActivity instanceof BattleUsPhoneActivity2) {
            ((BattleUsPhoneActivity2) battleActivity).exit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment arguments survive recreation, so the room and extra are restored from the
        // bundle instead of from fields.
        Bundle bundle = getArguments();
        if (bundle != null) {
            gameEntity = (RoomInfo) bundle.getSerializable("json");
            extra = bundle.getLong("extra", 0);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_wait_time;
    }


    @Override
    public void afterBindView() {
        ((ViewGroup.MarginLayoutParams) topbar.getLayoutParams()).topMargin = Build.VERSION.SDK_INT >= 21 ? ScreenInfo.getStatusHeight(getContext()) : 0;
        shootPresenter = new ShootPresenterImpl(this);
        // Each handler is removed again in onDestroyView using the same listener object. A fresh
        // instance there would not match, and the registration would stay in place.
        ArcheryApp.getInstance().getSocket().on("finish_shooting_callback", finishShootCallback);
        ArcheryApp.getInstance().getSocket().on("defeat_callback", defeat);
        ArcheryApp.getInstance().getSocket().on("finish_game_callback", finishGame);
        ArcheryApp.getInstance().getSocket().on("tv_quit_callback", quit);

        // The round shown here is also the round reported by every finishShoot call from this
        // fragment.
        currentRound = gameEntity.getCurrentRound();
        round.setText("第" + currentRound + "回合");

        // The golden-arrow round starts after round 5 under the grab6 rule and after round 3 under
        // every other rule. For example, round 4 under another rule sets isEndRound and switches
        // the timer to the one-arrow countdown.
        if ("grab6".equals(gameEntity.getRule())) {
            if (gameEntity.getCurrentRound() > 5) {
                isEndRound = true;
                round.setText("决金箭回合");
            }
        } else {
            if (currentRound > 3) {
                isEndRound = true;
                round.setText("决金箭回合");
            }
        }
        // Must run after isEndRound is decided, because cuntDown picks the timer length from it.
        cuntDown();
        EventBus.getDefault().register(this);
        // A checked box means muted: the room records the setting and ChatPlayer is muted to
        // match. Failures are only logged, so a chat error does not stop the stage.
        speak.setOnCheckedChangeListener(new AppCompatCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View buttonView, boolean isChecked) {
                try {
                    gameEntity.setSpeak(isChecked);
                    ChatPlayer.getInstance().setMute(isChecked);
                } catch (Exception e) {
                    Loger.e("静音" + e.toString());
                }
            }
        });

        // Restores the mute state carried in the room from the previous stage.
        speak.setChecked(gameEntity.isSpeak());

    }

    /**
     * Runs on the UI thread from the quit listener. It stops all chat audio and the timer before
     * leaving the room, so neither outlives the fragment.
     */
    private void quit(final Object[] args) {
        ChatPlayer.getInstance().stopAll();
        Loger.e("wait Time quit " + (String) args[0]);
        cancleTimer();
        if (battleActivity != null) {
            exit();
        }

    }

    boolean isEndRound;

    //倒计时
    private void cuntDown() {
        // This block only logs the time left. It takes the owner's or joiner's updatedAt in
        // seconds, multiplies it by 1000, adds the one-arrow countdown and subtracts the current
        // time. For example, updatedAt 1000 s with a 30 s countdown at 1,010,000 ms logs 20000.
        if (gameEntity.isHost()) {
            Loger.e("剩余时间" + (long) (gameEntity.getOwner().getUpdatedAt() * 1000.0 + gameEntity.getOneArrowCountdown() * 1000 - System.currentTimeMillis()));
        } else {
            Loger.e("剩余时间" + (long) (gameEntity.getJoiner().getUpdatedAt() * 1000.0 + gameEntity.getOneArrowCountdown() * 1000 - System.currentTimeMillis()));
        }
        // Timer length: with extra at 0, the golden-arrow round uses the one-arrow countdown and
        // other rounds use the per-round countdown, both multiplied by 1000. A positive extra is
        // used as it is, and a negative extra shows 0s and starts no timer.
        if (extra == 0) {
            if (isEndRound)
                this.timer = new TimerManager(gameEntity.getOneArrowCountdown() * 1000);
            else
                this.timer = new TimerManager(gameEntity.getCountdownPerRound() * 1000);
        } else {
            if (extra > 0)
                this.timer = new TimerManager(extra);
            else {
                progressView.setText("0s");
            }
        }
        if (this.timer != null) {
            this.timer.setOnCountDownListener(new TimerManager.OnCountDownListener() {
                @Override
                public void onTick(long millisLeft) {
                    progressView.setText(millisLeft + "s");
                }

                @Override
                public void onFinish() {
                    // On expiry without a network, the finish request is skipped and only a toast
                    // is shown; nothing in this class sends it later.
                    if (!NetworkUtil.isNetAvailable(getContext())) {
                        ToasUtil.showCenterToast("网络不可用,请检查网络");
                        return;
                    }

                    Loger.e("自动结束射击");
                    // This is the same request end_early sends. The move to score submission
                    // happens only when finish_shooting_callback reports this side at stage 1.
                    shootPresenter.finishShoot(gameEntity.getRoomId(), currentRound);
                    progressView.setText("0s");

                }
            });
            this.timer.start();
        }
    }

    /**
     * Stops listening for defeat before switching to the UI thread, so a defeat reply arriving
     * after the quit does not also try to leave through goBattleEnd.
     */
    Emitter.Listener quit = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            ArcheryApp.getInstance().getSocket().off("defeat_callback", defeat);
            // Socket.IO calls listeners off the main thread, so all view and activity work in
            // these handlers is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    quit(args);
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
                    String data = (String) args[0];
                    Loger.e("defeat " + data);
                    // The defeat payload is parsed as a FinishGameEntity, and only its room is
                    // used.
                    RoomInfo entity = JSON.parseObject(data, FinishGameEntity.class).getRoom();
                    entity.setHost(gameEntity.isHost());
                    entity.setPlayerType(gameEntity.getPlayerType());
                    entity.setSpeak(gameEntity.isSpeak());
                    if (battleActivity != null)
                        goBattleEnd(entity);

                }
            });
        }
    };

    //监听 finish_shooting_callback
    private Emitter.Listener finishShootCallback = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String data1 = (String) args[0];
                    Loger.e("========     finishShootCallback " + data1);
                    FinishShootEntity entity = JSON.parseObject(data1, FinishShootEntity.class);
                    RoomInfo room = entity.getRoom();

                    room.setHost(gameEntity.isHost());
                    room.setSpeak(gameEntity.isSpeak());
                    room.setPlayerType(gameEntity.getPlayerType());
                    // A reply whose roomId is -1 is ignored entirely.
                    if (entity.getRoomId() != -1) {
                        //主播射箭
                        if (gameEntity.isHost() && entity.getRoom().getOwner().getStage() == 1) {
                            if (!isStart) {
                                isStart = true;

                                // The timer is cancelled before leaving, so its onFinish cannot
                                // send a second finishShoot.
                                cancleTimer();
                                // Stores the switch time in seconds, which is the unit that
                                // cuntDown's log multiplies by 1000.
                                gameEntity.getOwner().setUpdatedAt(System.currentTimeMillis() / 1000);
                                if (battleActivity != null)
                                    goSubmmitScore(room);
                                Loger.e("主播时间跳转");
                            }


                        } else if (!gameEntity.isHost() && entity.getRoom().getJoiner().getStage() == 1) {
                            if (!isStart) {

                                isStart = true;

                                cancleTimer();
                                gameEntity.getJoiner().setUpdatedAt(System.currentTimeMillis() / 1000);

                                if (battleActivity != null)
                                    goSubmmitScore(room);
                                Loger.e("joiner时间跳转");
                            }

                        } else Loger.e("无条件");

                    }
                }

            });

        }

    };


    private Emitter.Listener finishGame = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String data = (String) args[0];
                    Loger.e("================== finishGame " + data);
                    RoomInfo room = JSON.parseObject(data, FinishGameEntity.class).getRoom();
                    room.setHost(gameEntity.isHost());
                    room.setPlayerType(gameEntity.getPlayerType());
                    room.setSpeak(gameEntity.isSpeak());
                    // Only a reply for this fragment's own room ends the battle; replies for other
                    // rooms are ignored.
                    if (gameEntity != null && gameEntity.getRoomId() == room.getRoomId()) {
                        if (battleActivity != null)
                            goBattleEnd(room);
                    }
                }
            });
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BattleRoom bRoom) {
        // A BattleRoom event with roomId -1 makes the host leave the room; any other room id
        // changes nothing here.
        if (bRoom.getRoomId() != -1) {
            bRoom.getRoom().getStage();
        } else {
            if (battleActivity != null) {
                exit();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OutCallEvent e) {

        // Phone call-state codes: 0 checks the speak box and 1 unchecks it. Code 2 only logs, and
        // other codes are ignored.
        switch (e.getCode()) {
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

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("info", "WaitTimeFragment onDestroyView");
        // Undoes afterBindView: pending presenter requests, the timer, the socket listeners and
        // the EventBus registration. This keeps callbacks from reaching a fragment that no longer
        // has views.
        shootPresenter.cancleAll();
        cancleTimer();
        ArcheryApp.getInstance().getSocket().off("tv_quit_callback", quit);
        EventBus.getDefault().unregister(this);
        ArcheryApp.getInstance().getSocket().off("finish_shooting_callback", finishShootCallback);
        ArcheryApp.getInstance().getSocket().off("defeat_callback", defeat);
        ArcheryApp.getInstance().getSocket().off("finish_game_callback", finishGame);
        // With the activity cleared, any UI-thread runnable still queued from a socket callback
        // skips its transition.
        battleActivity = null;
    }

    /**
     * Does nothing when no timer was created, which is the case for a negative extra.
     */
    private void cancleTimer() {
        if (timer != null)
            timer.cancel();
    }

    @Override
    @OnClick({R.id.end_early, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.end_early:
                if (!NetworkUtil.isNetAvailable(getContext())) {
                    ToasUtil.showCenterToast("网络不可用,请检查网络");
                    return;
                }
                // filterClick is a BaseFragment method; when it returns false, no request is sent.
                if (filterClick(true))
                    shootPresenter.finishShoot(gameEntity.getRoomId(), currentRound);
                break;
            case R.id.back:
                break;
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showTips(String msg) {
        // Presenter messages appear as a snackbar anchored on the round title.
        showSnackBar(round, msg);
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void shootSuccess() {

    }

    @Override
    public void shootError(int code) {

    }

    public void onBackPressed() {

    }
}
