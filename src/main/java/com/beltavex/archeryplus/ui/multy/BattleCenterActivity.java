/*
 * Runs the battle lobby screen: it lists open battle rooms filtered by bow category and game mode,
 * and from it the user joins a room, creates one, starts or resumes a personal live stream, or
 * leaves. The room list is fetched through BattleRoomPresenter whenever a pull-to-refresh runs,
 * whether started by the user, by a filter change or by a RefreshEvent, and also directly on
 * onRestart; the reply lands in getBattleRoomSuccess, which refills the list the adapter reads.
 * Socket listeners for invites, join results, quit and unbind are attached in resoleIntent and
 * onRestart, partly detached in onPause, and all detached in onDestroy. The roomInfo template
 * collects distance, bow and rule from intent extras and filter choices and is handed to
 * CreateRoomActivity. Exiting goes through a server unbind for hosts, or straight to
 * leaveBattleCenter for guests.
 */
package com.beltavex.archeryplus.ui.multy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.umeng.analytics.MobclickAgent;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.BattleListAdapter;
import com.beltavex.archeryplus.base.App;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.ChangeBowtypeWindow;
import com.beltavex.archeryplus.dialog.ForbidonDialog;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.entity.InviteMessage;
import com.beltavex.archeryplus.entity.QrCodeEntity;
import com.beltavex.archeryplus.entity.battleroom.BattleEntity;
import com.beltavex.archeryplus.entity.battleroom.InitRoomEntity;
import com.beltavex.archeryplus.entity.event.CloseLiveEvent;
import com.beltavex.archeryplus.entity.event.RefreshEvent;
import com.beltavex.archeryplus.entity.event.ShringkEvent;
import com.beltavex.archeryplus.entity.event.UnBindEvent;
import com.beltavex.archeryplus.entity.live.LiveEntity;
import com.beltavex.archeryplus.entity.room.BattleRoom;
import com.beltavex.archeryplus.entity.room.Owner;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.listener.OnTypeSelectListener;
import com.beltavex.archeryplus.presenter.BattleRoomPresenter;
import com.beltavex.archeryplus.presenter.JoinRoomPresenter;
import com.beltavex.archeryplus.presenter.UnBindPresenter;
import com.beltavex.archeryplus.presenter.impl.BattleRoomPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.JoinRoomPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UnbindPresenterImpl;
import com.beltavex.archeryplus.service.FloatWindowService;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.ui.call.HostManager;
import com.beltavex.archeryplus.ui.call.HostView;
import com.beltavex.archeryplus.ui.call.PlayerManager;
import com.beltavex.archeryplus.ui.call.PublisherSDKHelper;
import com.beltavex.archeryplus.ui.live.PersonalLiveActivity;
import com.beltavex.archeryplus.ui.live.StartLiveActivity;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.BattleRoomView;
import com.beltavex.archeryplus.view.JoinRoomLoadView;
import com.beltavex.archeryplus.view.UnBindView;
import com.beltavex.archeryplus.widget.LinearDivider;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three presenters: room list results come in through the BattleRoomView
 * methods, join results through JoinRoomLoadView, and unbind results through UnBindView; row taps
 * and bow picks arrive through the two listener interfaces.
 */
public class BattleCenterActivity extends BaseActivity implements OnItemClickListener,

        OnTypeSelectListener, BattleRoomView, JoinRoomLoadView, UnBindView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bow_layout)
    LinearLayout bowLayout;

    @BindView(R.id.game_mode)
    TextView gameMode;
    @BindView(R.id.mode_layout)
    LinearLayout modeLayout;

    @BindView(R.id.recycler_view_room)
    RecyclerView recyclerViewRoom;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.create_room)
    ImageView createRoom;
    @BindView(R.id.start_live)
    ImageView startLive;
    /**
     * Shared by reference with BattleListAdapter; every refresh clears and refills this same list
     * in place, so the adapter never needs a new list.
     */
    private List<RoomInfo> battleList = new ArrayList<>();
    BattleListAdapter battleListAdapter;

    private ChangeBowtypeWindow changeBowtypeWindow;
    private BattleRoomPresenter battleRoomPresenter;
    JoinRoomPresenter joinRoomPresenter;
    @BindView(R.id.game_bow)
    TextView gameBow;
    /**
     * Template for a room this device would create: the owner's bow and distance, the allowed bow
     * and distance lists, and the rule are kept up to date here and passed to CreateRoomActivity.
     */
    RoomInfo roomInfo = new RoomInfo();

    private SimpleDialog simpleDialog;

    private QrCodeEntity codeEntity;
    private String id;
    private String bowCategory;
    private UnBindPresenter unBindPresenter;

    /**
     * Read from the "type" extra, defaulting to 0; any nonzero value puts the screen into guest
     * mode in resoleIntent.
     */
    private int type;
    /**
     * When true, room rows cannot be tapped, the create button is hidden, and exiting skips the
     * server unbind.
     */
    boolean isGuest;

    private String qrCode;

    /**
     * Static, so it outlives this instance: it is set by a LiveEntity event and cleared by
     * CloseLiveEvent or leaveBattleCenter, and the start-live button uses it to choose between
     * starting a new stream and resuming the current one.
     */
    public static LiveEntity liveEntity;// 直播对象


    /**
     * 对战邀请监听
     */
    private Emitter.Listener invite = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final String json = (String) args[0];
                    Loger.e("invite center" + json);
                    // onPause detaches the quit and join listeners but leaves this invite listener
                    // attached, so this flag is what drops invites that arrive while the screen is
                    // paused; they are only logged.
                    if (isOnPause()) {
                        Loger.e("暂停了");
                    } else {
                        final BattleRoom roomInfo = JSON.parseObject(json, BattleRoom.class);
                        // If an invite dialog is already open it is reused: its text and confirm
                        // action are replaced, so at most one invite dialog shows and confirming
                        // joins the room from the most recent invite.
                        if (simpleDialog != null && simpleDialog.isShowing()) {
                            simpleDialog.setContent(roomInfo.getRoom().getOwner().getUsername() + "想邀请你加入对战,是否加入对战?");
                            simpleDialog.setOnConfirmListener(new SimpleDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Joins with the bow category selected at the moment of
                                    // confirming, not the one in effect when the invite arrived.
                                    joinRoomPresenter.joinRoom(roomInfo.getRoom().getRoomId(), bowCategory);
                                }
                            });
                        } else {
                            SimpleDialog.Builder builder = new SimpleDialog.Builder(BattleCenterActivity.this);
                            builder.setContent(roomInfo.getRoom().getOwner().getUsername() + "想邀请你加入对战,是否加入对战?")
                                    .setOnConfirmListener(new SimpleDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            joinRoomPresenter.joinRoom(roomInfo.getRoom().getRoomId(), bowCategory);
                                        }
                                    });
                            simpleDialog = builder.build();
                            simpleDialog.show();
                        }
                    }
                }
            });

        }
    };


    /**
     * Replaces the room list from a pushed payload; a roomId of -1 keeps the current list, but the
     * adapter is notified either way.
     */
    Emitter.Listener getRoom = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Loger.e("getRoom" + (String) args[0]);
                    if (args != null && args.length > 0) {
                        String jsonObject = (String) args[0];
                        InitRoomEntity listEntity = JSON.parseObject(jsonObject, InitRoomEntity.class);
                        if (listEntity.getRoomId() != -1) {
                            battleList.clear();
                            battleList.addAll(listEntity.getRooms());
                        }

                        notifyAdaper(battleListAdapter, recyclerViewRoom);

                    }
                }
            });

        }

    };

    /**
     * On a quit push, closes any open filter popup, shuts down the publisher's chat, stream and
     * recorder, and then finishes this screen.
     */
    Emitter.Listener quit = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String json = (String) args[0];
                    Loger.e("quit " + json);
                    if (changeBowtypeWindow != null && changeBowtypeWindow.isShowing()) {
                        changeBowtypeWindow.dismiss();
                    }
                    PublisherSDKHelper.getInstance().abortChat(null);
                    PublisherSDKHelper.getInstance().stopPublish();
                    PublisherSDKHelper.getInstance().releaseRecorder();
                    finish();
                }
            });

        }
    };

    /**
     * Handles the server's answer to a join request. A room with an id other than -1 opens the
     * waiting room as a non-owner; otherwise a "room does not exist" snackbar is shown.
     */
    private Emitter.Listener joinRoom = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String join = args[0].toString();
                    BattleEntity battleEntity = JSON.parseObject(join, BattleEntity.class);
                    RoomInfo roomInfo = battleEntity.getRoom();
                    Loger.e((roomInfo == null) + "joinRoom" + join);

                    if (roomInfo != null && roomInfo.getRoomId() != -1) {
                        App.end = false;
                        // The invite listener is removed before leaving for the waiting room, so
                        // no invite dialog can pop up on this screen while the user is in a room;
                        // onRestart attaches it again.
                        App.getInstance().getSocket().off("invite_user_callback", invite);
                        DemoCache.setIsOwner(false);
                        WaitJoinActivity.go(BattleCenterActivity.this, roomInfo, false, 1, battleEntity.getExtra());

                    } else {
                        showSnackBar(recyclerViewRoom, "房间不存在");
                    }
                }
            });

        }
    };

    /**
     * Only logs the payload of an unbind push; the actual exit after an unbind is handled by
     * unBindSuccess and by the BattleRoom reconnect event.
     */
    Emitter.Listener unBindUser = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args != null && args.length > 0) {
                String jsonObject = (String) args[0];
                Loger.e("unbind_user " + jsonObject);
            } else {
                Loger.e("unbind_user");
            }
        }
    };

    /**
     * Set in onPause and cleared in onRestart, onNewIntent and resoleIntent; read through
     * isOnPause by the invite listener.
     */
    public boolean onPause;

    /**
     * Static counter of how many times the lobby has been entered, used only in the log line in
     * resoleIntent.
     */
    private static int count = 0;

    private boolean isShow;

    /**
     * Rule filter sent with every room request and copied into roomInfo; showModeDialog sets it to
     * "normal", "grab6" or "all".
     */
    private String mode = "all";//默认展示全部


    /**
     * A qrcode of "a" means the cached QR data from DemoCache is used; any other non-empty value
     * must be QrCodeEntity JSON, and an empty value falls back to the default 18 distance.
     */
    public static void go(Context context, String qrcode) {
        Intent intent = new Intent(context, BattleCenterActivity.class);
        intent.putExtra("qrcode", qrcode);
        context.startActivity(intent);
    }

    public static void go(Context context, String qrcode, String bow) {
        Intent intent = new Intent(context, BattleCenterActivity.class);
        intent.putExtra("qrcode", qrcode);
        intent.putExtra("bow", bow);
        context.startActivity(intent);
    }

    /**
     * Opens the lobby without QR data; a nonzero type makes this a guest session.
     */
    public static void go(Context context, int type) {
        Intent intent = new Intent(context, BattleCenterActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 matches the launcher call for StartLiveActivity; when going live
        // succeeds, the lobby closes itself.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            //开始直播成功,则关闭当前页面
            finish();
        }
    }

    /**
     * The keep-screen-on flag is added here because this is called during creation, before the
     * layout is inflated.
     */
    @Override
    protected int getLayoutId() {
        //保持屏幕常亮
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_battle_center;
    }

    /**
     * A re-launch of an existing instance re-runs the full setup with the new extras and clears
     * the pause flag, so invites are accepted again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Loger.e("new");
        this.onPause = false;
        resoleIntent(intent);
    }

    public boolean isOnPause() {
        return onPause;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        resoleIntent(getIntent());
    }

    /**
     * Shared setup for both a first launch and a re-launch: it builds presenters and the list,
     * attaches socket listeners, fills roomInfo from the qrcode and bow extras, and applies guest
     * or host mode.
     */
    private void resoleIntent(Intent intent) {
        String bow = intent.getStringExtra("bow");
        Loger.e("进入对战大厅" + ( ++count));
        // Any pending from-out mark in DemoCache is cleared on entry; onResume clears it too.
        if (DemoCache.isFromOut()) {
            DemoCache.setFromOut(false);
        }
        type = intent.getIntExtra("type", 0);

        unBindPresenter = new UnbindPresenterImpl(this);
        joinRoomPresenter = new JoinRoomPresenterImpl(this);

        this.onPause = false;
        battleListAdapter = new BattleListAdapter(this, battleList);
        recyclerViewRoom.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewRoom.setAdapter(battleListAdapter);

        recyclerViewRoom.addItemDecoration(new LinearDivider(this,
                LinearLayoutManager.VERTICAL,
                ContextCompat.getDrawable(this, R.drawable.divider_gray)));

        qrCode = intent.getStringExtra("qrcode");

        Owner owner = new Owner();
        roomInfo.setOwner(owner);

        String qrcode = intent.getStringExtra("qrcode");
        battleRoomPresenter = new BattleRoomPresenterImpl(this);
        // Each listener is removed before being added, so running this method again on onNewIntent
        // does not register the same callback twice and double-handle every push.
        if (App.getInstance().getSocket() != null) {
            App.getInstance().getSocket().off("unbind_user_callback", unBindUser);
            App.getInstance().getSocket().off("join_room_callback", joinRoom);
            App.getInstance().getSocket().off("invite_user_callback", invite);
            App.getInstance().getSocket().off("tv_quit_callback", quit);
            App.getInstance().getSocket().on("unbind_user_callback", unBindUser);
            App.getInstance().getSocket().on("join_room_callback", joinRoom);
            App.getInstance().getSocket().on("invite_user_callback", invite);
            App.getInstance().getSocket().on("tv_quit_callback", quit);
        }

        if (!TextUtils.isEmpty(qrcode)) {
            // "a" reuses the QR entity cached in DemoCache; when nothing is cached, distance
            // fields stay at their defaults and only a log line is written.
            if (qrcode.equals("a")) {//使用缓存的二维码信息

                if (DemoCache.getId() != null) {
                    Loger.e("a 控件");
                    getQrCodeSuccess(DemoCache.getId());
                } else {
                    Loger.e("没有a数据");
                }

            } else {
                // Parses the extra as QrCodeEntity JSON; the device serial and distance from it
                // then go into roomInfo through getQrCodeSuccess.
                QrCodeEntity qrCodeEntity = JSON.parseObject(qrcode, QrCodeEntity.class);
                getQrCodeSuccess(qrCodeEntity);
            }
        } else {
            // Without QR data, the room template gets an 18 distance for the owner, the room and
            // the allowed list.
            initData();
        }

        // A missing or empty bow extra defaults to "传统"; the chosen value becomes the filter, the
        // owner's bow and the single allowed bow of the template.
        if (TextUtils.isEmpty(bow)) {
            bowCategory = "传统";
        } else {
            Loger.e("大厅" + bow);
            bowCategory = bow;
        }
        gameBow.setText(bowCategory);
        List<String> list = new ArrayList<>();
        list.add(bowCategory);
        roomInfo.setAllowedBow(list);
        owner.setBowCategory(bowCategory);


        initRefreshView(refreshLayout, false);
        setLoadListener();


        // For example, go(context, 1) sets type 1, so isGuest is true, the adapter gets a null
        // click listener and the create button is hidden; type 0 wires taps to onItemClick.
        if (type != 0) {
            isGuest = true;
            battleListAdapter.setOnItemClickListener(null);
            createRoom.setVisibility(View.GONE);
        } else {
            battleListAdapter.setOnItemClickListener(this);
            createRoom.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Load-more is stopped at once because the room list is not paged. Refresh sends the request
     * and stops the spinner right away; results come back asynchronously through
     * getBattleRoomSuccess.
     */
    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                stopLoadMore(refreshLayout);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                getRoom(bowCategory);
                stopRefresh(refreshLayout);
            }

        });
    }

    /**
     * 改变反曲直获取房间
     */
    private void showBowChangeDialog() {
        // Opens a dropdown of bow types from the bowtype array under the bow filter, as wide as
        // the filter layout; the pick is delivered to onTypeSelect on this activity.
        int titleWidth = bowLayout.getWidth();
        int popupWidth = (int) (140 * getResources().getDisplayMetrics().density);
        gameBow.setSelected(true);
        String[] strings = getResources().getStringArray(R.array.bowtype);
        changeBowtypeWindow = new ChangeBowtypeWindow(this, strings, titleWidth);
        changeBowtypeWindow.showAsDropDown(bowLayout, -(titleWidth - titleWidth) / 2, 0);
        changeBowtypeWindow.setOnTypeSelectListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DemoCache.setFromOut(false);
    }


    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @OnClick({R.id.back, R.id.question, R.id.game_bow, R.id.game_mode, R.id.create_room, R.id.start_live})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                showExitDialog();
                break;
            case R.id.question://规则
                WebActivity.go(this,
                        "http://api.battle-hall.example:8102/static/protocol/rules.html",
                        "战斗守则");
                break;
            case R.id.game_bow:
                showBowChangeDialog();
                break;
            case R.id.game_mode:
                showModeDialog();
                break;
            case R.id.create_room:
                MobclickAgent.onEvent(this, "create_room_click");
                CreateRoomActivity.go(this, roomInfo);
                break;
            case R.id.start_live:
                MobclickAgent.onEvent(this, "start_person_live_click");
                if (liveEntity == null) {
                    Loger.e("从新直播");
                    launcher(StartLiveActivity.class, 200);
                } else {
                    Loger.e("继续直播");
                    PersonalLiveActivity.go(this, liveEntity, 1);
                }

                break;
        }
    }

    /**
     * Opens a dropdown with three rule choices under the mode filter; unlike the bow popup, it
     * uses its own inline listener.
     */
    private void showModeDialog() {
        int titleWidth = modeLayout.getWidth();
        int popupWidth = (int) (130 * getResources().getDisplayMetrics().density);
        gameMode.setSelected(true);
        String[] strs = {"常规", "抢六", "全部"};
        changeBowtypeWindow = new ChangeBowtypeWindow(this, strs, titleWidth);
        changeBowtypeWindow.showAsDropDown(modeLayout, -(titleWidth - titleWidth) / 2, 0);
        changeBowtypeWindow.setOnTypeSelectListener(new OnTypeSelectListener() {
            @Override
            public void onTypeSelect(int position, String type) {
                if (!isDestroyed()) {
                    // An empty pick only deselects the filter label and leaves the mode and the
                    // list unchanged.
                    if (TextUtils.isEmpty(type)) {
                        gameMode.setSelected(false);
                    } else {
                        gameMode.setSelected(false);
                        gameMode.setText(type);
                        if (!isShow) {
                            isShow = true;
                        }
                        // The position in the array maps to the rule sent to the server: the first
                        // entry gives "normal", the second "grab6", the third "all".
                        switch (position) {
                            case 0:
                                mode = "normal";
                                break;
                            case 1:
                                mode = "grab6";
                                break;
                            case 2:
                                mode = "all";
                                break;
                        }
                        roomInfo.setRule(mode);

                        // Starting a refresh fires onRefresh, which calls getRoom with the newly
                        // set mode and the current bow.
                        refreshLayout.startRefresh();
                    }
                }
            }
        });
    }

    /**
     * Any RefreshEvent posted on the bus reloads the list directly with the current bow and mode,
     * without showing the pull-to-refresh spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        getRoom(bowCategory);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShringkEvent shringkEvent) {
        Loger.e("shink");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InviteMessage inviteMessage){

    }

    /**
     * The event object is stored in the static field, so a later start-live tap resumes this
     * stream through PersonalLiveActivity instead of starting a new one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveEntity liveEntity) {
        this.liveEntity = liveEntity;
        Loger.e("开始直播");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseLiveEvent closeLiveEvent) {
        this.liveEntity = null;
        Loger.e("关闭直播");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and always goes to the exit confirmation, so it never
        // closes the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 弹出对话框
     */
    private void showExitDialog() {
        new SimpleDialog.Builder(this).setContent("是否退出对战大厅?")
                .setOnConfirmListener(new SimpleDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Guests leave locally right away; hosts first ask the server to unbind,
                        // and both the success and error callbacks then call leaveBattleCenter.
                        if (isGuest) {
                            leaveBattleCenter();
                        } else {
                            unBindPresenter.unBindRoom();
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * Bow filter result: a non-empty choice becomes the filter, the owner's bow and the single
     * allowed bow of the template, then triggers a refresh; an empty choice only deselects the
     * label.
     */
    @Override
    public void onTypeSelect(int position, String type) {
        if (!isDestroyed()) {
            if (TextUtils.isEmpty(type)) {
                gameBow.setSelected(false);
            } else {
                gameBow.setSelected(false);
                bowCategory = type;
                gameBow.setText(type);
                roomInfo.getOwner().setBowCategory(type);
                // A new one-element list replaces the previous allowed bows, so the template never
                // holds more than one bow.
                List<String> bowList = new ArrayList<>();
                bowList.add(type);
                roomInfo.setAllowedBow(bowList);
                if (!isShow) {
                    isShow = true;
                }

                refreshLayout.startRefresh();
            }
        }


    }

    /**
     * Keeps the template owner's bow in step with the request; the distance sent is always 18,
     * whatever distance came from the QR data.
     */
    private void getRoom(String bowCategory) {
        roomInfo.getOwner().setBowCategory(bowCategory);
        //获取房间信息
         battleRoomPresenter.getBattleRoom(bowCategory, 18, mode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Quit and join callbacks are detached while paused, so a quit or join push cannot finish
        // this screen or open the waiting room in the background; invite stays attached and is
        // filtered by this flag instead.
        onPause = true;
        if (App.getInstance().getSocket() != null) {
            App.getInstance().getSocket().off("tv_quit_callback", quit);
            App.getInstance().getSocket().off("join_room_callback", joinRoom);
        }

    }

    /**
     * Coming back to the screen reloads rooms and re-attaches the quit, invite and join listeners,
     * each removed first so none is registered twice.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        onPause = false;
        getRoom(bowCategory);
        if (App.getInstance().getSocket() != null) {
            App.getInstance().getSocket().off("tv_quit_callback", quit);
            App.getInstance().getSocket().off("invite_user_callback", invite);
            App.getInstance().getSocket().off("join_room_callback", joinRoom);
            App.getInstance().getSocket().on("tv_quit_callback", quit);
            App.getInstance().getSocket().on("invite_user_callback", invite);
            App.getInstance().getSocket().on("join_room_callback", joinRoom);
        }
    }

    private void initData() {
        roomInfo.getOwner().setDistance(18);
        roomInfo.setDistance(18);
        List<Integer> list = new ArrayList<>();
        list.add(18);
        roomInfo.setAllowedDistance(list);
    }

    /**
     * Copies the device serial into id and roomInfo, and copies the QR distance into the owner,
     * the room and a one-element allowed distance list.
     */
    public void getQrCodeSuccess(QrCodeEntity qrCodeEntity) {
        codeEntity = qrCodeEntity;
        this.id = qrCodeEntity.getSn();
        roomInfo.setDeviceId(qrCodeEntity.getSn());
        roomInfo.getOwner().setDistance(qrCodeEntity.getDistance());
        roomInfo.setDistance(qrCodeEntity.getDistance());
        List<Integer> list = new ArrayList<>();
        list.add(qrCodeEntity.getDistance());
        if (list.size() == 0) {
            list.add(18);
        }
        roomInfo.setAllowedDistance(list);
    }


    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }
    /**
     * Dismisses any open popup, detaches every socket event this class listens to, leaves the bus,
     * shuts down the publisher's chat, stream and recorder, and stops the floating window service.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (changeBowtypeWindow != null) {
            changeBowtypeWindow.dismiss();
        }
        Loger.e("销毁center");
        if (App.getInstance().getSocket() != null) {
            App.getInstance().getSocket().off("tv_quit_callback", quit);
            App.getInstance().getSocket().off("invite_user_callback", invite);
            App.getInstance().getSocket().off("unbind_user_callback", unBindUser);
            App.getInstance().getSocket().off("get_room_callback", getRoom);
            App.getInstance().getSocket().off("join_room_callback", joinRoom);
        }
        EventBus.getDefault().unregister(this);
        PublisherSDKHelper.getInstance().abortChat(null);
        PublisherSDKHelper.getInstance().stopPublish();
        PublisherSDKHelper.getInstance().releaseRecorder();
        stopService(new Intent(this, FloatWindowService.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BattleRoom battleRoom) {
        Loger.e("大厅断线重连");
        // Sent on reconnect: a host whose extra shows no bound target and whose room no longer
        // exists is told by toast that the target is unbound and is sent out of the lobby; guests
        // are never removed here.
        if (!isGuest && !battleRoom.getExtra().isBindTrack() && !battleRoom.isRoomExist()) {//已经解绑
            Loger.e("退出直播间要");
            ToasUtil.showCenterToast("您已解绑箭靶");
            leaveBattleCenter();
        }
    }

    //点击条目
    @Override
    public void onItemClick(int position) {

        MobclickAgent.onEvent(this, "join_room_click");

        // The row is read when tapped and kept by the dialog, so the join uses that room even if
        // the list is refreshed before the user confirms.
        final RoomInfo rooms = battleList.get(position);
        new SimpleDialog.Builder(this).setContent("是否加入房间?")
                .setOnConfirmListener(new SimpleDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Network availability is checked only on confirm; when it is available,
                        // the join result comes back both through joinRoomSuccess and through the
                        // join_room_callback socket listener.
                        if (!NetworkUtil.isNetAvailable(BattleCenterActivity.this)) {
                            showSnackBar(gameBow, "网络异常,请检查网络");
                        } else {
                            joinRoomPresenter.joinRoom(rooms.getRoomId(), bowCategory);
                        }

                    }
                })
                .build()
                .show();
    }

    /**
     * A null rooms field still clears the list, so the lobby then shows no rooms instead of stale
     * ones.
     */
    @Override
    public void getBattleRoomSuccess(InitRoomEntity roomEntity) {
        battleList.clear();
        if (roomEntity.getRooms() != null) {
            battleList.addAll(roomEntity.getRooms());
        }
        notifyAdaper(battleListAdapter, recyclerViewRoom);
    }

    @Override
    public void getBattleRoomError(int errorCode) {

    }

    /**
     * Only handles errors here: code 10001 shows a ForbidonDialog with the time and reason from
     * the error content, code 10002 shows a snackbar, and any other code is ignored; a successful
     * join is handled by the socket listener.
     */
    @Override
    public void joinRoomSuccess(BattleEntity battleEntity) {
        if (battleEntity.getError() != null) {
            if (battleEntity.getError().getCode() == 10001) {
                ForbidonDialog forbidonDialog = new ForbidonDialog(this, battleEntity.getError().getContent().getTime(), battleEntity.getError().getContent().getReason());
                forbidonDialog.show();
            } else if (battleEntity.getError().getCode() == 10002) {
                showSnackBar(recyclerViewRoom, "余额不足");
            }
        }
    }

    @Override
    public void joinRoomError(int errorCode) {

    }

    @Override
    public void unBindSuccess() {
        leaveBattleCenter();
    }

    /**
     * Marks the session as ended, posts UnBindEvent to other subscribers, stops the host chat,
     * stream and recorder and the player, removes the host views, clears the shared live entity,
     * and returns to MainActivity.
     */
    private void leaveBattleCenter() {
        App.end = true;
        EventBus.getDefault().post(new UnBindEvent());
        HostManager.getInstance().abortChat(null);
        HostManager.getInstance().stopPublish();
        HostManager.getInstance().releaseRecorder();
        PlayerManager.getInstance().stop();
        HostView.getInstance().removeAllView();
        liveEntity = null;
        this.launcher(MainActivity.class);
    }

    /**
     * A failed unbind is logged, but the user still leaves the lobby.
     */
    @Override
    public void unBindError(int errorCode) {
        Loger.e("离开大厅失败" + errorCode);
        leaveBattleCenter();

    }

    /**
     * Presenter messages are shown as a snackbar anchored to the room list.
     */
    @Override
    public void showTips(String msg) {
        showSnackBar(recyclerViewRoom, msg);
    }

}
