/*
 * Runs the waiting screen of a two-player battle room, from creation until the match starts or the
 * user leaves. go() passes the room and extra data as JSON, and afterCreate parses them, builds
 * the screen and registers one socket listener per server event. Each listener hops to the UI
 * thread and updates the shared roomInfo, roomUserList and stage fields. The stage field decides
 * what the main button does in performWaitButton. EventBus BattleRoom events resync the same
 * fields, and onDestroy must remove every socket listener that afterCreate added.
 */
package com.beltavex.archeryplus.ui.multy;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.RoomUserAdapter;
import com.beltavex.archeryplus.base.App;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.ForbidonDialog;
import com.beltavex.archeryplus.dialog.OpponentDialog;
import com.beltavex.archeryplus.dialog.SharePopupWindow;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.entity.battleroom.BattleEntity;
import com.beltavex.archeryplus.entity.battleroom.Extra;
import com.beltavex.archeryplus.entity.battleroom.PrepareGameEntity;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.entity.room.BattleRoom;
import com.beltavex.archeryplus.entity.room.Owner;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.presenter.LeaveRoomPresenter;
import com.beltavex.archeryplus.presenter.PrepareGamePresenter;
import com.beltavex.archeryplus.presenter.StartGamePresenter;
import com.beltavex.archeryplus.presenter.TickUserPresenter;
import com.beltavex.archeryplus.presenter.impl.LeaveRoomPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.PrepareGamePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.StartGamePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.TickUserPresenterImpl;
import com.beltavex.archeryplus.service.WindowManagers;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.call.HostView;
import com.beltavex.archeryplus.ui.call.PlayerManager;
import com.beltavex.archeryplus.ui.call.PublisherSDKHelper;
import com.beltavex.archeryplus.util.TimerManager;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.LeaveRoomView;
import com.beltavex.archeryplus.view.PrepareGameView;
import com.beltavex.archeryplus.view.StartGameView;
import com.beltavex.archeryplus.view.TickView;
import com.beltavex.archeryplus.widget.LinearDivider;

import io.rong.calllib.RongCallClient;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 等待加入页面
 */
public class WaitJoinActivity extends BaseActivity implements RoomUserAdapter.OnAddUserListener, LeaveRoomView, PrepareGameView, StartGameView, TickView {
    @BindView(R.id.countdown)
    TextView countdown;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view_user)
    RecyclerView recyclerViewUser;
    @BindView(R.id.bow_category)
    TextView bowCategory;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.username)
    TextView userName;
    @BindView(R.id.round_info)
    TextView roundInfo;
    @BindView(R.id.wait)
    TextView wait;
    @BindView(R.id.share)
    TextView shareRoom;
    /**
     * Its checked state drives both audio paths through the listener in afterCreate, and startGame
     * copies it into the room as the speak flag.
     */
    @BindView(R.id.speak)
    CheckBox speak;
    /**
     * This layout and tickUserLayout are shown in place of each other in most transitions:
     * add-user while the room lacks an opponent, kick while it has one.
     */
    @BindView(R.id.add_user_layout)
    RelativeLayout addUserLayout;
    @BindView(R.id.tick_user_layout)
    RelativeLayout tickUserLayout;
    /**
     * Read from the intent, but it can flip to true later, when a resync reports server stage 0 or
     * when the owner leaves and this joiner is promoted in handUserLeave.
     */
    private boolean isOwner;
    private RoomInfo roomInfo;
    /**
     * Backing list shared with userAdapter. The owner is always added first and the joiner second,
     * and handUserLeave removes entries by index 1 or 0 relying on that order.
     */
    private List<Owner> roomUserList = new ArrayList<>();
    RoomUserAdapter userAdapter;
    private OpponentDialog dialog;
    private LeaveRoomPresenter leaveRoomPresenter;
    /**
     * Starts at -1 and stays there if initStage gets a server stage other than 0, 1 or 2;
     * performWaitButton then matches no case and the button does nothing.
     */
    private int stage = -1;
    private final int WAIT_JOIN = 0;
    private final int READY_START = 1;
    private final int WAIT_START = 2;
    private final int START = 3;
    /**
     * Only the most recently created timer is kept here, so cancle() stops that one alone.
     */
    private TimerManager timer;
    private PrepareGamePresenter prepareGamePresenter;
    private StartGamePresenter startGamePresenter;
    private SimpleDialog simpleDialog;
    private BaseDialog exitDialog;
    /**
     * A value of 3 makes afterCreate skip startCall, so no call or stream is started when the
     * screen opens.
     */
    private int type = 0;
    private TickUserPresenter tickUserPresenter;
    /**
     * Holds the stream URLs used by startCall and the countdown read by waiteStartGame and
     * startGame; resync events replace it.
     */
    Extra extra;

    /**
     * Both objects travel as JSON strings because intent extras can't carry them directly;
     * afterCreate parses them back with the same classes.
     */
    public static void go(Context context, RoomInfo roomInfo, boolean isRoomMaster, int type, Extra extra) {
        Intent intent = new Intent(context, WaitJoinActivity.class);
        intent.putExtra("roomInfo", JSON.toJSONString(roomInfo));
        intent.putExtra("isOwner", isRoomMaster);
        intent.putExtra("type", type);
        intent.putExtra("extra", JSON.toJSONString(extra));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The keep-screen-on flag is added here, before the layout id is returned, so the display
        // stays on while players wait.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_wait_join;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // Each presenter receives this activity as its view, so request results return through the
        // callbacks at the end of the class.
        leaveRoomPresenter = new LeaveRoomPresenterImpl(this);
        tickUserPresenter = new TickUserPresenterImpl(this);
        prepareGamePresenter = new PrepareGamePresenterImpl(this);
        startGamePresenter = new StartGamePresenterImpl(this);
        EventBus.getDefault().register(this);
        // The listeners are fields so that onDestroy can pass the same instances to off();
        // anonymous listeners created here could not be removed.
        App.getInstance().getSocket().on("leave_room_callback", leaveRoom);
        App.getInstance().getSocket().on("kick_callback", tick_user);
        App.getInstance().getSocket().on("join_room_callback", joinRoom);
        App.getInstance().getSocket().on("tv_quit_callback", quit);
        App.getInstance().getSocket().on("ready_to_start_callback", ready);
        App.getInstance().getSocket().on("start_game_callback", startGame);

        String room = getIntent().getStringExtra("roomInfo");
        Loger.e("join " + room);
        String extraJson = getIntent().getStringExtra("extra");
        roomInfo = JSON.parseObject(room, RoomInfo.class);
        extra = JSON.parseObject(extraJson, Extra.class);

        // A room that already has both players offers the kick option; otherwise it offers
        // inviting a user.
        if (roomInfo.getOwner() != null && roomInfo.getJoiner() != null) {
            tickUserLayout.setVisibility(View.VISIBLE);
            addUserLayout.setVisibility(View.GONE);
        } else {
            tickUserLayout.setVisibility(View.GONE);
            addUserLayout.setVisibility(View.VISIBLE);
        }

        // getOwner() is dereferenced without a null check, so the room passed to go() must have an
        // owner.
        userName.setText(roomInfo.getOwner().getUsername());
        // The title suffix depends only on whether the rule equals "grab6"; any other rule,
        // including null, gets the regular label.
        title.setText("房间"+ ("grab6".equals(roomInfo.getRule()) ? "(抢6)" : "(常规)"));
        type = getIntent().getIntExtra("type", 0);
        isOwner = getIntent().getBooleanExtra("isOwner", false);
        if (!isOwner) {
            tickUserLayout.setVisibility(View.GONE);
        }
        recyclerViewUser.addItemDecoration(new LinearDivider(this, LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(this, R.drawable.divider_gray)));
        // initStage below can make the share button visible again for a room at server stage 0,
        // whatever this check did.
        if (!isOwner) {
            shareRoom.setVisibility(View.GONE);
        }

        // initStage must run after isOwner is read, because initStageOne and waiteStartGame branch
        // on it.
        initStage(roomInfo.getStage());
        initData();
        initRecyclerView();
        if (type != 3) {
            startCall(roomInfo, extra);
        }
        speak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    Loger.e("安卓静音");
                    // The publisher takes a mute flag and the call client an enable flag, so the
                    // publisher gets the inverse and the two audio paths stay in the same state.
                    PublisherSDKHelper.getInstance().setMute(!isChecked);
                    RongCallClient.getInstance().setEnableLocalAudio(isChecked);

                } catch (Exception e) {
                    Loger.e("静音" + e.toString());
                }
            }
        });
    }


    /**
     * Runs on the main thread and resyncs the screen with a fresh room snapshot. A missing room
     * closes the screen; an existing room maps its server stage onto the local stage and button.
     * Stage 0 also resets the screen when the opponent vanished while the connection was down.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BattleRoom room) {
        Loger.e("等待中断线重连");
        if (!room.isRoomExist()) {
            cancle();
            if (!room.getExtra().isBindTrack()) {
                leaveRoom(true);
            } else {
                leaveRoom(false);
            }
        } else {
            extra = room.getExtra();
            // Saved before roomInfo is replaced, because the stage 0 branch decides how to stop
            // the media from the departed joiner's OS and brand.
            Owner previousJoiner = roomInfo.getJoiner();
            roomInfo = room.getRoom();
            // Uses isOwner as it was before the stage 0 case below may set it to true.
            roomInfo.setHost(isOwner);
            switch (room.getRoom().getStage()) {
                case 0:
                    isOwner = true;
                    // More than one entry means the list still shows an opponent who is no longer
                    // in the room, so the list shrinks back to the owner alone.
                    if (roomUserList.size() > 1) {
                        roomUserList.clear();
                        roomUserList.add(roomInfo.getOwner());
                        userAdapter.notifyDataSetChanged();
                        tickUserLayout.setVisibility(View.GONE);
                        addUserLayout.setVisibility(View.VISIBLE);
                        DemoCache.setIsOwner(true);
                        // A non-android opponent was linked through the publisher's chat, so that
                        // chat is aborted; for an android opponent the listed brand stops the
                        // stream player, and other android devices end the call.
                        if (!"android".equals(previousJoiner.getOs())) {
                            PublisherSDKHelper.getInstance().abortChat(null);
                        }else{
                            if("OPPO".equals(previousJoiner.getBrand())){
                                PlayerManager.getInstance().stop();
                            }else{
                                // App.end is set before hangUp, as in every other teardown in this
                                // class.
                                App.end=true;
                                App.getInstance().hangUp();
                            }
                        }
                        Loger.e("有观众离开");
                        cancle();
                        countdown.setText("60");
                        wait.setText("等待对手加入");
                        stage = WAIT_JOIN;
                        shareRoom.setVisibility(View.VISIBLE);
                        wait.setEnabled(false);
                    }
                    break;
                case 1:
                    // A joiner has to press ready. The owner gets stage START with a disabled
                    // button, so it can't start until a stage 2 event enables the button.
                    if (!isOwner) {
                        //加入者提示准备开始
                        stage = READY_START;
                        wait.setText("准备开始");
                        wait.setEnabled(true);
                    } else {
                        stage = START;
                        wait.setText("等待对方准备");
                        wait.setEnabled(false);
                    }
                    roomUserList.clear();
                    roomUserList.add(roomInfo.getOwner());
                    roomUserList.add(roomInfo.getJoiner());
                    userAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    //准备成功
                    if (isOwner) {
                        stage = START;
                        wait.setText("开始战斗");
                        wait.setEnabled(true);
                    } else {
                        stage = WAIT_START;
                        wait.setText("等待房主开始");
                        wait.setEnabled(false);
                    }
                    break;
                // Passes the event's extra on, so startGame hands its countdown to
                // WaitTimeActivity.
                case 3:
                    //开始战斗
                    startGame(room.getRoom(), room.getExtra());
                    break;
            }
        }
    }

    /**
     * Server stages 0 and 1 both go through initStageOne and differ only in whether the share
     * button is shown; stage 2 means the joiner is already ready.
     */
    private void initStage(int stage) {
        switch (stage) {
            case 0:
                initStageOne();
                shareRoom.setVisibility(View.VISIBLE);

                break;
            case 1:
                shareRoom.setVisibility(View.GONE);
                initStageOne();
                break;
            case 2:
                shareRoom.setVisibility(View.GONE);
                waiteStartGame();
                break;
        }
    }

    /**
     * Both roles land in a ready state. A positive countdown in extra hides the kick option and
     * starts a timer whose onFinish reveals it again, because stage will be START or WAIT_START,
     * not READY_START. Only the owner sees the seconds counted. A countdown of zero or less shows
     * the kick option at once, and a null extra leaves the layout as afterCreate set it.
     */
    private void waiteStartGame() {

        if (isOwner) {
            stage = START;
            wait.setText("开始战斗");
            wait.setEnabled(true);
            if (extra != null) {
                if (extra.getCountdown() > 0) {
                    tickUserLayout.setVisibility(View.GONE);
                    countdownTick(extra.getCountdown(), true);
                } else {
                    tickUserLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (extra != null) {
                if (extra.getCountdown() > 0) {
                    tickUserLayout.setVisibility(View.GONE);
                    countdownTick(extra.getCountdown(), false);
                } else {
                    tickUserLayout.setVisibility(View.VISIBLE);
                }
            }
            stage = WAIT_START;
            wait.setText("等待房主开始");
            wait.setEnabled(false);
        }
    }

    /**
     * For the owner, the joiner's own stage decides the button: no joiner waits, a joiner at stage
     * 1 or more is ready so the start button is enabled, otherwise READY_START with a disabled
     * button.
     */
    private void initStageOne() {
        if (isOwner) {
            if (roomInfo.getJoiner() == null) {
                wait.setText("等待对手加入");
                stage = WAIT_JOIN;
                wait.setEnabled(false);
            } else if (roomInfo.getJoiner().getStage() >= 1) {
                stage = START;
                wait.setText("开始比赛");
                wait.setEnabled(true);
            } else {
                stage = READY_START;
                wait.setText("开始比赛");
                wait.setEnabled(false);
            }
        } else {
            // Kick time is multiplied by 1000 before it reaches TimerManager, so a kick time of 30
            // gives 30000. Because stage becomes READY_START, onFinish leaves the kick layout
            // alone while this joiner is still unready.
            countdownTick(roomInfo.getKickTime() * 1000, true);
            stage = READY_START;
            wait.setText("准备开始");
            wait.setEnabled(true);
        }
    }

    /**
     * Owner first, then joiner; the adapter receives this same list instance, so later clear/add
     * calls followed by a notify refresh the rows.
     */
    private void initRecyclerView() {
        if (roomInfo.getOwner() != null) {
            roomUserList.add(roomInfo.getOwner());
        }
        if (roomInfo.getJoiner() != null) {
            roomUserList.add(roomInfo.getJoiner());
        }
        recyclerViewUser.setLayoutManager(new LinearLayoutManager(this));
        userAdapter = new RoomUserAdapter(this, roomUserList, roomInfo);
        recyclerViewUser.setAdapter(userAdapter);
        userAdapter.setOnAddUserListener(this);
    }

    private void initData() {
        // Bow names are joined with single spaces and no trailing space; entries are appended to
        // the text the layout already holds.
        for (int i = 0; i < roomInfo.getAllowedBow().size(); i++) {
            String bow = roomInfo.getAllowedBow().get(i);
            bowCategory.append(i != roomInfo.getAllowedBow().size() - 1 ? bow + " " : bow);
        }
        StringBuilder builder = new StringBuilder();
        // Distances are joined with "/" and the unit follows only the last one: [18, 30] becomes
        // "18/30米".
        for (int i = 0; i < roomInfo.getAllowedDistance().size(); i++) {
            int distances = roomInfo.getAllowedDistance().get(i);
            builder.append(i == roomInfo.getAllowedDistance().size() - 1 ? distances + "米" : distances + "/");
        }
        distance.setText(builder.toString());

        // The grab6 rule has no round limit, so the total round count is left out only for that
        // rule.
        if ("grab6".equals(roomInfo.getRule())) {
            roundInfo.setText("不限回合" + " / 每回合" + roomInfo.getArrowPerRound() + "支箭" + " / 每回合" + roomInfo.getCountdownPerRound() + "秒");
        } else {
            roundInfo.setText(roomInfo.getTotalRound() + "回合" + " / 每回合" + roomInfo.getArrowPerRound() + "支箭" + " / 每回合" + roomInfo.getCountdownPerRound() + "秒");
        }
    }

    /**
     * Socket callbacks are moved onto the UI thread because the handler touches views and the
     * shared fields. The kick and leave events share handUserLeave, and the flag only decides
     * whether the kicked toast appears.
     */
    private Emitter.Listener tick_user = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            WaitJoinActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handUserLeave(args, true);
                }
            });
        }
    };

    private Emitter.Listener leaveRoom = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            WaitJoinActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handUserLeave(args, false);
                }
            });
        }
    };

    /**
     * args[0] must be the JSON string of a BattleEntity. The branches are checked in order, and
     * the first match wins. A removed room closes the screen. A change of owner away from this
     * owner, or a joiner who wasn't promoted, also leaves. An owner whose joiner left resets to
     * waiting. A joiner who became owner is promoted in place. A payload that matches no branch
     * changes nothing.
     */
    private void handUserLeave(Object[] args, boolean isTick) {
        String json = (String) args[0];
        Loger.e("leaveroom " + json);
        BattleEntity jsonObject = JSON.parseObject(json, BattleEntity.class);
        RoomInfo room = jsonObject.getRoom();

        if (room.getRoomId() == -1) {
            //房间已不存在，退出房间
            Loger.e(" 没有人了");
            if (isTick) {
                ToasUtil.showCenterToast("您被对手请出房间");
            }
            // The timer is stopped before leaving so its onFinish can't toggle layouts on a screen
            // that is closing.
            cancle();
            leaveRoom(false);
        } else if (isOwner && !room.getOwner().getUserId().equals(roomInfo.getOwner().getUserId())) {
            //当前人是房主，但房间的房主已不是自己，退出房间
            Loger.e("自己离开");
            if (isTick) {
                ToasUtil.showCenterToast("您被对手请出房间");
            }
            cancle();
            leaveRoom(false);
        } else if (!isOwner && !room.getOwner().getUserId().equals(roomInfo.getJoiner().getUserId())) {
            //当前人是加入者，且房主不是自己，退出房间
            Loger.e("被踢离开");
            if (isTick) {
                ToasUtil.showCenterToast("您被对手请出房间");
            }
            cancle();
            leaveRoom(false);
        } else if (isOwner && (room.getJoiner() == null && room.getOwner().getUserId().equals(roomInfo.getOwner().getUserId()))) {
            //当前人是房主，加入者离开，重置为等待加入界面
            stage = WAIT_JOIN;
            tickUserLayout.setVisibility(View.GONE);
            addUserLayout.setVisibility(View.VISIBLE);
            DemoCache.setIsOwner(true);
            // The old joiner is read from roomInfo before roomInfo is replaced, because the new
            // room has no joiner and getJoiner() would return null.
            if (!"android".equals(roomInfo.getJoiner().getOs())) {
                PublisherSDKHelper.getInstance().abortChat(null);
            }else{
                if("OPPO".equals(roomInfo.getJoiner().getBrand())){
                    PlayerManager.getInstance().stop();
                }else{
                    App.end=true;
                    App.getInstance().hangUp();
                }
            }
            roomInfo = room;
            Loger.e("有观众离开");
            // Index 1 is the joiner, following the owner-first order from initRecyclerView.
            roomUserList.remove(1);
            userAdapter.notifyItemRemoved(1);
            cancle();
            countdown.setText("60s");
            wait.setText("等待对手加入");
            shareRoom.setVisibility(View.VISIBLE);
            wait.setEnabled(false);
        } else if (!isOwner && (room.getOwner().getUserId().equals(roomInfo.getJoiner().getUserId()))) {
            //房主离开，当前加入者变成房主，重置界面
            stage = WAIT_JOIN;
            DemoCache.setIsOwner(true);
            isOwner = true;
            shareRoom.setVisibility(View.VISIBLE);

            // The promoted user stops both the stream player and the call whatever the old owner's
            // OS or brand was.
            PlayerManager.getInstance().stop();
            App.end=true;
            App.getInstance().hangUp();

            roomInfo = room;
            room.setHost(true);
            roomInfo.setHost(true);
            userName.setText(room.getOwner().getUsername());

            cancle();
            tickUserLayout.setVisibility(View.GONE);
            addUserLayout.setVisibility(View.VISIBLE);
            room.setHost(true);
            // roomInfo already refers to room here, so the speak flag keeps its value from the
            // payload.
            room.setSpeak(roomInfo.isSpeak());
            roomInfo = room;
            // Index 0 held the old owner; removing it leaves this user, formerly the joiner at
            // index 1, as the only entry.
            roomUserList.remove(0);
            userAdapter.notifyItemRemoved(0);
            Loger.e("房主离开,晋升房主");
            countdown.setText("60s");
            wait.setText("等待对手加入");
            wait.setEnabled(false);
        }
    }

    /**
     * Closes the dialogs, reopens the battle center first when the user entered from outside,
     * removes this screen, and then stops every media path. The steps are App.end before hangUp,
     * then aborting the chat, stopping publishing, releasing the recorder, and stopping the
     * player.
     */
    private void leaveRoom(boolean isUnbind) {
        if (simpleDialog != null && simpleDialog.isShowing()) {
            simpleDialog.dismiss();
        }
        checkDialog();


        if(DemoCache.isFromOut()){
            BattleCenterActivity.go(this,"a");
            Loger.e("从外面进来的");
        }

        dismmisDialog();
        removeStack(this);
        App.end = true;
        App.getInstance().hangUp();
        PublisherSDKHelper.getInstance().abortChat(null);
        PublisherSDKHelper.getInstance().stopPublish();
        PublisherSDKHelper.getInstance().releaseRecorder();
        PlayerManager.getInstance().stop();
    }

    private void dismmisDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        if (simpleDialog != null && simpleDialog.isShowing()) {
            simpleDialog.dismiss();
        }
    }

    /**
     * Ignores payloads without a room or whose room no longer exists. Otherwise it replaces the
     * running timer with a new kick timer from the payload's kick time times 1000, shown only to
     * the owner. The ready state set first makes onFinish reveal the kick option.
     */
    private Emitter.Listener ready = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String json = (String) args[0];
                    Loger.e("ready 大厅" + json);
                    BattleEntity baseRoom = JSON.parseObject(json, BattleEntity.class);
                    if (baseRoom.getRoom() == null || !baseRoom.getRoom().isRoomExist()) {
                        return;
                    }
                    cancle();
                    setReadyState();
                    if (isOwner) {
                        countdownTick(baseRoom.getRoom().getKickTime() * 1000, true);
                    } else {
                        countdownTick(baseRoom.getRoom().getKickTime() * 1000, false);
                    }
                }
            });
        }
    };

    /**
     * Every call creates a new TimerManager and overwrites the field, so callers that need the
     * previous timer stopped call cancle() first. showTime only controls the countdown text;
     * onFinish reveals the kick layout unless this side still has to press ready.
     */
    private void countdownTick(long kickTime, final boolean showTime) {
        timer = new TimerManager(kickTime);
        timer.setOnCountDownListener(new TimerManager.OnCountDownListener() {
            @Override
            public void onTick(long leftTime) {
                if (showTime) {
                    countdown.setText(leftTime + "s");
                }
            }

            @Override
            public void onFinish() {
                if (stage != READY_START) {
                    tickUserLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        timer.start();
    }

    /**
     * A joiner who is ready waits for the owner and loses its kick timer; the owner gets an
     * enabled start button.
     */
    private void setReadyState() {
        if (!isOwner) {
            cancle();
            stage = WAIT_START;
            wait.setText("等待房主开始");
            wait.setEnabled(false);
        } else {
            stage = START;
            wait.setText("开始战斗");
            wait.setEnabled(true);
        }
    }


    /**
     * A room id of -1 means the server refused to start. The code picks the message: 10001 opens
     * the forbidden dialog with the time and reason from the content, 10002 and 10003 report low
     * balance for this user and the opponent, and any other code gets a generic message.
     */
    private Emitter.Listener startGame = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            WaitJoinActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String json = args[0].toString();
                    Loger.e("startGame" + json);
                    BattleEntity battleEntity = JSON.parseObject(json, BattleEntity.class);
                    roomInfo = battleEntity.getRoom();
                    if (roomInfo.getRoomId() != -1) {
                        startGame(roomInfo, null);
                    } else {
                        if (roomInfo.getCode() == 10001) {
                            ForbidonDialog forbidonDialog = new ForbidonDialog(WaitJoinActivity.this, roomInfo.getContent().getTime(), roomInfo.getContent().getReason());
                            forbidonDialog.show();
                        } else if (roomInfo.getCode() == 10002) {
                            showSnackBar(wait, "您的余额不足");
                        } else if (roomInfo.getCode() == 10003) {
                            showSnackBar(wait, "对手余额不足");
                        } else {
                            showSnackBar(wait, "无法开始比赛");
                        }
                    }
                    Loger.e(" waitjoin startGame" + json);
                }
            });
        }
    };

    /**
     * Requires both owner and joiner to be non-null. Both updatedAt values are set to the current
     * time in whole seconds (currentTimeMillis 5000 gives 5). The method then resets the round to
     * 1 and clears the battle-end flag before WaitTimeActivity opens. finish() keeps back
     * navigation from returning to this waiting screen.
     */
    private void startGame(RoomInfo startGameEntity, Extra extra) {
        cancle();
        App.end = false;
        startGameEntity.getOwner().setUpdatedAt(System.currentTimeMillis() / 1000);
        startGameEntity.getJoiner().setUpdatedAt(System.currentTimeMillis() / 1000);
        startGameEntity.setHost(isOwner);
        startGameEntity.setCurrentRound(1);
        BattleEndActivity.isEnd = false;
        checkPlayType(startGameEntity);
        startGameEntity.setSpeak(speak.isChecked());
        checkDialog();
        if (extra == null) {
            WaitTimeActivity.go(WaitJoinActivity.this, startGameEntity);
        } else {
            WaitTimeActivity.go(WaitJoinActivity.this, startGameEntity, extra.getCountdown());
        }
        finish();
    }

    /**
     * Player type encodes this user's role and the opponent's OS. 0 is an owner against an android
     * joiner and 1 a joiner against an android owner. 2 and 3 are the same roles against a
     * non-android opponent. It reads the roomInfo field, which both callers have already set to
     * the room passed in.
     */
    private void checkPlayType(RoomInfo startGameEntity) {
        if (isOwner && "android".equals(roomInfo.getJoiner().getOs())) {
            startGameEntity.setPlayerType(0);
        } else if (("android".equals(roomInfo.getOwner().getOs())) && !isOwner) {
            startGameEntity.setPlayerType(1);
        } else if (!("android".equals(roomInfo.getJoiner().getOs())) && isOwner) {
            startGameEntity.setPlayerType(2);
        } else if (!("android".equals(roomInfo.getOwner().getOs())) && !isOwner) {
            startGameEntity.setPlayerType(3);
        }
    }

    /**
     * Moves both roles past waiting and switches the screen to kick mode. The room is replaced by
     * the payload with host set to true, the call starts with the payload's extra, and the list is
     * rebuilt owner first.
     */
    private Emitter.Listener joinRoom = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isOwner) {
                        stage = START;
                    } else {
                        stage = WAIT_START;
                    }
                    App.end = false;
                    if (isOwner) {
                        wait.setText("等待对方准备");
                    }
                    tickUserLayout.setVisibility(View.VISIBLE);
                    addUserLayout.setVisibility(View.GONE);
                    shareRoom.setVisibility(View.GONE);
                    String room = args[0].toString();
                    Loger.e("用户加入房间 " + room);
                    BattleEntity battleEntity = JSON.parseObject(room, BattleEntity.class);
                    roomInfo = battleEntity.getRoom();
                    roomInfo.setHost(true);
                    startCall(roomInfo, battleEntity.getExtra());
                    roomUserList.clear();
                    roomUserList.add(roomInfo.getOwner());
                    if (roomInfo.getJoiner() != null) {
                        roomUserList.add(roomInfo.getJoiner());
                    }
                    notifyAdaper(userAdapter, recyclerViewUser);
                }
            });
        }
    };

    /**
     * On API levels above 25 only a notice is shown and no audio link starts. Otherwise the
     * publisher is set up only when it isn't already publishing. An android opponent is linked by
     * a call, placed by the owner and accepted by the joiner. A non-android opponent is linked
     * through the publisher with both stream URLs. extra must be non-null on every path below the
     * version check.
     */
    private void startCall(RoomInfo startGameEntity, final Extra extra) {
        if(Build.VERSION.SDK_INT>25 ){
            ToasUtil.showCenterToast("8.0暂不支持语音，后续支持...");
        }else{
            if (startGameEntity.getJoiner() == null) {
                //只有房主，只做推流
                if(!PublisherSDKHelper.getInstance().isPublish()){
                    PublisherSDKHelper helper=PublisherSDKHelper.getInstance();
                    helper.setUrl(extra.getOwnerLiveUrl(),"");
                    helper.initRecorder(getApplicationContext());
                }
            } else {
                if (isOwner && "android".equals(roomInfo.getJoiner().getOs())) {
                    //房主安卓，对手安卓
                    //房主打电话,加入者接
                    App.getInstance().startCall(roomInfo.getJoiner().getRongCloudId());
                    if(!PublisherSDKHelper.getInstance().isPublish()){
                        PublisherSDKHelper helper=PublisherSDKHelper.getInstance();
                        helper.setUrl(extra.getOwnerLiveUrl(),"");
                        helper.initRecorder(getApplicationContext());
                    }
                    startGameEntity.setPlayerType(0);
                    Loger.e("房主打电话");
                    //3秒后对OPPO、HONOR设备改为播放对手的流
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (stage != WAIT_JOIN && ("OPPO".equals(roomInfo.getJoiner().getBrand()) || "HONOR".equals(roomInfo.getJoiner().getBrand()))) {
                                PlayerManager.getInstance().play(getApplicationContext(),extra.getJoinerPlayUrl());
                            }
                        }
                    },3*1000);

                } else if (("android".equals(roomInfo.getOwner().getOs())) && !isOwner) {
                    //加入者接电话
                    App.getInstance().acceptCall(roomInfo.getOwner().getRongCloudId());
                    if(!PublisherSDKHelper.getInstance().isPublish()){
                        PublisherSDKHelper helper=PublisherSDKHelper.getInstance();
                        helper.setUrl(extra.getJoinerLiveUrl(),"");
                        helper.initRecorder(getApplicationContext());
                        startGameEntity.setPlayerType(1);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (stage != WAIT_JOIN && ("OPPO".equals(roomInfo.getOwner().getBrand()) || "HONOR".equals(roomInfo.getOwner().getBrand()))) {
                                PlayerManager.getInstance().play(getApplicationContext(),extra.getOwnerPlayUrl());
                            }
                        }
                    },3*1000);

                } else if (!("android".equals(roomInfo.getJoiner().getOs())) && isOwner) {
                    if(!PublisherSDKHelper.getInstance().isPublish()){
                        Loger.e("joiner是ios");
                        PublisherSDKHelper helper=PublisherSDKHelper.getInstance();
                        helper.setUrl(extra.getOwnerLiveUrl(),extra.getJoinerPlayUrl());
                        helper.initRecorder(getApplicationContext());
                        startGameEntity.setPlayerType(2);
                    }else{
                        Loger.e("joiner连麦1");
                        PublisherSDKHelper helper=PublisherSDKHelper.getInstance();
                        helper.setUrl(extra.getOwnerLiveUrl(),extra.getJoinerPlayUrl());
                        helper.startChat();
                    }
                } else if (!("android".equals(roomInfo.getOwner().getOs())) && !isOwner) {
                    if(!PublisherSDKHelper.getInstance().isPublish()){
                        Loger.e("房主是ios");
                        PublisherSDKHelper helper=PublisherSDKHelper.getInstance();
                        helper.setUrl(extra.getJoinerLiveUrl(),extra.getOwnerPlayUrl());
                        helper.initRecorder(getApplicationContext());
                        startGameEntity.setPlayerType(3);
                    }else{
                        Loger.e("joiner连麦2");
                        PublisherSDKHelper helper=PublisherSDKHelper.getInstance();
                        helper.setUrl(extra.getJoinerLiveUrl(),extra.getOwnerPlayUrl());
                        helper.startChat();
                    }
                }
            }
        }
    }

    /**
     * Null-safe, since no timer exists until countdownTick first runs.
     */
    private void cancle() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * The socket belongs to App and outlives this screen, so every listener added in afterCreate
     * is removed here by the same instance; otherwise later events would reach a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        cancle();
        WindowManagers.context = null;
        App.getInstance().getSocket().off("kick_callback", tick_user);
        App.getInstance().getSocket().off("tv_quit_callback", quit);
        App.getInstance().getSocket().off("join_room_callback", joinRoom);
        App.getInstance().getSocket().off("leave_room_callback", leaveRoom);
        App.getInstance().getSocket().off("ready_to_start_callback", ready);
        App.getInstance().getSocket().off("start_game_callback", startGame);
    }

    /**
     * Left without private, but it is used only for the quit event registered in afterCreate.
     */
    Emitter.Listener quit = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            WaitJoinActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    quit(args[0]);
                }
            });
        }
    };

    /**
     * Stops every media path like leaveRoom and also clears HostView. It then returns to
     * MainActivity and removes both this screen and the battle center from the stack.
     */
    private void quit(Object arg) {
        App.end = true;
        cancle();
        String json = (String) arg;
        Loger.e("quit " + json);

        PublisherSDKHelper.getInstance().abortChat(null);
        PublisherSDKHelper.getInstance().stopPublish();
        PublisherSDKHelper.getInstance().releaseRecorder();
        HostView.getInstance().removeAllView();
        PlayerManager.getInstance().stop();

        App.getInstance().hangUp();
        launcher(MainActivity.class);
        removeStack(WaitJoinActivity.this);
        removeStack(BattleCenterActivity.class);
    }


    /**
     * The guard keeps a second exit dialog from stacking on a visible one. Confirming only sends
     * the request; the screen closes when leaveRoomSuccess arrives, and leaveRoomError does
     * nothing.
     */
    private void showExitDialog() {
        if (exitDialog == null || !exitDialog.isShowing()) {
            exitDialog = new BaseDialog(this);
            exitDialog.setContent("是否退出房间?").setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    String imei = EditorShare.getString("device_id");
                    leaveRoomPresenter.leaveRoom(roomInfo.getRoomId(), DemoCache.getLoginBean().getUserId(), imei);
                }
            });
            exitDialog.show();
        }
    }

    /**
     * Back never closes the screen directly; it asks first, so a room is left through the leave
     * request.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsumed;
        //判断按键是否为后退键
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            showExitDialog();

            //消费掉该事件，不再向下传递
            isConsumed = true;
        } else {
            //其他的事件继续 向下传递
            isConsumed = super.onKeyDown(keyCode, event);
        }
        return isConsumed;
    }


    @OnClick({R.id.back, R.id.add_user_layout, R.id.wait, R.id.share, R.id.tick_user_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // With no room data there is nothing to leave on the server, so the screen is
                // removed at once.
                if (roomInfo != null) {
                    showExitDialog();
                } else {
                    checkDialog();
                    removeStack(WaitJoinActivity.this);
                }
                break;
            case R.id.add_user_layout:
                //邀请好友
                InviteFriendActivity.go(this, roomInfo.getRoomId());
                break;

            // Only one kick dialog is shown at a time. Confirming kicks the opponent: the owner
            // kicks the joiner and a joiner kicks the owner, and a missing opponent only shows a
            // toast.
            case R.id.tick_user_layout:
                if (simpleDialog != null && simpleDialog.isShowing()) {
                    return;
                }
                simpleDialog = new SimpleDialog(WaitJoinActivity.this);
                simpleDialog.setContent("是否将对手请出房间？").setOnConfirmListener(new SimpleDialog.OnClickListener() {
                    @Override
                    public void onCancle() {
                    }

                    @Override
                    public void onConfirm() {
                        if (isOwner && roomInfo.getJoiner() != null) {
                            tickUserPresenter.tickUser(roomInfo.getRoomId(), roomInfo.getJoiner().getUserId());
                        } else if (!isOwner && roomInfo.getOwner() != null) {
                            tickUserPresenter.tickUser(roomInfo.getRoomId(), roomInfo.getOwner().getUserId());
                        } else {
                            ToasUtil.showCenterToast("对方已离开");
                        }
                    }
                });
                simpleDialog.show();
                break;
            case R.id.wait:
                if (!NetworkUtil.isNetAvailable(this)) {
                    ToasUtil.showCenterToast("网络不可用,请检查网络");
                    return;
                }
                performWaitButton();
                break;
            case R.id.share:
                Share share = new Share();
                // The share link carries the room id, and the title uses the inviter's own name,
                // the owner's or the joiner's depending on role.
                share.setUrl(Url.SERVER_URL + "/static/roomShare/roomshare.html?id=" + roomInfo.getRoomId());
                share.setContent("我在箭客APP射箭，快来和我对战吧!");
                if (isOwner) {
                    share.setTitle(roomInfo.getOwner().getUsername() + "邀请您加入对战");
                } else {
                    share.setTitle(roomInfo.getJoiner().getUsername() + "邀请您加入对战");
                }
                new SharePopupWindow(this, share).showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;

        }
    }

    /**
     * Only READY_START and START send a request. The screen changes when the matching ready or
     * start socket event arrives, since prepareSuccess and startGameSuccess only log or do
     * nothing.
     */
    private void performWaitButton() {
        switch (stage) {
            case WAIT_JOIN:
                break;
            case READY_START:
                Loger.e("准备开始");
                prepareGamePresenter.prepareGame(roomInfo.getRoomId());
                break;
            case WAIT_START:
                break;
            case START:
                startGamePresenter.startGame(roomInfo.getRoomId());
                Loger.e("开始战斗");
                break;
        }
    }

    /**
     * Called by the adapter for a tapped row; the info dialog opens only when the tapped user is
     * the opponent, so tapping one's own row does nothing.
     */
    @Override
    public void showUser(Owner owner) {
        if (isOwner && roomInfo.getJoiner() != null) {
            if (owner.getUserId().equals(roomInfo.getJoiner().getUserId())) {
                showInfoDialog(owner.getUserId());
            }
        } else if (!isOwner && roomInfo.getOwner() != null) {
            if (owner.getUserId().equals(roomInfo.getOwner().getUserId())) {
                showInfoDialog(owner.getUserId());
            }
        }
    }

    private void showInfoDialog(String ownerId) {
        dialog = new OpponentDialog(this, ownerId);
        dialog.show();
    }

    /**
     * Public so screen-closing paths can dismiss the opponent dialog, including leaveRoom and
     * startGame.
     */
    public void checkDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void leaveRoomSuccess() {
        leaveRoom(false);
    }

    @Override
    public void leaveRoomError(int erroCode) {

    }

    /**
     * Only the layouts are swapped here; the list and stage are left as they are.
     */
    @Override
    public void tickSuccess() {
        tickUserLayout.setVisibility(View.GONE);
        addUserLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void tickError(int errorCode) {

    }

    @Override
    public void startGameSuccess() {

    }

    @Override
    public void startGameError(int errorCode) {

    }

    @Override
    public void prepareSuccess(PrepareGameEntity prepareGameEntity) {
        Loger.e("准备成功");
    }

    @Override
    public void prepareGameError(int errorCode) {

    }

    @Override
    public void showTips(String msg) {
        // Presenter messages are shown as a snackbar anchored on the main button.
        showSnackBar(wait, msg);
    }

    @Override
    public void reconnect() {
        // Delegates to App to send its init message again.
        App.getInstance().sendInitMessage();
    }
}
