/*
 * Runs the waiting screen of a two-player battle room: it lists the owner and the joiner, shows
 * the room settings, and moves one wait button through stages until the owner starts the match.
 * onCreate reads the room from the arguments, and afterBindView then creates the presenters,
 * registers one EventBus subscriber and six socket listeners, builds the views and picks the first
 * stage. Socket replies arrive as JSON and are handled on the UI thread. Each one replaces
 * roomInfo and reports to the hosting BattleUsPhoneActivity through initWaitPage, goStage or exit.
 * Pressing the wait button sends a ready or start request by way of a presenter, and the outcome
 * comes back as a socket event; onDestroyView undoes every registration made in afterBindView.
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

/**
 * Acts as the user adapter's listener for invite, kick and profile taps, and as the view for the
 * leave, prepare, start and kick presenters; several of those callbacks are left empty.
 */
public class WaitJoinFragment2 extends BaseFragment implements RoomUserAdapter.OnAddUserListener, LeaveRoomView, PrepareGameLoadView, StartGameLoadView, TickLoadView {

    @BindView(R.id.top_bar)
    RelativeLayout topbar;
    @BindView(R.id.recycler_view_user)
    RecyclerView recyclerViewUser;
    @BindView(R.id.recycler_view_info)
    RecyclerView recyclerViewInfo;
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.see_rule)
    TextView seeRule;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.psd)
    TextView psd;
    @BindView(R.id.wait)
    TextView wait;
    @BindView(R.id.vs_img)
    ImageView vsImage;
    @BindView(R.id.speak)
    AppCompatCheckBox speak;
    @BindView(R.id.share)
    TextView shareRoom;
    /**
     * Sends the leave request; the teardown itself runs in leaveRoomSuccess.
     */
    private LeaveRoomPresenter leaveRoomPresenter;

    /**
     * Shares roomUserList with this fragment, so the list is changed in place and then the adapter
     * is notified.
     */
    RoomUserAdapter userAdapter;
    /**
     * Holds at most two entries, owner first and joiner second; setReadyState relies on index 1
     * being the joiner.
     */
    private List<Owner> roomUserList = new ArrayList<>();
    /**
     * Bow labels shown in the flow-laid info list, refilled on each initData call.
     */
    private List<String> infoList = new ArrayList<>();

    /**
     * Latest room snapshot; socket replies and the settings screen replace it, and the other
     * methods read it as the current room.
     */
    private RoomInfo roomInfo;
    /**
     * Extra data sent with the room; it is parsed from the arguments and replaced by each join
     * reply.
     */
    Extra extra;
    /**
     * Set in onAttach and cleared in onDestroyView; leaveRoom and quit check it for null before
     * calling exit.
     */
    BattleUsPhoneActivity battleActivity;
    private SimpleDialog simpleDialog;
    private BaseDialog exitDialog;
    private OpponentDialog opponentDialog;
    private TickUserPresenter tickUserPresenter;
    /**
     * Can flip to true after creation, in refresh or when the former owner leaves and this joiner
     * is promoted.
     */
    private boolean isOwner;//是否为建立者


    /**
     * Stays -1 until initStage picks a value; after that it holds one of the four constants below,
     * although some methods write the matching literals 0 to 3 directly.
     */
    private int wait_stage = -1;
    private final int USER_STATUS_WAIT_JOIN = 0;
    private final int USER_STATUS_READY_START = 1;
    private final int USER_STATUS_WAIT_START = 2;
    private final int USER_STATUS_START = 3;

    /**
     * Packs the room as Serializable and the extra as fastjson text; onCreate reads all four
     * values back with the same keys.
     */
    public static WaitJoinFragment2 getWaitJoin(RoomInfo roomInfo, boolean isOwner,int type,Extra extra) {
        WaitJoinFragment2 waitJoinFragment2 = new WaitJoinFragment2();
        Bundle b = new Bundle();
        b.putSerializable("roomInfo", roomInfo);
        b.putBoolean("isOwner", isOwner);
        b.putInt("type", type);
        b.putString("extra",JSON.toJSONString(extra));
        waitJoinFragment2.setArguments(b);
        return waitJoinFragment2;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to BattleUsPhoneActivity; attaching it to any other host
        // throws ClassCastException.
        battleActivity = (BattleUsPhoneActivity) context;
    }

    /**
     * Read from the arguments, with 0 when the key is absent.
     */
    private int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments roomInfo stays null and afterBindView fails in initData, so instances
        // must come from getWaitJoin.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String extraString =  bundle.getString("extra");
            this.roomInfo = (RoomInfo) bundle.getSerializable("roomInfo");
            // The extra comes back from the JSON text written by getWaitJoin.
            this.extra = JSON.parseObject(extraString,Extra.class);
            this.type = bundle.getInt("type", 0);
            this.isOwner = bundle.getBoolean("isOwner", false);
        }
    }

    @Override
    public void afterBindView() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topbar.getLayoutParams();
        // On API 21 and above the top bar gets a top margin equal to the status bar height; below
        // that the margin is 0.
        int statusHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? ScreenInfo.getStatusHeight(getContext()) : 0;
        params.topMargin = statusHeight;
        topbar.setLayoutParams(params);
        Loger.e("房主" + isOwner);
        leaveRoomPresenter = new LeaveRoomPresenterImpl(this);
        tickUserPresenter = new TickUserPresenterImpl(this);
        prepareGamePresenter = new PrepareGamePresenterImpl(this);
        startGamePresenter = new StartGamePresenterImpl(this);

        // Registered here and unregistered in onDestroyView; every socket listener below is
        // switched off there too, under the same event name.
        EventBus.getDefault().register(this);
        ArcheryApp.getInstance().getSocket().on("leave_room_callback", leaveRoom);
        ArcheryApp.getInstance().getSocket().on("kick_callback", tick_user);
        ArcheryApp.getInstance().getSocket().on("join_room_callback", joinRoom);
        ArcheryApp.getInstance().getSocket().on("tv_quit_callback", quit);

        ArcheryApp.getInstance().getSocket().on("ready_to_start_callback", ready);
        ArcheryApp.getInstance().getSocket().on("start_game_callback", startGame);

        // Order matters: initRecyclerView must create userAdapter before initUserInfo calls
        // tickUser on it, and initStage runs last so that its wait-button text and state replace
        // those set by initUserInfo.
        initData();
        initRecyclerView();
        initUserInfo(roomInfo, false);
        initStage(roomInfo.getStage());

        // A checked box means muted; any exception from the chat player is only logged.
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
        // Tells the adapter whether both seats are filled, which is the second argument of
        // tickUser.
        initAddButton();
    }


    private void initAddButton() {
        // The flag is true only when both owner and joiner are present; one empty seat is enough
        // to pass false.
        if (roomInfo.getOwner() == null || roomInfo.getJoiner() == null) {
            userAdapter.tickUser(isOwner, false);
        } else {
            userAdapter.tickUser(isOwner, true);
        }
    }

    /**
     * Only the owner sees the share button, and it stays enabled only while the joiner seat is
     * empty.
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
     * Rebuilds the user list, owner first, and copies the room stage onto the joiner so that the
     * adapter can show it. With zero or one user, the wait button becomes an enabled invite
     * button. With two users, the owner gets a disabled start label until the ready event arrives,
     * while the joiner gets the ready label and keeps whatever enabled state the button already
     * had.
     */
    public void initUserInfo(RoomInfo info, boolean tick_user) {
        roomUserList.clear();
        if (info.getOwner() != null) {
            roomUserList.add(info.getOwner());
        }
        if (info.getJoiner() != null) {
            info.getJoiner().setStage(info.getStage());
            roomUserList.add(info.getJoiner());
        }
        userAdapter.tickUser(isOwner, tick_user);
        // The vs image appears only when both seats are filled.
        vsImage.setVisibility(roomUserList.size() == 2 ? View.VISIBLE : View.GONE);
        shareRoom.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        initSettingButton();
        // For example, a room with only an owner gives a size of 1, so this branch runs and the
        // share button is enabled.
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
     * Takes the host flag from the new room, redraws the list and buttons, and leaves wait_stage
     * and the wait button untouched.
     */
    public void refresh(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        isOwner = roomInfo.isHost();
        this.roomInfo.setHost(isOwner);
        initUserChange();
        changeButtonState();
        initAddButton();
    }

    /**
     * Delivered on the main thread; it acts only when the room no longer exists, and both branches
     * end in leaveRoom.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BattleRoom battleRoom) {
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
     * Updates only the list, the vs image and the adapter; unlike initUserInfo, it does not copy
     * the room stage onto the joiner or change the buttons.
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

    /**
     * Stages 0 and 1 use initStageOne, and stage 2 uses waiteStartGame; any other value leaves
     * wait_stage at -1, so performWaitButton does nothing.
     */
    private void initStage(int state) {
        switch (state) {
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
     * Owner: wait_stage 3 with an enabled start button. Joiner: wait_stage 2 with a disabled
     * waiting label.
     */
    private void waiteStartGame() {
        if (isOwner) {
            wait_stage = USER_STATUS_START;
            wait.setText("开始战斗");
            wait.setEnabled(true);
        } else {
            wait_stage = USER_STATUS_WAIT_START;
            wait.setText("等待房主开始");
            wait.setEnabled(false);
        }
    }

    /**
     * Owner without a joiner gets 0 and an invite label. Owner with a joiner gets 3 or 1,
     * depending on the joiner stage checked below. The joiner side always gets 1 with an enabled
     * ready button.
     */
    private void initStageOne() {
        if (isOwner) {
            if (roomInfo.getJoiner() == null) {
                wait.setText("邀请好友");
                wait_stage = USER_STATUS_WAIT_JOIN;
                wait.setEnabled(true);
            } else {
                // A joiner stage of 2 or more means the joiner is ready, so the owner can start.
                if (roomInfo.getJoiner().getStage() >= 2) {
                    wait_stage = USER_STATUS_START;
                    wait.setText("开始比赛");
                    wait.setEnabled(true);
                } else {
                    wait_stage = USER_STATUS_READY_START;
                    wait.setText("开始比赛");
                    wait.setEnabled(false);
                }
            }
        } else {
            wait_stage = USER_STATUS_READY_START;
            wait.setText("准备开始");
            wait.setEnabled(true);
        }
    }

    /**
     * The adapter receives roomInfo and isOwner once, at creation; later changes reach it only
     * through tickUser and notifyDataSetChanged.
     */
    private void initRecyclerView() {
        recyclerViewUser.setLayoutManager(new LinearLayoutManager(getContext()));
        userAdapter = new RoomUserAdapter(getContext(), roomUserList, roomInfo, isOwner);
        recyclerViewUser.setAdapter(userAdapter);
        userAdapter.setOnAddUserListener(this);
    }

    /**
     * Redraws the settings part of the screen from roomInfo. It runs at bind time and again when
     * the settings screen returns a room.
     */
    private void initData() {
        seeRule.getPaint().setAntiAlias(true);
        seeRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        StringBuffer stringBuilder = new StringBuffer();
        for (int i = 0; roomInfo.getAllowedBow() != null && i < roomInfo.getAllowedBow().size(); i++) {
            String content = roomInfo.getAllowedBow().get(i);
            if (i != roomInfo.getAllowedBow().size() - 1) {
                content = content + " ";
            }
            stringBuilder.append(content);
        }
        title.setText(roomInfo.getRoomName());
        // Exactly "grab6" selects the first label; any other rule, null included, selects the
        // second.
        if ("grab6".equals(roomInfo.getRule())) {
            rule.setText("抢六");
        } else {
            rule.setText("三组6箭");
        }
        infoList.clear();

        // The distances are joined with a unit after each value and "/" between them, so [18, 30]
        // becomes "18米/30米". A null list leaves the distance text as it was.
        List<Integer> allowedDistance = roomInfo.getAllowedDistance();
        if (allowedDistance != null) {
            StringBuffer distance = new StringBuffer();
            for (int i = 0; i < allowedDistance.size(); i++) {
                distance.append(String.valueOf(allowedDistance.get(i)));
                distance.append("米");
                if (i != allowedDistance.size() - 1) {
                    distance.append("/");
                }
            }
            tvDistance.setText(distance);
        }

        if (roomInfo.getAllowedBow() != null) {
            infoList.addAll(roomInfo.getAllowedBow());
        }

        // A new adapter is made on each call, so a second initData replaces the previous one.
        recyclerViewInfo.setLayoutManager(new FlowLayoutManager());
        BattleInfoAdapter battleInfoAdapter = new BattleInfoAdapter(getContext(), infoList);
        recyclerViewInfo.setAdapter(battleInfoAdapter);
        // The password row is shown only when the room needs one, and its text is set only when
        // the password is non-empty.
        psd.setVisibility(roomInfo.isNeedPassword() ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(roomInfo.getPassword())) {
            psd.setText(roomInfo.getPassword());
        }
    }

    /**
     * Kick events take the same path as leave events; the flag set to true adds the kicked-out
     * toast.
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
     * Branch order matters. The first three branches cover a room id of -1, an owner who is no
     * longer the reply's owner, and a joiner who did not become the reply's owner; all three exit
     * the room. The fourth covers an owner who stays while the joiner seat empties, and resets to
     * stage 0. The fifth promotes this joiner to owner. Any other reply changes nothing. When the
     * id is not -1 the reply must carry an owner, and a joiner's own roomInfo must still hold a
     * joiner.
     */
    private void handUserLeave(Object[] args, boolean tick_user) {
        // The payload is cast to String, so a non-String first argument throws ClassCastException.
        String jsonData = (String) args[0];
        Loger.e("leaveroom " + jsonData);
        BattleEntity room = JSON.parseObject(jsonData, BattleEntity.class);
        RoomInfo roomInfo = room.getRoom();
        if (roomInfo.getRoomId() == -1) {
            Loger.e(" 没有人了");
            if (tick_user) {
                ToasUtil.showCenterToast("您被对手请出房间");
            }
            leaveRoom(false);
        } else if (isOwner && !roomInfo.getOwner().getUserId().equals(this.roomInfo.getOwner().getUserId())) {
            Loger.e("自己离开");
            if (tick_user) {
                ToasUtil.showCenterToast("您被对手请出房间");
            }
            leaveRoom(false);
        } else if (!isOwner && !roomInfo.getOwner().getUserId().equals(this.roomInfo.getJoiner().getUserId())) {
            Loger.e("被踢离开");
            if (tick_user) {
                ToasUtil.showCenterToast("您被对手请出房间");
            }
            leaveRoom(false);
        } else if (isOwner && roomInfo.getJoiner() == null && roomInfo.getOwner().getUserId().equals(this.roomInfo.getOwner().getUserId())) {
            // Stage 0 is USER_STATUS_WAIT_JOIN: the owner waits alone again, so the kick control
            // is reset and voice chat stops.
            wait_stage = 0;
            userAdapter.tickUser(isOwner, false);
            DemoCache.setIsOwner(true);
            ChatPlayer.getInstance().stopChat();
            this.roomInfo = roomInfo;
            Loger.e("有观众离开2");
            initUserInfo(roomInfo, false);
            this.roomInfo.setJoiner(null);
            // The activity gets the room with its joiner seat cleared, the owner flag and the
            // reset stage.
            battleActivity.initWaitPage(this.roomInfo, isOwner, wait_stage, -1);
        } else if (!isOwner && roomInfo.getOwner().getUserId().equals(this.roomInfo.getJoiner().getUserId())) {
            // the former owner left and this user has become the room owner
            wait_stage = 0;
            // From here on this user acts as owner: the share button, the title, the kick control
            // and the host flag all switch to the owner view.
            DemoCache.setIsOwner(true);
            isOwner = true;
            shareRoom.setVisibility(View.VISIBLE);
            ChatPlayer.getInstance().stopChat();
            this.roomInfo = roomInfo;
            roomInfo.setHost(true);
            this.roomInfo.setHost(true);
            // The new title is built from the new owner's name plus a rule suffix chosen by the
            // same "grab6" test as in initData.
            title.setText(roomInfo.getOwner().getUsername() + "的房间" + ("grab6".equals(this.roomInfo.getRule()) ? "(抢6)" : "(常规)"));

            userAdapter.tickUser(isOwner, false);

            roomInfo.setHost(true);
            roomInfo.setSpeak(this.roomInfo.isSpeak());
            this.roomInfo = roomInfo;
            initUserInfo(roomInfo, false);
            this.roomInfo = roomInfo;
            // The share button is enabled only when the rebuilt room has no joiner.
            changeButtonState();
            this.roomInfo.setJoiner(null);
            battleActivity.initWaitPage(this.roomInfo, isOwner, wait_stage, -1);
        }
    }

    /**
     * Teardown order: the dialogs are closed, the end flag is raised, the floating view and all
     * chat audio stop, the window views are removed, and the activity exits last if it is still
     * attached.
     */
    private void leaveRoom(boolean isManul) {
        if (simpleDialog!=null&&simpleDialog.isShowing()) {
            simpleDialog.dismiss();
        }
        checkDialog();
        if (DemoCache.isFromOut()) {
            Loger.e("从外面进来的");
        }
        dismmisDialog();
        // Stays true until startGame or a join reply sets it back to false.
        ArcheryApp.end = true;
        ViewManager.endGame();
        ChatPlayer.getInstance().stopAll();
        ViewManager.removeAll(getActivity());
        if (battleActivity != null){
            battleActivity.exit();
        }
    }

    /**
     * Closes whichever of the three dialogs is open; each one is checked for null first.
     */
    private void dismmisDialog() {
        if (opponentDialog != null && opponentDialog.isShowing()) {
            opponentDialog.dismiss();
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        if (simpleDialog!=null&&simpleDialog.isShowing()) {
            simpleDialog.dismiss();
        }
    }

    /**
     * Assumes two users in the list; with fewer, get(1) throws IndexOutOfBoundsException. It marks
     * the joiner as stage 2, the value that initStageOne tests with >= 2, and moves the joiner to
     * 2 (waiting) or the owner to 3 (start enabled).
     */
    private void setReadyState() {
        roomUserList.get(1).setStage(2);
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

    /**
     * Read only in onResume, and cleared there once the overlay permission is granted.
     */
    boolean error;
    /**
     * Ignores replies without a room or for a room that no longer exists; otherwise it marks the
     * joiner ready and reports stage 1 to the activity.
     */
    private Emitter.Listener ready = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WaitJoinFragment2.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String data = (String) args[0];
                            Loger.e("ready 大厅" + data);
                            BattleEntity room = JSON.parseObject(data, BattleEntity.class);
                            if (room.getRoom() == null) {
                                return;
                            }
                            if (room.getRoom().isRoomExist()) {
                                setReadyState();
                                battleActivity.initWaitPage(roomInfo, isOwner, wait_stage, 1);
                            }
                        }
                    });
                }
            });
        }
    };


    /**
     * The room replaces the field only after the id is checked, so on failure roomInfo keeps the
     * previous room. A room id of -1 carries a code: 10001 opens the forbid dialog using the content's
     * time and reason, 10002 means this user's balance is too low, 10003 means the opponent's
     * balance is too low, and any other code gets a general message.
     */
    private Emitter.Listener startGame = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Uses toString instead of a cast, so any payload type is accepted here.
                    String data = args[0].toString();
                    Loger.e("startGame" + data);
                    BattleEntity room = JSON.parseObject(data, BattleEntity.class);
                    RoomInfo roomInfo = room.getRoom();
                    if (roomInfo.getRoomId() != -1) {
                        WaitJoinFragment2.this.roomInfo = roomInfo;
                        // Only the room is passed; the extra argument is null.
                        startGame(room.getRoom(), null);
                    } else {
                        if (roomInfo.getCode() == 10001) {
                            new ForbidonDialog(getContext(), roomInfo.getContent().getTime(), roomInfo.getContent().getReason()).show();
                        } else if (roomInfo.getCode() == 10002){
                            showSnackBar(wait,"您的余额不足");
                        }else if (roomInfo.getCode() == 10003){
                            showSnackBar(wait,"对手余额不足");
                        }else {
                            showSnackBar(wait,"无法开始比赛");
                        }
                    }
                    Loger.e(" waitjoin startGame" + data);
                }
            });
        }
    };

    /**
     * When someone joins, the stage becomes 1 for both, so the joiner can send ready. ArcheryApp.end
     * is cleared before the room is rebuilt from the reply. Host is forced to true no matter which
     * role this user holds.
     */
    private Emitter.Listener joinRoom = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // The wait stage and the end flag change before the reply is parsed.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isOwner) {
                        wait_stage = 1;
                    } else {
                        wait_stage = USER_STATUS_READY_START;
                    }
                    ArcheryApp.end = false;
                    if (isOwner) {
                        // When the reply lists both players, initUserInfo below replaces this
                        // label with the owner's disabled start label.
                        wait.setText("等待对手准备");
                    }
                    String jsonData = args[0].toString();
                    Log.d("=== ", "用户加入房间:" + jsonData);
                    BattleEntity entity = JSON.parseObject(jsonData, BattleEntity.class);
                    roomInfo = entity.getRoom();
                    roomInfo.setHost(true);
                    initUserInfo(entity.getRoom(), false);
                    // The activity is told of the new room only after the user list and the extra
                    // are updated.
                    extra = entity.getExtra();
                    battleActivity.initWaitPage(roomInfo, isOwner, wait_stage, -1);
                }
            });
        }
    };

    /**
     * Any tv quit event ends the room whatever the payload holds; it is posted through handler
     * rather than runOnUiThread.
     */
    private Emitter.Listener quit = new Emitter.Listener() {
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

    @Override
    public void onResume() {
        super.onResume();
        // Settings.canDrawOverlays exists only from API 23, which is why the version check comes
        // first; the floating window is added with the room id.
        if (Build.VERSION.SDK_INT >= 23 && error) {
            if (Settings.canDrawOverlays(getContext())) {
                error = false;
                ViewManager.addToWindow(getActivity(), roomInfo.getId());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("info", "WaitJoinFragment2 onDestroyView");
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
    }

    /**
     * Ends the room without closing dialogs or removing window views, unlike leaveRoom; the
     * payload is cast to String for the log.
     */
    private void quit(Object data) {
        ArcheryApp.end = true;
        Loger.e("quit " + (String) data);
        ChatPlayer.getInstance().stopAll();
        if (battleActivity!=null){
            battleActivity.exit();
        }
    }

    /**
     * Returns early while the dialog is showing, so repeated back presses do not stack dialogs.
     * Confirming only sends the leave request: leaveRoomSuccess tears down, and leaveRoomError
     * does nothing.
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

    /**
     * Shows the same exit confirmation as the back button.
     */
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    @OnClick({R.id.back, R.id.see_rule, R.id.setting, R.id.wait, R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // With a room present, leaving needs confirmation; without one, the profile dialog
                // is closed and the activity finishes at once.
                if (roomInfo != null) {
                    showExitDialog();
                } else {
                    checkDialog();
                    getActivity().finish();
                }
                break;
            case R.id.see_rule:
                new RuleDialog(getContext(), roomInfo.getRule()).show();
                break;
            case R.id.setting:
                // Opens the settings editor with type 1 and request code 200, the same code
                // onActivityResult checks.
                Intent intent = new Intent(getContext(), CreateRoomActivity.class);
                intent.putExtra("roomInfo", roomInfo);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 200);
                break;
            case R.id.share:
                Share share = new Share();
                // The link is the server base address plus the room id; the title uses the owner's
                // name for an owner and the joiner's name otherwise.
                share.setUrl(Url.SERVER_URL + "/static/roomShare/roomshare.html?id=" + roomInfo.getRoomId());
                share.setContent("我在箭客APP射箭，快来和我对战吧!");
                if (isOwner) {
                    share.setTitle(roomInfo.getOwner().getUsername() + "邀请您加入对战");
                } else {
                    share.setTitle(roomInfo.getJoiner().getUsername() + "邀请您加入对战");
                }

                SharePopupWindow windows = new SharePopupWindow(getActivity(), share);
                windows.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.wait:
                // With no network, the press shows only a toast and no request is sent.
                if (!NetworkUtil.isNetAvailable(getContext())) {
                    ToasUtil.showCenterToast("网络不可用,请检查网络");
                } else {
                    performWaitButton();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 200 that carries a room counts; only the settings part is
        // redrawn, not the user list.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            RoomInfo roomInfo = (RoomInfo) data.getSerializableExtra("roomInfo");
            if (roomInfo != null) {
                this.roomInfo = roomInfo;
                initData();
            }
        }
    }

    /**
     * Acts only on stages 1 and 3; each request goes out only when filterClick(true) returns true.
     * Both results come back through the ready and start_game socket events.
     */
    private void performWaitButton() {
        switch (wait_stage) {
            case USER_STATUS_READY_START:
                Loger.e("准备开始");
                // The request copies the current room settings, so the server receives the ones
                // shown on screen.
                ReadyStartRequest readyStartRequest = new ReadyStartRequest();
                readyStartRequest.setRoomId(roomInfo.getRoomId());
                readyStartRequest.setAllowedBow(roomInfo.getAllowedBow());
                readyStartRequest.setArrowPerRound(roomInfo.getArrowPerRound());
                readyStartRequest.setMode(roomInfo.getMode());
                readyStartRequest.setRule(roomInfo.getRule());
                readyStartRequest.setTotalRound(roomInfo.getTotalRound());
                readyStartRequest.setCountdownPerRound(roomInfo.getCountdownPerRound());
                if (filterClick(true))
                prepareGamePresenter.readyToStart(readyStartRequest);
                break;
            case USER_STATUS_START:
                if (filterClick(true))
                startGamePresenter.startGame(roomInfo.getRoomId());
                Loger.e("开始战斗");
                break;
            default:
                break;
        }
    }

    /**
     * Same as the settings result path, with no request or result code checks.
     */
    protected void onActivityResult(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        initData();
    }

    @Override
    public void addUser() {
        // Opens the invite screen for the current room id.
        InviteFriendActivity.go(getContext(), roomInfo.getRoomId());
    }

    @Override
    public void tick() {
        // Returns early while the confirmation is showing. On confirm, the target is the other
        // player: the joiner for an owner, the owner for a joiner; an empty seat gives a toast.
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
    public void showUser(Owner owner) {
        // Opens the profile dialog only when the tapped user is the opponent; taps on your own
        // entry do nothing.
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

    private void showInfoDialog(String userId) {
        opponentDialog = new OpponentDialog(getContext(), userId);
        opponentDialog.show();
    }

    /**
     * Closes only the profile dialog; the exit and kick dialogs are left as they are.
     */
    public void checkDialog() {
        if (opponentDialog != null && opponentDialog.isShowing()) {
            opponentDialog.dismiss();
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_wait_join;
    }

    @Override
    public void leaveRoomSuccess() {
        // The server confirmed the leave, so the full local teardown runs.
        leaveRoom(false);
    }

    @Override
    public void leaveRoomError(int code) {

    }

    @Override
    public void tickSuccess() {
        // Puts the kick control back in its one-player state; the user list changes when
        // kick_callback arrives.
        userAdapter.tickUser(isOwner, false);
    }

    @Override
    public void tickError(int code) {

    }

    @Override
    public void prepareSuccess(PrepareGameEntity entity) {
        Loger.e("准备成功");
    }

    @Override
    public void prepareGameError(int code) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String msg) {
        // Presenter messages appear as a snackbar anchored to the wait button.
        showSnackBar(wait,msg);
    }

    @Override
    public void reconnect() {
        // Asks the app to resend its init message over the socket.
        ArcheryApp.getInstance().sendInitMessage();
    }

    /**
     * Created in afterBindView and cancelled in onDestroyView.
     */
    private PrepareGamePresenter prepareGamePresenter;
    private StartGamePresenter startGamePresenter;

    @Override
    public void startGameSuccess() {
    }

    @Override
    public void startGameError(int code) {

    }

    /**
     * Needs both owner and joiner. It stamps both players' updatedAt in epoch seconds (for
     * example, 5,250 ms gives 5), sets round 1, the player type and the speak flag from the mute
     * box, closes the profile dialog and hands the room to the activity.
     */
    private void startGame(RoomInfo roomInfo, Extra extra) {
        ArcheryApp.end = false;
        roomInfo.getOwner().setUpdatedAt(System.currentTimeMillis() / 1000);
        roomInfo.getJoiner().setUpdatedAt(System.currentTimeMillis() / 1000);
        roomInfo.setHost(isOwner);
        roomInfo.setCurrentRound(1);
        checkPlayType(roomInfo);
        roomInfo.setSpeak(speak.isChecked());
        checkDialog();
        battleActivity.goStage(roomInfo);
    }


    // player type depends on own role and the opponent's os
    private void checkPlayType(RoomInfo roomInfo) {
        // Reads each os from the field and writes the result into the parameter. Owner with an
        // android joiner gives 0, joiner with an android owner gives 1, owner with a non-android
        // joiner gives 2, and joiner with a non-android owner gives 3. The "android" match is
        // case-sensitive, and a null os counts as non-android.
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
}
