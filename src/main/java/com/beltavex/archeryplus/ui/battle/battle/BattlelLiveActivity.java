/*
 * Runs one archery battle screen: it streams the local camera through TencentPusher, keeps a
 * player on the same video view, and swaps fragments in the container as battle-state events
 * arrive. afterCreate reads the BattleEntity from the intent, works out whether this user owns the
 * room, and calls goStage through showUi. Later BattleRoom events from EventBus call goStage
 * again, and the type field keeps repeat events from rebuilding the same page. Chat messages
 * collect in a static list shared with MsgDialog. The screen can also shrink into a floating
 * window once the overlay permission is granted.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.MsgDialog;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.entity.battleroom.BattleEntity;
import com.beltavex.archeryplus.entity.battleroom.Extra;
import com.beltavex.archeryplus.entity.event.CloseLiveEvent;
import com.beltavex.archeryplus.entity.event.RefreshLiveEvent;
import com.beltavex.archeryplus.entity.event.RongLoginEvent;
import com.beltavex.archeryplus.entity.gift.GiftEntity;
import com.beltavex.archeryplus.entity.live.LiveEntity;
import com.beltavex.archeryplus.entity.room.BattleRoom;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.http.request.MissionBean;
import com.beltavex.archeryplus.presenter.DownloadPresenter;
import com.beltavex.archeryplus.presenter.EndMissionPresent;
import com.beltavex.archeryplus.presenter.JoinRoomPresenter;
import com.beltavex.archeryplus.presenter.LivePresenter;
import com.beltavex.archeryplus.presenter.StartMissionPresent;
import com.beltavex.archeryplus.presenter.impl.DownloadPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.EndMissionPresentImpl;
import com.beltavex.archeryplus.presenter.impl.GiftListPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.JoinRoomPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.LivePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.StartMissionPresentImpl;
import com.beltavex.archeryplus.ui.call.ChatPlayer;
import com.beltavex.archeryplus.ui.call.FloatLayout;
import com.beltavex.archeryplus.ui.call.TencentPusher;
import com.beltavex.archeryplus.ui.call.UiHandler;
import com.beltavex.archeryplus.ui.call.ViewManager;
import com.beltavex.archeryplus.ui.live.PersonLiveEndActivity;
import com.beltavex.archeryplus.ui.live.PersonalLiveFrament;
import com.beltavex.archeryplus.ui.live.StartLiveLayerFragmentCopy;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.DownloadLoadView;
import com.beltavex.archeryplus.view.EndMissionView;
import com.beltavex.archeryplus.view.GiftListLoadView;
import com.beltavex.archeryplus.view.JoinRoomLoadView;
import com.beltavex.archeryplus.view.LiveLoadView;
import com.beltavex.archeryplus.view.StartMissionLoadView;
import com.beltavex.archeryplus.view.SubmmitBountyLoadView;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.DragImage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for several presenters and as the UiHandler for the pusher, so results and
 * status codes from both come back through the overridden callbacks below.
 */
public class BattlelLiveActivity extends BaseActivity implements LiveLoadView, GiftListLoadView, DownloadLoadView, PersonalLiveFrament.OnMenuListener, JoinRoomLoadView
        , UiHandler,
        StartMissionLoadView, SubmmitBountyLoadView, EndMissionView {

    @BindView(R.id.btn_huihe)
    TextView btnHuihe;
    @BindView(R.id.btn_daojishi)
    TextView btnDaojishi;
    @BindView(R.id.cameraView)
    SurfaceView cameraView;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_score)
    TextView btnScore;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.ll_receive_score)
    LinearLayout llReceiveScore;
    @BindView(R.id.recycler_view_receive_score)
    RecyclerView recyclerViewReceiveScore;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Static, so the chat history outlives a single instance of the activity; addMessageList
     * appends to it and showMsgDialog hands the same list to MsgDialog.
     */
    public static List<Message> messageList = new ArrayList<>();
    private BattleEntity battleEntity;
    private String pushUrl;

    /**
     * Starts the screen with an explicit type and push URL; afterCreate reads the URL back from
     * the "pushUrl" extra, and startPush later pushes to it.
     */
    public static void go(Context context, String location, int type, BattleEntity battleEntity, String pushUrl) {
        Intent intent = new Intent(context, BattlelLiveActivity.class);
        intent.putExtra("location", location);
        intent.putExtra("type", type);
        intent.putExtra("battleEntity", battleEntity);
        intent.putExtra("pushUrl", pushUrl);
        context.startActivity(intent);
    }

    /**
     * This overload stores type as the string "2" and passes no push URL, so afterCreate's
     * getIntExtra("type", 0) and getStringExtra("pushUrl") fall back to their defaults.
     */
    public static void go(Context context, String location, BattleEntity battleEntity) {
        Intent intent = new Intent(context, BattlelLiveActivity.class);
        intent.putExtra("location", location);
        intent.putExtra("type", "2");
        intent.putExtra("battleEntity", battleEntity);
        context.startActivity(intent);
    }

    /**
     * Sets the keep-screen-on window flag as a side effect before returning the layout id, so the
     * display stays lit for the whole battle.
     */
    @Override
    protected int getLayoutId() {
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_battle_live;
    }


    /**
     * True when this user owns the room; set in afterCreate and passed on to roomInfo so the
     * fragments can read it.
     */
    boolean host;
    private LivePresenter livePresenter;
    private DownloadPresenter downloadPresenter;
    /**
     * Set to true only by handMessage when the pusher reports code 0.
     */
    boolean prepared;
    /**
     * Set when the user is sent to the overlay permission settings; onResume checks it to finish
     * the shrink into a floating window.
     */
    private boolean error;

    boolean homeBack; //检测回桌面

    private MsgDialog dialog;

    private String locations;

    private StartLiveLayerFragmentCopy startLiveLayerFragment;
    @BindView(R.id.drag_img)
    DragImage dragImg;
    @BindView(R.id.video_view)
    TXCloudVideoView txCloudVideoView;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.location)
    TextView location;
    private RoomInfo roomInfo;
    private TXLivePlayer player;

    private StartMissionPresent startMissionPresent;
    private EndMissionPresent endMissionPresent;

    private TencentPusher livePusher;

    /**
     * Order matters: the pusher and player are built on txCloudVideoView before any stage page is
     * shown, and extra must be read before host is computed and showUi runs.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        pushUrl = getIntent().getStringExtra("pushUrl");
        livePusher = new TencentPusher();
        livePusher.init(this, txCloudVideoView, this);
        livePusher.setBeautyOn(false);
        locations = getIntent().getStringExtra("locations");
        mType = getIntent().getIntExtra("type", 0);
        battleEntity = (BattleEntity) getIntent().getSerializableExtra("battleEntity");
        roomInfo = battleEntity.getRoom();
        Bundle bundle = new Bundle();
        bundle.putString("location", locations);
        startLiveLayerFragment = new StartLiveLayerFragmentCopy();
        // The layer fragment covers the screen until startPush dismisses it.
        startLiveLayerFragment.show(getSupportFragmentManager(), "layer");
        livePresenter = new LivePresenterImpl(this);
        joinRoomPresenter = new JoinRoomPresenterImpl(this);
        // The gift list result comes back in getGiftListSuccess, which passes it to
        // downloadPresenter together with the stored gift version.
        new GiftListPresenterImpl(this).getGiftList();
        downloadPresenter = new DownloadPresenterImpl(this, this);

        // The player renders into the same TXCloudVideoView the pusher was given, so both share
        // one surface.
        player = new TXLivePlayer(getContext());
        player.setPlayerView(txCloudVideoView);

        startMissionPresent = new StartMissionPresentImpl(this);
        endMissionPresent = new EndMissionPresentImpl(this);
        player.setRenderMode(1);

        roomInfo = battleEntity.getRoom();
        extra = battleEntity.getExtra();

        // Host is decided by comparing user ids, for example owner id "12" against extra user id
        // "12" gives true, and then showUi reads the owner's stage instead of the joiner's.
        host = battleEntity.getRoom().getOwner().getUserId().equals(extra.getUserId());
        roomInfo.setHost(host);

        showUi();
    }

    /**
     * The video view and pusher are resumed on every return; on API 23+ a pending overlay request
     * that has since been granted clears error, adds the floating window for this room id and
     * wires its message click.
     */
    @Override
    protected void onResume() {
        super.onResume();
        txCloudVideoView.onResume();
        livePusher.resume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (error) {
                if (Settings.canDrawOverlays(this)) {
                    error = false;
                    ViewManager.addToWindow(this, roomInfo.getId());
                    showMsg();
                }
            }
        }
    }

    /**
     * Pauses the video view and the pusher so the camera is not held while the screen is in the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        txCloudVideoView.onPause();
        livePusher.pause();
    }

    private String tag = "msg";

    /**
     * Tears down in order: stop pushing, stop the camera preview, stop the player, release the
     * video view, then leave the chat room before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        Log.d(tag, "===========> onDestroy()");
        livePusher.stopPush();
        livePusher.stopPreview();
        player.stopPlay(true);
        txCloudVideoView.onDestroy();
        leaveRoom();
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        Log.d(tag, "===========> finish()");
        super.finish();
    }

    /**
     * Camera index passed to the pusher; switchCamera flips it between 0 and 1.
     */
    int cameraId = 0;

    /**
     * With a network the presenter is asked to stop the live, and seeNum is saved for
     * stopLiveSuccess to show on the end page; without one the push is stopped locally, a refresh
     * event is posted and the activity finishes without the end page.
     */
    @Override
    public void onClose(int seeNum) {
        if (NetworkUtil.isNetAvailable(this)) {
            livePresenter.stopLive();
            this.seeNum = seeNum;
        } else {
            livePusher.stopPush();
            EventBus.getDefault().post(new RefreshLiveEvent());
            finish();
        }
    }

    /**
     * Only the two named device brands on API 23 or later go through the overlay permission flow;
     * every other device, and those brands on older versions, simply finish.
     */
    @Override
    public void onShrink() {
        if ("Meizu".equals(Build.BRAND) || "Xiaomi".equals(Build.BRAND)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                askForPermission();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Called only from onShrink after its version check, which keeps Settings.canDrawOverlays on
     * API 23+. If the permission is already granted nothing happens here and the activity stays
     * open.
     */
    public void askForPermission() {
        if (!Settings.canDrawOverlays(this)) {
            Loger.e("开启悬浮窗");
            new SimpleDialog.Builder(this)
                    .setContent("缩放窗口,需要开启悬浮窗的权限,是否前往开启?")
                    .setOnConfirmListener(new SimpleDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Set before leaving for settings so that onResume knows to add the
                            // floating window once the user comes back with the permission.
                            error = true;
                            if ("Xiaomi".equals(Build.BRAND)) {
                                // The settings screen is opened from the application context,
                                // which is why FLAG_ACTIVITY_NEW_TASK is added.
                                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                BattlelLiveActivity.this.getApplicationContext().startActivity(intent);
                            } else {
                                AppManager.gotoMeizuPermission(BattlelLiveActivity.this);
                            }
                        }
                    }).build().show();
        }
    }

    /**
     * Forwards tap coordinates to the pusher for camera focus.
     */
    public void autoFocus(int x, int y) {
        livePusher.autoFocus(x, y);
    }

    /**
     * Finishes the activity once the overlay permission comes back granted for the matching
     * request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            if (Settings.canDrawOverlays(this)) {
                finish();
            }
        }
    }

    public boolean isTrack = true;
    public int OVERLAY_PERMISSION_REQ_CODE = 1234;
    LiveEntity liveEntity;
    private String title;

    /**
     * Keeps the live entity, its title and its push URL from the presenter; startPush bundles
     * liveEntity and title.
     */
    @Override
    public void startLiveSuccess(LiveEntity liveEntity) {
        this.liveEntity = liveEntity;
        this.title = liveEntity.getTitle();
        mStreamingUrl = liveEntity.getPushUrl();
    }

    private int seeNum;

    /**
     * Posts both refresh and close events, then opens the end page with the viewer count stored by
     * onClose.
     */
    @Override
    public void stopLiveSuccess() {
        livePusher.stopPush();
        EventBus.getDefault().post(new RefreshLiveEvent());
        EventBus.getDefault().post(new CloseLiveEvent());
        PersonLiveEndActivity.go(this, 1, seeNum);
        finish();
    }

    @Override
    public void downloadError(int code) {

    }

    @Override
    public void getGiftListError(int code) {

    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(this, msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * On a missing token the push is stopped and the end page is shown like a normal stop, but
     * only CloseLiveEvent is posted.
     */
    @Override
    public void noToken() {
        EventBus.getDefault().post(new CloseLiveEvent());
        livePusher.stopPush();
        PersonLiveEndActivity.go(this, 1, seeNum);
        finish();
    }

    /**
     * The pusher may report from another thread, so the switch runs on the UI thread; codes 2, 3,
     * 7, 8 and 9 show a toast, 0 marks prepared, and any other code is ignored.
     */
    @Override
    public void handMessage(final int code) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (code) {
                    case 9://开始录播
                        ToasUtil.showCenterToast("开始录播");
                        break;
                    case 0:
                        prepared = true;
                        break;
                    case 2: {
                        ToasUtil.showCenterToast("摄像头打开失败");
                        break;
                    }
                    case 3: {
                        ToasUtil.showCenterToast("音频打开失败");
                        break;
                    }
                    case 7: {
                        ToasUtil.showCenterToast("网络异常!");
                        break;
                    }
                    case 8: {
                        ToasUtil.showCenterToast("服务器异常，录播失败!");
                        break;
                    }
                }
            }
        });
    }

    /**
     * Push URL reported by startLiveSuccess.
     */
    private String mStreamingUrl = null;

    private int beautyLevel = 0;

    /**
     * Binds the ButterKnife views right after super.onCreate.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    /**
     * Stores the level and passes it unchanged to the pusher.
     */
    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
        livePusher.setBeautyLevel(beautyLevel);
    }

    private int slice;

    /**
     * The pusher receives 20 times the slider value, so slice 3 becomes a slim-face level of 60.
     */
    public void setSliceFace(int slice) {
        this.slice = slice;
        livePusher.setBeautySlimFace(slice * 20);
    }

    public int getSlice() {
        return slice;
    }

    /**
     * Toggles the camera index, for example 0 becomes 1 and any value other than 1 becomes 1, then
     * tells the pusher which camera to use.
     */
    public void switchCamera() {
        if (cameraId == 1) {
            cameraId = 0;
        } else {
            cameraId = 1;
        }
        livePusher.switchCamera(cameraId);
    }

    /**
     * Removes the setup layer first, then starts pushing to the URL taken from the intent.
     */
    public void startPush() {
        startLiveLayerFragment.dismiss();
        livePusher.startPush(pushUrl);
        Bundle bundle = new Bundle();
        bundle.putSerializable("json", liveEntity);
        bundle.putString("title", title);
    }

    public void stopPreview() {
        livePusher.stopPreview();
    }


    @Override
    public void downloadSuccess() {
        Loger.e("更新资源成功");
    }

    /**
     * The stored "gift_version" number lets the download presenter compare versions against the
     * new list.
     */
    @Override
    public void getGiftListSuccess(GiftEntity entity) {
        downloadPresenter.updateGift(EditorShare.getInt("gift_version"), entity);
    }

    @OnClick({R.id.btn_huihe, R.id.btn_score, R.id.head, R.id.btn_daojishi, R.id.location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_huihe:
                break;
            case R.id.btn_score:
                break;
            case R.id.head:
                break;
            case R.id.btn_daojishi:
                break;
            case R.id.location:
                break;
        }

    }

    /**
     * The header always shows the room owner's name, level, bow category and distance in metres,
     * while the stage passed to goStage is the owner's when host is true and the joiner's
     * otherwise.
     */
    private void showUi() {
        tvName.setText(battleEntity.getRoom().getOwner().getUsername());
        tvDes.setText(battleEntity.getRoom().getOwner().getLevel() + "级  " + battleEntity.getRoom().getOwner().getBowCategory() + " " +
                battleEntity.getRoom().getOwner().getDistance() + "米");
        int stage = host ? roomInfo.getOwner().getStage() : roomInfo.getJoiner().getStage();
        goStage(roomInfo, extra, host, stage);
    }

    JoinRoomPresenter joinRoomPresenter;
    private int mType;

    @Override
    public void joinRoomSuccess(BattleEntity battleEntity) {

    }

    @Override
    public void joinRoomError(int code) {

    }

    /**
     * Leaves the chat room keyed by the room id; both outcomes are only logged.
     */
    public void leaveRoom() {
        RongIMClient.getInstance().quitChatRoom(roomInfo.getId(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Loger.e("退出房间成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Loger.e(e.getValue() + "退出房间失败" + e.getMessage());
            }
        });
    }

    //显示弹窗
    private void showMsg() {
        // The floating layout exists only after ViewManager.addToWindow, so the check skips wiring
        // when there is none; tapping its message button removes the float and opens the chat
        // dialog.
        FloatLayout floatLayout = ViewManager.getFloatLayout();
        if (floatLayout != null) {
            floatLayout.setOnMsgClickListener(new FloatLayout.OnMsgClickListener() {
                @Override
                public void showMsg() {
                    ViewManager.removeFloatFromWindow(BattlelLiveActivity.this);
                    showMsgDialog();
                }
            });
        }

    }

    /**
     * The dialog is given the shared static list and the room id, and any message it sends is
     * appended to that same list.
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
            public void onSendMessage(Message msg) {
                addMessageList(msg);
            }
        });

    }

    /**
     * A login event from the chat client triggers joining this room's chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RongLoginEvent event) {
        joinRoom();
    }

    /**
     * Every incoming message is stored, and it is also pushed into the dialog only while the
     * dialog is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final Message msg) {
        addMessageList(msg);
        addToWindow(msg);
    }

    public void addMessageList(final Message msg) {
        messageList.add(msg);
    }

    private void addToWindow(final Message msg) {
        if (dialog != null && dialog.isShowing()) {
            dialog.addMsg(msg);
        }
    }

    /**
     * Per-user data for the current battle, such as the countdown and user id, replaced on each
     * BattleRoom event.
     */
    Extra extra;

    //接收对战状态改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BattleRoom battleRoom) {
        // A room id of -1 closes the screen with a toast unless type is 0; since type starts at
        // -1, this also happens before any page has been shown.
        if (battleRoom.getRoomId() != -1) {
            roomInfo = battleRoom.getRoom();
            extra = battleRoom.getExtra();
            // Host is worked out again for each event, so each update picks the right side's
            // stage.
            boolean host = roomInfo.getOwner().getUserId().equals(battleRoom.getExtra().getUserId());
            roomInfo.setHost(host);
            int stage = host ? roomInfo.getOwner().getStage() : roomInfo.getJoiner().getStage();
            goStage(roomInfo, extra, host, stage);
        } else {
            if (type != 0) {
                removeStack(this);
                ToasUtil.showCenterToast("对战结束");
            }
        }
    }


    // 根据房间阶段和自己的阶段切换页面
    private void goStage(RoomInfo roomInfo, Extra extra, boolean host, int stage) {
        // Room stage 3 chooses the page from the personal stage: 0 wait, 1 submit, 2 or 3 scores.
        // Room stages 4, 5 and 6 show scores, 7 and 8 show the end page, and any other room stage
        // goes to goWaitJoin. For example, room stage 3 with personal stage 1 opens the submit
        // page with extra's countdown, and a personal stage outside 0 to 3 changes nothing.
        switch (roomInfo.getStage()) {
            case 3:
                switch (stage) {
                    case 0:
                        goWaitTime(roomInfo, extra.getCountdown());
                        break;
                    case 1:
                        goSubmmitScore(roomInfo, extra.getCountdown());
                        break;
                    case 2:
                        goReceiveScore(roomInfo, 1);
                        break;
                    case 3:
                        goReceiveScore(roomInfo, 1);
                        break;
                }
                break;
            case 4:
            case 5:
                goReceiveScore(roomInfo, 1);
                break;
            case 6:
                goReceiveScore(roomInfo, 1);
                break;
            case 7:
            case 8:
                goBattleEnd(roomInfo);
                break;
            default:
                goWaitJoin(roomInfo, host, 2, extra);
                break;
        }
    }

    /**
     * Only records host on the room info; it neither replaces the container nor changes type.
     */
    public void goWaitJoin(RoomInfo info, boolean host, int type, Extra extra) {
        info.setHost(host);

    }

    /**
     * Tracks the page now in the container: 1 wait, 2 submit, 3 scores, 4 end, and -1 before any
     * page.
     */
    private int type = -1;

    /**
     * A new fragment is committed only when the page changes, so repeated state events keep the
     * running countdown; commitAllowingStateLoss lets this run even after the state has been
     * saved.
     */
    public void goWaitTime(RoomInfo info, long countDown) {
        if (type != 1) {
            WaitTimeFragment waitTimeFragment = WaitTimeFragment.goWaitTime(info, countDown);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, waitTimeFragment, "time")
                    .commitAllowingStateLoss();
        }
        type = 1;
    }

    /**
     * Same guard as goWaitTime, using type 2 and the "submit" tag.
     */
    public void goSubmmitScore(RoomInfo info, long countdown) {
        if (type != 2) {
            SubmitScoreFragment submmitFragment = SubmitScoreFragment.getSubmmitFragment(info, countdown);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, submmitFragment, "submit")
                    .commitAllowingStateLoss();
        }
        type = 2;

    }

    /**
     * The int parameter shadows the field, so this.type is the page tracker; on a repeat the
     * existing fragment found by the "score" tag is refreshed with the new room info instead of
     * being replaced.
     */
    public void goReceiveScore(RoomInfo info, int type) {
        if (this.type != 3) {
            this.type = 3;
            ReceiveScoreFragment scoreFragment = ReceiveScoreFragment.getReceiveScore(type, info);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, scoreFragment, "score")
                    .commitAllowingStateLoss();
        } else {
            Fragment score = getSupportFragmentManager().findFragmentByTag("score");
            if (score != null && score instanceof ReceiveScoreFragment) {
                ((ReceiveScoreFragment) score).refresh(info);
            }
        }

    }

    /**
     * Shows the end page once, and later events leave it in place.
     */
    public void goBattleEnd(RoomInfo info) {
        if (type != 4) {
            BattleEndFragment battleEnd = BattleEndFragment.getBattleEnd(info);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, battleEnd, "end")
                    .commitAllowingStateLoss();
        }
        type = 4;

    }

    /**
     * A Home key press sets homeBack and unmutes the chat player before normal handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            homeBack = true;
            ChatPlayer.getInstance().setMute(false);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Joins with -1 as the second argument; each failure shows a new retry dialog whose confirm
     * calls joinRoom again, so retries repeat as long as the user confirms.
     */
    public void joinRoom() {
        Loger.e("加入房间" + roomInfo.getId());
        RongIMClient.getInstance().joinChatRoom(roomInfo.getId(), -1, new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {
                Loger.e("加入房间成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                BaseDialog dialog = new BaseDialog(BattlelLiveActivity.this);
                dialog.setContent("加入聊天室失败，是否重试");
                dialog.setConfirmText("重试");
                dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        joinRoom();
                    }
                });
                dialog.show();
                Loger.e(e.getValue() + "加入房间失败" + e.getMessage());
            }
        });
    }

    //彻底结束对战
    public void exit() {
        ViewManager.endGame();
        ViewManager.removeAll(this);
        removeStack(this);
    }

    /**
     * Variant without a countdown; it shares the "time" tag and type 1, so it is skipped when
     * either wait page is already shown.
     */
    public void goWaitTime(RoomInfo info) {
        if (type != 1) {
            WaitTimeFragment waitTimeFragment = WaitTimeFragment.goWaitTime(info);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, waitTimeFragment, "time")
                    .commitAllowingStateLoss();
        }
        type = 1;
    }

    /**
     * Variant without a countdown that shares the "submit" tag and type 2 with the countdown
     * version.
     */
    public void goSubmmitScore(RoomInfo info) {
        if (type != 2) {
            SubmitScoreFragment submmitFragment = SubmitScoreFragment.getSubmmitFragment(info);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, submmitFragment, "submit")
                    .commitAllowingStateLoss();
        }
        type = 2;

    }

    /**
     * Back is handed to the fragment only when type is 0 or 4; super is not called, so on every
     * other page the key press has no effect.
     */
    @Override
    public void onBackPressed() {
        switch (type) {
            case 0:
                WaitJoinFragment waitJoinFragment = (WaitJoinFragment) getSupportFragmentManager().findFragmentByTag("join");
                waitJoinFragment.onBackPressed();
                break;
            case 4:
                BattleEndFragment battle = (BattleEndFragment) getSupportFragmentManager().findFragmentByTag("end");
                battle.onBackPressed();
                break;
        }
    }


    @Override
    public void startMissionError(int code, String msg) {

    }

    @Override
    public void startMissionSuccess(MissionBean bean) {
    }

    @Override
    public void submmitBountySuccess() {
    }

    @Override
    public void submmitError(int code) {
    }

    @Override
    public void endMissionSuccess() {
    }

    @Override
    public void endMissionError(int code) {
    }

}
