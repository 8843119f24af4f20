/*
 * Drives the viewer side of a live broadcast: the host's header, a horizontal strip of current
 * watchers, a chat list, and gift and like effects, all keyed by the Broadcast read from the
 * arguments. When the view is created it joins the chat room named by the broadcast id. It also
 * starts a timer that polls room users every five seconds and registers with EventBus, so incoming
 * chat messages and login events arrive on the main thread. Outgoing text and likes are built as
 * chat-room text messages that carry a JSON extra, and each received message is routed by that
 * extra's type into the list, the like arrows or the gift queues. The isStart flag is set before
 * every closeLive call, so later polling results do nothing once the room has ended or the viewer
 * has left; onDestroyView then quits the room and unregisters.
 */
package com.beltavex.archeryplus.ui.live.see;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.anbetter.danmuku.DanMuView;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.MessageAdapter;
import com.beltavex.archeryplus.adapter.live.LiveUserAdapter;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.GiftPopupWindow;
import com.beltavex.archeryplus.dialog.InputPopupWindow;
import com.beltavex.archeryplus.dialog.ShareLivePopWindow;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.dialog.live.LiveInfoDialog;
import com.beltavex.archeryplus.entity.danmu.DanMuHelper;
import com.beltavex.archeryplus.entity.danmu.DanmakuEntity;
import com.beltavex.archeryplus.entity.event.RongLoginEvent;
import com.beltavex.archeryplus.entity.friend.FriendInfo;
import com.beltavex.archeryplus.entity.live.Broadcast;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.entity.message.MessageExtra;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.entity.watch.RoomUser;
import com.beltavex.archeryplus.entity.watch.RoomUserEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.FocusPresenter;
import com.beltavex.archeryplus.presenter.FriendInfoPresenter;
import com.beltavex.archeryplus.presenter.RoomUserPresenter;
import com.beltavex.archeryplus.presenter.impl.FocusPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.FriendInfoPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.RoomUserPresenterImpl;
import com.beltavex.archeryplus.ui.gift.BigGiftProcess;
import com.beltavex.archeryplus.ui.gift.ClickLayout;
import com.beltavex.archeryplus.ui.gift.DoubleClickProcess;
import com.beltavex.archeryplus.ui.gift.GiftLayout;
import com.beltavex.archeryplus.ui.gift.GiftUserController;
import com.beltavex.archeryplus.ui.me.FriendInfoActivity;
import com.beltavex.archeryplus.ui.register.LoginActivity;
import com.beltavex.archeryplus.util.RongManager;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.FocusLoadView;
import com.beltavex.archeryplus.view.FriendInfoLoadView;
import com.beltavex.archeryplus.view.RoomUserView;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.DragLayout;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 观看直播的面板
 */
public class SeeLiveFragment extends Fragment implements FocusLoadView, FriendInfoLoadView, RoomUserView, OnItemClickListener {
    /**
     * Set by the first double-tap so only one like message is sent for this fragment instance;
     * later double-taps still animate arrows.
     */
    boolean click;
    /**
     * Holds the latest shown gift message for each sender user id, which filterMessage uses to
     * drop repeats of the same gift that arrive close together; it is a concurrent map with an
     * initial capacity of 30.
     */
    Map<String, MessageExtra> map = new ConcurrentHashMap<>(30);
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.username)
    TextView username;
    /**
     * Parsed in onCreate from the "json" argument. Nearly every action reads its user id or its
     * broadcast id, and the broadcast id also serves as the chat room id.
     */
    Broadcast broadcast;
    /**
     * True while the top bar is on screen. animateToHide and animateToShow flip it first, so a
     * repeated call in the same direction does nothing.
     */
    boolean showHead = true;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.input_layout)
    RelativeLayout inputLayout;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.dragVideoView)
    PLVideoTextureView dragVideoView;
    @BindView(R.id.menu_layout)
    RelativeLayout menuLayout;
    @BindView(R.id.click_layout)
    ClickLayout clickLayout;
    @BindView(R.id.drag_layout)
    DragLayout dragLayout;
    @BindView(R.id.focus)
    TextView focus;
    @BindView(R.id.big)
    ImageView big;

    MessageAdapter messageAdapter;
    /**
     * Backing list for messageAdapter. New messages are appended, so index 0 stays the rules
     * notice added in onCreateView until runnable removes it.
     */
    private List<Message> messageList = new ArrayList<>();
    /**
     * Posted 10000 ms after view creation to drop the first chat row, which is the rules notice;
     * onDestroyView removes it if it is still pending.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            messageList.remove(0);
            messageAdapter.notifyItemRemoved(0);
        }
    };
    /**
     * Backing list of LiveUserAdapter, replaced wholesale on each poll; onItemClick indexes it
     * directly by adapter position.
     */
    private List<RoomUser> userList = new ArrayList<>();
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.bottom_layout)
    FrameLayout bottomLayout;
    private boolean isShow;
    private FriendInfoPresenter friendInfoPresenter;
    /**
     * Highest watcher count seen while polling, handed to the activity when the broadcast ends. It
     * only rises: polls of 12, 30 and 25 leave it at 30.
     */
    private int seeNum;
    private FocusPresenter focusPresenter;
    private SeeLiveActivity seeLiveActivity;
    private AnimatorSet animatorSetHide = new AnimatorSet();
    private AnimatorSet animatorSetShow = new AnimatorSet();
    /**
     * True while either top-bar animator set is running, so a new hide or show start is skipped
     * until the running one ends.
     */
    private boolean isOpen;
    private boolean isClose;
    /**
     * Once true, getUserSuccess ignores results. It is set before each closeLive call, so a poll
     * that arrives after the end or the exit cannot close again or report a count again.
     */
    private boolean isStart;
    private SimpleDialog simpleDialog;
    private TranslateAnimation outAnim;
    private TranslateAnimation inAnim;
    private List<String> ackList = new ArrayList<>();
    /**
     * Created on the thread that builds the fragment and used for the delayed notice removal and
     * the keyboard request.
     */
    private Handler handler = new Handler();
    private String roomId;
    private DanMuHelper mDanMuHelper;
    private boolean isOpenDanmu = true;
    @BindView(R.id.sentiment)
    TextView sentiment;
    private LiveUserAdapter userAdapter;
    @BindView(R.id.recycler_view_user)
    RecyclerView recyclerViewUser;
    private RoomUserPresenter userPresenter;
    private Timer timer2;
    @BindView(R.id.gift_content)
    LinearLayout giftContent;
    /**
     * Last gift message sent by the current user, recorded in onMessageEvent.
     */
    MessageExtra extra;
    @BindView(R.id.danmaku_container_room)
    DanMuView danMuView;
    /**
     * Plays large gifts (gift types 1 and 2) in the big image view.
     */
    private BigGiftProcess bigGiftProcess;
    /**
     * Queues small gifts (gift type 0) across the GiftLayout children of giftContent.
     */
    private GiftUserController giftUserController;
    /**
     * 房间的观看人员
     *
     * @param entity
     */
    @Override
    public void getUserSuccess(RoomUserEntity entity) {
        // Polling may still deliver after the room ended or the viewer left; isStart turns those
        // results into no-ops.
        if (isStart) {
            return;
        }

        if (entity.getWatcherNumber() > seeNum){
            seeNum = entity.getWatcherNumber();
        }
        // When the server reports that the broadcast ended, polling and dialogs stop and the
        // activity receives the peak count; the watcher list is not updated.
        if (entity.isEnd()) {
            isStart = true;
            closeLive();
            if (seeLiveActivity != null) {
                seeLiveActivity.onClose(seeNum);
            }
        } else {
            // Otherwise the watcher strip is replaced. A null user list leaves it empty, and the
            // sentiment label shows the current count, not the peak.
            userList.clear();
            if (entity.getUsers() != null) {
                userList.addAll(entity.getUsers());
            }
            userAdapter.notifyDataSetChanged();
            sentiment.setText(String.valueOf(entity.getWatcherNumber()));
        }
    }
   /**
    * Stops the five-second user poll and dismisses any info or close dialog still showing; callers
    * set isStart first. A cancelled Timer cannot be restarted, so polling never resumes after
    * this.
    */
   public void closeLive() {
        if (timer2 != null) {
            timer2.cancel();
        }
        if (liveInfoDialog != null && liveInfoDialog.isShowing()) {
            liveInfoDialog.dismiss();
        }
        if (simpleDialog != null && simpleDialog.isShowing()) {
            simpleDialog.dismiss();
        }
    }

    @Override
    public void getUserError() {

    }

    @Override
    public void onItemClick(int positon) {
        Loger.e("positon" + positon);
        // Viewers with no cached login, or with an empty access token, are sent to LoginActivity
        // with isback set, and no profile opens.
        if (DemoCache.getLoginBean() == null || TextUtils.isEmpty(DemoCache.getLoginBean().getAccessToken())) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("isback",true);
            startActivity(intent);
            return;
        }
        showInfoDialog(userList.get(positon).getUserId());
    }

    private LiveInfoDialog liveInfoDialog;

    /**
     * Opens the profile screen for userId, except for empty ids, ids beginning with guest (only a
     * toast), or while the close dialog is up.
     */
    private void showInfoDialog(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (userId.startsWith("guest")) {
            ToasUtil.showCenterToast("游客登录");
            return;
        }
        if (simpleDialog != null && simpleDialog.isShowing()) {
            return;
        }
        FriendInfoActivity.go(getActivity(), userId);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @OnClick({R.id.close, R.id.send, R.id.talk, R.id.head, R.id.share, R.id.gift, R.id.focus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                isClose = true;
                Loger.e("close");
                showCloseDialog();
                break;
            case R.id.gift:
                // The gift popup is bound to the host's user id and broadcast id. The bottom bar
                // is hidden while the popup shows and restored in its dismiss listener.
                GiftPopupWindow giftPopupWindow = new GiftPopupWindow(getContext(), broadcast.getUserId(), broadcast.getBroadcastId());
                bottomLayout.setVisibility(View.INVISIBLE);
                giftPopupWindow.showAtLocation(view,Gravity.BOTTOM,0,0);
                giftPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        bottomLayout.setVisibility(View.VISIBLE);

                    }
                });
                break;
            case R.id.share:
                showShare();
                break;
            case R.id.focus:
                Loger.e("focus");
                if (!AppManager.checkLogin(getContext())) {
                    return;
                }
                // A successful follow comes back through focusSuccess, which hides the button.
                focusPresenter.focus(broadcast.getUserId());
                break;
            case R.id.head:
                Loger.e("head");

                if (!AppManager.checkLogin(getContext())) {
                    return;
                }
                showInfoDialog(broadcast.getUserId());
                break;

            case R.id.send:
                Loger.e("send");
                // The checks run in order: login, non-empty trimmed text, network, then chat
                // connection. Each failure returns without sending, and the text stays in the
                // field because it is only cleared on send success.
                String msg = etInput.getText().toString().trim();
                if (!AppManager.checkLogin(getContext())) return;
                if (TextUtils.isEmpty(msg)) {
                    ToasUtil.showCenterToast(getContext(), "请输入内容");
                    return;
                }
                if (!NetworkUtil.isNetAvailable(getContext())) {
                    ToasUtil.showCenterToast(getContext(), "网络不可用,请重试");
                    return;
                }
                // 0 表示已连接
                if (RongIMClient.getInstance().getCurrentConnectionStatus().getValue() != 0) {
                    Loger.e("融云未连接");
                    return;
                }
                sendMessage(msg);
                break;
            case R.id.talk:
                if (!AppManager.checkLogin(getContext())) return;
                // Opens a separate input popup instead of using the inline field. The top bar
                // slides up and the bottom bar hides until the popup is dismissed, and the popup's
                // send callback goes through the same sendMessage path.
                InputPopupWindow inputPopupWindow = new InputPopupWindow(getActivity(), true);
                inputPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                bottomLayout.setVisibility(View.INVISIBLE);
                animateToHide();
                inputPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                inputPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                inputPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        animateToShow();
                        bottomLayout.setVisibility(View.VISIBLE);
                    }
                });
                inputPopupWindow.setOnSendMessageListener(new InputPopupWindow.OnSendMessageListener() {
                    @Override
                    public void send(String msg) {
                        sendMessage(msg);
                    }
                });
                break;
        }
    }

    private void showCloseDialog() {
        // Confirming marks the fragment finished, stops polling and dialogs, and asks the activity
        // to exit directly; cancelling or dismissing only clears isClose.
        simpleDialog = new SimpleDialog.Builder(getContext()).setContent("不再看会儿吗?").setConfirmText("不了").setConcleText("继续").
                setOnClickListener(new SimpleDialog.OnClickListener() {
                    @Override
                    public void onCancle() {
                        isClose = false;
                    }

                    @Override
                    public void onConfirm() {
                        // isStart is set before closeLive so any poll result still in flight is
                        // ignored.
                        isStart = true;
                        closeLive();
                        if (seeLiveActivity != null) {
                            seeLiveActivity.onExitDirect();
                        }
                    }
                }).build();
        simpleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                isClose = false;
            }
        });
        simpleDialog.show();
    }


    /**
     * Plain chat sends always build a non-system chat-room message, with the sender's level and
     * profile attached when they are cached.
     */
    private void sendMessage(String msg) {
        sendMessage(msg, buildMessage(msg, false));
    }

    /**
     * 分享
     */
    private void showShare() {
        // Retitles the share data with the host's name, then opens the share popup at the bottom
        // of the window; a null share is passed to the popup as is.
        String username = broadcast.getUsername();
        Share share = broadcast.getShare();
        if (share != null) {
            share.setTitle(username + "的直播间");
        }
        ShareLivePopWindow sharePopupWindow = new ShareLivePopWindow(getActivity(), share, broadcast.getTitle());
        sharePopupWindow.showAtLocation(send, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 上滑
     */
    private void animateToHide() {
        // Slides topLayout up by its current height over 300 ms; a 120 px bar, for example, moves
        // from translationY 0 to -120.
        if (!showHead){
            return;
        }
        showHead = false;
        // Y轴方向，向上移动自身距离
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat
                (topLayout, "translationY", 0, -topLayout.getHeight());
        animatorSetHide.playTogether(hideAnimator);
        animatorSetHide.setDuration(300);
        animatorSetHide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isOpen = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isOpen = true;
            }
        });

        // The start is skipped while the show set is still running, as reported through isOpen.
        if (!isOpen) {
            animatorSetHide.start();
        }
    }

    /**
     * 下滑
     */
    private void animateToShow() {
        // Reverses animateToHide: the bar moves from minus its own height back to 0 over 300 ms,
        // and the start is skipped while the hide set is running.
        if (showHead){
            return;
        }
        showHead = true;
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat
                (topLayout, "translationY", -topLayout.getHeight(), 0);
        animatorSetShow.playTogether(showAnimator);
        animatorSetShow.setDuration(300);
        animatorSetShow.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isOpen = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isOpen = true;
            }
        });
        if (!isOpen) {
            animatorSetShow.start();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be SeeLiveActivity; any other activity fails this cast at attach time.
        seeLiveActivity = (SeeLiveActivity) context;
    }

    /**
     * Targets the chat room whose id is the broadcast id. System messages switch to the SYSTEM
     * conversation type and get no extra or sender. User messages get a JSON extra holding only
     * the level, plus sender info with a null portrait when the avatar is empty.
     */
    private Message buildMessage(String msg, boolean isSystem) {
        TextMessage textMessage = TextMessage.obtain(msg);
        Message message = Message.obtain(broadcast.getBroadcastId(), Conversation.ConversationType.CHATROOM, textMessage);
        if (isSystem) {
            message.setConversationType(Conversation.ConversationType.SYSTEM);
        } else {
            // With no cached homepage the message goes out without an extra, and receivers handle
            // it as plain text.
            if (DemoCache.getUserHomepage() == null) {
            } else {
                UserHomepage.UserInfoBean userInfo = DemoCache.getUserHomepage().getUserInfo();
                if (userInfo != null) {
                    JSONObject extra = new JSONObject();
                    extra.put("level", userInfo.getLevel());
                    textMessage.setExtra(extra.toJSONString());
                    if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                        textMessage.setUserInfo(new io.rong.imlib.model.UserInfo(userInfo.getUserId(), userInfo.getUsername(), Uri.parse(userInfo.getAvatar())));
                    } else {
                        textMessage.setUserInfo(new io.rong.imlib.model.UserInfo(userInfo.getUserId(), userInfo.getUsername(), null));
                    }
                }
            }
        }
        return message;
    }

    private void sendMessage(final String msg, Message message) {
        // The sent message is only shown locally in onSuccess, where it is appended and scrolled
        // into view. Errors log the code and show a toast without touching the input.
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                etInput.setText("");
                Loger.e("发送成功");
                addMessageToRecyclerView(message);
                recyclerView.scrollToPosition(messageList.size() - 1);
                addMsgToDanmu(msg);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode e) {

                Loger.e(e.getValue() + "发送失败" + e.getMessage());
                ToasUtil.showCenterToast(getContext(), "发送失败");
            }

        });
    }

    private void addMsgToDanmu(String msg) {
    }

    private void addMessageToRecyclerView(Message message) {
        // Triggers a full refresh rather than an insert notification, so every visible row
        // rebinds.
        messageList.add(message);
        messageAdapter.notifyDataSetChanged();

    }

    private void showKeyboard() {
        // Forces the soft keyboard up for etInput after a 100 ms delay on the handler; getActivity
        // must still be attached when it fires.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etInput, InputMethodManager.SHOW_FORCED);
            }
        }, 100);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // The Broadcast is expected under the json key, and its share title is built from the
            // host name.
            broadcast = (Broadcast) bundle.getSerializable("json");
            String username = broadcast.getUsername();
            if (broadcast.getShare() != null) {
                broadcast.getShare().setTitle(username + "的直播间");

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_see_live, null);
        // Views must be bound before initData, which writes into head, username and level.
        ButterKnife.bind(this, view);
        initData();
        Loger.e("登录" + (DemoCache.getLoginBean() != null));
        userAdapter = new LiveUserAdapter(getContext(), userList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewUser.setLayoutManager(layoutManager);

        recyclerViewUser.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(this);
        userPresenter = new RoomUserPresenterImpl(this);
        // The rules notice is built as a system message and seeded before the adapter exists, so
        // it is the first row shown.
        Message message = buildMessage("请遵守直播间规则,文明用语,严禁黄赌毒", true);
        messageList.add(message);
        focusPresenter = new FocusPresenterImpl(this);
        messageAdapter = new MessageAdapter(getContext(), messageList);
        messageAdapter.setType(3);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(messageAdapter);
        mDanMuHelper = new DanMuHelper(getContext());
        danMuView.prepare();
        mDanMuHelper.add(danMuView);

        timer2 = new Timer();
        // Polls room users at once and then every 5000 ms on the timer's own thread; closeLive
        // cancels it.
        timer2.schedule(new UserTask(), 0, 5000);
        EventBus.getDefault().register(this);
        if (NetworkUtil.isMobileConnected(getContext())) {
            ToasUtil.showCenterToast(getContext(), "土豪,您正在使用流量!");
        }
        handler.postDelayed(runnable, 10000);
        friendInfoPresenter = new FriendInfoPresenterImpl(this);
        bigGiftProcess = new BigGiftProcess(getContext(), big);
        giftUserController = new GiftUserController();
        List<GiftLayout> giftLayouts = new ArrayList<>();
        // Every child of giftContent is cast to GiftLayout, so that container may hold only
        // GiftLayout views.
        for (int i = 0; i < giftContent.getChildCount(); i++) {
            View childAt = giftContent.getChildAt(i);
            giftLayouts.add((GiftLayout) childAt);
        }
        giftUserController.setUpWidth(getContext(),giftLayouts);

        // Joins the chat room after the adapters and gift handlers are in place, because incoming
        // messages use them.
        joinRoom();
        return view;
    }

    /**
     * 定时获取房间用户
     */
    public class UserTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer's background thread; results come back through getUserSuccess or
            // getUserError.
            userPresenter.getRoomUser(broadcast.getBroadcastId());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every double-tap on the root view adds a flying arrow. The like message is sent only on
        // the first one, because click is never cleared here.
        DoubleClickProcess doubleClickProcess = new DoubleClickProcess(getContext(),new DoubleClickProcess.OnClickDoubleLisener() {
            @Override
            public void onDoubleClick(int x, int y) {
                clickLayout.addArrow();
                if (!click){
                    click = true;
                Message message = buildClickMessage("给主播点了赞");
                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }
                    @Override
                    public void onSuccess(Message message) {
                        etInput.setText("");
                        Loger.e("发送成功");
                        addMessageToRecyclerView(message);
                        recyclerView.scrollToPosition(messageList.size() - 1);
                    }
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode e) {
                        Loger.e(e.getValue() + "发送失败" + e.getMessage());
                        ToasUtil.showCenterToast(getContext(), "发送失败");
                    }
                });
                }
            }
            @Override
            public void onClick(int x, int y) {
            }
        });
        // Returning true consumes every touch on the root view, so DoubleClickProcess receives
        // each full gesture sequence.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                doubleClickProcess.onTouchEvent(event);
                return true;
            }
        });
        // If this check leads to a RongLoginEvent, onMessageEvent rejoins the room.
        RongManager.getInstance().checkRongLogin();
        softKeyboardListnenr();
    }



    @Override
    public void focusSuccess() {
        ToasUtil.showCenterToast(getContext(), "关注成功");
        focus.setVisibility(View.GONE);
    }

    @Override
    public void unFocusSuccess() {

    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(getContext(), msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the follow state on every resume, so a follow made on the profile screen hides
        // the button here too.
        friendInfoPresenter.getFriendInfo(broadcast.getUserId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Teardown mirrors setup. isStart blocks late poll results, closeLive cancels the timer,
        // and the pending notice removal is dropped. The danmaku helper is released and nulled so
        // addRoomDanmaku skips it, and then the room is left and EventBus is unregistered.
        isStart = true;
        closeLive();
        handler.removeCallbacks(runnable);

        if (mDanMuHelper != null) {
            mDanMuHelper.release();
            mDanMuHelper = null;
        }
        quiteRoom();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void getInfoSuccess(FriendInfo friendInfo) {
        // Only hides the button; an unfollowed result never shows it again.
        if (friendInfo.isFollow()) {
            focus.setVisibility(View.GONE);
        }
    }

    @Override
    public void getInfoError(int errorCode) {

    }
    public void quiteRoom(){
        // Leaves the chat room keyed by the broadcast id; both outcomes are only logged.
        RongIMClient.getInstance().quitChatRoom(broadcast.getBroadcastId(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Loger.e("退出房间成功");
            }
            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Loger.e("退出房间成功失败"+e);
            }
        });
    }

    /**
     * Declares host callbacks. onClose takes a viewer count and onExitDirect takes none, the same
     * shapes as the calls this fragment makes on its activity.
     */
    public interface OnMenuListener {
        void dragVideoView(PLVideoTextureView dragVideoView);

        void onClose(int seeNum);

        void onExitDirect();
        public void onShrink();

        PLVideoTextureView switchVideo(PLVideoTextureView dragView);

        void stopVideo();
    }

    private void joinRoom() {
        // Joins the chat room keyed by the broadcast id. Failure is only logged, and a later
        // RongLoginEvent retries.
        RongIMClient.getInstance().joinChatRoom(broadcast.getBroadcastId(), -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Loger.e("加入房间成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Loger.e("加入房间失败" + e);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RongLoginEvent event) {
        // Delivered on the main thread; rejoins the room after a chat login event.
        joinRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        Loger.e("接收到新消息");
        recyclerView.setVisibility(View.VISIBLE);

        // The content is cast to TextMessage, so this handler expects text messages only.
        TextMessage textMessage = (TextMessage) message.getContent();
        UserInfo userInfo = textMessage.getUserInfo();
        List<String> mentionedUserIdList = new ArrayList<>();
        String extra = textMessage.getExtra();
        if (!TextUtils.isEmpty(extra)) {
            // A non-empty extra is parsed into MessageExtra, and its type selects the branch
            // below.
            MessageExtra messageExtra = JSON.parseObject(extra, MessageExtra.class);
            if (messageExtra != null) {
                // 0: 文本, 1: 礼物, 3: 点赞
                if (messageExtra.getType() == 0) {
                    addMessageToRecyclerView(message);
                    addDanmu(textMessage.getContent());
                } else if (messageExtra.getType() == 1) {
                    UserHomepage userHomepage = DemoCache.getUserHomepage();
                    // A gift counts as the viewer's own when the cached homepage user id equals
                    // the sender id in the extra.
                    if (userHomepage != null && userHomepage.getUserInfo().getUserId() .equals( messageExtra.getUser().getUserId())){
                        // The list row may be filtered here, but the gift animation below is
                        // dispatched either way.
                        filterMessage(message,messageExtra);
                        switch (messageExtra.getGift().getType()){
                            case 0:
                                giftUserController.selfSend(messageExtra);
                                break;
                            case 1:
                            case 2:
                                bigGiftProcess.offerSelf(messageExtra);
                                break;

                        }
                        this.extra = messageExtra;
                        // Own gifts also overwrite the map after filtering, so their window counts
                        // from the latest gift. Own sends of the same gift at 1000, 4000 and 8000
                        // collapse into the first row, since 8000 - 4000 is not over 5000.
                        map.put(messageExtra.getUser().getUserId(), messageExtra);
                    }else {
                        // Other senders' gifts only replace the map entry when shown, so the same
                        // sequence from them shows rows at 1000 and 8000.
                        filterMessage(message, messageExtra);
                        switch (messageExtra.getGift().getType()){
                            case 0:
                                Loger.e("别人送小礼物");
                                giftUserController.addMessageQueue(messageExtra);
                                break;
                            case 1:
                            case 2:
                                Loger.e("送大礼物");
                                bigGiftProcess.offer(messageExtra);
                                break;
                        }
                    }
                } else if (messageExtra.getType() == 3) {
                    // Likes add a list row and an arrow but no danmaku.
                    addMessageToRecyclerView(message);
                    clickLayout.addArrow();
                } else {
                    addMessageToRecyclerView(message);
                }
            } else {
                // A non-empty extra that parses to null still shows as a row, and the raw extra is
                // logged.
                addMessageToRecyclerView(message);
                Loger.e(textMessage.getContent() + "解析失败" + extra);
            }

        } else {
            // A message with no extra is shown in the list and passed to addDanmu.
            addMessageToRecyclerView(message);
            addDanmu(textMessage.getContent());
        }
        // Every branch ends by scrolling to the newest row.
        recyclerView.scrollToPosition(messageList.size() - 1);
    }
    /**
     * Shows a gift row unless the same sender's stored gift has the same gift id and a timestamp
     * no more than 5000 earlier. Gift 7 at 1000 followed by gift 7 at 4000 is dropped (a gap of
     * 3000), while gift 9 at 4000 is shown and stored.
     */
    private void filterMessage(Message message, MessageExtra messageExtra) {
        MessageExtra messageExtra1 = map.get(messageExtra.getUser().getUserId());
        if (messageExtra1 == null || !messageExtra.getGift().getId().equals(messageExtra1.getGift().getId())
                || messageExtra.getTimestamp() - messageExtra1.getTimestamp() > 5000 ) {
            map.put(messageExtra.getUser().getUserId(), messageExtra);
            addMessageToRecyclerView(message);
        }else {
            Loger.e("过滤消息");
        }
    }

    /**
     * Builds the like message: a chat-room text whose extra carries the level and type 3, so
     * receivers take the like branch instead of danmaku. With no cached homepage, no extra is set
     * and receivers treat it as plain text.
     */
    private Message buildClickMessage(String msg) {
        TextMessage textMessage = TextMessage.obtain(msg);
        Message message = Message.obtain(broadcast.getBroadcastId(), Conversation.ConversationType.CHATROOM, textMessage);
        if (DemoCache.getUserHomepage() == null) {
        } else {
            UserHomepage.UserInfoBean userInfo = DemoCache.getUserHomepage().getUserInfo();
            if (userInfo != null) {
                JSONObject extra = new JSONObject();
                extra.put("level", userInfo.getLevel());
                extra.put("type", 3);
                textMessage.setExtra(extra.toJSONString());
                JSONObject user = new JSONObject();
                user.put("username", userInfo.getUsername());
                user.put("userId", userInfo.getUserId());
                user.put("avatar", userInfo.getAvatar());
                extra.put("user", user);
                if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                    textMessage.setUserInfo(new io.rong.imlib.model.UserInfo(userInfo.getUserId(), userInfo.getUsername(), Uri.parse(userInfo.getAvatar())));
                } else {
                    textMessage.setUserInfo(new io.rong.imlib.model.UserInfo(userInfo.getUserId(), userInfo.getUsername(), null));
                }
            }
        }
        return message;
    }


        /**
         * When the keyboard hides, the top bar slides back. If the talk popup's dismiss already
         * did this, the showHead guard makes the call a no-op.
         */
        private void softKeyboardListnenr() {
            SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                    Loger.e("keyBoardShow");

                }

                @Override
                public void keyBoardHide(int height) {
                    Loger.e("keyBoardHide");
                    animateToShow();
                }
            });
        }

    public void addDanmu(String msg) {
    }

    /**
     * Skips once onDestroyView has released and nulled the helper.
     */
    private void addRoomDanmaku(DanmakuEntity danmakuEntity) {
        if (mDanMuHelper != null) {
            mDanMuHelper.addDanMu(danmakuEntity, false);
        }
    }
    /**
     * Needs broadcast set in onCreate and the views bound. The avatar falls back to the default
     * head image when loading fails, and the level shows as LV. followed by the number.
     */
    private void initData() {
        Loger.e("头像"+broadcast.getAvatar());
        ImageUtils.loadError(getContext(), broadcast.getAvatar(), head, R.mipmap.battle_default_head);
        username.setText(broadcast.getUsername());
        level.setText("LV."+broadcast.getLevel());
    }
}
