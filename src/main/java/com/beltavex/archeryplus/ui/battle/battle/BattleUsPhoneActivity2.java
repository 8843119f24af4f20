/*
 * Runs one two-player archery battle room on the phone. It works out from the intent whether this
 * device owns the room or joined it, then picks a screen for the room's stage and swaps the
 * matching fragment into the container. Room changes arrive three ways: socket callbacks
 * registered in afterWaitBindView, EventBus posts of chat messages and reconnect BattleRoom
 * snapshots, and presenter callbacks through the view interfaces it implements. A TencentPusher
 * sends this device's camera while a TXLivePlayer shows the other side, and ChatPlayer and a Rong
 * chat room carry voice and text. Before the battle, wait_stage drives the single action button;
 * during it, type records which fragment is showing.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.RoomUserAdapter;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.ForbidonDialog;
import com.beltavex.archeryplus.dialog.MsgDialog;
import com.beltavex.archeryplus.dialog.OpponentDialog;
import com.beltavex.archeryplus.dialog.SharePopupWindow;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.dialog.SingleButtonDialog;
import com.beltavex.archeryplus.entity.battleroom.BattleEntity;
import com.beltavex.archeryplus.entity.battleroom.Extra;
import com.beltavex.archeryplus.entity.battleroom.PrepareGameEntity;
import com.beltavex.archeryplus.entity.event.RongLoginEvent;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.entity.room.BattleRoom;
import com.beltavex.archeryplus.entity.room.Owner;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.http.request.ReadyStartRequest;
import com.beltavex.archeryplus.presenter.LeaveRoomPresenter;
import com.beltavex.archeryplus.presenter.PrepareGamePresenter;
import com.beltavex.archeryplus.presenter.StartGamePresenter;
import com.beltavex.archeryplus.presenter.TickUserPresenter;
import com.beltavex.archeryplus.presenter.impl.LeaveRoomPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.PrepareGamePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.StartGamePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.TickUserPresenterImpl;
import com.beltavex.archeryplus.ui.battle.InviteFriendActivity;
import com.beltavex.archeryplus.ui.call.ChatPlayer;
import com.beltavex.archeryplus.ui.call.FloatLayout;
import com.beltavex.archeryplus.ui.call.TencentPusher;
import com.beltavex.archeryplus.ui.call.UiHandler;
import com.beltavex.archeryplus.ui.call.ViewManager;
import com.beltavex.archeryplus.util.RongManager;
import com.beltavex.archeryplus.util.StatusBarUtil;
import com.beltavex.archeryplus.util.TimerManager;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.LeaveRoomView;
import com.beltavex.archeryplus.view.PrepareGameLoadView;
import com.beltavex.archeryplus.view.StartGameLoadView;
import com.beltavex.archeryplus.view.TickLoadView;
import com.beltavex.archeryplus.widget.DragImage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter and pusher interfaces so that the presenters built in afterWaitBindView
 * and the TencentPusher can call back into it. Several of these callbacks have empty bodies.
 * Presenter text reaches the user through showTips, which shows a snack bar under the action
 * button.
 */
public class BattleUsPhoneActivity2 extends BaseActivity implements UiHandler, RoomUserAdapter.OnAddUserListener,LeaveRoomView, PrepareGameLoadView, StartGameLoadView, TickLoadView {
    /**
     * Current room snapshot. The join, change, start, leave and reconnect handlers each replace
     * the whole object, so a value read from it can be stale after the next callback.
     */
    private RoomInfo roomInfo;
    /**
     * Set only by the BattleRoom reconnect handler; afterCreate works with a local Extra read from
     * the intent instead.
     */
    Extra extra;

    String pushUrl;
    /**
     * True when this user's id matches the owner's id. handUserLeave can flip it from false to
     * true when the owner leaves and this joiner takes over the room.
     */
    boolean isOwner;
    boolean homeBack;
    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.btn_wait_deal)
    TextView btnWaitDeal;
    @BindView(R.id.btn_huihe)
    TextView btnHuihe;
    /**
     * Which battle fragment is in the container: -1 none yet, 1 wait time, 2 submit score, 3
     * receive score, 4 battle end. The go methods compare against it so that a repeated stage
     * update does not rebuild the fragment already showing.
     */
    private int type = -1;
    @BindView(R.id.btn_daojishi)
    TextView btnDaoJishi;

    @BindView(R.id.rl_wait_no_battle)
    RelativeLayout rlWaitNoBattle;
    @BindView(R.id.video_view_joiner)
    TXCloudVideoView viewPlayJoiner;
    @BindView(R.id.video_view_owner)
    TXCloudVideoView viewPlayOwner;
    TencentPusher livePusher;
    /**
     * The four presenters are created in afterWaitBindView, which afterCreate calls last, so none
     * of them exists yet while goStage runs.
     */
    private LeaveRoomPresenter leaveRoomPresenter;//离开房间
    private TickUserPresenter tickUserPresenter;//踢人
    private PrepareGamePresenter prepareGamePresenter;//准备
    private StartGamePresenter startGamePresenter;//开始

    /**
     * Kept in fields so that tick and showExitDialog can refuse to open a second copy, and
     * leaveRoom(boolean) can dismiss whichever dialog is open.
     */
    private SimpleDialog simpleDialog;
    private OpponentDialog opponentDialog;
    private BaseDialog exitDialog;
    TXLivePlayer livePlayer;

    TimerManager timer;
    /**
     * Pre-battle state of the action button: 0 waiting for an opponent (invite), 1 set for the
     * owner when the join callback arrives, 2 joiner waiting for the owner, 3 owner able to start
     * or kick.
     */
    int wait_stage = -1;
    /**
     * Same numbering as wait_stage. The switches below mix these names with bare literals of equal
     * value, so changing a number here means checking those literals too.
     */
    private final int USER_STATUS_WAIT_JOIN = 0;
    private final int USER_STATUS_READY_START = 1;
    private final int USER_STATUS_WAIT_START = 2;
    private final int USER_STATUS_START = 3;
    /**
     * Static so that the EventBus message handler can push new messages into an open dialog.
     * showMsgDialog sets it and onDestroy dismisses and clears it.
     */
    private static MsgDialog dialog;
    /**
     * Chat history shared by every MsgDialog this screen opens. Being public and static, it
     * outlives any single dialog; onDestroy empties it.
     */
    public static List<Message> messageList = new ArrayList<>();


    /**
     * Set to true when the pusher reports code 0 through handMessage.
     */
    boolean prepared;

    @BindView(R.id.drag_img)
    DragImage dragImage;

    /**
     * The keys room, extra and pushUrl must match the ones afterCreate reads. RoomInfo and Extra
     * are read back with getSerializableExtra and cast, so both must be Serializable.
     */
    public static void go(Context context, RoomInfo room, Extra extra, String push) {
        Intent intent = new Intent(context, BattleUsPhoneActivity2.class);
        intent.putExtra("room", room);
        intent.putExtra("extra", extra);
        intent.putExtra("pushUrl", push);
        context.startActivity(intent);
    }

    /**
     * The order matters: goStage runs before afterWaitBindView registers the socket listeners, so
     * the first stage comes only from the intent. The pusher is created after goStage; a
     * default-stage goWaitJoin that plays the owner here creates the player, which is then reused.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true,getContext());
        dragImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMsgDialog();
            }
        });
        // Precondition: the intent must carry both room and extra, and the room must have an
        // owner, because the lines below dereference them without null checks.
        roomInfo = (RoomInfo) getIntent().getSerializableExtra("room");
        pushUrl = getIntent().getStringExtra("pushUrl");
        Extra e = (Extra) getIntent().getSerializableExtra("extra");
        // When extra carries no user id, the cached homepage user is used when one is cached, else
        // the user id the login stored; ownership is decided by comparing that id with the owner's id.
        if (TextUtils.isEmpty(e.getUserId()) && DemoCache.getUserHomepage() != null) {
            e.setUserId(DemoCache.getUserHomepage().getUserInfo().getUserId());
        } else if (TextUtils.isEmpty(e.getUserId())) {
            e.setUserId(DemoCache.getUserId());
        }
        // Example: owner id u1 and resolved id u1 give host true and use the owner entry's stage;
        // id u2 gives host false and uses the joiner entry, which must then be present.
        boolean host = roomInfo.getOwner().getUserId().equals(e.getUserId());

        roomInfo.setHost(host);
        isOwner = host;

        Loger.e("isOwner" + host);
        Loger.e("owner" + (roomInfo.getOwner() == null));
        Loger.e("joiner" + (roomInfo.getJoiner() == null));
        Owner owner = host ? roomInfo.getOwner() : roomInfo.getJoiner();
        // This user's own stage. It only matters inside goStage when the room stage is 3.
        int stage = owner.getStage();

        Loger.e(roomInfo.getStage() + " stage " + stage);
        goStage(roomInfo, e, host, stage);
        joinRoom();
        EventBus.getDefault().register(this);
        ChatPlayer.getInstance().initCall(getApplicationContext());
        // The voice room id is the room id. The voice user id comes from the cached homepage uid
        // when there is one, otherwise from the int stored under voice in EditorShare.
        if (DemoCache.getUserHomepage() != null) {
            ChatPlayer.getInstance().joinRoom(true,roomInfo.getRoomId(), DemoCache.getUserHomepage().getUserInfo().getUid());
        } else {
            ChatPlayer.getInstance().joinRoom(true,roomInfo.getRoomId(), EditorShare.getInt("voice"));
        }
        RongManager.getInstance().checkRongLogin();
        livePusher = new TencentPusher();
        livePusher.init(this, viewPlayOwner, this);
        // Pushes this device's camera, previewed in viewPlayOwner, to pushUrl. The pusher reports
        // its status codes through handMessage.
        livePusher.startPush(pushUrl);

        if (livePlayer == null) {
            livePlayer = new TXLivePlayer(this);
        }
        // The player view is bound here for every role, but the only call that starts playback is
        // in goWaitJoin, and only for a joiner.
        livePlayer.setPlayerView(viewPlayJoiner);
        afterWaitBindView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Settings.canDrawOverlays exists from API 23, hence the version check. When error is set
        // and the overlay permission is now granted, the flag is cleared, the floating window for
        // this room is added, and its message tap is wired up.
        if (Build.VERSION.SDK_INT >= 23) {
            if (error) {
                if (Settings.canDrawOverlays(BattleUsPhoneActivity2.this)) {
                    error = false;
                    ViewManager.addToWindow(BattleUsPhoneActivity2.this,roomInfo.getId());
                    showMsg();
                }
            }
        }
    }

    /**
     * Gate for the overlay step in onResume; it is cleared there once the permission is granted.
     */
    private boolean error;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battle_use_phone;
    }

    /**
     * Tear-down order: voice stops, the EventBus subscription is removed before the static dialog
     * is dropped, then the chat room is quit, the shared message list cleared, and the player and
     * the camera push stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChatPlayer.getInstance().stopAll();
        EventBus.getDefault().unregister(this);
        // Each off call passes the same listener field that afterWaitBindView passed to on. The
        // socket belongs to the app, so a listener left registered would keep calling into this
        // finished activity.
        ArcheryApp.getInstance().getSocket().off("leave_room_callback", leaveRoom);
        ArcheryApp.getInstance().getSocket().off("kick_callback", tick_user);
        ArcheryApp.getInstance().getSocket().off("join_room_callback", joinRoom);
        ArcheryApp.getInstance().getSocket().off("tv_quit_callback", quit);
        ArcheryApp.getInstance().getSocket().off("ready_to_start_callback", ready);
        ArcheryApp.getInstance().getSocket().off("start_game_callback", startGame);
        ArcheryApp.getInstance().getSocket().off("change_room_info_callback", change);

        // dialog is static and was built with this activity, so clearing it stops the class from
        // keeping that dialog reachable after the screen is gone.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        // This is the no-argument leaveRoom, which only quits the Rong chat room.
        // leaveRoom(boolean) is different: it closes the screen.
        leaveRoom();
        messageList.clear();
        if (livePlayer != null) {
            livePlayer.stopPlay(true);
            livePlayer = null;
        }
        if (livePusher != null) {
            livePusher.stopPush();
            livePusher = null;
        }
    }

    /**
     * The quit is asynchronous. Success and failure are only logged, so nothing waits for it to
     * finish.
     */
    public void leaveRoom() {
        RongIMClient.getInstance().quitChatRoom(roomInfo.getId(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Loger.e("退出房间成功");

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Loger.e(errorCode.getValue() + "退出房间失败" + errorCode.getMessage());
            }
        });
    }

    /**
     * Wires the floating window's message tap: the float is removed from the window first, then
     * the full message dialog opens.
     */
    private void showMsg() {
        FloatLayout float_View = ViewManager.getFloatLayout();
        if (float_View != null) {
            float_View.setOnMsgClickListener(new FloatLayout.OnMsgClickListener() {
                @Override
                public void showMsg() {
                    ViewManager.removeFloatFromWindow(BattleUsPhoneActivity2.this);
                    showMsgDialog();
                }
            });
        }
    }

    private void showMsgDialog() {
        // Each call builds a new dialog over the shared messageList and stores it in the static
        // field, which addToWindow then uses to append live messages.
        dialog = new MsgDialog(BattleUsPhoneActivity2.this, messageList,roomInfo.getId());
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });

        // Messages this user sends are added to messageList so that a later dialog shows them too.
        // Incoming messages take the onEvent(Message) path instead.
        dialog.setOnSendMessageLisener(new MsgDialog.OnSendMessageLisener() {
            @Override
            public void onSendMessage(Message msg) {
                addMessageList(msg);
            }
        });
    }

    /**
     * Calls joinRoom again each time a Rong login event is posted, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RongLoginEvent event) {

        joinRoom();
    }

    /**
     * Every incoming chat message is stored. It is also appended live when the message dialog is
     * open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message msg) {
        addMessageList(msg);
        addToWindow(msg);
    }

    public void addMessageList(Message msg) {
        messageList.add(msg);
    }

    private void addToWindow(Message msg) {
        if (dialog != null && dialog.isShowing())
            dialog.addMsg(msg);

    }

    /**
     * Handles a room snapshot after a reconnect. A room that no longer exists closes the screen
     * through leaveRoom, but finish() does not return early, so the roomId check below still runs.
     * A real room id re-derives ownership from the snapshot's extra and jumps to its stage. A
     * roomId of -1 removes the screen with a battle-over toast unless type is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BattleRoom room) {
        Loger.e("等待中断线重连");
        if (!room.isRoomExist()) {
            if (!room.getExtra().isBindTrack()) {
                leaveRoom(true);
            } else {
                leaveRoom(false);
            }
        }
        if (room.getRoomId() != -1) {
            roomInfo = room.getRoom();
            extra = room.getExtra();

            boolean host = roomInfo.getOwner().getUserId().equals(room.getExtra().getUserId());
            isOwner = host;
            roomInfo.setHost(host);
            Owner o = host ? roomInfo.getOwner() : roomInfo.getJoiner();
            int stage = o.getStage();
            goStage(roomInfo, extra, host, stage);
        } else {


            if (type != 0) {
                removeStack(this);
                ToasUtil.showCenterToast("对战结束");

            }

        }

    }

    /**
     * 根据阶段来确定跳转
     */

    private void goStage(RoomInfo room, Extra extra, boolean isOwner, int stage) {
        // The outer switch reads the room's stage, not the stage argument. The argument only picks
        // the screen when the room stage is 3: 0 wait time, 1 submit score, 2 or 3 receive score;
        // any other value changes nothing. Room stages 4 to 6 show received scores, 7 and 8 the
        // end screen, and anything else the waiting room. Example: room stage 3 with own stage 1
        // opens SubmitScoreFragment with extra's countdown.
        switch (room.getStage()) {

            case USER_STATUS_START:
                switch (stage) {
                    case 0:
                        goWaitTime(room, extra.getCountdown());
                        break;

                    case 1:
                        goSubmmitScore(room, extra.getCountdown());
                        break;
                    case 2:
                    case 3:
                        goReceiveScore(room, 1);
                        break;
                }

                break;
            case 4:
                goReceiveScore(room, 1);
                break;
            case 5:
                goReceiveScore(room, 1);
                break;
            case 6:
                goReceiveScore(room, 1);
                break;

            case 7:
            case 8:
                goBattleEnd(room);
                break;
            default:
                goWaitJoin(room, isOwner, 2, extra);
                break;
        }
    }

    /**
     * This overload also updates the round label before adding the WaitTimeFragment. The
     * countdown is ignored.
     */
    public void goWaitTime(RoomInfo room, long countdown) {
        if (type != 1) {
            // The round label reads the field roomInfo rather than the room argument. Example:
            // current round 2 gives 第2合.
            btnHuihe.setText("第" + roomInfo.getCurrentRound() + "合");
            WaitTimeFragment fragment = WaitTimeFragment.goWaitTime(room);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "time").commitAllowingStateLoss();

        }
        type = 1;

    }


    public void goSubmmitScore(RoomInfo room, long countdown) {
        // This overload hands the countdown to SubmitScoreFragment; the single-argument overload
        // does not.
        if (type != 2) {

            SubmitScoreFragment sub = SubmitScoreFragment.getSubmmitFragment(room, countdown);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, sub, "submit").commitAllowingStateLoss();
        }
        type = 2;
    }

    /**
     * The parameter type is the fragment's mode and shadows the field, hence this.type. The first
     * call adds a ReceiveScoreFragment. Later calls while it is showing refresh that fragment with
     * the new room instead of replacing it, so room stages 4 to 6 all update one screen.
     */
    public void goReceiveScore(RoomInfo room, int type) {

        if (this.type != 3) {
            this.type = 3;
            ReceiveScoreFragment receiveScore = ReceiveScoreFragment.getReceiveScore(type, room);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, receiveScore, "score").commitAllowingStateLoss();
        } else {
            // Looks up the fragment by the score tag given in the replace above. A null result, or
            // a fragment of another class under that tag, is skipped.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("score");
            if (fragment != null && fragment instanceof ReceiveScoreFragment) {
                ((ReceiveScoreFragment) fragment).refresh(room);
            }

        }

    }

    /**
     * Same once-per-type guard as the other go methods: a second end update leaves the existing
     * fragment in place.
     */
    public void goBattleEnd(RoomInfo room) {
        if (type != 4) {

            BattleEndFragment endFragment = BattleEndFragment.getBattleEnd(room);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, endFragment, "end").commitAllowingStateLoss();
        }
        type = 4;
    }

    /**
     * Sets the host flag on the room argument, but branches on the field isOwner and reads the
     * field roomInfo. From afterCreate and the reconnect handler these hold the same values as the
     * arguments. Owner: no joiner gives wait_stage 0; a joiner gives 3 and shows the joiner video.
     * Joiner: when a joiner entry is present, the owner's stream starts playing.
     */
    public void goWaitJoin(RoomInfo room, boolean isOwner, int stage, Extra extra) {
        room.setHost(isOwner);
        if (this.isOwner) {

            if (roomInfo.getJoiner() == null) {

                wait_stage = 0;//对方没有加入
            } else {
                rlWaitNoBattle.setVisibility(View.GONE);
                viewPlayJoiner.setVisibility(View.VISIBLE);
                wait_stage = 3;//加入，要求开始
            }
        } else {
            if (roomInfo.getJoiner() != null) {

                // The joiner plays the owner's stream; pushUrl is this device's own.
                if (livePlayer == null) {
                    livePlayer = new TXLivePlayer(this);
                    livePlayer.setPlayerView(viewPlayJoiner);
                }
                livePlayer.startPlay(extra.getOwnerPlayUrl(), TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
            }
        }

        // initStageOne only draws stages 0 and 3, so a joiner's button is left as laid out.
        initStageOne();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            homeBack = true;
            ChatPlayer.getInstance().setMute(false);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shares its name with the joinRoom socket listener field. This method joins the Rong chat
     * room.
     */
    public void joinRoom() {
        Loger.e("加入房间" + roomInfo.getId());
        RongIMClient.getInstance().joinChatRoom(roomInfo.getId(), -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Loger.e("加入房间成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On failure a retry dialog is shown. Confirming calls joinRoom again, and each
                // new failure opens another dialog.
                BaseDialog baseDialog = new BaseDialog(BattleUsPhoneActivity2.this);
                baseDialog.setContent("加入聊天室失败，是否重试");
                baseDialog.setConfirmText("重试");
                baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        joinRoom();
                    }
                });
                baseDialog.show();

                Loger.e(errorCode.getValue() + "加入房间失败" + errorCode.getMessage());
            }
        });


    }

    /**
     * Used by the tv quit callback. It ends the ViewManager game, removes the floating views, and
     * drops this activity through removeStack rather than finish().
     */
    public void exit() {

        ViewManager.endGame();
        ViewManager.removeAll(BattleUsPhoneActivity2.this);
        removeStack(this);
    }




    /**
     * Back never closes the screen directly. It opens the exit dialog, and the screen only
     * finishes once the server leave request reports success in leaveRoomSuccess.
     */
    @Override
    public void onBackPressed() {
        onBackPresseds();
    }



    /**
     * Overload used when the battle starts from the start socket callback; it does not update the
     * round label.
     */
    public void goWaitTime(RoomInfo room) {
        if (type != 1) {

            WaitTimeFragment fragment = WaitTimeFragment.goWaitTime(room);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "time").commitAllowingStateLoss();
        }
        type = 1;
    }


    public void goSubmmitScore(RoomInfo room) {
        if (type != 2) {

            SubmitScoreFragment sub = SubmitScoreFragment.getSubmmitFragment(room);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, sub, "submit").commitAllowingStateLoss();

        }
        type = 2;
    }





    /**
     * runOnUiThread lets the pusher call this from any thread. Code 0 marks the pusher prepared.
     * Codes 2, 3, 6, 7 and 8 show the camera, audio, lag, network and server toasts. Any other
     * code is ignored.
     */
    @Override
    public void handMessage(final int code) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                switch (code) {
                    case 0:
                        prepared = true;
                        break;
                    case 2:
                        ToasUtil.showCenterToast("摄像头打开失败");
                        break;
                    case 3:
                        ToasUtil.showCenterToast("音频打开失败");
                        break;
                    case 6:
                        ToasUtil.showCenterToast("网络卡顿，建议停止录播!");
                        break;
                    case 7:
                        ToasUtil.showCenterToast("网络异常!");
                        break;
                    case 8:
                        ToasUtil.showCenterToast("服务器异常，录播失败!");
                        break;
                }
            }
        });
    }

    /**
     * Draws the button for stage 0 (invite label, waiting layout shown, joiner video hidden) or
     * stage 3 (kick label, disabled). Other stages leave the views untouched.
     */
    private void initStageOne() {
        switch (wait_stage) {
            case 0:
                btnWaitDeal.setText("邀请好友");
                rlWaitNoBattle.setVisibility(View.VISIBLE);
                viewPlayJoiner.setVisibility(View.GONE);
                break;
            case 3:
                btnWaitDeal.setText("踢出房间");
                btnWaitDeal.setEnabled(false);
                break;
        }
    }

    /**
     * Socket listeners are registered on the shared app socket. onDestroy unregisters them.
     */
    public void afterWaitBindView() {
        // Each presenter gets this activity as its view, so its results come back through methods
        // such as leaveRoomSuccess and showTips.
        leaveRoomPresenter = new LeaveRoomPresenterImpl(this);
        tickUserPresenter = new TickUserPresenterImpl(this);
        prepareGamePresenter = new PrepareGamePresenterImpl(this);
        startGamePresenter = new StartGamePresenterImpl(this);

        ArcheryApp.getInstance().getSocket().on("leave_room_callback", leaveRoom);
        ArcheryApp.getInstance().getSocket().on("kick_callback", tick_user);
        ArcheryApp.getInstance().getSocket().on("join_room_callback", joinRoom);
        ArcheryApp.getInstance().getSocket().on("tv_quit_callback", quit);
        ArcheryApp.getInstance().getSocket().on("ready_to_start_callback", ready);
        ArcheryApp.getInstance().getSocket().on("start_game_callback", startGame);
        ArcheryApp.getInstance().getSocket().on("change_room_info_callback", change);


    }


    /**
     * Dispatch after a join or an owner hand-over: stages 0 and 1 go to initStageOne, stage 2 to
     * waiteStartGame. Stage 3 is not handled here.
     */
    private void initStage() {

        switch (wait_stage) {
            case USER_STATUS_WAIT_JOIN:
            case USER_STATUS_READY_START:

                initStageOne();
                break;
            case USER_STATUS_WAIT_START:
                waiteStartGame();//等待开始
                break;
        }
    }

    /**
     * Gives the same button states as setReadyState: the owner gets stage 3 with an enabled start
     * label, the joiner stage 2 with a disabled wait label.
     */
    private void waiteStartGame() {
        if (isOwner) {

            wait_stage = 3;
            btnWaitDeal.setText("开始战斗");
            btnWaitDeal.setEnabled(true);
        } else {
            wait_stage = 2;
            btnWaitDeal.setText("等待房主开始");
            btnWaitDeal.setEnabled(false);
        }
    }




    /**
     * Handler for tv_quit_callback, posted through handler. args[0] is cast to String for the log
     * before the screen exits.
     */
    Emitter.Listener quit = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    quit(args[0]);
                }
            });
        }
    };

    /**
     * kick_callback and leave_room_callback both go through handUserLeave. Only this kick path
     * passes true, which shows the removal toast.
     */
    private Emitter.Listener tick_user = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handUserLeave(args, true);
                }
            });

        }
    };

    /**
     * Normal leave notification. The same room comparison runs, but no toast is shown.
     */
    private Emitter.Listener leaveRoom = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handUserLeave(args, false);
                }
            });

        }
    };
    /**
     * The inner runOnUiThread already runs on the UI thread, where runOnUiThread executes the task
     * at once, so the nesting adds no delay. A payload whose room exists moves the button to the
     * ready state; a missing or closed room is ignored.
     */
    private Emitter.Listener ready = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String data = (String) args[0];

                            Loger.e("ready 大厅" + data);
                            BattleEntity event = JSON.parseObject(data, BattleEntity.class);


                            if (event.getRoom() != null && event.getRoom().isRoomExist()) {
                                setReadyState();
                            }
                        }
                    });

                }
            });

        }
    };

    /**
     * Copies the changed room settings into roomInfo and shows a notice. The local dialog variable
     * shadows the static message dialog field.
     */
    private Emitter.Listener change = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String data = (String) args[0];
                    BattleEntity event = JSON.parseObject(data, BattleEntity.class);
                    if (event.getRoom() != null && event.getRoom().isRoomExist()) {
                        roomInfo = event.getRoom();
                        SingleButtonDialog dialog = new SingleButtonDialog(getContext());
                        dialog.setContent("房间信息已更改");
                        dialog.setTitle("");
                        dialog.show();
                    }
                }
            });

        }
    };


    /**
     * A roomId of -1 means the start was refused, and code says why: 10001 opens a ban dialog with
     * the time and reason, 10002 and 10003 report that this user or the opponent lacks balance,
     * and anything else shows a generic failure. A real room id starts the battle with a null
     * extra.
     */
    private Emitter.Listener startGame = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String data = args[0].toString();
                    Loger.e("startGame" + data);

                    BattleEntity battle = JSON.parseObject(data, BattleEntity.class);
                    RoomInfo room = battle.getRoom();
                    if (room.getRoomId() != -1) {
                        roomInfo = room;
                        startGame(roomInfo, null);

                    } else if (room.getCode() == 10001) {
                        ForbidonDialog forbidonDialog = new ForbidonDialog(getContext(), room.getContent().getTime(), room.getContent().getReason());
                        forbidonDialog.show();
                    } else if (room.getCode() == 10002) {
                        showSnackBar(btnWaitDeal, "您的余额不足");

                    } else if (room.getCode() == 10003) {
                        showSnackBar(btnWaitDeal, "对手余额不足");
                    } else {
                        showSnackBar(btnWaitDeal, "无法开始比赛");

                    }
                    Loger.e(" waitjoin startGame" + data);
                }
            });
        }
    };

    /**
     * Someone joined. The owner moves to stage 1 with a wait-for-ready label and the joiner to
     * stage 2, then initStage redraws the button from the new room.
     */
    private Emitter.Listener joinRoom = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isOwner) {
                        wait_stage = 1;
                    } else {
                        wait_stage = 2;
                    }
                    ArcheryApp.end = false;
                    if (isOwner) {
                        btnWaitDeal.setText("等待对手准备");
                    }
                    String data = args[0].toString();
                    Loger.e("用户加入房间 " + data);
                    BattleEntity battle = JSON.parseObject(data, BattleEntity.class);
                    roomInfo = battle.getRoom();
                    roomInfo.setHost(true);
                    roomInfo = battle.getRoom();
                    initStage();
                }
            });
        }
    };




    /**
     * Compares the server's room with the cached roomInfo to work out who left. A roomId of -1
     * means the room is gone. If this user owned the room and the owner id changed, or joined it
     * and the new owner is someone else, this user is the one out. Otherwise an owner left without
     * a joiner returns to stage 0, and a joiner now named owner takes over. Example: owner A,
     * joiner B; A leaves and B becomes owner, so on B's device B is promoted.
     */
    private void handUserLeave(Object[] args, boolean showToast) {
        String data = (String) args[0];
        Loger.e("leaveroom " + data);
        BattleEntity event = JSON.parseObject(data, BattleEntity.class);


        RoomInfo room = event.getRoom();
        if (room.getRoomId() == -1) {
            Loger.e(" 没有人了");
            if (showToast) {
                ToasUtil.showCenterToast("您被对手请出房间");
            }
            leaveRoom(false);
        } else {
            if (isOwner && !room.getOwner().getUserId().equals(roomInfo.getOwner().getUserId())) {
                Loger.e("自己离开");
                if (showToast) {
                    ToasUtil.showCenterToast("您被对手请出房间");
                }
                leaveRoom(false);
            } else if (!isOwner && !room.getOwner().getUserId().equals(roomInfo.getJoiner().getUserId())) {
                Loger.e("被踢离开");
                if (showToast) {
                    ToasUtil.showCenterToast("您被对手请出房间");
                }
                leaveRoom(false);
            } else {
                if (isOwner && room.getJoiner() == null && room.getOwner().getUserId().equals(roomInfo.getOwner().getUserId())) {
                    wait_stage = 0;
                    DemoCache.setIsOwner(true);
                    ChatPlayer.getInstance().stopChat();
                    roomInfo = room;
                    Loger.e("有观众离开123");

                    //有观众离开
                } else if (!isOwner && room.getOwner().getUserId().equals(roomInfo.getJoiner().getUserId())) {
                    wait_stage = 0;

                    DemoCache.setIsOwner(true);
                    isOwner = true;
                    ChatPlayer.getInstance().stopChat();
                    // The new room takes over this user's speak setting and the host flag before
                    // it replaces roomInfo.
                    room.setHost(true);
                    roomInfo.setHost(true);
                    room.setHost(true);
                    room.setSpeak(roomInfo.isSpeak());
                    roomInfo = room;
                    initStage();//房主离开，自己成为房主

                }
            }
        }
    }

    /**
     * Closes the screen: it dismisses every dialog this class keeps, sets ArcheryApp.end, ends the
     * ViewManager game, stops voice, removes the floating views, then calls finish(). The chat
     * room quit follows later, in onDestroy.
     */
    private void leaveRoom(boolean fromOut) {
        if (simpleDialog != null && simpleDialog.isShowing()) {
            simpleDialog.dismiss();
        }

        checkDialog();
        if (DemoCache.isFromOut()) {
            Loger.e("从外面进来的");

        }
        dismmisDialog();
        ArcheryApp.end = true;
        ViewManager.endGame();
        ChatPlayer.getInstance().stopAll();
        ViewManager.removeAll(BattleUsPhoneActivity2.this);
        finish();
    }

    private void dismmisDialog() {
        if (opponentDialog != null && opponentDialog.isShowing()) {
            opponentDialog.dismiss();
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }

        if (simpleDialog != null && simpleDialog.isShowing()) {
            simpleDialog.dismiss();
        }
    }

    /**
     * Called when the ready callback confirms the room. It moves the joiner to a disabled wait
     * state and the owner to an enabled start button.
     */
    private void setReadyState() {

        if (!isOwner) {
            wait_stage = 2;
            btnWaitDeal.setText("等待房主开始");
            btnWaitDeal.setEnabled(false);


        } else {
            wait_stage = 3;
            btnWaitDeal.setText("开始战斗");
            btnWaitDeal.setEnabled(true);
        }
    }

    /**
     * The parameter roomInfo shadows the field. Both players get the same updatedAt in whole
     * seconds, truncated (for example 1,234,567 ms becomes 1,234), and the round resets to 1. Both
     * owner and joiner must be present, since both are dereferenced.
     */
    private void startGame(RoomInfo roomInfo, Extra extra) {
        ArcheryApp.end = false;
        long time = System.currentTimeMillis();
        roomInfo.getOwner().setUpdatedAt(time / 1000);
        roomInfo.getJoiner().setUpdatedAt(time / 1000);
        roomInfo.setHost(isOwner);
        roomInfo.setCurrentRound(1);
        // checkPlayType reads the OS values from the field roomInfo but writes the type to this
        // argument. The start callback assigns the field first, so the two are the same object on
        // that path.
        checkPlayType(roomInfo);
        checkDialog();
        if (extra == null) {
            goWaitTime(roomInfo);
        } else {
            goWaitTime(roomInfo, extra.getCountdown());
        }
    }

    /**
     * Encodes this user's role and the other side's OS: an owner facing an Android joiner gets 0,
     * a joiner facing an Android owner 1, an owner facing a non-Android joiner 2, and a joiner
     * facing a non-Android owner 3. A null os counts as non-Android, because the literal is the
     * receiver of equals.
     */
    private void checkPlayType(RoomInfo room) {
        //下计算游戏类型
        if (isOwner && "android".equals(roomInfo.getJoiner().getOs())) {
            //安卓自己
            room.setPlayerType(0);
        } else if ("android".equals(roomInfo.getOwner().getOs()) && !isOwner) {
            room.setPlayerType(1);
        } else if (!"android".equals(roomInfo.getJoiner().getOs()) && isOwner) {
            room.setPlayerType(2);

        } else if (!"android".equals(roomInfo.getOwner().getOs()) && !isOwner) {
            room.setPlayerType(3);
        }
    }


    /**
     * Marks the game ended and stops voice before exit removes the screen.
     */
    private void quit(Object msg) {
        ArcheryApp.end = true;

        Loger.e("quit " + (String) msg);
        ChatPlayer.getInstance().stopAll();
        exit();
    }

    /**
     * Only one exit dialog is shown at a time. Confirming sends the leave request through the
     * presenter; the screen closes later, in leaveRoomSuccess.
     */
    private void showExitDialog() {
        if (exitDialog != null) {
            if (exitDialog.isShowing()) return;

        }
        exitDialog = new BaseDialog(this);
        exitDialog.setContent("是否退出房间?")
                .setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        leaveRoomPresenter.leaveRoom(roomInfo.getRoomId());
                    }
                });

        exitDialog.show();
    }


    public void onBackPresseds() {
        showExitDialog();
    }

    /**
     * Only btn_wait_deal and btn_start have cases in the switch below.
     */
    @OnClick({R.id.btn_wait_share, R.id.btn_wait_deal,
            R.id.btn_share,  R.id.btn_start,
             R.id.btn_add_friend, 2131296744
    })
    public void onClick(View view) {
        switch (view.getId()) {
            // At stage 3 the btn_wait_deal click starts the battle or, labelled 踢出房间, kicks the
            // opponent; at the other stages it shares an invite link.
            case R.id.btn_wait_deal:
                if (wait_stage == USER_STATUS_START) {
                    if ("踢出房间".contentEquals(btnWaitDeal.getText())) {
                        tick();
                    } else {
                        performWaitButton();
                    }
                    break;
                }
                // The invite link is the server base URL plus the room id as the id query
                // parameter; for room 42 it ends in roomshare.html?id=42. The title uses the
                // owner's name when this user is the owner, otherwise the joiner's.
                Share share = new Share();
                share.setUrl(Url.SERVER_URL + "/static/roomShare/roomshare.html?id=" + roomInfo.getRoomId());
                share.setContent("我在箭客APP射箭，快来和我对战吧!");
                if (isOwner) {
                    share.setTitle(roomInfo.getOwner().getUsername() + "邀请您加入对战");
                } else {
                    share.setTitle(roomInfo.getJoiner().getUsername() + "邀请您加入对战");

                }
                new SharePopupWindow(BattleUsPhoneActivity2.this, share).showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btn_start:
                performWaitButton();
                break;

        }
    }


    /**
     * Stage 2 (joiner waiting) does nothing. Stage 3 asks the server to start. Stage 1 sends a
     * ready request that copies the room's bow, arrow count, mode, rule, round count and
     * countdown. A request is sent only when filterClick(true) returns true, and the outcome
     * arrives through the socket callbacks.
     */
    private void performWaitButton() {
        switch (wait_stage) {
            case 2:

                break;
            case 3://开始战斗
                if (filterClick(true)) {
                    startGamePresenter.startGame(roomInfo.getRoomId());

                }
                Loger.e("开始战斗");

                break;
            case USER_STATUS_READY_START://准备开始

                Loger.e("准备开始");
                ReadyStartRequest request = new ReadyStartRequest();
                request.setRoomId(roomInfo.getRoomId());
                request.setAllowedBow(roomInfo.getAllowedBow());
                request.setArrowPerRound(roomInfo.getArrowPerRound());
                request.setMode(roomInfo.getMode());
                request.setRule(roomInfo.getRule());
                request.setTotalRound(roomInfo.getTotalRound());
                request.setCountdownPerRound(roomInfo.getCountdownPerRound());

                if (filterClick(true)) {
                    prepareGamePresenter.readyToStart(request);
                }

                break;

        }
    }

    @Override
    public void addUser() {
        InviteFriendActivity.go(getContext(), roomInfo.getRoomId());
    }

    /**
     * Only one kick dialog is shown at a time. The target is the other player: the owner kicks the
     * joiner and a joiner kicks the owner. When that entry is missing, a toast says the other side
     * has already left.
     */
    @Override
    public void tick() {
        if (simpleDialog != null) {
            if (simpleDialog.isShowing()) {
                return;
            }
        }

        //踢人
        simpleDialog = new SimpleDialog(getContext());
        simpleDialog.setContent("是否将对手请出房间？")
                .setOnConfirmListener(new SimpleDialog.OnClickListener() {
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
    }

    /**
     * Opens the info dialog only for the opponent. Tapping one's own entry does nothing, and so
     * does any tap when the opponent entry is missing.
     */
    @Override
    public void showUser(Owner owner) {
        //显示对手信息
        if (isOwner && roomInfo.getJoiner() != null) {
            if (owner.getUserId().equals(roomInfo.getJoiner().getUserId())) {
                showInfoDialog(owner.getUserId());
            }
        } else {
            if (!isOwner && roomInfo.getOwner() != null) {
                if (owner.getUserId().equals(roomInfo.getOwner().getUserId())) {
                    showInfoDialog(owner.getUserId());
                }
            }
        }
    }

    private void showInfoDialog(String userId) {
        opponentDialog = new OpponentDialog(getContext(), userId);
        opponentDialog.show();
    }

    /**
     * Called before a battle starts and when leaving, so the opponent card does not stay over the
     * next screen.
     */
    public void checkDialog() {
        if (opponentDialog != null && opponentDialog.isShowing()) {
            opponentDialog.dismiss();
        }
    }

    @Override
    public void showDialog() {

    }




    /**
     * Last step of the back-button path that starts in showExitDialog.
     */
    @Override
    public void leaveRoomSuccess() {
        //离开房间成功
        leaveRoom(false);
    }

    @Override
    public void leaveRoomError(int code) {
        //离开房间失败
    }

    @Override
    public void prepareSuccess(PrepareGameEntity event) {
        //准备成功
        Loger.e("准备成功");
    }


    @Override
    public void prepareGameError(int code) {
        //准备失败

    }

    /**
     * Presenter messages appear as a snack bar anchored on the action button.
     */
    @Override
    public void showTips(String error) {
        showSnackBar(btnWaitDeal, error);
    }

    @Override
    public void startGameSuccess() {


    }

    @Override
    public void startGameError(int code) {

    }

    @Override
    public void tickSuccess() {

    }


    @Override
    public void tickError(int code) {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Delegates re-initialisation of the socket session to ArcheryApp.sendInitMessage.
     */
    @Override
    public void reconnect() {
        ArcheryApp.getInstance().sendInitMessage();
    }
}
