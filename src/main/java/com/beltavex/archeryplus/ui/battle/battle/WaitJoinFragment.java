/*
 * Runs the waiting-room screen of a two-player battle, from the moment a room is shown until the
 * match starts or the player leaves. The host BattleActivity passes room data in as arguments, and
 * afterBindView builds the room info, the player list and the main button. It also subscribes to
 * socket events (join, leave, kick, ready, start, quit, room change) and to EventBus reconnect
 * events. Each event rewrites roomInfo, isOwner and wait_stage on the UI thread, and those three
 * fields decide what the wait button shows and what a click on it sends. Start or leave hands
 * control back to BattleActivity through goWaitTime or exit.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.BattleInfoAdapter;
import com.beltavex.archeryplus.adapter.battle.RoomUserAdapter;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.ForbidonDialog;
import com.beltavex.archeryplus.dialog.OpponentDialog;
import com.beltavex.archeryplus.dialog.RuleDialog;
import com.beltavex.archeryplus.dialog.SharePopupWindow;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.dialog.SingleButtonDialog;
import com.beltavex.archeryplus.entity.battleroom.BattleEntity;
import com.beltavex.archeryplus.entity.battleroom.Extra;
import com.beltavex.archeryplus.entity.battleroom.PrepareGameEntity;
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
import com.beltavex.archeryplus.ui.battle.CreateRoomActivity;
import com.beltavex.archeryplus.ui.battle.InviteFriendActivity;
import com.beltavex.archeryplus.ui.call.ChatPlayer;
import com.beltavex.archeryplus.ui.call.ViewManager;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.LeaveRoomView;
import com.beltavex.archeryplus.view.PrepareGameLoadView;
import com.beltavex.archeryplus.view.StartGameLoadView;
import com.beltavex.archeryplus.view.TickLoadView;
import com.beltavex.archeryplus.widget.AppCompatCheckBox;
import com.beltavex.archeryplus.widget.itemdecoration.FlowLayoutManager;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitJoinFragment extends BaseFragment implements RoomUserAdapter.OnAddUserListener , LeaveRoomView, PrepareGameLoadView, StartGameLoadView, TickLoadView {
    @BindView(R.id.recycler_view_user)
    RecyclerView recyclerViewUser;
    @BindView(R.id.recycler_view_info)
    RecyclerView recyclerViewInfo;

    /**
     * Shows roomUserList, where the owner is always added before the joiner, so index 0 is the
     * owner and index 1, when present, is the joiner.
     */
    RoomUserAdapter userAdapter;
    private List<Owner> roomUserList = new ArrayList<>();
    private List<String> infoList = new ArrayList<>();
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.see_rule)
    TextView seeRule;
    @BindView(R.id.wait)
    TextView wait;
    @BindView(R.id.top_bar)
    RelativeLayout topbar;
    @BindView(R.id.speak)
    AppCompatCheckBox speak;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.share)
    TextView shareRoom;
    @BindView(R.id.vs_img)
    ImageView vsImage;
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.psd)
    TextView psd;
    private SimpleDialog simpleDialog;

    /**
     * Chooses the wait button's action: 0 means inviting, 1 means the guest may send ready or the
     * owner is waiting for it, 2 means the guest waits for the owner, and 3 means the owner may
     * start. At -1, before any stage is set, performWaitButton does nothing.
     */
    private int wait_stage = -1;
    private final int USER_STATUS_WAIT_JOIN = 0;
    private final int USER_STATUS_READY_START = 1;
    private final int USER_STATUS_WAIT_START = 2;
    private final int USER_STATUS_START = 3;

    private OpponentDialog opponentDialog;
    private BaseDialog exitDialog;

    private TickUserPresenter tickUserPresenter;
    private LeaveRoomPresenter leaveRoomPresenter;
    private PrepareGamePresenter prepareGamePresenter;

    private RoomInfo roomInfo;
    private int type = 0;

    /**
     * 是否房主
     */
    private boolean isOwner;

    BattleActivity battleActivity;
    private StartGamePresenter startGamePresenter;


    /**
     * Builds the fragment with its arguments. Extra is carried as a JSON string and parsed back in
     * onCreate, while roomInfo goes in as a Serializable.
     */
    public static WaitJoinFragment getWaitJoin(RoomInfo roomInfo, boolean isOwner, int type, Extra extra) {
        WaitJoinFragment agrFragment = new WaitJoinFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("roomInfo", roomInfo);
        bundle.putBoolean("isOwner", isOwner);
        bundle.putInt("type", type);
        bundle.putString("extra", JSON.toJSONString(extra));
        agrFragment.setArguments(bundle);
        return agrFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a BattleActivity; any other host throws
        // ClassCastException. The field is cleared in onDestroyView, which is why later calls
        // check it for null.
        battleActivity = (BattleActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String extraString = bundle.getString("extra");
            roomInfo = (RoomInfo) bundle.getSerializable("roomInfo");
            extra = JSON.parseObject(extraString, Extra.class);
            type = bundle.getInt("type", 0);
            isOwner = bundle.getBoolean("isOwner", false);

        }

    }

    @Override
    public void afterBindView() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topbar.getLayoutParams();
        // Pushes the top bar down by the status-bar height on Lollipop and later; older versions
        // get no extra margin.
        layoutParams.topMargin = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? ScreenInfo.getStatusHeight(getContext()) : 0;
        topbar.setLayoutParams(layoutParams);

        Loger.e("房主" + isOwner);

        leaveRoomPresenter = new LeaveRoomPresenterImpl(this);
        tickUserPresenter = new TickUserPresenterImpl(this);
        prepareGamePresenter = new PrepareGamePresenterImpl(this);
        startGamePresenter = new StartGamePresenterImpl(this);

        // Each EventBus registration and socket listener added here is removed in onDestroyView,
        // so these two methods must stay paired.
        EventBus.getDefault().register(this);

        ArcheryApp.getInstance().getSocket().on("leave_room_callback", leaveRoom);
        ArcheryApp.getInstance().getSocket().on("kick_callback", tick_user);
        ArcheryApp.getInstance().getSocket().on("join_room_callback", joinRoom);
        ArcheryApp.getInstance().getSocket().on("tv_quit_callback", quit);
        ArcheryApp.getInstance().getSocket().on("ready_to_start_callback", ready);
        ArcheryApp.getInstance().getSocket().on("start_game_callback", startGame);
        ArcheryApp.getInstance().getSocket().on("change_room_info_callback", change);

        // Order matters here. initRecyclerView must run before initUserInfo, which calls
        // userAdapter. initStage runs after initUserInfo so its button label and wait_stage win.
        initData();
        initRecyclerView();
        initUserInfo(roomInfo,false);
        initStage(roomInfo.getStage());
        // Toggling the checkbox mutes or unmutes voice chat. Any exception from the chat player is
        // only logged, so the checkbox can disagree with the real mute state.
        speak.setOnCheckedChangeListener(new AppCompatCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View buttonView, boolean isChecked) {
                try {
                    Loger.e("安卓静音");
                    ChatPlayer.getInstance().setMute(isChecked);
                } catch (Exception e) {
                    Loger.e("静音" + e.toString());
                }
            }
        });

        initAddButton();


    }

    private void initAddButton() {
        // Tells the adapter whether both seats are taken. With an owner and a joiner the second
        // argument is true, otherwise false.
        if (roomInfo.getOwner() != null && roomInfo.getJoiner() != null) {
            userAdapter.tickUser(isOwner, true);

        } else {
            userAdapter.tickUser(isOwner, false);
        }

    }

    /**
     * A guest never sees the share button. The owner sees it, enabled only while no joiner has
     * taken the second seat.
     */
    private void changeButtonState() {
        if (!isOwner) {
            shareRoom.setVisibility(View.GONE);
        } else {
            shareRoom.setEnabled(roomInfo.getJoiner() == null);
            shareRoom.setVisibility(View.VISIBLE);
        }
        initSettingButton();
    }

    private void initSettingButton() {
        if (isOwner) {
            setting.setVisibility(View.VISIBLE);
            Loger.e("wait_stage" + wait_stage);
        } else {
            setting.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the player list and the button states from a room. With one player or none, the
     * wait button invites; with two, the owner's start stays disabled until the ready event
     * arrives, and the guest's button keeps its current enabled state.
     */
    public void initUserInfo(RoomInfo roomInfo, boolean update) {
        roomUserList.clear();
        if (roomInfo.getOwner() != null) {
            roomUserList.add(roomInfo.getOwner());
        }
        if (roomInfo.getJoiner() != null) {
            // Copies the room's stage onto the joiner so the adapter can show the joiner's
            // progress.
            roomInfo.getJoiner().setStage(roomInfo.getStage());
            roomUserList.add(roomInfo.getJoiner());
        }
        userAdapter.tickUser(isOwner, update);
        vsImage.setVisibility(roomUserList.size() == 2 ? View.VISIBLE : View.GONE);
        shareRoom.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        initSettingButton();
        if (roomUserList.size() <= 1) {
            wait.setText("邀请好友");
            wait.setEnabled(true);
            shareRoom.setEnabled(true);

        } else {
            shareRoom.setEnabled(false);
            if (isOwner) {
                wait.setText("开始比赛");
                wait.setEnabled(false);
            } else {
                wait.setText("准备开始");
            }
        }
    }

    /**
     * Applies a room pushed from outside. isOwner is taken from the room's host flag and written
     * back unchanged; then the list, the share/setting buttons and the adapter's seat state are
     * refreshed.
     */
    public void refresh(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        isOwner = roomInfo.isHost();

        this.roomInfo.setHost(isOwner);
        initUserChange();
        changeButtonState();
        initAddButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BattleRoom battleRoom) {
        // Runs on the main thread after a reconnect. Only a vanished room makes the player leave,
        // with needQuit set to true when the room's extra is not bound to a track.
        Loger.e("等待中断线重连");
        if (!battleRoom.isRoomExist()) {
            if (!battleRoom.getExtra().isBindTrack()) {
                leaveRoom(true);
            } else {
                leaveRoom(false);
            }

        }

    }

    /**
     * Unlike initUserInfo, this leaves stages and the wait button alone. It only rebuilds the
     * list, shows the VS image for exactly two users and redraws the adapter.
     */
    private void initUserChange() {
        roomUserList.clear();
        if (roomInfo.getOwner() != null) {
            roomUserList.add(roomInfo.getOwner());
        }

        if (roomInfo.getJoiner() != null) {
            roomUserList.add(roomInfo.getJoiner());
        }

        vsImage.setVisibility(roomUserList.size() == 2 ? View.VISIBLE : View.GONE);
        userAdapter.notifyDataSetChanged();
    }

    private void initStage(int stage) {
        // Stage 0 keeps sharing visible and stage 1 hides it, and both use initStageOne. Stage 2
        // hides sharing and goes straight to waiting for the start. Any other stage changes
        // nothing.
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

        }
    }

    /**
     * Sets the state after both players are ready: the owner gets stage 3 with start enabled, and
     * the guest gets stage 2 with its button disabled.
     */
    private void waiteStartGame() {

        if (isOwner) {
            wait_stage = 3;
            wait.setText("开始战斗");
            wait.setEnabled(true);

        } else {
            wait_stage = 2;
            wait.setText("等待房主开始");
            wait.setEnabled(false);
        }
    }

    /**
     * The owner with a joiner whose stage is at least 2 may start at once (3); a joiner below 2
     * keeps start disabled (1). A guest always starts at stage 1 with ready enabled.
     */
    private void initStageOne() {

        if (isOwner) {
            if (roomInfo.getJoiner() == null) {
                wait.setText("邀请好友");
                wait_stage = 0;
                wait.setEnabled(true);
            } else if (roomInfo.getJoiner().getStage() >= 2) {
                wait_stage = 3;
                wait.setText("开始比赛");
                wait.setEnabled(true);
            } else {
                wait_stage = 1;
                wait.setText("开始比赛");
                wait.setEnabled(false);
            }
        } else {
            wait_stage = 1;
            wait.setText("准备开始");
            wait.setEnabled(true);
        }
    }

    /**
     * The adapter is given the same roomUserList instance, so later clear/add calls followed by a
     * notify are enough to redraw it.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewUser.setLayoutManager(layoutManager);
        userAdapter = new RoomUserAdapter(getContext(), roomUserList, roomInfo, isOwner);
        recyclerViewUser.setAdapter(userAdapter);
        userAdapter.setOnAddUserListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Underlines the rules link text.
        seeRule.getPaint().setAntiAlias(true);//抗锯齿
        seeRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Bow names are joined with single spaces, with none after the last one; for example, two
        // bows A and B give "A B". A null bow list leaves the buffer empty.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; roomInfo.getAllowedBow() != null && i < roomInfo.getAllowedBow().size(); i++) {
            String content = roomInfo.getAllowedBow().get(i);
            if (i != roomInfo.getAllowedBow().size() - 1) {
                content = content + " ";
            }
            buffer.append(content);
        }
        title.setText(roomInfo.getRoomName());

        if ("grab6".equals(roomInfo.getRule())) {
            rule.setText("抢六");
        } else {
            rule.setText("三组6箭");
        }
        // infoList is cleared and refilled from the allowed bows on every call, so a room change
        // replaces the tags instead of adding to them.
        infoList.clear();
        // Distances are joined with a slash, each followed by the metre character; for example,
        // [18, 30] gives "18米/30米". A null list leaves the previous text in place.
        List<Integer> distanceList = roomInfo.getAllowedDistance();

        if (distanceList != null) {

            StringBuffer buffer1 = new StringBuffer();
            for (int i = 0; i < distanceList.size(); i++) {
                String distance = String.valueOf(distanceList.get(i));
                buffer1.append(distance);
                buffer1.append("米");
                if (i != distanceList.size() - 1) {
                    buffer1.append("/");
                }
            }
            tvDistance.setText(buffer1);
        }

        if (roomInfo.getAllowedBow() != null) {

            infoList.addAll(roomInfo.getAllowedBow());
        }


        FlowLayoutManager manager = new FlowLayoutManager();
        recyclerViewInfo.setLayoutManager(manager);
        BattleInfoAdapter infoAdapter = new BattleInfoAdapter(getContext(), infoList);
        recyclerViewInfo.setAdapter(infoAdapter);
        // The password row is visible only for rooms that need one, and its text is set only when
        // the password is non-empty.
        psd.setVisibility(roomInfo.isNeedPassword() ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(roomInfo.getPassword())) {
            psd.setText(roomInfo.getPassword());
        }

    }

    //用户退出
    private Emitter.Listener leaveRoom = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Socket callbacks touch views, so the work is moved to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handUserLeave(args, false);

                }
            });

        }
    };

    //用户被踢出
    private Emitter.Listener tick_user = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handUserLeave(args, true);
                }
            });

        }
    };


    /**
     * Reads the room from the first event argument. The branch order matters: the first three
     * branches make the player leave, the fourth handles the opponent leaving while this owner
     * stays, and the fifth promotes the guest to owner. If the owner is unchanged and a joiner is
     * still present, no branch runs.
     */
    private void handUserLeave(Object[] args, boolean tick) {
        String message = (String) args[0];
        Loger.e("leaveroom " + message);

        BattleEntity battleEntity = JSON.parseObject(message, BattleEntity.class);
        RoomInfo info = battleEntity.getRoom();
        // A room id of -1 means the room no longer exists for this player.
        if (info.getRoomId() == -1) {
            Loger.e(" 没有人了");
            if (tick) {
                ToasUtil.showCenterToast("您被对手请出房间");
            }
            leaveRoom(false);

        } else if (isOwner && !info.getOwner().getUserId().equals(roomInfo.getOwner().getUserId())) {
            Loger.e("自己离开");
            if (tick) {
                ToasUtil.showCenterToast("您被对手请出房间");
            }
            leaveRoom(false);
        } else if (!isOwner && !info.getOwner().getUserId().equals(roomInfo.getJoiner().getUserId())) {
            Loger.e("被踢离开");
            if (tick) {
                ToasUtil.showCenterToast("您被对手请出房间");
            }
            leaveRoom(false);
        } else if (isOwner && info.getJoiner() == null && info.getOwner().getUserId().equals(roomInfo.getOwner().getUserId())) {
            wait_stage = 0;
            userAdapter.tickUser(isOwner, false);
            DemoCache.setIsOwner(true);

            ChatPlayer.getInstance().stopChat();
            roomInfo = info;
            Loger.e("有观众离开");
            initUserInfo(info, false);


        } else if (!isOwner && info.getOwner().getUserId().equals(roomInfo.getJoiner().getUserId())) {
            // The former guest now owns the room: isOwner flips, the title is rebuilt from the new
            // owner's name, sharing becomes visible and the host flag is set before the list is
            // redrawn.
            wait_stage = 0;

            DemoCache.setIsOwner(true);
            isOwner = true;
            shareRoom.setVisibility(View.VISIBLE);

            ChatPlayer.getInstance().stopChat();
            roomInfo = info;
            roomInfo.setHost(true);
            initTitle();
            userAdapter.tickUser(isOwner, false);
            info.setHost(true);
            // info and roomInfo are the same object here, so this copies the speak flag onto
            // itself.
            info.setSpeak(roomInfo.isSpeak());
            roomInfo = info;
            initUserInfo(info, false);
            changeButtonState();
        }
    }

    private void initTitle() {
        title.setText(roomInfo.getOwner().getUsername() + "的房间" + ("grab6".equals(roomInfo.getRule()) ? "(抢6)" : "(常规)"));

    }


    /**
     * 离开房间
     */
    private void leaveRoom(boolean needQuit) {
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
        ViewManager.removeAll(getActivity());
        if (battleActivity != null) {
            battleActivity.exit();
        }
    }

    /**
     * 消除对话框
     */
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
     * Fires when someone enters the room; the new room replaces roomInfo and the list is rebuilt.
     */
    private Emitter.Listener joinRoom = new Emitter.Listener() {
        @Override
        public void call(Object... args) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The owner goes to 1 (waiting for the opponent to get ready) and the guest
                    // goes to 1 as well, so that it can send ready.
                    if (isOwner) {
                        wait_stage = 1;
                    } else {
                        wait_stage = 1;
                    }
                    ArcheryApp.end = false;
                    if (isOwner) {
                        // initUserInfo below rewrites this label once the incoming room has two
                        // users.
                        wait.setText("等待对手准备");
                    }
                    String jsonString = args[0].toString();

                    Loger.e("用户加入房间 " + jsonString);
                    BattleEntity battleEntity = JSON.parseObject(jsonString, BattleEntity.class);
                    roomInfo = battleEntity.getRoom();
                    // Marks the room as hosted whichever side receives the event.
                    roomInfo.setHost(true);
                    initUserInfo(battleEntity.getRoom(), false);
                    roomInfo = battleEntity.getRoom();
                    extra = battleEntity.getExtra();

                }
            });

        }
    };


    Emitter.Listener quit = new Emitter.Listener() {
        @Override
        public void call(Object... args) {


            // Unlike the other listeners, this one posts through handler rather than
            // runOnUiThread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    quit(args[0]);
                }
            });


        }
    };

    /**
     * Handles the quit event: it marks the game ended, stops every chat stream and closes the host
     * activity when it is still attached.
     */
    private void quit(Object args) {

        ArcheryApp.end = true;

        String message = (String) args;
        Loger.e("quit " + message);
        ChatPlayer.getInstance().stopAll();

        if (battleActivity != null) {
            battleActivity.exit();
        }
    }

    /**
     * Only one exit dialog is shown at a time. Confirming asks the server to leave, and the actual
     * teardown happens later in leaveRoomSuccess.
     */
    private void showExitDialog() {
        if (exitDialog != null && exitDialog.isShowing()) {
            return;
        }
        exitDialog = new BaseDialog(getActivity());
        exitDialog.setContent("是否退出房间?").setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {

                leaveRoomPresenter.leaveRoom(roomInfo.getRoomId());

            }

        });
        exitDialog.show();
    }

    public void onBackPressed() {

        showExitDialog();
    }


    /**
     * 对手准备完成
     */
    private Emitter.Listener ready = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String jsonString = (String) args[0];
                            Loger.e("ready 大厅" + jsonString);
                            BattleEntity battleEntity = JSON.parseObject(jsonString, BattleEntity.class);

                            // An event for a missing or closed room is ignored.
                            if (battleEntity.getRoom() == null || !battleEntity.getRoom().isRoomExist()) {
                                return;
                            }
                            setReadyState();

                        }
                    });

                }
            });


        }
    };
    /**
     * Applies server-side room setting changes: the room is replaced, the info views are rebuilt
     * and a one-button notice is shown. Missing or closed rooms are ignored.
     */
    private Emitter.Listener change = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String jsonString = (String) args[0];

                    BattleEntity battleEntity = JSON.parseObject(jsonString, BattleEntity.class);

                    if (battleEntity.getRoom() == null || !battleEntity.getRoom().isRoomExist()) {
                        return;
                    }
                    roomInfo = battleEntity.getRoom();
                    initData();
                    SingleButtonDialog dialog = new SingleButtonDialog(getContext());
                    dialog.setContent("房间信息已更改");
                    dialog.setTitle("");
                    dialog.show();

                }
            });
        }
    };

    /**
     * Filled in onCreate from the JSON argument and replaced on each join event.
     */
    Extra extra;

    /**
     * Expects two users in the list and marks index 1, the joiner, as ready (stage 2). The guest
     * then waits with its button disabled, and the owner gets stage 3 with start enabled.
     */
    private void setReadyState() {
        Owner user = roomUserList.get(1);
        user.setStage(2);
        userAdapter.notifyDataSetChanged();
        if (!isOwner) {
            wait_stage = 2;
            wait.setText("等待房主开始");
            wait.setEnabled(false);
        } else {
            wait_stage = 3;
            wait.setText("开始战斗");
            wait.setEnabled(true);

        }

    }


    @Override
    public int getLayout() {
        return R.layout.activity_wait_join;
    }

    /**
     * While this flag is set, each resume on Android M and later re-checks overlay permission.
     * Once the permission is granted, the call window is added and the flag is cleared.
     */
    boolean error;

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && error) {
            boolean settingCanDraw = Settings.canDrawOverlays(getContext());
            if (settingCanDraw) {
                error = false;
                ViewManager.addToWindow(getActivity(),roomInfo.getId());
            }
        }

    }

    @Override
    public void onDestroyView() {
        // Cancels pending presenter requests, drops the activity reference and removes every
        // listener added in afterBindView, so no event reaches views after they are gone.
        super.onDestroyView();
        startGamePresenter.cancleAll();
        prepareGamePresenter.cancleAll();
        tickUserPresenter.cancleAll();
        startGamePresenter.cancleAll();
        battleActivity = null;
        EventBus.getDefault().unregister(this);
        ArcheryApp.getInstance().getSocket().off("kick_callback", tick_user);
        ArcheryApp.getInstance().getSocket().off("tv_quit_callback", quit);
        ArcheryApp.getInstance().getSocket().off("join_room_callback", joinRoom);
        ArcheryApp.getInstance().getSocket().off("leave_room_callback", leaveRoom);
        ArcheryApp.getInstance().getSocket().off("ready_to_start_callback", ready);
        ArcheryApp.getInstance().getSocket().off("start_game_callback", startGame);
        ArcheryApp.getInstance().getSocket().off("change_room_info_callback", change);


    }

    @Override
    @OnClick({R.id.back, R.id.see_rule, R.id.share, R.id.wait, R.id.setting})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back: {

                // Without room data there is nothing to leave on the server, so the screen closes
                // directly.
                if (roomInfo != null) {
                    showExitDialog();
                } else {
                    checkDialog();
                    getActivity().finish();

                }

                break;

            }
            case R.id.setting: {
                // Opens room editing (type 1). The edited room comes back through onActivityResult
                // with request code 200.
                Intent intent = new Intent(getContext(), CreateRoomActivity.class);
                intent.putExtra("roomInfo", roomInfo);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 200);
                break;

            }
            case R.id.wait: {

                // Needs network access before any ready or start request. An owner sitting alone
                // is sent to invite friends instead.
                if (!NetworkUtil.isNetAvailable(getContext())) {
                    ToasUtil.showCenterToast("网络不可用,请检查网络");
                    return;
                }
                if (isOwner && roomUserList.size() == 1) {
                    InviteFriendActivity.go(getContext(), roomInfo.getRoomId());
                    return;
                }

                performWaitButton();

                break;


            }
            case R.id.see_rule: {
                RuleDialog ruleDialog = new RuleDialog(getContext(), roomInfo.getRule());
                ruleDialog.show();
                break;

            }
//            分享
            case R.id.share: {
                Share share = new Share();
                // The share link carries the room id. The title uses the owner's name when this
                // player owns the room and the joiner's name otherwise.
                String shareGroup = Url.SERVER_URL + "/static/roomShare/roomshare.html?id=" + roomInfo.getRoomId();
                share.setUrl(shareGroup);
                share.setContent("我在箭客APP射箭，快来和我对战吧!");
                if (isOwner) {
                    share.setTitle(roomInfo.getOwner().getUsername() + "邀请您加入对战");
                } else {
                    share.setTitle(roomInfo.getJoiner().getUsername() + "邀请您加入对战");
                }

                new SharePopupWindow(getActivity(), share).showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 200 with a non-null room replaces roomInfo and
        // rebuilds the info views.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            RoomInfo roomInfo = (RoomInfo) data.getSerializableExtra("roomInfo");
            if (roomInfo != null) {
                this.roomInfo = roomInfo;
                initData();
            }
        }
    }

    /**
     * Stage 1 sends ready with the room's current settings, and stage 3 asks to start. Stages 0, 2
     * and -1 do nothing. Each request is sent only when filterClick(true) returns true.
     */
    private void performWaitButton() {
        switch (wait_stage) {
//                        准备中
            case 1:


                Loger.e("准备开始");
                ReadyStartRequest body = new ReadyStartRequest();
                body.setRoomId(roomInfo.getRoomId());

                body.setAllowedBow(roomInfo.getAllowedBow());
                body.setArrowPerRound(roomInfo.getArrowPerRound());
                body.setMode(roomInfo.getMode());
                body.setRule(roomInfo.getRule());
                body.setTotalRound(roomInfo.getTotalRound());
                body.setCountdownPerRound(roomInfo.getCountdownPerRound());
                if (filterClick(true)) {
                    prepareGamePresenter.readyToStart(body);
                }
                break;
            case 2:
                                    break;

            case 3:
                //                        开始


                if (filterClick(true)) {
                    startGamePresenter.startGame(roomInfo.getRoomId());
                }
                Loger.e("开始战斗");

                break;

        }
    }

//    开始比赛
    private void startGame(RoomInfo roomInfo, @Nullable Extra extra) {
        // Stamps both players with the current time in seconds and sets round 1. It needs both
        // owner and joiner, and battleActivity must still be attached.
        ArcheryApp.end = false;
        roomInfo.getOwner().setUpdatedAt(System.currentTimeMillis() / 1000);
        roomInfo.getJoiner().setUpdatedAt(System.currentTimeMillis() / 1000);
        roomInfo.setHost(isOwner);
        roomInfo.setCurrentRound(1);


        checkPlayType(roomInfo);

        roomInfo.setSpeak(speak.isChecked());
        checkDialog();
        // A null extra uses goWaitTime's default form; otherwise the extra's countdown is passed
        // on. The socket start listener always passes null.
        if (extra == null) {


            battleActivity.goWaitTime(roomInfo);

        } else {

            battleActivity.goWaitTime(roomInfo, extra.getCountdown());

        }


    }

    /**
     * Chooses the player type from this side's role and the opponent's OS, read from the field
     * roomInfo: 0 is owner vs Android joiner, 1 is guest vs Android owner, 2 is owner vs other
     * joiner, and 3 is guest vs other owner. For example, a guest whose owner runs iOS falls to 3.
     */
    private void checkPlayType(RoomInfo roomInfo) {
        if (isOwner && "android".equals(this.roomInfo.getJoiner().getOs())) {
            roomInfo.setPlayerType(0);
        } else if ("android".equals(this.roomInfo.getOwner().getOs()) && !isOwner) {
            roomInfo.setPlayerType(1);
        } else if (!"android".equals(this.roomInfo.getJoiner().getOs()) && isOwner) {

            roomInfo.setPlayerType(2);
        } else if (!"android".equals(this.roomInfo.getOwner().getOs()) && !isOwner) {

            roomInfo.setPlayerType(3);
        }
    }

    /**
     * Replaces the room and rebuilds only the info views, leaving the list and button states as
     * they are.
     */
    protected void onActivityResult(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        initData();


    }


    @Override
    public void addUser() {

        InviteFriendActivity.go(getContext(), roomInfo.getRoomId());


    }

    /**
     * Opens the kick confirmation, one at a time. The owner kicks the joiner and a guest kicks the
     * owner; if that seat is already empty, a toast is shown instead.
     */
    @Override
    public void tick() {
        if (simpleDialog != null && simpleDialog.isShowing()) {
            return;
        }

        simpleDialog = new SimpleDialog(getContext());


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


    }

    @Override
    public void showUser(Owner user) {
        if (isOwner && roomInfo.getJoiner() != null) {
            if (user.getUserId().equals(roomInfo.getJoiner().getUserId())) {
                showInfoDialog(user.getUserId());
            }
        } else if (!isOwner && roomInfo.getOwner() != null) {
            if (user.getUserId().equals(roomInfo.getOwner().getUserId())) {


                showInfoDialog(user.getUserId());
            }
        }
    }

    private void showInfoDialog(String userId) {
        opponentDialog = new OpponentDialog(getContext(), userId);
        opponentDialog.show();
    }

    /**
     * Dismisses only the opponent dialog, while dismmisDialog closes all three dialogs.
     */
    public void checkDialog() {
        if (opponentDialog != null && opponentDialog.isShowing()) {
            opponentDialog.dismiss();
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
    public void leaveRoomError(int code) {

    }

    @Override
    public void tickSuccess() {
        // After a successful kick, the adapter is told the second seat is no longer filled.
        userAdapter.tickUser(isOwner, false);
    }

    @Override
    public void tickError(int code) {

    }

    @Override
    public void prepareSuccess(PrepareGameEntity prepareGameEntity) {
        Loger.e("准备成功");

    }

    @Override
    public void prepareGameError(int code) {


    }

    @Override
    public void startGameSuccess() {

    }

    @Override
    public void startGameError(int code) {

    }


    @Override
    public void showTips(String message) {
        showSnackBar(wait, message);
    }

    @Override
    public void reconnect() {
        // On reconnect, resends the app's initial socket message.
        ArcheryApp.getInstance().sendInitMessage();

    }

    private Emitter.Listener startGame = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String jsonString = args[0].toString();
                    Loger.e("startGame" + jsonString);

                    BattleEntity battleRoom = JSON.parseObject(jsonString, BattleEntity.class);
                    // Keeps the previous room so it can be restored when the server refuses the
                    // start.
                    RoomInfo current = roomInfo;
                    roomInfo = battleRoom.getRoom();
                    // A room id of -1 means the start was refused, and code says why. 10001 shows
                    // ForbidonDialog with the content's time and reason, 10002 and 10003 show
                    // balance messages, and any other code shows a generic message. The received
                    // room replaces roomInfo only when the start goes ahead.
                    if (roomInfo.getRoomId() != -1) {


                        startGame(roomInfo, null);
                    } else {
                        if (roomInfo.getCode() == 10001) {
                            ForbidonDialog forbidonDialog = new ForbidonDialog(getContext(),roomInfo.getContent().getTime(),roomInfo.getContent().getReason());
                            forbidonDialog.show();
                        } else if (roomInfo.getCode() == 10002) {
                            showSnackBar(wait, "您的余额不足");
                        } else if (roomInfo.getCode() == 10003) {
                            showSnackBar(wait, "对手余额不足");
                        } else {
                            showSnackBar(wait, "无法开始比赛");
                        }
                        roomInfo = current;


                    }

                    Loger.e(" waitjoin startGame" + jsonString);


                }


            });

        }
    };

}
