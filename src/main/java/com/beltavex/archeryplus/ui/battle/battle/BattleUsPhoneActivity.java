/*
 * Runs a two-player battle room on the phone. The activity pushes the user's own back camera,
 * plays the opponent's stream in a second video view, and swaps a fragment in `container` to match
 * the room stage. Room updates arrive from the launch intent, from EventBus `BattleRoom` events
 * and from the `change` socket listener, and each of these calls `goStage`. `goStage` recomputes
 * the host flag, header, scores and player, then picks one of the `go*` page methods, each of
 * which sets `PAGE_STATUS`. Side buttons such as `btn_start` click views inside the current
 * fragment, so `PAGE_STATUS` has to match the fragment on screen. Leaving goes through the
 * leave-room presenter and falls back to finish-game on error, and `onDestroy` releases the
 * listeners, chat room, player and pusher.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.BattleHHHDialog;
import com.beltavex.archeryplus.dialog.MsgDialog;
import com.beltavex.archeryplus.dialog.SharePopupWindow;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.dialog.SingleButtonDialog;
import com.beltavex.archeryplus.dialog.UploadCaptureDialog;
import com.beltavex.archeryplus.entity.OssEntity;
import com.beltavex.archeryplus.entity.battle.OssImgRequest;
import com.beltavex.archeryplus.entity.battleroom.BattleEntity;
import com.beltavex.archeryplus.entity.battleroom.Extra;
import com.beltavex.archeryplus.entity.battleroom.FinishGameEntity;
import com.beltavex.archeryplus.entity.event.CloseRoomEvent;
import com.beltavex.archeryplus.entity.event.RongLoginEvent;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.entity.room.BattleRoom;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.listener.OnCaptureListener;
import com.beltavex.archeryplus.listener.OnDragviewCkListener;
import com.beltavex.archeryplus.presenter.DefeatGamePresenter;
import com.beltavex.archeryplus.presenter.FinishGamePresenter;
import com.beltavex.archeryplus.presenter.LeaveRoomPresenter;
import com.beltavex.archeryplus.presenter.OssPresenter;
import com.beltavex.archeryplus.presenter.UploadPresenter;
import com.beltavex.archeryplus.presenter.impl.DefeatGamePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FinishGamePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.LeaveRoomPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.OssPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UploadPresenterImpl;
import com.beltavex.archeryplus.ui.battle.InviteFriendActivity;
import com.beltavex.archeryplus.ui.call.ChatPlayer;
import com.beltavex.archeryplus.ui.call.FloatLayout;
import com.beltavex.archeryplus.ui.call.TencentPusher;
import com.beltavex.archeryplus.ui.call.UiHandler;
import com.beltavex.archeryplus.ui.call.ViewManager;
import com.beltavex.archeryplus.util.LoadingUtil;
import com.beltavex.archeryplus.util.RongManager;
import com.beltavex.archeryplus.util.StatusBarUtil;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.DefeatGameLoadView;
import com.beltavex.archeryplus.view.DragViewDismiss;
import com.beltavex.archeryplus.view.FinishGameLoadView;
import com.beltavex.archeryplus.view.LeaveRoomView;
import com.beltavex.archeryplus.view.OssLoadView;
import com.beltavex.archeryplus.view.UploadView;
import com.beltavex.archeryplus.widget.CircleImageView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * `UiHandler` receives pusher status codes through `handMessage`. The view interfaces are callback
 * targets for the presenters built in `afterCreate`, each given this activity.
 */
public class BattleUsPhoneActivity extends BaseActivity implements UiHandler, UploadView, OssLoadView, DefeatGameLoadView, LeaveRoomView, FinishGameLoadView {
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.video_view_joiner)
    TXCloudVideoView viewPlayFront;
    @BindView(R.id.video_view_owner)
    TXCloudVideoView viewPlayBack;
    @BindView(R.id.tv_top_des)
    TextView tvTopDes;
    @BindView(R.id.tv_top_location)
    TextView tvTopLocation;
    @BindView(R.id.tv_tock_nick)
    TextView tvTockNick;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.btn_huihe)
    TextView btnHuihe;
    @BindView(R.id.btn_jifen)
    TextView btnJifen;
    @BindView(R.id.btn_daojishi)
    TextView btnDaoJishi;
    @BindView(R.id.btn_renshu)
    TextView btnRenshu;
    @BindView(R.id.btn_wait_deal)
    TextView btnWaitDeal;
    @BindView(R.id.btn_start)
    TextView btnStart;
    @BindView(R.id.pb_dialog_progress)
    ProgressBar dialogProgress;
    @BindView(R.id.rl_wait_no_battle)
    RelativeLayout rlWaitNoBattle;
    @BindView(R.id.iv_speaks)
    ImageView speak;
    @BindView(R.id.tv_score_result_left)
    TextView tvScoreResultLeft;
    @BindView(R.id.tv_score_result_right)
    TextView tvScoreResultRight;
    @BindView(R.id.tv_score_result_left_name)
    TextView tvScoreResultLeftName;
    @BindView(R.id.tv_score_result_right_name)
    TextView tvScoreResultRightName;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.tv_start_tip)
    TextView tvStartTip;
    @BindView(R.id.dragView)
    DragViewDismiss dragView;
    /**
     * Supplies the countdown that `goStage` passes to the wait and submit pages. It is replaced
     * only by a `BattleRoom` event, not by the `change` socket listener.
     */
    Extra extra;
    UploadPresenter uploadPresenter;
    OssPresenter ossPresenter;
    /**
     * Created lazily in `showCaptrue` and reused after that. Every stage change (`goStage`,
     * `goBattleEnd`, `goWaitJoin`) dismisses it so a stale capture can't be sent for a new stage.
     */
    UploadCaptureDialog uploadCaptureDialog;
    /**
     * Cached fragment references. Each `go*` method first looks for a fragment with its tag in the
     * fragment manager and only builds a new one when none is attached.
     */
    private WaitJoinFragment2 waitJoinFragment;
    private WaitTimeFragment2 timeFragment;
    private ReceiveScoreFragment2 receiveScore;
    private BattleEndFragment2 endFragment;
    private SubmitScoreFragment2 submmitfragment;
    private DefeatGamePresenter defeatGamePresenter;
    private FinishGamePresenter finishGamePresenter;
    private LeaveRoomPresenter leaveRoomPresenter;
    private RoomInfo roomInfo;
    /**
     * `isHosts` is true when the current user owns the room and is recomputed on every stage
     * change. `isSwitch` tracks which player the header shows; it starts equal to `isHosts` and
     * flips on each video swap.
     */
    private boolean isHosts, isSwitch;
    /**
     * Set from the room in `goWaitTime` and sent with an uploaded capture, so a capture names the
     * round shown when the countdown page was last entered.
     */
    private int currentRound;

    private TencentPusher livePusher;
    private TXLivePlayer livePlayer;

    /**
     * Microphone state shown by the `speak` icon; `btn_speak` toggles it and mutes the pusher when
     * it is false.
     */
    private boolean isSpeek;
    /**
     * Set to true when the pusher reports code 0 through `handMessage`.
     */
    private boolean prepared; // 视频是否初始化好
    /**
     * `onResume` checks this together with overlay permission before putting the float window
     * back, then clears it.
     */
    private boolean error;

    /**
     * Set when a HOME key event reaches `onKeyDown`.
     */
    boolean homeBack;
    /**
     * True once the room stage is 3 or later; `goStage` sets it on every route.
     */
    public boolean isStartGame;

    /**
     * `onEvent(BattleRoom)` closes the screen on a `-1` room only when this is not 0; the field
     * starts at -1.
     */
    private int type = -1;

    /**
     * `afterCreate` reads both extras with `getSerializableExtra` and dereferences the room's
     * owner at once, so `roomInfo` must be non-null.
     */
    public static void go(Context context, RoomInfo roomInfo, Extra extra) {
        Intent i = new Intent(context, BattleUsPhoneActivity.class);
        i.putExtra("room", roomInfo);
        i.putExtra("extra", extra);
        context.startActivity(i);
    }

    /**
     * The waiting sub-stage, copied from room stage 0 or 1 and overwritten by `initWaitPage`. It
     * decides what `btn_wait_deal` does: 0 opens the invite screen for the host, 1 calls
     * `waitJoinFragment.tick()`.
     */
    int wait_stage = -1;

    private final int USER_STATUS_WAIT_JOIN = 0;
    private final int USER_STATUS_READY_START = 1;
    private final int USER_STATUS_WAIT_START = 2;
    private final int USER_STATUS_START = 3;
    /**
     * True while the two video views keep their layout positions; each tap on a video view flips
     * it. `showSocore` uses it to choose which player's score goes on the left.
     */
    private boolean isBack = true;

    /**
     * Which fragment currently fills `container`.
     */
    private final int PAGE_STATUS_WAIT_TIME = 0;
    private final int PAGE_STATUS_WAIT_JOIN = 1;
    private final int PAGE_STATUS_SUBMIT_SCORE = 2;
    private final int PAGE_STATUS_RECEIVE_SCORE = 3;
    private final int PAGE_STATUS_BATTLE_END = 4;

    /**
     * Starts at `PAGE_STATUS_WAIT_TIME` until `goStage` routes. `btn_start` reacts only for
     * `RECEIVE_SCORE` and `WAIT_JOIN`.
     */
    private int PAGE_STATUS = 0;

    /**
     * `isHosts` is computed before `goStage` because `goStage` reads it to pick the user's own
     * stage before it recomputes it. The pusher is set up after `goStage`, and the player only if
     * `goStage` left none.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, getContext());
        uploadPresenter = new UploadPresenterImpl(this);
        ossPresenter = new OssPresenterImpl(BattleUsPhoneActivity.this);
        ossPresenter.getOss();
        defeatGamePresenter = new DefeatGamePresenterImpl(BattleUsPhoneActivity.this);
        finishGamePresenter = new FinishGamePresenterImpl(BattleUsPhoneActivity.this);
        leaveRoomPresenter = new LeaveRoomPresenterImpl(BattleUsPhoneActivity.this);
        // These three socket listeners are removed in `onDestroy`. `tv_quit_callback` is
        // registered only later, when a defeat event arrives.
        ArcheryApp.getInstance().getSocket().on("defeat_callback", defeat);
        ArcheryApp.getInstance().getSocket().on("change_room_info_callback", change);
        ArcheryApp.getInstance().getSocket().on("ready_to_start_callback", ready);
        roomInfo = (RoomInfo) getIntent().getSerializableExtra("room");
        extra = (Extra) getIntent().getSerializableExtra("extra");
        // The cached homepage's user id, or the one the login stored when no homepage is cached.
        isHosts = roomInfo.getOwner().getUserId().equals(DemoCache.getUserHomepage() != null ? DemoCache.getUserHomepage().getUserInfo().getUserId() : DemoCache.getUserId());
        // goStage runs before joinRoom and the player setup. It may start livePlayer itself, and
        // the player setup below then reuses that instance.
        goStage(roomInfo);

        // Joins the chat room for this room. A `RongLoginEvent` triggers the join again.
        joinRoom();
        EventBus.getDefault().register(this);

        // Voice joins with the cached homepage uid when present, otherwise with the int stored
        // under "voice".
        ChatPlayer.getInstance().initCall(getApplicationContext());
        if (DemoCache.getUserHomepage() != null) {
            ChatPlayer.getInstance().joinRoom(true, roomInfo.getRoomId(), DemoCache.getUserHomepage().getUserInfo().getUid());
        } else {
            ChatPlayer.getInstance().joinRoom(true, roomInfo.getRoomId(), EditorShare.getInt("voice"));
        }
        RongManager.getInstance().checkRongLogin();
        // The header shows the user's own nickname at first, so the first video swap shows the
        // other player.
        isSwitch = isHosts;
        // The pusher previews in `viewPlayBack` and pushes to the current user's own back-camera
        // URL: the owner's when hosting, the joiner's otherwise.
        livePusher = new TencentPusher();
        livePusher.init(this, viewPlayBack, this);
        if (isHosts) {
            livePusher.startPush(roomInfo.getOwner().getBackCameraPushUrl());
        } else {
            livePusher.startPush(roomInfo.getJoiner().getBackCameraPushUrl());
        }

        //播放操作
        if (livePlayer == null) {
            livePlayer = new TXLivePlayer(this);
        }
        livePlayer.setPlayerView(viewPlayFront);
        // The initial microphone icon follows the room's speak flag.
        isSpeek = roomInfo.isSpeak();

        if (isSpeek) {
            speak.setImageResource(R.drawable.icon_battle_chat_microphone_pre);
        } else {
            speak.setImageResource(R.drawable.icon_battle_chat_microphone_pre_un);
        }
        // The pusher starts unmuted whatever `isSpeek` holds; only `btn_speak` passes `!isSpeek`
        // to it.
        livePusher.setMupte(false);
    }

    /**
     * Resumes the pusher paused in `onPause` and redraws scores, since `roomInfo` may have changed
     * while the screen was in the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (livePusher != null) {
            livePusher.resume();
        }
        // `Settings.canDrawOverlays` exists only from API 23, hence the version check before
        // calling it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (error && Settings.canDrawOverlays(this)) {
                error = false;
                // Puts the float window back for this room, then wires its message click to open
                // the chat dialog.
                ViewManager.addToWindow(this, roomInfo.getId());
                showMsg();
            }
        }
        showSocore();
    }

    /**
     * Only the pusher is paused here; the player keeps playing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.d("info", "================onPause");
        if (livePusher != null) {
            livePusher.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("info", "================onStop");
    }

    /**
     * EventBus and socket listeners are removed before the player, pusher and views are released,
     * so no callback reaches them afterwards. The static dialog and the static message list are
     * reset so the next instance starts empty.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("info", "================onDestroy");
        ChatPlayer.getInstance().stopAll();
        EventBus.getDefault().unregister(this);
        ArcheryApp.getInstance().getSocket().off("defeat_callback", defeat);
        ArcheryApp.getInstance().getSocket().off("change_room_info_callback", change);
        ArcheryApp.getInstance().getSocket().off("ready_to_start_callback", ready);
        // Removing `tv_quit_callback` is harmless when it was never registered.
        ArcheryApp.getInstance().getSocket().off("tv_quit_callback", quit);

        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        leaveRoom();
        messageList.clear();
        // Each media object is stopped and then set to null so the null guards elsewhere skip it.
        if (livePlayer != null) {
            livePlayer.stopRecord();
            livePlayer.stopPlay(true);
            livePlayer = null;
        }
        if (livePusher != null) {
            livePusher.stopPush();
            livePusher.stopPreview();
            livePusher = null;
        }
        if (viewPlayBack != null) {
            viewPlayBack.onDestroy();
            viewPlayBack = null;
        }
        if (viewPlayFront != null) {
            viewPlayFront.onDestroy();
            viewPlayFront = null;
        }
    }

    /**
     * Leaves the chat room by `roomInfo.getId()`, the same id `joinRoom` uses; the result is only
     * logged.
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
     * When the float window is present, a tap on its message button removes the float window and
     * opens the chat dialog in its place.
     */
    private void showMsg() {
        FloatLayout floatLayout = ViewManager.getFloatLayout();
        if (floatLayout != null) {
            floatLayout.setOnMsgClickListener(new FloatLayout.OnMsgClickListener() {
                @Override
                public void showMsg() {
                    ViewManager.removeFloatFromWindow(BattleUsPhoneActivity.this);
                    showMsgDialog();
                }
            });
        }
    }

    /**
     * Static and public, so every instance and each `MsgDialog` share one list. It is fed by
     * `onEvent(Message)` and by messages sent from the dialog, and cleared in `onDestroy`.
     */
    public static List<Message> messageList = new ArrayList<>();
    private static MsgDialog dialog;

    /**
     * Each call builds a new dialog from the whole message list and replaces the static reference.
     * Sent messages are appended to the list so they are still there the next time the dialog
     * opens.
     */
    private void showMsgDialog() {
        dialog = new MsgDialog(this, messageList, roomInfo.getId());
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        dialog.setOnSendMessageLisener(new MsgDialog.OnSendMessageLisener() {
            @Override
            public void onSendMessage(Message message) {
                addMessageList(message);
            }
        });
    }

    /*************
     * RongCloud 相关
     *****************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RongLoginEvent e) {
        joinRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseRoomEvent event) {
        new SimpleDialog.Builder(getContext()).setContent(event.getMsg()).setConfirmText("确定").setOnClickListener(new SimpleDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancle() {

            }
        }).build().show();
    }

    /**
     * 融云消息
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        addMessageList(message);
        addToWindow(message);
    }

    public void addMessageList(Message message) {
        messageList.add(message);
    }

    private void addToWindow(Message message) {
        if (dialog != null && dialog.isShowing()) {
            dialog.addMsg(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BattleRoom roomInfo) {
        if (roomInfo.getRoomId() != -1) {
            Log.d("info", "====  JOIN_ROOM sokct  用户加入 dasfasff");
            this.roomInfo = roomInfo.getRoom();
            extra = roomInfo.getExtra();
            goStage(this.roomInfo);
        } else {
            if (type != 0) {
                removeStack(this);
                ToasUtil.showCenterToast("对战结束");
            }
        }
    }

    /**
     * Always stores the room. It redraws the side controls only on the receive-score page and only
     * when both players are present, because `showUiReceiveScore` dereferences both.
     */
    public void hideReceiveScore(String tag, RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        if (PAGE_STATUS == PAGE_STATUS_RECEIVE_SCORE && roomInfo.getOwner() != null && roomInfo.getJoiner() != null) {
            showUiReceiveScore(roomInfo);
        }
    }

    /**
     * Recomputes `isHosts`, marks the room with it, takes the wait sub-stage from the room and
     * fills the header. Example: bow category X, rule "grab6" and distances [18, 30] give X, the
     * grab-six label and "18米/30米".
     */
    private void chishuhua() {
        isHosts = roomInfo.getOwner().getUserId().equals(DemoCache.getUserHomepage() != null ? DemoCache.getUserHomepage().getUserInfo().getUserId() : DemoCache.getUserId());
        roomInfo.setHost(isHosts);
        if (roomInfo.getStage() == 0) {
            wait_stage = 0;
        } else if (roomInfo.getStage() == 1) {
            wait_stage = 1;
        }
        // Reset here; `goStage` sets it again when it routes.
        isStartGame = false;

        StringBuilder s = new StringBuilder();
        s.append(roomInfo.getOwner().getBowCategory());
        if ("grab6".equals(roomInfo.getRule())) {
            s.append("抢六");
        } else {
            s.append("三组6箭");
        }
        List<Integer> allowedDistance = roomInfo.getAllowedDistance();
        if (allowedDistance != null) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < allowedDistance.size(); i++) {
                buffer.append(String.valueOf(allowedDistance.get(i)));
                buffer.append("米");
                if (i != allowedDistance.size() - 1) {
                    buffer.append("/");
                }
            }
            s.append(buffer);
        }
        tvTopDes.setText(s.toString());
        tvTopLocation.setText("");
        // The header shows the current user's own profile. When not hosting, the joiner must be
        // non-null.
        if (isHosts) {
            tvTockNick.setText(roomInfo.getOwner().getUsername());
            ImageUtils.loadError(this, roomInfo.getOwner().getAvatar(), head, R.mipmap.battle_default_head);
        } else {
            tvTockNick.setText(roomInfo.getJoiner().getUsername());
            ImageUtils.loadError(this, roomInfo.getJoiner().getAvatar(), head, R.mipmap.battle_default_head);
        }
    }

    /**
     * 根据房间阶段和自己的阶段切换页面
     */
    public void goStage(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        int userStage;
        if (isHosts) {
            userStage = roomInfo.getOwner().getStage();
        } else {
            userStage = roomInfo.getJoiner().getStage();
        }
        chishuhua();
        showSocore();
        btnWaitDeal.setVisibility(View.GONE);
        tvStartTip.setVisibility(View.INVISIBLE);
        if (uploadCaptureDialog != null && uploadCaptureDialog.isShowing()) {
            uploadCaptureDialog.dismiss();
        }
        // Plays the opponent's back camera: the host watches the joiner, the joiner watches the
        // owner. When the opponent is missing, the player is stopped and dropped. The `isPlaying`
        // check keeps an update from restarting a running stream.
        if (isHosts) {
            if (roomInfo.getJoiner() != null) {
                if (livePlayer == null) {
                    livePlayer = new TXLivePlayer(this);
                }
                livePlayer.setPlayerView(viewPlayFront);
                if (!livePlayer.isPlaying()) {
                    livePlayer.startPlay(roomInfo.getJoiner().getBackCamera(), TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
                }
            } else {
                if (livePlayer != null) {
                    livePlayer.stopRecord();
                    livePlayer.stopPlay(true);
                    livePlayer = null;
                }
            }
        } else {
            if (roomInfo.getOwner() != null) {
                if (livePlayer == null) {
                    livePlayer = new TXLivePlayer(this);
                }
                livePlayer.setPlayerView(viewPlayFront);
                if (!livePlayer.isPlaying()) {
                    livePlayer.startPlay(roomInfo.getOwner().getBackCamera(), TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
                }
            } else {
                if (livePlayer != null) {
                    livePlayer.stopRecord();
                    livePlayer.stopPlay(true);
                    livePlayer = null;
                }
            }
        }
        switch (roomInfo.getStage()) {
            case 3:
                isStartGame = true;
                switch (userStage) {
                    case 0:
                        // `extra` must be non-null here, since its countdown is read directly.
                        goWaitTime(roomInfo, extra.getCountdown());
                        break;
                    case 1:
                        goSubmmitScore(roomInfo, extra.getCountdown());
                        break;
                    case 2:
                    case 3:
                        goReceiveScore(roomInfo, 1);
                        break;
                }
                break;
            case 4:
            case 5:
            case 6:
                isStartGame = true;
                goReceiveScore(roomInfo, 1);
                break;
            case 7:
            case 8:
                isStartGame = true;
                goBattleEnd(roomInfo);
                break;
            default:
                isStartGame = false;
                goWaitJoin(roomInfo, isHosts, wait_stage, extra);
                break;
        }
    }

    /***********
     * 阶段处理
     *******************/
    // 比分阶段
    public void goSubmmitScore(RoomInfo roomInfo, long time) {
        PAGE_STATUS = PAGE_STATUS_SUBMIT_SCORE;
        this.roomInfo = roomInfo;
        btnStart.setVisibility(View.GONE);
        if (getSupportFragmentManager().findFragmentByTag("submit") != null && getSupportFragmentManager().findFragmentByTag("submit") instanceof SubmitScoreFragment2) {
            submmitfragment = (SubmitScoreFragment2) getSupportFragmentManager().findFragmentByTag("submit");
        } else {
            submmitfragment = SubmitScoreFragment2.getSubmmitFragment(roomInfo, time);
        }
        // State-loss commits let a page switch triggered by a socket or event callback go through
        // after `onSaveInstanceState` without an `IllegalStateException`.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, submmitfragment, "submit").commitAllowingStateLoss();
    }

    /**
     * An attached score fragment is refreshed with the new room. `type` reaches the fragment only
     * when it is first built.
     */
    public void goReceiveScore(RoomInfo roomInfo, int type) {
        this.roomInfo = roomInfo;
        PAGE_STATUS = PAGE_STATUS_RECEIVE_SCORE;
        showSocore();
        showUiReceiveScore(this.roomInfo);
        if (getSupportFragmentManager().findFragmentByTag("score") != null && getSupportFragmentManager().findFragmentByTag("score") instanceof ReceiveScoreFragment2) {
            receiveScore = (ReceiveScoreFragment2) getSupportFragmentManager().findFragmentByTag("score");
            receiveScore.refresh(roomInfo);
        } else {
            receiveScore = ReceiveScoreFragment2.getReceiveScore(type, roomInfo);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, receiveScore, "score").commitAllowingStateLoss();
    }

    /**
     * Disables `btn_start`; `showUiReceiveScore` or `initWaitPage` enables it again.
     */
    public void st() {
        btnStart.setEnabled(false);
    }

    /**
     * Both owner and joiner must be non-null. The closing block overrides the per-stage enabling:
     * the button is enabled exactly when the tip is hidden. Example: host with owner stage 1 and
     * joiner stage 0 gets the tip and a disabled button; owner 1 and joiner 1 gets no tip and an
     * enabled button.
     */
    public void showUiReceiveScore(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        Log.d("info", "====hideReceiveScore  tds getOwner().getStage():" + roomInfo.getOwner().getStage() + "       getJoiner().getStage():" + roomInfo.getJoiner().getStage());
        btnDaoJishi.setVisibility(View.GONE);
        btnJifen.setVisibility(View.GONE);
        btnStart.setVisibility(View.VISIBLE);
        if (isHosts) {
            if (roomInfo.getOwner().getStage() >= 1 && roomInfo.getJoiner().getStage() == 0) {
                tvStartTip.setText("等待对方提交分数");
                tvStartTip.setVisibility(View.VISIBLE);
            } else {
                tvStartTip.setVisibility(View.GONE);
            }
            btnStart.setText("准备");
            if (roomInfo.getOwner().getStage() == 2) {
                btnStart.setEnabled(true);
            } else {
                btnStart.setEnabled(false);
            }
        } else {
            if (roomInfo.getJoiner().getStage() >= 1 && roomInfo.getOwner().getStage() == 0) {
                tvStartTip.setText("等待对方提交分数");
                tvStartTip.setVisibility(View.VISIBLE);
            } else {
                tvStartTip.setVisibility(View.GONE);
            }
            btnStart.setText("准备");
            if (roomInfo.getJoiner().getStage() == 2) {
                btnStart.setEnabled(true);
            } else {
                btnStart.setEnabled(false);
            }
        }
        if (tvStartTip.getVisibility() == View.VISIBLE) {
            btnStart.setEnabled(false);
        } else {
            btnStart.setEnabled(true);
        }
    }

    public void sd(String tip) {
        tvStartTip.setText(tip);
        tvStartTip.setVisibility(View.VISIBLE);
    }

    /**
     * Results index 0 belongs with the owner and index 1 with the joiner. While `isBack` is true
     * the current user's score is on the left. Example: results [5, 3] for the joiner give 3 left
     * and 5 right. A list with fewer than two entries leaves the old numbers, and any exception,
     * such as a null room, is swallowed.
     */
    public void showSocore() {
        try {
            List<Integer> score = roomInfo.getResults();
            if (isBack) {
                if (isHosts) {
                    if (score != null && score.size() >= 2) {
                        tvScoreResultLeft.setText(score == null ? "0" : (score.get(0) + ""));
                        tvScoreResultRight.setText(score == null ? "0" : (score.get(1) + ""));
                    }
                    tvScoreResultLeftName.setText(roomInfo.getOwner() == null ? "" : roomInfo.getOwner().getUsername());
                    tvScoreResultRightName.setText(roomInfo.getJoiner() == null ? "" : roomInfo.getJoiner().getUsername());

                } else {
                    if (score != null && score.size() >= 2) {
                        tvScoreResultLeft.setText(score == null ? "0" : (score.get(1) + ""));
                        tvScoreResultRight.setText(score == null ? "0" : (score.get(0) + ""));
                    }
                    tvScoreResultLeftName.setText(roomInfo.getJoiner() == null ? "" : roomInfo.getJoiner().getUsername());
                    tvScoreResultRightName.setText(roomInfo.getOwner() == null ? "" : roomInfo.getOwner().getUsername());
                }
            } else {
                if (isHosts) {
                    if (score != null && score.size() >= 2) {
                        tvScoreResultLeft.setText(score == null ? "0" : (score.get(1) + ""));
                        tvScoreResultRight.setText(score == null ? "0" : (score.get(0) + ""));
                    }
                    tvScoreResultLeftName.setText(roomInfo.getJoiner() == null ? "" : roomInfo.getJoiner().getUsername());
                    tvScoreResultRightName.setText(roomInfo.getOwner() == null ? "" : roomInfo.getOwner().getUsername());

                } else {
                    if (score != null && score.size() >= 2) {
                        tvScoreResultLeft.setText(score == null ? "0" : (score.get(0) + ""));
                        tvScoreResultRight.setText(score == null ? "0" : (score.get(1) + ""));
                    }
                    tvScoreResultLeftName.setText(roomInfo.getOwner() == null ? "" : roomInfo.getOwner().getUsername());
                    tvScoreResultRightName.setText(roomInfo.getJoiner() == null ? "" : roomInfo.getJoiner().getUsername());
                }
            }
        } catch (Exception e) {

        }
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * Unlike the other pages, an attached end fragment is neither replaced nor refreshed, so
     * repeated end events keep the first one.
     */
    public void goBattleEnd(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        PAGE_STATUS = PAGE_STATUS_BATTLE_END;
        if (uploadCaptureDialog != null && uploadCaptureDialog.isShowing()) {
            uploadCaptureDialog.dismiss();
        }
        if (getSupportFragmentManager().findFragmentByTag("end") != null && getSupportFragmentManager().findFragmentByTag("end") instanceof BattleEndFragment2) {
            endFragment = (BattleEndFragment2) getSupportFragmentManager().findFragmentByTag("end");
        } else {
            endFragment = BattleEndFragment2.getBattleEnd(this.roomInfo);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, endFragment, "end").commitAllowingStateLoss();
        }
    }

    //等待阶段(等待对方加入、等待对方准备)
    public void goWaitJoin(RoomInfo roomInfo, boolean isHost, int stage, Extra extra) {
        PAGE_STATUS = PAGE_STATUS_WAIT_JOIN;
        this.roomInfo = roomInfo;
        this.roomInfo.setHost(isHost);
        if (getSupportFragmentManager().findFragmentByTag("join") != null && getSupportFragmentManager().findFragmentByTag("join") instanceof WaitJoinFragment2) {
            waitJoinFragment = (WaitJoinFragment2) getSupportFragmentManager().findFragmentByTag("join");
            waitJoinFragment.refresh(roomInfo);
        } else {
            waitJoinFragment = WaitJoinFragment2.getWaitJoin(roomInfo, isHost, stage, extra);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, waitJoinFragment, "join").commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(waitJoinFragment).commitAllowingStateLoss();
        initWaitPage(this.roomInfo, isHost, stage, -1);
        if (uploadCaptureDialog != null && uploadCaptureDialog.isShowing()) {
            uploadCaptureDialog.dismiss();
        }
    }

    /**
     * Text of the countdown side button.
     */
    protected void setWaitDaojishi(String time) {
        btnDaoJishi.setText(time);
    }

    /**
     * Forwards the countdown text to the capture dialog only while it is showing.
     */
    public void setSumitDaojishi(String tictTime) {
        if (uploadCaptureDialog != null && uploadCaptureDialog.isShowing()) {
            uploadCaptureDialog.setTime(tictTime);
        }
    }

    // 初始化等待界面的显示 主要是通过一些参数控制 这一个旁边界面显示
    //邀请按钮 开始按钮 撤销按钮的显示
    protected void initWaitPage(RoomInfo room, boolean isHost, int stage, int countDown) {
        this.roomInfo = room;
        this.wait_stage = stage;
        showSocore();
        Log.d("info", "wait 改变状态:" + stage);
        tvStartTip.setVisibility(View.INVISIBLE);
        if (stage == 0) {
            btnWaitDeal.setText("邀请好友");
            btnWaitDeal.setVisibility(View.VISIBLE);
            rlWaitNoBattle.setVisibility(View.VISIBLE);
            viewPlayFront.setVisibility(View.GONE);
            btnHuihe.setVisibility(View.GONE);
            btnDaoJishi.setVisibility(View.GONE);
            btnJifen.setVisibility(View.GONE);
            btnRenshu.setVisibility(View.GONE);
            if (isHost) {
                this.rlWaitNoBattle.setVisibility(View.VISIBLE);
                this.viewPlayFront.setVisibility(View.GONE);
                this.btnStart.setVisibility(View.VISIBLE);
                this.btnStart.setEnabled(false);
                this.btnStart.setText("开始");
            } else {
                this.rlWaitNoBattle.setVisibility(View.GONE);
                this.viewPlayFront.setVisibility(View.VISIBLE);
                this.btnStart.setVisibility(View.VISIBLE);
                this.btnStart.setText("准备\n开始");
                this.btnStart.setEnabled(true);

                this.btnWaitDeal.setVisibility(View.GONE);
                // In stage 0 the joiner watches the owner's stream straight away, and playback
                // starts without the `isPlaying` check used in `goStage`.
                if (livePlayer == null) {
                    livePlayer = new TXLivePlayer(this);
                }
                livePlayer.setPlayerView(viewPlayFront);
                livePlayer.startPlay(roomInfo.getOwner().getBackCamera(), TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
            }
        } else if (stage == 1) {
            this.rlWaitNoBattle.setVisibility(View.GONE);
            this.viewPlayFront.setVisibility(View.VISIBLE);
            btnWaitDeal.setVisibility(View.VISIBLE);
            btnHuihe.setVisibility(View.GONE);
            btnDaoJishi.setVisibility(View.GONE);
            btnJifen.setVisibility(View.GONE);
            btnRenshu.setVisibility(View.GONE);
            // When the views are swapped, clicking `viewPlayFront` runs the swap branch of
            // `onClick` and restores the layout. That branch returns early when either player is
            // missing.
            if (!isBack) {
                viewPlayFront.performClick();
            }
            if (isHost) {
                btnWaitDeal.setText("踢出房间");
                this.btnStart.setVisibility(View.VISIBLE);
                this.btnStart.setText("开始");
                this.btnStart.setEnabled(false);
                tvStartTip.setVisibility(View.VISIBLE);
                tvStartTip.setText("等待对方开始");
                if (roomInfo.getJoiner() != null) {
                    if (livePlayer == null) {
                        livePlayer = new TXLivePlayer(this);
                    }
                    livePlayer.setPlayerView(viewPlayFront);
                    if (!livePlayer.isPlaying()) {
                        livePlayer.startPlay(roomInfo.getJoiner().getBackCamera(), TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
                    }
                }
            } else {
                btnWaitDeal.setVisibility(View.GONE);
                this.btnStart.setVisibility(View.VISIBLE);
                this.btnStart.setText("准备\n开始");
                this.btnStart.setEnabled(true);
            }
        } else if (stage == 2) {
            this.rlWaitNoBattle.setVisibility(View.GONE);
            this.viewPlayFront.setVisibility(View.VISIBLE);
            btnWaitDeal.setVisibility(View.GONE);
            btnHuihe.setVisibility(View.GONE);
            btnDaoJishi.setVisibility(View.GONE);
            btnJifen.setVisibility(View.GONE);
            btnRenshu.setVisibility(View.GONE);
            this.btnStart.setVisibility(View.VISIBLE);
            this.btnStart.setText("开始");
            this.btnStart.setEnabled(false);
            tvStartTip.setVisibility(View.VISIBLE);
            tvStartTip.setText("等待房主开始");
            // Only a newly created player gets its view set here; an existing one keeps the view
            // `goStage` gave it.
            if (!isHost && roomInfo.getJoiner() != null) {
                if (livePlayer == null) {
                    livePlayer = new TXLivePlayer(this);
                    livePlayer.setPlayerView(viewPlayFront);
                }
                livePlayer.startPlay(roomInfo.getOwner().getBackCamera(), TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
            }
        } else if (stage == 3) {
            // 只有房主显示开始按钮，其他按钮隐藏
            this.rlWaitNoBattle.setVisibility(View.GONE);
            this.viewPlayFront.setVisibility(View.VISIBLE);
            btnWaitDeal.setVisibility(View.GONE);
            btnHuihe.setVisibility(View.GONE);
            btnDaoJishi.setVisibility(View.GONE);
            btnJifen.setVisibility(View.GONE);
            btnRenshu.setVisibility(View.GONE);
            tvStartTip.setVisibility(View.GONE);
            if (isHost) {
                btnStart.setVisibility(View.VISIBLE);
                btnStart.setText("开始\n战斗");
                btnStart.setEnabled(true);
            } else {
                btnStart.setVisibility(View.GONE);
                btnStart.setEnabled(false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On HOME, the flag is set and the voice chat is unmuted before the default handling.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            homeBack = true;
            ChatPlayer.getInstance().setMute(false);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 加入聊天室
     */
    public void joinRoom() {
        Loger.e("加入房间" + roomInfo.getId());
        RongIMClient.getInstance().joinChatRoom("" + roomInfo.getId(), -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Loger.e("加入房间成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                BaseDialog dialog = new BaseDialog(BattleUsPhoneActivity.this);
                dialog.setContent("加入聊天室失败，是否重试");
                dialog.setConfirmText("重试");
                dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        joinRoom();
                    }
                });
                dialog.show();
                Loger.e(errorCode.getValue() + "加入房间失败" + errorCode.getMessage());
            }
        });
    }

    /**
     * Clears the float views, ends the game state kept by `ViewManager` and removes this activity
     * from the stack.
     */
    public void exit() {
        ViewManager.endGame();
        ViewManager.removeAll(this);
        removeStack(this);
    }

    /**
     * The confirmation starts the leave chain: `leaveRoomSuccess` finishes, and `leaveRoomError`
     * calls finish-game, whose success leaves again or finishes.
     */
    @Override
    public void onBackPressed() {
        BaseDialog dialog = new BaseDialog(getContext());
        dialog.setContent("是否结束比赛");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                Log.d("info", "==========isStartGame:" + isStartGame);
                leaveRoomPresenter.leaveRoom(roomInfo.getRoomId());
            }
        });
        dialog.show();
    }

    // 射箭倒计时阶段
    public void goWaitTime(RoomInfo roomInfo, long time) {
        PAGE_STATUS = PAGE_STATUS_WAIT_TIME;
        this.roomInfo = roomInfo;
        btnWaitDeal.setVisibility(View.GONE);
        btnStart.setVisibility(View.GONE);
        btnHuihe.setVisibility(View.VISIBLE);
        currentRound = roomInfo.getCurrentRound();
        btnHuihe.setText("第" + roomInfo.getCurrentRound() + "\n回合");
        btnJifen.setVisibility(View.VISIBLE);
        btnDaoJishi.setVisibility(View.VISIBLE);
        btnRenshu.setVisibility(View.VISIBLE);
        tvStartTip.setVisibility(View.INVISIBLE);
        showSocore();
        if (getSupportFragmentManager().findFragmentByTag("time") != null && getSupportFragmentManager().findFragmentByTag("time") instanceof WaitTimeFragment2) {
            timeFragment = (WaitTimeFragment2) getSupportFragmentManager().findFragmentByTag("time");
        } else if (time == 0L) {
            timeFragment = WaitTimeFragment2.goWaitTime(this.roomInfo);
        } else {
            timeFragment = WaitTimeFragment2.goWaitTime(this.roomInfo, time);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, timeFragment, "time").commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(timeFragment).commitAllowingStateLoss();
    }

    /**
     * Unlike the two-argument overload, this sets neither `PAGE_STATUS` nor the start button's
     * visibility.
     */
    public void goSubmmitScore(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        if (getSupportFragmentManager().findFragmentByTag("submit") != null && getSupportFragmentManager().findFragmentByTag("submit") instanceof SubmitScoreFragment2) {
            submmitfragment = (SubmitScoreFragment2) getSupportFragmentManager().findFragmentByTag("submit");
        } else {
            submmitfragment = SubmitScoreFragment2.getSubmmitFragment(this.roomInfo);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, submmitfragment, "submit").commitAllowingStateLoss();
    }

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

    @OnClick({R.id.btn_chat, R.id.tv_fenxiang, R.id.btn_start, R.id.tv_finish, R.id.btn_wait_deal, R.id.btn_speak, R.id.video_view_owner, R.id.video_view_joiner
            , R.id.btn_hhh, R.id.btn_jifen, R.id.btn_renshu})
    public void onClick(View v) {
        Log.d("info", "===点击：" + roomInfo.toString());
        switch (v.getId()) {
            // The chosen value names a drawable "icon_tea_" + value, looked up by resource name;
            // for example 3 gives icon_tea_3. The drag view stays hidden until a choice is made.
            case R.id.btn_hhh:
                dragView.setVisibility(View.GONE);

                BattleHHHDialog battleHHHDialog = new BattleHHHDialog(this);
                battleHHHDialog.setOnConfirmListener(new OnDragviewCkListener() {
                    @Override
                    public void dragViewCk(Object object) {
                        int res = BattleUsPhoneActivity.this.getResources().getIdentifier("icon_tea_" + object + "", "drawable", BattleUsPhoneActivity.this.getPackageName());
                        dragView.setBackground(getResources().getDrawable(res));
                        dragView.setVisibility(View.VISIBLE);
                    }
                });
                battleHHHDialog.show();
                break;
            case R.id.btn_chat:
                showMsgDialog();
                break;
            case R.id.btn_speak:
                // Toggles the microphone and mutes the pusher whenever `isSpeek` is false.
                isSpeek = !isSpeek;
                if (isSpeek) {
                    speak.setImageResource(R.drawable.icon_battle_chat_microphone_pre);
                } else {
                    speak.setImageResource(R.drawable.icon_battle_chat_microphone_pre_un);
                }
                livePusher.setMupte(!isSpeek);
                break;
            case R.id.btn_wait_deal:
                if (wait_stage == 0) {
                    if (isHosts) {
                        InviteFriendActivity.go(getContext(), roomInfo.getRoomId());
                    }
                } else if (wait_stage == 1) {
                    waitJoinFragment.tick();
                }
                break;
            // Scores are indexed by `currentRound - 1`. Example: round 2 with two entries and
            // `scores[1]` already holding the user's side shows "already submitted". Otherwise the
            // click is passed to the time fragment's end-early view when that view exists.
            case R.id.btn_jifen:
                if (isHosts) {
                    // Scores are indexed by currentRound - 1, so the rounds here count from 1. A
                    // round beyond the end of the list counts as not yet submitted.
                    if (roomInfo.getScores() != null && roomInfo.getScores().size() > 0 && roomInfo.getScores().size() >= roomInfo.getCurrentRound() && roomInfo.getScores().get(roomInfo.getCurrentRound() - 1) != null && roomInfo.getScores().get(roomInfo.getCurrentRound() - 1).getOwner() != null) {
                        ToasUtil.showToast(this, "已经提交过分数了！");
                    } else {
                        if (timeFragment != null && timeFragment.getView() != null && timeFragment.getView().findViewById(R.id.end_early) != null) {
                            timeFragment.onClick(timeFragment.getView().findViewById(R.id.end_early));
                        }
                    }
                } else {
                    if (roomInfo.getScores() != null && roomInfo.getScores().size() > 0 && roomInfo.getScores().size() >= roomInfo.getCurrentRound() && roomInfo.getScores().get(roomInfo.getCurrentRound() - 1) != null && roomInfo.getScores().get(roomInfo.getCurrentRound() - 1).getJoiner() != null) {
                        ToasUtil.showToast(this, "已经提交过分数了！");
                    } else {
                        if (timeFragment != null && timeFragment.getView() != null && timeFragment.getView().findViewById(R.id.end_early) != null) {
                            timeFragment.onClick(timeFragment.getView().findViewById(R.id.end_early));
                        }
                    }
                }
                break;
            // Clicks the matching button inside the current fragment, so that fragment's view must
            // exist.
            case R.id.btn_start:
                Log.d("info", "=======PAGE_STATUS:" + PAGE_STATUS);
                if (PAGE_STATUS == PAGE_STATUS_RECEIVE_SCORE) {
                    receiveScore.onClick(receiveScore.getView().findViewById(R.id.next));
                } else if (PAGE_STATUS == PAGE_STATUS_WAIT_JOIN) {
                    waitJoinFragment.onClick(waitJoinFragment.getView().findViewById(R.id.wait));
                }
                break;
            case R.id.tv_finish:
                onBackPressed();
                break;
            case R.id.tv_fenxiang:
                Share share = new Share();
                // The share link is built from `Url.SERVER_URL` and this room's id, and the title
                // uses the current user's own name.
                share.setUrl(Url.SERVER_URL + ":8103/static/roomShare/roomshare.html?id=" + roomInfo.getRoomId());
                share.setContent("我在箭客APP射箭，快来和我对战吧!");
                if (isHosts) {
                    share.setTitle(roomInfo.getOwner().getUsername() + "邀请您加入对战");
                } else {
                    share.setTitle(roomInfo.getJoiner().getUsername() + "邀请您加入对战");
                }
                SharePopupWindow menuWindow = new SharePopupWindow(this, share);
                //显示窗口
                menuWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
                break;
            case R.id.btn_renshu:
                showDefeatDialog();
                break;
            case R.id.video_view_owner:
            case R.id.video_view_joiner:
                // Swapping needs both players, since the header code below reads both.
                if (roomInfo.getOwner() == null || roomInfo.getJoiner() == null) {
                    break;
                }
                // Exchanges the two views' layout params and raises one of them, then flips
                // `isBack` and redraws the scores so the left number follows the swap.
                RelativeLayout.LayoutParams paramBack = (RelativeLayout.LayoutParams) viewPlayFront.getLayoutParams();
                RelativeLayout.LayoutParams paramFront = (RelativeLayout.LayoutParams) viewPlayBack.getLayoutParams();
                viewPlayBack.setLayoutParams(paramBack);
                viewPlayFront.setLayoutParams(paramFront);
                if (isBack) {
                    viewPlayBack.bringToFront();
                } else {
                    viewPlayFront.bringToFront();
                }
                isBack = !isBack;
                showSocore();

                if (isSwitch) {
                    ImageUtils.loadError(this, roomInfo.getJoiner().getAvatar(), head, R.mipmap.battle_default_head);
                    tvTockNick.setText(roomInfo.getJoiner().getUsername());
                } else {
                    ImageUtils.loadError(this, roomInfo.getOwner().getAvatar(), head, R.mipmap.battle_default_head);
                    tvTockNick.setText(roomInfo.getOwner().getUsername());
                }
                isSwitch = !isSwitch;
                break;
        }
    }

    /**
     * Confirming takes a snapshot from the pusher and puts it in the dialog. Committing uploads
     * the bitmap with the OSS settings from `DemoCache`, and `uploadSuccess` then calls
     * `notifyServer`.
     */
    public void showCaptrue() {
        if (uploadCaptureDialog == null) {
            uploadCaptureDialog = new UploadCaptureDialog(this);
        }
        uploadCaptureDialog.setDefault();
        uploadCaptureDialog.setOnConfirmListener(new OnCaptureListener() {
            @Override
            public void onConfim() {
                livePusher.setSnap(new TXLivePusher.ITXSnapshotListener() {
                    @Override
                    public void onSnapshot(Bitmap bmp) {
                        if (bmp != null) {
                            uploadCaptureDialog.setBitmap(bmp);
                        } else {
                            ToasUtil.showToast(BattleUsPhoneActivity.this, "截图失败，请您再次尝试");
                        }
                    }
                });
            }

            @Override
            public void onCommit(Bitmap bitmap) {
                uploadPresenter.uploadCaptureImage(DemoCache.getOss(), bitmap);
            }
        });
        uploadCaptureDialog.show();
    }

    //通知服务器 拿到的基本信息
    private void notifyServer(String id, int round, String player, String image_url) {
        if (uploadCaptureDialog != null) {
            uploadCaptureDialog.dismiss();
        }
        Call<Void> call = HttpManager.getInstance().getApiService().ossimgresponse(new OssImgRequest(id, round, player, image_url));
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.d("info", response.message());

                if (submmitfragment != null) {
                    submmitfragment.setShowSubScore();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d("info", "上传截图通知服务器失败 getMessage：" + t.getMessage() + "   getCause:" + t.getCause());
            }
        });
    }

    @Override
    public void uploadError(String s) {


    }

    @Override
    public void uploadSuccess(String url) {
        // Sends the room id as text, the round last set by `goWaitTime` and the current user id.
        notifyServer(roomInfo.getRoomId() + "", currentRound, getUserId_2(), url);
    }

    /**
     * Uses the login bean's user id, or the value stored under "userId" when that id is empty.
     */
    public String getUserId_2() {
        if (TextUtils.isEmpty(DemoCache.getLoginBean().getUserId())) {
            return EditorShare.getString("userId");
        } else {
            return DemoCache.getLoginBean().getUserId();
        }
    }


    @Override
    public void uploadMoreSuccess(List<String> image) {

    }

    @Override
    public void uploadMoreError(String s) {

    }

    @Override
    public void uploadMoreError(List<String> s) {

    }

    /**
     * Loading indicator shown and hidden around presenter requests.
     */
    @Override
    public void showDialog() {
        LoadingUtil.showCutscenes(this);
    }

    @Override
    public void dismissDialog() {
        LoadingUtil.dismissDialog();
    }

    @Override
    public void getOssSuccess(OssEntity ossEntity) {

    }

    /**
     * Checks connectivity before asking the presenter to concede. The screen moves to the end page
     * when the `defeat` socket event arrives.
     */
    private void showDefeatDialog() {
        new SimpleDialog.Builder(getContext()).setContent("确认要认输么?").setConcleText("取消").setConfirmText("确认").setOnConfirmListener(new SimpleDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (!NetworkUtil.isNetAvailable(getContext())) {
                    ToasUtil.showCenterToast("网络不可用,请检查网络");
                } else {
                    defeatGamePresenter.defeatGame(roomInfo.getRoomId());
                }
            }
        }).build().show();
    }

    /**
     * Socket callbacks arrive off the UI thread, so the work is posted to it. The parsed room
     * inherits the local host, player type and speak flags. The quit listener is then armed and
     * the ready listener removed before the end page is shown.
     */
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
                    room.setHost(roomInfo.isHost());
                    room.setPlayerType(roomInfo.getPlayerType());
                    room.setSpeak(roomInfo.isSpeak());
                    ArcheryApp.getInstance().getSocket().on("tv_quit_callback", quit);
                    ArcheryApp.getInstance().getSocket().off("ready_to_start_callback", ready);
                    goBattleEnd(room);

                }
            });
        }
    };
    /**
     * Parses and logs the payload; the nested posting runs the body on the UI thread.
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
                            String json = (String) args[0];
                            Loger.e("ready 大厅" + json);
                            BattleEntity roomInfo = JSON.parseObject(json, BattleEntity.class);
                            if (roomInfo.getRoom() != null && roomInfo.getRoom().isRoomExist()) {
                            }

                        }
                    });
                }
            });
        }
    };

    // 房间信息更改的通知
    private Emitter.Listener change = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BattleEntity entity = JSON.parseObject((String) args[0], BattleEntity.class);
                    if (entity.getRoom() != null && entity.getRoom().isRoomExist()) {
                        roomInfo = entity.getRoom();
                        goStage(roomInfo);
                        SingleButtonDialog dialog = new SingleButtonDialog(getContext());
                        dialog.setContent("房间信息已更改");
                        dialog.setTitle("");
                        dialog.show();
                    }
                }
            });
        }
    };

    @Override
    public void finishSuccess(FinishGameEntity finishGameEntity) {
        if (finishGameEntity.getRoom() != null && finishGameEntity.getRoom().getRoomId() != -1) {
            leaveRoomPresenter.leaveRoom(finishGameEntity.getRoom().getRoomId());
        } else {
            leaveRoomSuccess();
        }
    }

    @Override
    public void finishError(int result) {
        Log.d("info", "finishError errorCode :" + result);
        ToasUtil.showCenterToast("请先结束本局！");
    }

    @Override
    public void showTips(String msg) {
        showSnackBar(title, msg);
    }

    @Override
    public void leaveRoomSuccess() {
        ArcheryApp.getInstance().getSocket().off("tv_quit_callback", quit);
        finish();
    }

    @Override
    public void leaveRoomError(int error) {
        finishGamePresenter.finishGame(roomInfo.getRoomId());
    }

    // 房间解散、退出房间的通知
    Emitter.Listener quit = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            ArcheryApp.getInstance().getSocket().off("defeat_callback", defeat);
            finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battle_use_phone;
    }


    /**
     * The concede result shows up through the `defeat` socket listener, so these callbacks take no
     * action.
     */
    @Override
    public void defeatSuccess() {

    }

    @Override
    public void defeatError(int errorCode) {

    }

    @Override
    public void reconnect() {

    }

    @Override
    public void updateProgress(int i, int i1, long l, long l1) {

    }

    @Override
    public void noLogin() {

    }

}
