/*
 * Drives the overlay a host sees over their own live broadcast: onCreate reads the title and
 * LiveEntity from the arguments, and onCreateView builds a three-page ViewPager kept in step with
 * three buttons. It also starts a Timer that asks RoomUserPresenter for the room's users every 5
 * seconds and joins the Rong chat room named by the broadcast id. Incoming Rong messages arrive as
 * EventBus events and become danmaku, small or big gift animations, or arrow effects; text the
 * host types is sent through Rong and posted back on EventBus when sending succeeds. onAttach must
 * run with a PersonalLiveActivity and the arguments must carry "json", because later steps use
 * both without checks; the room, receiver and bus are released in onDestroy.
 */
package com.beltavex.archeryplus.ui.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.anbetter.danmuku.DanMuParentView;
import com.anbetter.danmuku.DanMuView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.FragmentPageAdapter;
import com.beltavex.archeryplus.adapter.live.LiveUserAdapter;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BeautyPopupWindow;
import com.beltavex.archeryplus.dialog.InputPopupWindow;
import com.beltavex.archeryplus.dialog.ShareLivePopWindow;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.dialog.live.LiveInfoDialog;
import com.beltavex.archeryplus.entity.danmu.DanMuHelper;
import com.beltavex.archeryplus.entity.danmu.DanmakuEntity;
import com.beltavex.archeryplus.entity.danmu.RichMessage;
import com.beltavex.archeryplus.entity.event.ClickThumbEvent;
import com.beltavex.archeryplus.entity.event.RongLoginEvent;
import com.beltavex.archeryplus.entity.live.LiveEntity;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.entity.message.MessageExtra;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.entity.watch.RoomUser;
import com.beltavex.archeryplus.entity.watch.RoomUserEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.netstate.NetWifiReceiver;
import com.beltavex.archeryplus.presenter.RoomUserPresenter;
import com.beltavex.archeryplus.presenter.impl.RoomUserPresenterImpl;
import com.beltavex.archeryplus.ui.call.HostManager;
import com.beltavex.archeryplus.ui.gift.BigGiftProcess;
import com.beltavex.archeryplus.ui.gift.ClickLayout;
import com.beltavex.archeryplus.ui.gift.DoubleClickProcess;
import com.beltavex.archeryplus.ui.gift.GiftHostController;
import com.beltavex.archeryplus.ui.gift.GiftLayout;
import com.beltavex.archeryplus.ui.live.see.SoftKeyBoardListener;
import com.beltavex.archeryplus.util.RongManager;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.RoomUserView;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.RadioCheckButton;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gets the presenter's room-user results through RoomUserView, avatar taps through
 * OnItemClickListener, streaming warnings through HostManager.OnLiveStatusListener and
 * connectivity changes through NetWifiReceiver.OnNetChangeListener.
 */
public class PersonalLiveFrament extends Fragment implements RoomUserView, OnItemClickListener, HostManager.OnLiveStatusListener, NetWifiReceiver.OnNetChangeListener {


    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.gift)
    RadioCheckButton rbGift;
    @BindView(R.id.theme)
    RadioCheckButton rbTheme;
    @BindView(R.id.more)
    RadioCheckButton rbMore;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.big)
    ImageView big;
    @BindView(R.id.dpv_broadcast)
    DanMuParentView dpvBroadcast;
    @BindView(R.id.danmaku_container_room)
    DanMuView danMuView;
    @BindView(R.id.num)
    TextView seeNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_user)
    RecyclerView recyclerViewUser;
    @BindView(R.id.menu_layout)
    RelativeLayout menuLayout;
    @BindView(R.id.click_layout)
    ClickLayout clickLayout;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.radio_group)
    LinearLayout radioGroup;
    @BindView(R.id.gift_content)
    LinearLayout giftContent;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;

    /**
     * Set in onAttach and cleared in onDestroyView, so callbacks that can fire late check it for
     * null before use.
     */
    PersonalLiveActivity activity;
    private LiveEntity liveEntity;

    /**
     * Nulled on release in onDestroyView; addRoomDanmaku checks for null so late messages are
     * dropped instead of crashing.
     */
    private DanMuHelper mDanMuHelper;
    private BigGiftProcess bigGiftProcess;
    private GiftHostController giftHostController;


    /**
     * A cancelled Timer cannot take new tasks, so once closeAll, closeLive or onDestroyView
     * cancels it, polling stays off for the life of this fragment.
     */
    private Timer timer;

    private RoomUserPresenter userPresenter;
    private OnMenuListener onMenuListener;
    private LiveInfoDialog liveInfoDialog;

    private String title;
    /**
     * Highest watcher count seen so far, not the latest one; it is passed to activity.onClose when
     * the host ends the broadcast.
     */
    private int num;
    /**
     * Set by netDisconnect so that netConnect shows its toast only when it follows a real drop.
     */
    boolean isDisconnect;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

        }
    };

    /**
     * True while either top-bar animation runs, so that a second animation is not started over a
     * running one.
     */
    private boolean isOpen;

    /**
     * Whether the top bar is shown or on its way in; animateToShow and animateToHide each return
     * at once if the bar is already in their target state.
     */
    boolean showHead = true;


    /**
     * The same list instance is handed to LiveUserAdapter, so getUserSuccess changes it in place
     * and then notifies the adapter instead of replacing it.
     */
    private List<RoomUser> userList = new ArrayList<>();
    private boolean isDanmu = true;
    private LiveUserAdapter userAdapter;
    private AnimatorSet animatorSetHide = new AnimatorSet();
    private AnimatorSet animatorSetShow = new AnimatorSet();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any other activity, because the beauty, focus
        // and close calls need PersonalLiveActivity.
        activity = (PersonalLiveActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // liveEntity stays null without arguments, and onCreateView dereferences it right away, so
        // "json" must be supplied.
        if (null != bundle) {
            title = bundle.getString("title");
            liveEntity = (LiveEntity) bundle.getSerializable("json");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_live, null);
        ButterKnife.bind(this, view);
        // Preselects the middle button, since the pager is moved to page 1 further down.
        rbTheme.setSelected(true);
        List<Fragment> fragments = new ArrayList<>();
        // Page order is gift record 0, messages 1, options 2; it must match the order of
        // radioGroup's children, because the button click handler uses the child index as the page
        // index.
        fragments.add(GiftRecordFragment.getInstance(liveEntity.getBroadcastId()));
        fragments.add(MessageFragment.getInstance(liveEntity.getBroadcastId()));
        fragments.add(OptionFragment.getInstance(liveEntity.getShare()));
        viewPager.setAdapter(new FragmentPageAdapter(getChildFragmentManager(), fragments));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps exactly one of the three buttons selected for the page in view; page 0
                // also refreshes its gift record each time it is selected.
                switch (position) {
                    case 0:
                        ((GiftRecordFragment) fragments.get(0)).refresh();
                        rbGift.setSelected(true);
                        rbTheme.setSelected(false);
                        rbMore.setSelected(false);
                        break;
                    case 1:
                        rbGift.setSelected(false);
                        rbTheme.setSelected(true);
                        rbMore.setSelected(false);
                        break;
                    case 2:
                        rbGift.setSelected(false);
                        rbTheme.setSelected(false);
                        rbMore.setSelected(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(1);
        // Avatar and name are filled only when a user homepage is cached; getUserInfo() is not
        // null-checked here.
        if (null != DemoCache.getUserHomepage()) {
            ImageUtils.loadError(getContext(), DemoCache.getUserHomepage().getUserInfo().getAvatar(), head, R.mipmap.battle_default_head);
            username.setText(DemoCache.getUserHomepage().getUserInfo().getUsername());
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerViewUser.setLayoutManager(layoutManager);
        userAdapter = new LiveUserAdapter(getContext(), userList);
        recyclerViewUser.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(this);

        // The DanMuView is prepared before the helper takes it, so the first addDanMu call can
        // draw.
        mDanMuHelper = new DanMuHelper(getContext());
        danMuView.prepare();//弹幕准备
        mDanMuHelper.add(danMuView);
        userPresenter = new RoomUserPresenterImpl(this);
        timer = new Timer();
        // Polls the room's users right away and then every 5000 ms. The task runs on the Timer's
        // own thread, not the main thread, and it stops only after timer.cancel() in closeAll,
        // closeLive or onDestroyView.
        timer.schedule(new UserTask(), 0, 5 * 1000);
        EventBus.getDefault().register(this);
        // Big gifts are played one after another in the full-size `big` image view, fed by offer()
        // in onMessageEvent.
        bigGiftProcess = new BigGiftProcess(getContext(), big);

        giftHostController = new GiftHostController();
        List<GiftLayout> giftLayouts = new ArrayList<>();
        // Every child of giftContent is cast to GiftLayout, so any other child type in the layout
        // throws ClassCastException here.
        for (int i = 0; i < giftContent.getChildCount(); i++) {
            GiftLayout giftLayout = (GiftLayout) giftContent.getChildAt(i);
            giftLayouts.add(giftLayout);
        }
        giftHostController.setUpWidth(getContext(), giftLayouts);
        // Joined here and again on each RongLoginEvent, so the room is re-entered after Rong logs
        // in again.
        joinRoom();
        // Registered with the application context; onDestroy unregisters this listener again.
        NetWifiReceiver.registerNetReceiver(ArcheryApp.getInstance(), this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the hide event acts: when the soft keyboard closes, the top bar slides back in.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                animateToShow();
            }
        });
        // A single tap asks the activity to focus the camera at that point; a double tap does the
        // same and also adds an arrow effect.
        final DoubleClickProcess process = new DoubleClickProcess(getContext(), new DoubleClickProcess.OnClickDoubleLisener() {
            @Override
            public void onDoubleClick(int x, int y) {
                clickLayout.addArrow();
                if (null != activity) {
                    activity.autoFocus(x, y);
                }
            }

            @Override
            public void onClick(int x, int y) {
                if (null != activity) {
                    activity.autoFocus(x, y);
                }
            }
        });
        // The whole root view forwards raw touches to the double-click detector, and its return
        // value decides whether the event is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return process.onTouchEvent(event);
            }
        });
        int count = radioGroup.getChildCount();
        // Tapping the button that is already selected does nothing; any other button moves the
        // pager, and onPageSelected then updates the selection.
        for (int j = 0; j < count; j++) {
            final RadioCheckButton childAt = (RadioCheckButton) radioGroup.getChildAt(j);
            final int index = j;
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!childAt.isSelected()) {
                        viewPager.setCurrentItem(index);
                    }
                }
            });
        }
        RongManager.getInstance().checkRongLogin();
    }


    /**
     * Slides topLayout from one bar height above its place down to 0 over 300 ms, the reverse of
     * animateToHide; for example, a bar 120 px tall goes from -120 to 0.
     */
    private void animateToShow() {
        if (showHead) {
            return;
        }
        showHead = true;
        ObjectAnimator animator = ObjectAnimator.ofFloat(topLayout, "translationY", -topLayout.getHeight(), 0);
        animatorSetShow.playTogether(animator);
        animatorSetShow.setDuration(300);
        animatorSetShow.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isOpen = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isOpen = false;
            }
        });
        // If the hide animation is still running, only showHead changes and no animation plays.
        if (!isOpen) {
            animatorSetShow.start();
        }
    }

    /**
     * Stops polling and releases the danmaku helper with the view, so neither touches views that
     * are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != timer) {
            timer.cancel();
        }
        if (null != mDanMuHelper) {
            mDanMuHelper.release();
            mDanMuHelper = null;
        }
        activity = null;
        activity = null;
    }

    /**
     * Leaves the chat room and stops the network and EventBus callbacks; these were set up in
     * onCreateView but are undone here, one lifecycle step later.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NetWifiReceiver.unRegister(getContext(), this);
        quitRoom();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The result is only logged; nothing here retries a failed exit.
     */
    private void quitRoom() {
        RongIMClient.getInstance().quitChatRoom(liveEntity.getBroadcastId(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Loger.e("退出房间成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Loger.e("退出房间失败" + errorCode);
            }
        });
    }


    /**
     * Success and failure are only logged; a RongLoginEvent is what calls this again.
     */
    private void joinRoom() {
        RongIMClient.getInstance().joinChatRoom(liveEntity.getBroadcastId(), -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Loger.e("加入房间成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Loger.e("加入房间失败" + errorCode);
            }
        });
    }

    /**
     * Runs on the Timer's background thread; it skips the request when there is no broadcast id,
     * and the presenter reports back through getUserSuccess.
     */
    public class UserTask extends TimerTask {
        @Override
        public void run() {
            if (null != liveEntity && (!TextUtils.isEmpty(liveEntity.getBroadcastId()))) {
                userPresenter.getRoomUser(liveEntity.getBroadcastId());
            }
        }
    }

    /**
     * Returns early when the bound watcher-count view is null. A null user list keeps the previous
     * list; the count only rises, so replies of 12 and then 9 both show 12.
     */
    @Override
    public void getUserSuccess(RoomUserEntity roomUserEntity) {
        if (seeNum == null) {
            return;
        }
        List<RoomUser> users = roomUserEntity.getUsers();
        if (users != null) {
            userList.clear();
            userList.addAll(users);
            userAdapter.notifyDataSetChanged();
        }
        if (roomUserEntity.getWatcherNumber() > num) {
            num = roomUserEntity.getWatcherNumber();
        }
        if (seeNum != null) {
            seeNum.setText(String.valueOf(num));
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void getUserError() {

    }

    @Override
    public void wifiOpen() {

    }

    @Override
    public void wifiClose() {

    }

    @Override
    public void wifiLevel(int level) {

    }

    /**
     * Silent unless a disconnect came first; for example, disconnect then connect shows both
     * toasts, while a lone connect shows none.
     */
    @Override
    public void netConnect() {
        if (isDisconnect) {
            Toast.makeText(ArcheryApp.getInstance(), "网络已连接", Toast.LENGTH_LONG).show();
            isDisconnect = false;
        }
    }

    @Override
    public void netDisconnect() {
        isDisconnect = true;
        Toast.makeText(ArcheryApp.getInstance(), "网络已断开,请检查网络", Toast.LENGTH_LONG).show();
    }

    /**
     * Ids that start with "guest" get a toast instead of a profile dialog; the catch also covers a
     * position that no longer exists after the poll replaced the list.
     */
    @Override
    public void onItemClick(int position) {
        try {
            String userId = userList.get(position).getUserId();
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            if (userId.startsWith("guest")) {
                ToasUtil.showCenterToast("游客登录");
            } else {
                liveInfoDialog = new LiveInfoDialog(getContext(), userList.get(position).getUserId(), 2);
                liveInfoDialog.show();
            }
        } catch (Exception e) {
            Loger.e("个人信息" + e.toString());
        }
    }


    /**
     * Called from outside the fragment; it stops polling for good and dismisses an open user-info
     * dialog.
     */
    public void closeAll() {
        if (timer != null) {
            timer.cancel();
        }
        if (null != liveInfoDialog) {
            if (liveInfoDialog.isShowing()) {
                liveInfoDialog.dismissDialog();
            }
        }
    }

    /**
     * Returns this so the fragment can be built and configured in one chained expression.
     */
    public PersonalLiveFrament setonMenuListener(OnMenuListener onMenuListener) {
        this.onMenuListener = onMenuListener;
        return this;
    }

    /**
     * Both streaming warnings use the application context, so they still show if this fragment's
     * context is gone.
     */
    @Override
    public void onNetworkReconnectFailed() {
        Toast.makeText(ArcheryApp.getInstance(), "长时间重连失败，已不适合直播，请退出", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNetworkBusy() {
        Toast.makeText(ArcheryApp.getInstance(), "当前网络状态极差，已无法正常流畅直播，确认要继续直播吗？", Toast.LENGTH_LONG).show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClickThumbEvent clickThumbEvent) {
        clickLayout.addArrow();
    }

    /**
     * Receives every Rong Message posted on EventBus, including the ones sendMessage posts after
     * its own sends; the content is assumed to be a TextMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        Loger.e("接收到新消息");
        // The message list becomes visible with the first message received.
        recyclerView.setVisibility(View.VISIBLE);
        TextMessage textMessage = (TextMessage) message.getContent();
        String extra = textMessage.getExtra();
        if (!TextUtils.isEmpty(extra)) {
            MessageExtra extra1 = JSON.parseObject(extra, MessageExtra.class);
            // Extra type 0 is plain chat, type 1 a gift (gift type 0 is queued as a small gift, 1
            // and 2 play as big ones, and each also shows a danmaku prefixed with the sender's
            // name), and type 3 adds an arrow; any other type is ignored.
            if (extra1 != null && extra1.getType() == 0) {
                addDanmu(textMessage.getContent());
            } else if (extra1 != null && extra1.getType() == 1) {
                switch (extra1.getGift().getType()) {
                    case 0:
                        Loger.e("收到小礼物");
                        giftHostController.addMessageQueue(extra1);
                        break;
                    case 1:
                    case 2:
                        Loger.e("收到大礼物");
                        bigGiftProcess.offer(extra1);
                        break;
                    default:
                        break;
                }
                addDanmu(extra1.getUser().getUsername() + textMessage.getContent());
            } else if (extra1 != null && extra1.getType() == 3) {
                clickLayout.addArrow();
            }
        } else {
            addDanmu(textMessage.getContent());
        }
    }

    /**
     * Wraps the text as a single rich-text segment with a fixed colour and type 0, then hands it
     * to the helper.
     */
    public void addDanmu(String content) {
        DanmakuEntity danmuBean = new DanmakuEntity();
        ArrayList<RichMessage> richTextArray = new ArrayList<>();
        RichMessage richMessage = new RichMessage();
        richMessage.setType("text");
        richMessage.setContent(content);
        richMessage.setColor("89F9DF");
        richTextArray.add(richMessage);
        danmuBean.setRichText(richTextArray);
        danmuBean.setType(0);
        addRoomDanmaku(danmuBean);
    }

    private void addRoomDanmaku(DanmakuEntity danmuBean) {
        if (mDanMuHelper != null) {
            mDanMuHelper.addDanMu(danmuBean, false);
        }
    }


    /**
     * Rejoins the chat room each time a Rong login event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RongLoginEvent clickThumbEvent) {
        joinRoom();
    }

    @OnClick({R.id.msg, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msg:
                // Hides the menu and top bar while the input popup is open at the bottom; on
                // dismiss both come back, and each send goes through sendMessage.
                InputPopupWindow inputPopupWindow = new InputPopupWindow(getActivity(), true);
                inputPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                menuLayout.setVisibility(View.INVISIBLE);
                animateToHide();
                inputPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                inputPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                inputPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        animateToShow();
                        menuLayout.setVisibility(View.VISIBLE);
                    }
                });
                inputPopupWindow.setOnSendMessageListener(new InputPopupWindow.OnSendMessageListener() {
                    @Override
                    public void send(String msg) {
                        sendMessage(msg);
                    }
                });
                break;
            case R.id.close:
                showCloseDialog();
                break;

            default:
                break;
        }
    }

    /**
     * Slides topLayout up by its own height over 300 ms; a running show animation blocks it in the
     * same way as in animateToShow.
     */
    private void animateToHide() {
        if (!showHead) {
            return;
        }
        showHead = false;
        ObjectAnimator animator = ObjectAnimator.ofFloat(topLayout, "translationY", 0, -topLayout.getHeight());
        animatorSetHide.playTogether(animator);
        animatorSetHide.setDuration(300);
        animatorSetHide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isOpen = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isOpen = false;
            }
        });
        if (!isOpen) {
            animatorSetHide.start();
        }
    }

    /**
     * On success the sent message is posted to EventBus, so onMessageEvent(Message) renders it
     * here as it would a received one; on failure only a toast and a log line appear.
     */
    private void sendMessage(final String msg) {
        Message message = buildMessage(msg, false);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                Loger.e("发送成功");
                EventBus.getDefault().post(message);
                addMsgToDanmu(msg);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Loger.e(errorCode.getValue() + "发送失败" + errorCode.getMessage());
                ToasUtil.showCenterToast(getContext(), "发送失败");
            }
        });
    }


    /**
     * Only the confirm button acts: it stops polling and dialogs, then gives the activity the peak
     * watcher count; cancel only closes the dialog.
     */
    public void showCloseDialog() {
        SimpleDialog.Builder simpledialog = new SimpleDialog.Builder(getContext());
        simpledialog.setContent("不再播会儿吗?").setConcleText("继续").setConfirmText("不了")
                .setOnConfirmListener(new SimpleDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        closeLive();
                        if (null != activity) {
                            activity.onClose(num);
                        }
                    }
                });
        simpledialog.build().show();
    }

    private void addMsgToDanmu(String msg) {

    }

    /**
     * Builds a chat-room message addressed to the broadcast id, switched to SYSTEM when isSystem
     * is set; the user's level goes into the extra JSON and their id, name and avatar into
     * UserInfo.
     */
    private Message buildMessage(String content, boolean isSystem) {
        TextMessage messageContent = TextMessage.obtain(content);
        Message message = Message.obtain(liveEntity.getBroadcastId(), Conversation.ConversationType.CHATROOM, messageContent);
        if (isSystem) {
            message.setConversationType(Conversation.ConversationType.SYSTEM);
        }
        try {
            // Without a cached user or user info, the message is sent bare, with no extra and no
            // sender info.
            if (null == DemoCache.getUserHomepage()) {
                return message;
            }
            UserHomepage.UserInfoBean userInfo = DemoCache.getUserHomepage().getUserInfo();
            if (null == userInfo) {
                return message;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("level", userInfo.getLevel());
            messageContent.setExtra(jsonObject.toJSONString());
            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                messageContent.setUserInfo(new UserInfo(userInfo.getUserId(), userInfo.getUsername(), Uri.parse(userInfo.getAvatar())));
            } else {
                messageContent.setUserInfo(new UserInfo(userInfo.getUserId(), userInfo.getUsername(), null));
            }
        } catch (Exception e) {
            Loger.e("消息构建异常" + e.toString());
        }
        return message;
    }


    /**
     * Does the same as closeAll: it dismisses an open user-info dialog and cancels the polling
     * timer.
     */
    private void closeLive() {
        if (null != liveInfoDialog) {
            if (liveInfoDialog.isShowing()) {
                liveInfoDialog.dismissDialog();
            }
        }
        if (null != timer) {
            timer.cancel();
        }

    }

    /**
     * Starts from the activity's current beauty level and face slice and forwards each change
     * straight back to the activity, so activity must not be null.
     */
    private void showBeautyPopupWindow() {
        final BeautyPopupWindow beautyPopupWindow = new BeautyPopupWindow(getContext(), activity.getBeautyLevel(), activity.getSlice());
        beautyPopupWindow.setOnSelectListener(new BeautyPopupWindow.OnSelectListener() {
            @Override
            public void onSelect(int level) {
                activity.setBeautyLevel(level);
            }

            @Override
            public void onSliceFace(int slice) {
                activity.setSliceFace(slice);
            }
        });
        beautyPopupWindow.showAtLocation(head, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows the share popup for the broadcast's Share data and title, anchored at the bottom.
     */
    private void showShare() {
        Share share = liveEntity.getShare();
        ShareLivePopWindow shareLivePopWindow = new ShareLivePopWindow(getActivity(), share, title);
        shareLivePopWindow.showAtLocation(close, Gravity.BOTTOM, 0, 0);

    }


    /**
     * Callback for shrinking or closing the live screen; onClose receives the watcher count.
     */
    public interface OnMenuListener {
        public void onShrink();

        public void onClose(int num);

    }
}
