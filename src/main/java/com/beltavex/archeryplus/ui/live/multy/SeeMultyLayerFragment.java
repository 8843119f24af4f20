/*
 * Runs the overlay above a two-page live room: page 0 shows the room owner's stream and page 1 the
 * joiner's, both as SeeMultyFragment instances built from the same RoomInfo argument. Two Timers
 * poll room users every 3 s and scores every 5 s. Room-state pushes arrive on the socket event
 * "watch_callback" and are moved to the main thread, where stage 0 or 1 decides who is owner or
 * joiner and which page plays. Chat goes through a RongIMClient chat room and is mirrored as
 * danmaku. The lifecycle order matters: onAttach, then onCreate reads the argument, then
 * onCreateView builds the pages, then onViewCreated starts polling and joins the rooms, and
 * onDestroyView undoes all of this.
 */
package com.beltavex.archeryplus.ui.live.multy;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.anbetter.danmuku.DanMuView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.FragmentPageAdapter;
import com.beltavex.archeryplus.adapter.MessageAdapter;
import com.beltavex.archeryplus.adapter.live.LiveUserAdapter;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.CloseDialog;
import com.beltavex.archeryplus.dialog.LiveInfoDialog;
import com.beltavex.archeryplus.dialog.LiveScoreDialog;
import com.beltavex.archeryplus.dialog.SharePopupWindow;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.entity.battleroom.WatchEntity;
import com.beltavex.archeryplus.entity.danmu.DanMuHelper;
import com.beltavex.archeryplus.entity.danmu.DanmakuEntity;
import com.beltavex.archeryplus.entity.danmu.DanmuBean;
import com.beltavex.archeryplus.entity.danmu.RichMessage;
import com.beltavex.archeryplus.entity.event.CloseMultyEvent;
import com.beltavex.archeryplus.entity.event.EndEvent;
import com.beltavex.archeryplus.entity.event.RongLoginEvent;
import com.beltavex.archeryplus.entity.event.SendEvent;
import com.beltavex.archeryplus.entity.live.Broadcast;
import com.beltavex.archeryplus.entity.livescore.LiveScoreEntity;
import com.beltavex.archeryplus.entity.room.Owner;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.entity.watch.RoomUser;
import com.beltavex.archeryplus.entity.watch.RoomUserEntity;
import com.beltavex.archeryplus.listener.OnCloseListener;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.DanmuPresenter;
import com.beltavex.archeryplus.presenter.TaskPresent;
import com.beltavex.archeryplus.presenter.impl.DanmuPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.LiveScorePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.RoomUserPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.TaskPresentImpl;
import com.beltavex.archeryplus.ui.call.ChatPlayer;
import com.beltavex.archeryplus.ui.live.see.SoftKeyBoardListener;
import com.beltavex.archeryplus.ui.register.LoginActivity;
import com.beltavex.archeryplus.util.RongManager;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.KeyboardUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.DanmuLoadView;
import com.beltavex.archeryplus.view.LiveScoreLoadView;
import com.beltavex.archeryplus.view.RoomUserView;
import com.beltavex.archeryplus.view.TaskLoadView;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.CustomRecyclerView;
import com.beltavex.archeryplus.widget.CustomViewPager;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for several presenters, the item listener for the viewer strip and the end
 * listener for the score dialog, so results and events from all of them come back into this one
 * object.
 */
public class SeeMultyLayerFragment extends DialogFragment implements LiveScoreLoadView, TaskLoadView, RoomUserView, OnItemClickListener, LiveScoreDialog.OnEndListener, DanmuLoadView {

    @BindView(R.id.menu_layout)
    RelativeLayout menuLayout;


    @BindView(R.id.sentiment)
    TextView sentiment;

    @BindView(R.id.send)
    TextView send;

    @BindView(R.id.owner_head)
    CircleImageView ownerHead;

    @BindView(R.id.owner_name)
    TextView ownerName;

    @BindView(R.id.joiner_head)
    CircleImageView joinerHead;

    @BindView(R.id.joiner_name)
    TextView joinerName;

    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;

    @BindView(R.id.recycler_view_user)
    RecyclerView recyclerViewUser;

    @BindView(R.id.et_input)
    EditText etInput;
    /**
     * Paging is turned on only while a joiner exists, because initUserInfo calls
     * setCanScoll(false) when the joiner is null.
     */
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.finger)
    ImageView finger;
    @BindView(R.id.guide_layout)
    RelativeLayout guideLayout;

    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.input_layout)
    RelativeLayout inputLayout;

    @BindView(R.id.danmaku_container_room)
    DanMuView danMuView;
    @BindView(R.id.check_danmu)
    ImageView checkDanmu;

    @BindView(R.id.bottom_layout)
    FrameLayout bottomLayout;
    @BindView(R.id.round)
    ImageView round;

    /**
     * Page order must stay owner at index 0 and joiner at index 1, because onPageSelected maps
     * position 0 to ownerFragment and position 1 to joinerFragment.
     */
    List<Fragment> list = new ArrayList<>();

    MessageAdapter messageAdapter;

    private FragmentPageAdapter pageAdapter;
    /**
     * Comes from the "roomInfo" argument in onCreate and is changed in place by
     * onEvent(WatchEntity), which updates roomId, owner and joiner. getId() keys the chat room and
     * user polling, while getRoomId() keys scores, voice and socket messages.
     */
    RoomInfo broadcast;

    private LiveUserAdapter userAdapter;
    private SeeMultyLayerFragment.OnMenuListener onMenuListener;
    private RoomUserPresenterImpl userPresenter;
    private LiveScorePresenterImpl liveScorePresenter;
    TaskPresent taskPresent;

    /**
     * timer2 drives UserTask and timer3 drives ScoreTask; cancleTimer stops both.
     */
    private Timer timer2, timer3;
    private LiveInfoDialog liveInfoDialog;
    private SeeMultyActivity seeLiveActivity;
    private String roomId;
    private View mView;
    private SimpleDialog simpleDialog;

    private CloseDialog closeDialog;
    private SeeMultyFragment ownerFragment;

    private SeeMultyFragment joinerFragment;

    private ObjectAnimator objectAnimator;
    /**
     * True once the swipe guide has been dismissed, either now or earlier through the stored
     * "guide_version" preference being 1 or more.
     */
    private boolean isGo;
    /**
     * Set only when the end dialog is closed; from then on getUserSuccess and onEvent(WatchEntity)
     * return at once, so late polls or pushes do not touch the closing screen.
     */
    private boolean isStart;
    private LiveScoreDialog scoreDialog;
    private LiveScoreEntity liveScoreEntity;
    String tips;
    private int type;

    /**
     * Of the listener's methods, only onClose is called in this class, from the end dialog and
     * from CloseMultyEvent.
     */
    public void setOnMenuListener(SeeMultyLayerFragment.OnMenuListener onMenuListener) {
        this.onMenuListener = onMenuListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_see_multy_layer, container, false);
        // Views must be bound before initUserInfo and the adapter setup below, because both write
        // to bound views.
        ButterKnife.bind(this, mView);
        initFragment();
        // select must be set before onResume runs, since onResume calls select.start(); page 0 is
        // the owner page, so the owner starts as selected.
        select = ownerFragment;

        initUserInfo();
        // The adapter holds userList itself, so getUserSuccess refills that same list instead of
        // replacing it, and then calls notifyDataSetChanged.
        userAdapter = new LiveUserAdapter(getContext(), userList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewUser.setLayoutManager(manager);
        recyclerViewUser.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(this);

        // The first chat row is a local message built with isSystem true, so its conversation type
        // is SYSTEM and it is never sent.
        messageList.add(buildMessage(getResources().getString(R.string.system_message), true));
        messageAdapter = new MessageAdapter(getContext(), messageList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(messageAdapter);

        mDanMuHelper = new DanMuHelper(getContext());
        danmuPresenter = new DanmuPresenterImpl(this);
        danMuView.prepare();
        mDanMuHelper.add(danMuView);
        // DanMuView is prepared and handed to the helper before any message can reach
        // addRoomDanmaku.
        addDanmuListener();

        // The finger animation runs only for viewers who have not yet dismissed the guide;
        // everyone else gets the guide hidden right away.
        if (!isGo) {
            showAnimator();
        } else {
            guideLayout.setVisibility(View.GONE);
        }
        addViewPagerListener();
        if (NetworkUtil.isMobileConnected(getContext())) {
            ToasUtil.showCenterToast(getContext(), "您正在使用流量观看!");
        }

        // The listener is attached only when a socket exists, and onDestroyView removes the same
        // watchListener instance with off().
        if (ArcheryApp.getInstance().getSocket() != null) {
            ArcheryApp.getInstance().getSocket().on("watch_callback", watchListener);
        }
        return mView;
    }

    /**
     * Both pages get the same RoomInfo under "roomInfo" and differ only by "index" (0 for owner, 1
     * for joiner). The guide flag is read here so that onCreateView can decide whether to animate.
     */
    private void initFragment() {
        ownerFragment = new SeeMultyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("roomInfo", broadcast);
        bundle.putInt("index", 0);
        ownerFragment.setArguments(bundle);
        list.add(ownerFragment);


        joinerFragment = new SeeMultyFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("roomInfo", broadcast);
        bundle2.putInt("index", 1);
        joinerFragment.setArguments(bundle2);
        list.add(joinerFragment);

        isGo = EditorShare.getInt("guide_version") >= 1;

    }


    /**
     * Refreshes both header avatars and names from broadcast, and enables swiping only when a
     * joiner is present. It runs once at creation and again after each stage change, so the header
     * and paging follow the latest room state.
     */
    private void initUserInfo() {
        if (broadcast.getOwner() != null) {
            ImageUtils.loadError(getContext(), broadcast.getOwner().getAvatar(), ownerHead, R.mipmap.battle_default_head);
            ownerName.setText(broadcast.getOwner().getUsername() + "");
        } else {
            Loger.e("owner 空");
            ownerName.setText("");
            ownerHead.setImageResource(R.mipmap.battle_default_head);
        }

        if (broadcast.getJoiner() != null) {
            viewPager.setCanScoll(true);
            ImageUtils.loadError(getContext(), broadcast.getJoiner().getAvatar(), joinerHead, R.mipmap.battle_default_head);
            joinerName.setText(broadcast.getJoiner().getUsername() + "");
        } else {
            viewPager.setCanScoll(false);
            Loger.e("joiner 空");
            joinerName.setText("");
            joinerHead.setImageResource(R.mipmap.battle_default_head);
        }


    }

    /**
     * Builds a Rong message aimed at the chat room broadcast.getId(). When a user profile is
     * cached, it attaches an extra JSON {"level": n} and the sender's UserInfo, with a null avatar
     * Uri when the avatar text is empty. Any exception while reading the profile is only logged,
     * and the message is still returned without sender details.
     */
    private Message buildMessage(String content, boolean isSystem) {
        TextMessage textMessage = TextMessage.obtain(content);

        Message message = Message.obtain(broadcast.getId(), Conversation.ConversationType.CHATROOM,
                textMessage);

        if (isSystem) {
            message.setConversationType(Conversation.ConversationType.SYSTEM);
        }

        try {
            if (DemoCache.getUserHomepage() != null) {
                UserHomepage.UserInfoBean userInfoBean = DemoCache.getUserHomepage()
                        .getUserInfo();
                if (userInfoBean != null) {
                    JSONObject extra = new JSONObject();
                    extra.put("level", userInfoBean.getLevel());
                    textMessage.setExtra(extra.toJSONString());

                    if (!TextUtils.isEmpty(userInfoBean.getAvatar())) {
                        textMessage.setUserInfo(new UserInfo(userInfoBean.getUserId(),
                                userInfoBean.getUsername(), Uri.parse(userInfoBean.getAvatar())));
                    } else {
                        textMessage.setUserInfo(new UserInfo(userInfoBean.getUserId(),
                                userInfoBean.getUsername(), null));
                    }

                }
            }
        } catch (Exception e) {
            Loger.e("消息构建异常" + e.toString());
        }
        return message;
    }


    /**
     * The toggle flips isOpenDanmu and swaps the icon. INVISIBLE keeps the view's layout space.
     * The flag gates only danmaku from this user's own sent messages (addMsgToDanmu); incoming
     * messages are still added to the hidden view.
     */
    private void addDanmuListener() {

        checkDanmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOpenDanmu = !isOpenDanmu;
                if (isOpenDanmu) {
                    checkDanmu.setImageResource(R.mipmap.live_switch_on);
                    danMuView.setVisibility(View.VISIBLE);
                } else {
                    checkDanmu.setImageResource(R.mipmap.live_switch_off);
                    danMuView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * True while the swipe guide is on screen; it prevents the dismissal in onPageScrolled from
     * running twice.
     */
    private boolean isShow = true;

    /**
     * Moves the finger between 0 and −50 dp, converted with screen density; at density 3 that is 0
     * to −150 px. Each leg lasts 2000 ms at a linear rate, and it reverses forever until cancelled
     * when the guide is swiped away or the view is destroyed.
     */
    private void showAnimator() {
        float f = getResources().getDisplayMetrics().density;
        objectAnimator = ObjectAnimator
                .ofFloat(finger, "translationX", 0f, -25 * 2 * f);
        objectAnimator.setDuration(2000);// 动画持续时间
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);//播放次数
        objectAnimator.setInterpolator(new LinearInterpolator());//差值器
        objectAnimator.start();
    }


    private List<Message> messageList = new ArrayList<>();
    private List<RoomUser> userList = new ArrayList<>();

    /**
     * The two sets are reused across calls. isOpen is true from an animation's start to its end,
     * so it marks "an animation is running" rather than a panel state.
     */
    private AnimatorSet animatorSetHide = new AnimatorSet();
    private AnimatorSet animatorSetShow = new AnimatorSet();

    private TranslateAnimation outAnim;
    private TranslateAnimation inAnim;
    private boolean isOpen;

    /**
     * Pages are given to the adapter through the child fragment manager, so the pages live and die
     * with this fragment's view.
     */
    private void addViewPagerListener() {
        pageAdapter = new FragmentPageAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The first drag past 30 % of a page width counts as learning the gesture. It
                // stops the animation, stores "guide_version" = 1 so the guide is never shown
                // again, and hides the overlay.
                if (!isGo && isShow) {
                    if (positionOffset > 0.3) {
                        if (objectAnimator != null) {
                            objectAnimator.cancel();
                        }
                        EditorShare.putInt("guide_version", 1);
                        guideLayout.setVisibility(View.GONE);
                        isShow = false;
                        isGo = true;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected page plays; the other is closed, so at most one stream runs.
                // The active avatar gets a 2 dp border, which at density 2.75 becomes (int) 5.5 =
                // 5 px.
                float density = getResources().getDisplayMetrics().density;
                switch (position) {
                    case 0:
                        select = ownerFragment;
                        ownerFragment.start();
                        joinerFragment.closeLive();
                        joinerHead.setBorderWidth(0);
                        ownerHead.setBorderWidth((int) (2 * density));
                        break;
                    case 1:
                        select = joinerFragment;
                        ownerFragment.closeLive();
                        joinerFragment.start();
                        joinerHead.setBorderWidth((int) (2 * density));
                        ownerHead.setBorderWidth(0);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Runs on the Timer's background thread, every 3 s, and asks the presenter for the watchers of
     * room getId().
     */
    public class UserTask extends TimerTask {

        @Override
        public void run() {
            userPresenter.getRoomUser(broadcast.getId());
        }
    }

    /**
     * Runs every 5 s on timer3's thread and fetches the score for getRoomId(), turned into a
     * string, which may have been updated by a socket push.
     */
    public class ScoreTask extends TimerTask {

        @Override
        public void run() {
            liveScorePresenter.getLiveScore(broadcast.getRoomId() + "");
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenters are created before the timers are scheduled because both tasks fire at
        // once (delay 0) and dereference them.
        userPresenter = new RoomUserPresenterImpl(this);
        timer2 = new Timer();
        timer3 = new Timer();
        liveScorePresenter = new LiveScorePresenterImpl(this);

        timer2.schedule(new UserTask(), 0, 3000);
        timer3.schedule(new ScoreTask(), 0, 5000);
        // Registered here and unregistered in onDestroyView; the @Subscribe handlers for chat,
        // login, close and send events depend on this.
        EventBus.getDefault().register(this);

        joinRoom();

        // A tap on empty overlay space ends typing: it hides the input bar, restores the menu and
        // closes the keyboard.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Loger.e("click");
                inputLayout.setVisibility(View.GONE);
                menuLayout.setVisibility(View.VISIBLE);

                KeyboardUtils.hideKeyboard(etInput);
            }
        });

        softKeyboardListnenr();
        // ADJUST_RESIZE makes the dialog window shrink for the keyboard, so the input bar stays
        // above it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        RongManager.getInstance().checkRongLogin();

        // Reports the watch only for a logged-in user; taskPresent itself is created in onCreate.
        if (DemoCache.getUserHomepage() != null) {
            taskPresent.reportLive();
        }
    }

    /**
     * Resuming restarts only the page that was selected last, because select follows
     * onPageSelected.
     */
    @Override
    public void onResume() {
        super.onResume();
        select.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        select.closeLive();
    }

    /**
     * Created on the main thread with the fragment, so anything posted to it runs there; the
     * socket listener and the delayed keyboard both rely on this.
     */
    private Handler handler = new Handler();

    /**
     * Joins three channels in order. Voice comes first, using the logged-in uid or, for guests,
     * the int stored under "voice". Next a socket "watch" message is sent with roomId; room-state
     * pushes are then handled on "watch_callback". The chat room is joined last.
     */
    private void joinRoom() {
        ChatPlayer.getInstance().initCall(getContext().getApplicationContext());
        if (DemoCache.getUserHomepage() != null) {
            ChatPlayer.getInstance().joinRoom(false, broadcast.getRoomId(), DemoCache.getUserHomepage().getUserInfo().getUid());
        } else {
            int uuid = EditorShare.getInt("voice");
            ChatPlayer.getInstance().joinRoom(false, broadcast.getRoomId(), uuid);
        }

        JSONObject param = new JSONObject();
        param.put("roomId", broadcast.getRoomId());
        ArcheryApp.getInstance().sendMsg("watch", param);
        joinRongRoom();
    }


    /**
     * When the keyboard appears, the top bar slides away. When it hides, the menu returns, the
     * input bar is hidden and the top bar slides back.
     */
    private void softKeyboardListnenr() {
        //建立布局变化监听
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Loger.e("keyBoardShow" + height);
                animateToHide();

            }

            @Override
            public void keyBoardHide(int height) {
                Loger.e("keyBoardHide" + height);
                menuLayout.setVisibility(View.VISIBLE);
                inputLayout.setVisibility(View.GONE);
                animateToShow();

            }
        });
    }

    /**
     * Also called again from onMessageEvent(RongLoginEvent), so a chat login that finishes late
     * still joins the room. Only logged-in users announce themselves with a join text, sent
     * without a failure toast.
     */
    private void joinRongRoom() {
        RongIMClient.getInstance().joinChatRoom(broadcast.getId(), 10, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Loger.e("加入房间成功");
                if (DemoCache.getUserHomepage() != null) {
                    sendMessage("加入房间", false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Loger.e("加入房间失败" + errorCode);
            }
        });
    }

    //隐藏
    private void animateToHide() {
        // Slides the top bar up by its own height; a 120 px bar moves from 0 to −120. The height
        // is read at call time, so the bar has to be laid out already.
        ObjectAnimator animator = ObjectAnimator.ofFloat(topLayout, "translationY", 0f, -topLayout.getHeight());
        animatorSetHide.playTogether(animator);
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
        // While either set is running, isOpen is true and the new request is skipped, so hide and
        // show never overlap.
        if (!isOpen) {
            animatorSetHide.start();
        }

    }

    //显示
    private void animateToShow() {
        // Mirror of animateToHide: the bar moves from −height back to 0 in 300 ms, guarded by the
        // same isOpen flag.
        ObjectAnimator animator = ObjectAnimator.ofFloat(topLayout, "translationY", -topLayout.getHeight(), 0f);
        animatorSetShow.playTogether(animator);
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


    /**
     * On success the sent message is added to the local list and scrolled into view, shown as
     * danmaku if enabled, and forwarded to the danmu presenter under getRoomId(). On failure a
     * toast appears only when showToast is true: user-typed and SendEvent texts pass true, the
     * automatic join text passes false.
     */
    private void sendMessage(final String msg, final boolean showToast) {
        final Message message = buildMessage(msg, false);

        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                Loger.e("发送成功");
                messageList.add(message);
                messageAdapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(messageList.size() - 1);
                addMsgToDanmu(msg);
                danmuPresenter.sendDanmu(msg, broadcast.getRoomId());
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Loger.e(errorCode.getValue() + "发送失败" + errorCode.getMessage());
                if (showToast) {
                    ToasUtil.showCenterToast(getContext(), "发送失败");
                }
            }
        });
    }

    /**
     * Wraps the text as one white ("ffffff") "text" RichMessage with danmaku type 0, and does
     * nothing while danmaku is switched off.
     */
    private void addMsgToDanmu(String msg) {
        if (isOpenDanmu) {
            DanmakuEntity danmakuEntity = new DanmakuEntity();
            ArrayList<RichMessage> richMessages = new ArrayList<>();
            RichMessage richMessage = new RichMessage();
            richMessage.setType("text");
            richMessage.setContent(msg);
            richMessage.setColor("ffffff");
            richMessages.add(richMessage);
            danmakuEntity.setRichText(richMessages);
            danmakuEntity.setType(0);
            addRoomDanmaku(danmakuEntity);
        }
    }

    private DanMuHelper mDanMuHelper;

    private void addRoomDanmaku(DanmakuEntity danmu) {
        //房间下的弹幕
        if (mDanMuHelper != null) {
            mDanMuHelper.addDanMu(danmu, false);
        }


    }

    private DanmuPresenter danmuPresenter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RongLoginEvent event) {
        joinRongRoom();
    }

    private boolean isOpenDanmu = true;

    /**
     * Peak watcher count seen by this viewer; it only grows. If polls return 12 and then 9, seeNum
     * stays 12 while the label shows 9.
     */
    int seeNum;

    public int getSeeNum() {
        return seeNum;
    }

    /** The last score the poll answered (null before the first). */
    public LiveScoreEntity getLiveScoreEntity() {
        return liveScoreEntity;
    }

    @Override
    public void getUserSuccess(RoomUserEntity roomUserEntity) {
        // After the end dialog has been closed, poll results are ignored.
        if (isStart) {
            return;
        }
        if (roomUserEntity.getWatcherNumber() > seeNum) {
            seeNum = roomUserEntity.getWatcherNumber();
        }
        // The list is cleared before the null check, so a response without users empties the
        // strip.
        userList.clear();
        if (roomUserEntity.getUsers() != null)
            userList.addAll(roomUserEntity.getUsers());
        sentiment.setText("人气 " + roomUserEntity.getWatcherNumber());

        userAdapter.notifyDataSetChanged();

    }

    /**
     * Starts at −1, which matches no stage, so the first push always passes the "same stage"
     * check.
     */
    int stage = -1;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WatchEntity watchEntity) {
        if (isStart) {
            Loger.e("已经跳转");
            return;
        }
        if (watchEntity.getRoom() == null || !watchEntity.getRoom().isRoomExist()) {
            showEndDialog("比赛已结束");
            return;
        }
        Loger.e(JSON.toJSONString(watchEntity.getRoom()));
        RoomInfo roomInfo = watchEntity.getRoom();
        broadcast.setRoomId(roomInfo.getRoomId());
        if (stage == watchEntity.getRoom().getStage()) {
            Loger.e("相同的stage");
            return;
        }


        stage = watchEntity.getRoom().getStage();
        String playUrl;
        Owner owner = null, joiner = null;
        // Stage 0 means only an owner is present. If a joiner was shown before and the new owner
        // has the old joiner's userId, both players are released and the owner page is rebound to
        // the new owner; otherwise only the joiner page is released.
        switch (stage) {
            case 0:
                Loger.e("处理stage0");
                owner = roomInfo.getOwner();
                if (broadcast.getJoiner() != null) {
                    showTips(broadcast.getJoiner().getUsername() + "离开房间");
                    if (owner.getUserId().equals(broadcast.getJoiner().getUserId())) {
                        Loger.e("joiner成为房主");
                        ownerFragment.releaseVideo();
                        joinerFragment.releaseVideo();
                        ownerFragment.notifyVideo(owner);
                    } else {
                        joinerFragment.releaseVideo();
                        Loger.e("joiner离开房间");
                    }
                }
                if (scoreDialog != null && scoreDialog.isShowing()) {
                    scoreDialog.refreshData(owner,null);
                }

                broadcast.setOwner(owner);
                broadcast.setJoiner(null);
                // Going back to page 0 and refreshing the header, which turns off swiping now that
                // the joiner is null, leaves the viewer on the only live stream.
                viewPager.setCurrentItem(0);
                initUserInfo();
                break;
            // Stage 1 means both players are present. Each one gets its play URL from the push's
            // extra, broadcast is updated, the header and any open score dialog are refreshed, and
            // both pages are notified.
            case 1:
                Loger.e("处理stage1");
                if (roomInfo.getJoiner() != null) {
                    showTips(roomInfo.getJoiner().getUsername() + "加入房间");
                }
                joiner = roomInfo.getJoiner();
                playUrl = watchEntity.getExtra().getJoinerPlayUrl();
                joiner.setPlayUrl(playUrl);
                owner = roomInfo.getOwner();
                String url = watchEntity.getExtra().getOwnerPlayUrl();
                // notifyVideo is called here before owner.setPlayUrl on the next line; the page
                // reads the owner's URL when its player starts, after this handler returns.
                ownerFragment.notifyVideo(owner);
                owner.setPlayUrl(url);

                broadcast.setOwner(owner);
                broadcast.setJoiner(joiner);

                initUserInfo();

                if (scoreDialog != null && scoreDialog.isShowing()) {
                    scoreDialog.refreshData(owner, joiner);
                }
                joinerFragment.notifyVideo(joiner);
                break;
        }

    }

    /**
     * The page currently meant to play; onResume and onPause start and stop only this one.
     */
    SeeMultyFragment select;

    @OnClick({R.id.close, R.id.talk, R.id.share, R.id.send, R.id.joiner_head, R.id.owner_head, R.id.live_score,
            R.id.guide_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                isClose = true;
                Loger.e("close");
                showCloseDialog();
                break;


            case R.id.send:
                // Sending requires, in this order, a logged-in user, non-empty trimmed text, an
                // available network and a live chat login. The input is cleared only when the
                // message is actually handed to sendMessage.
                String content = etInput.getText().toString().trim();
                if (!AppManager.checkLogin(getContext())) {
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToasUtil.showCenterToast(getContext(), "请输入内容");
                } else if (!NetworkUtil.isNetAvailable(getContext())) {
                    ToasUtil.showCenterToast(getContext(), "网络不可用,请重试");
                } else {
                    if (!RongManager.getInstance().checkRongLogin()) {
                        ToasUtil.showCenterToast("连接服务器中...");
                    } else {
                        etInput.setText("");
                        sendMessage(content);
                    }
                }
                break;
            // Swaps the menu for the input bar and focuses the field before asking for the
            // keyboard; keyboardShow then slides the top bar away.
            case R.id.talk:
                if (!AppManager.checkLogin(getContext())) {
                    return;
                }

                inputLayout.setVisibility(View.VISIBLE);

                menuLayout.setVisibility(View.GONE);

                etInput.requestFocus();

                showKeyboard();

                break;
            // Tapping the guide dismisses it for good, the same way as a swipe past 30 %.
            case R.id.guide_layout:
                EditorShare.putInt("guide_version", 1);
                guideLayout.setVisibility(View.GONE);
                isShow = false;
                isGo = true;
                break;
            case R.id.share:
                showShare();
                break;
            case R.id.owner_head:
                if (AppManager.checkLogin(getContext())) {
                    if (broadcast.getOwner() != null)
                        showInfoDialog(broadcast.getOwner().getUserId());
                }
                break;
            case R.id.joiner_head:
                if (AppManager.checkLogin(getContext())) {
                    if (broadcast.getJoiner() != null)
                        showInfoDialog(broadcast.getJoiner().getUserId());
                }
                break;
            // A new score dialog is made on each tap and kept in scoreDialog, so stage pushes and
            // score polls can refresh it while it is showing.
            case R.id.live_score:
                scoreDialog = new LiveScoreDialog(getContext(), "" + broadcast.getRoomId(), broadcast.getJoiner(), broadcast.getOwner());
                scoreDialog.setOnEndListener(this);
                scoreDialog.show();
                break;
        }
    }

    private boolean isClose;



    /**
     * Confirming does not close anything directly: it posts CloseMultyEvent, which this fragment
     * receives itself, and that stops the timers and calls onMenuListener.onClose.
     */
    private void showCloseDialog() {
        simpleDialog = new SimpleDialog.Builder(getContext())
                .setContent("不再看会儿吗?")
                .setConfirmText("不了")
                .setConcleText("继续")
                .setOnClickListener(new SimpleDialog.OnClickListener() {
                    @Override
                    public void onCancle() {
                        isClose = false;
                    }

                    @Override
                    public void onConfirm() {
                        EventBus.getDefault().post(new CloseMultyEvent());
                    }
                }).build();
        simpleDialog.show();
        simpleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isClose = false;

            }
        });
    }

    /**
     * Shows a profile dialog only for a non-empty id that does not start with "guest", and not
     * while the close dialog is open.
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
        liveInfoDialog = new LiveInfoDialog(getActivity(), userId, 3);
        liveInfoDialog.show();
    }


    /**
     * The share window is anchored to the send view's window and placed at the bottom.
     */
    private void showShare() {
        SharePopupWindow menuWindow = new SharePopupWindow(getActivity(), broadcast.getShare());
        menuWindow.showAtLocation(send, Gravity.BOTTOM, 0, 0);

    }

    /**
     * The keyboard request is posted 100 ms later, so it runs after the input bar made visible in
     * the same click has had a chance to lay out and take focus.
     */
    private void showKeyboard() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm2 = (InputMethodManager) getActivity().getSystemService(
                        Service.INPUT_METHOD_SERVICE);
                imm2.showSoftInput(etInput, InputMethodManager.SHOW_FORCED);
            }
        }, 100);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a SeeMultyActivity; any other host makes this cast throw
        // ClassCastException.
        this.seeLiveActivity = (SeeMultyActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Callers must supply "roomInfo". broadcast is dereferenced without a null check when
            // the view is built.
            broadcast = (RoomInfo) bundle.getSerializable("roomInfo");
        }
        taskPresent = new TaskPresentImpl(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back does not just dismiss this dialog: it stops all playback and dialogs through
        // closeLive, then finishes the host activity.
        final Dialog dialog = new Dialog(getActivity(), R.style.MainDialog) {
            @Override
            public void onBackPressed() {
                closeLive();
                getActivity().finish();

            }
        };
        // setStatusBarColor exists only from API 21 (Lollipop), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.black_top));
        }
        return dialog;
    }


    @Override
    public void onDestroyView() {
        // Pending requests and timers are stopped before the view goes away, so no poll result
        // lands on destroyed views. The rooms are left, the socket listener is detached and the
        // danmaku helper is released after that.
        userPresenter.cancleAll();
        taskPresent.cancleAll();
        cancleTimer();
        super.onDestroyView();
        quiteRoom();
        if (ArcheryApp.getInstance().getSocket() != null) {
            ArcheryApp.getInstance().getSocket().off("watch_callback", watchListener);
        }
        if (mDanMuHelper != null) {
            mDanMuHelper.release();
            mDanMuHelper = null;
        }
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        EventBus.getDefault().unregister(this);

    }

    /**
     * Leaves voice, sends "unwatch" with an empty payload, and quits the chat room keyed by
     * getId(). It is the counterpart of joinRoom and joinRongRoom.
     */
    public void quiteRoom() {
        ChatPlayer.getInstance().leaveChannel();
        JSONObject param = new JSONObject();
        ArcheryApp.getInstance().sendMsg("unwatch", param);

        RongIMClient.getInstance().quitChatRoom(broadcast.getId(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Loger.e("退出房间成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Loger.e("退出房间成功失败" + errorCode);
            }
        });
    }

    /**
     * Socket callbacks do not come in on the main thread. The payload args[0] is parsed as a JSON
     * WatchEntity there, and the handler then moves onEvent onto the main thread.
     */
    private Emitter.Listener watchListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            String data = (String) args[0];
            Loger.e("watch " + data);
            final WatchEntity watchEntity = JSON.parseObject(data, WatchEntity.class);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onEvent(watchEntity);
                }
            });
        }
    };


    private List<String> ackList = new ArrayList<>();

    /**
     * Incoming chat is added to the list and always shown as danmaku, whatever the toggle says.
     * The content is cast to TextMessage, so other message kinds would throw. The two join texts
     * get the sender's name put in front when it is known, so a user named X joining shows as X
     * followed by the join text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final Message message) {
        Loger.e("接收到新消息");
        messageList.add(message);
        messageAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(messageList.size() - 1);

        {
            DanmakuEntity danmakuEntity = new DanmakuEntity();
            TextMessage textMessage = (TextMessage) message.getContent();
            ArrayList<RichMessage> richMessages = new ArrayList<>();
            UserInfo userInfo = textMessage.getUserInfo();

            RichMessage richMessage = new RichMessage();
            richMessage.setType("text");
            if ("进入直播间".equals(textMessage.getContent()) || "加入房间".equals(textMessage.getContent())) {
                richMessage.setContent(textMessage.getContent());
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
                    richMessage.setContent(userInfo.getName() + textMessage.getContent());
                } else {
                    richMessage.setContent(textMessage.getContent());
                }
            } else {
                richMessage.setContent(textMessage.getContent());
            }

            richMessage.setColor("ffffff");
            richMessages.add(richMessage);
            danmakuEntity.setRichText(richMessages);
            danmakuEntity.setType(0);

            addRoomDanmaku(danmakuEntity);
        }
    }

    /**
     * Called from closeLive, CloseMultyEvent and onDestroyView; Timer.cancel has no further effect
     * after the first call.
     */
    private void cancleTimer() {
        if (timer2 != null)
            timer2.cancel();

        if (timer3 != null) {
            timer3.cancel();
        }
    }

    /**
     * positon indexes userList, the same list the strip adapter shows. Guests are sent to login
     * with "isback" set to true instead of opening a profile.
     */
    @Override
    public void onItemClick(int positon) {
        Loger.e("positon" + positon);
        if (DemoCache.getUserHomepage() == null) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("isback", true);
            startActivity(intent);
        } else {
            showInfoDialog(userList.get(positon).getUserId());
        }
    }

    /**
     * Host callbacks for this overlay.
     */
    public interface OnMenuListener {
        void onShrink();

        void onClose();

        void goPersonalLive(Broadcast item);

        void changeCamera(boolean isClick);

        void onEndGame(int ownerScore, int joinnerScore);

    }

    /**
     * Loading-state and login callbacks required by the presenter view interfaces; this screen
     * does nothing for them.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }


    @Override
    public void noLogin() {

    }

    public void showTips(String tips) {
        ToasUtil.showCenterToast(getContext(), tips);
    }


    /**
     * An already showing end dialog is reused, but the close listener is set again either way.
     * Closing it sets isStart to stop further updates, posts EndEvent, stops playback and notifies
     * the host.
     */
    private void showEndDialog(String tips) {
        if (closeDialog == null || !closeDialog.isShowing()) {
            closeDialog = new CloseDialog(getActivity(), tips);
            closeDialog.show();
        }
        closeDialog.setOnCloseListener(new OnCloseListener() {
            @Override
            public void onClose() {
                isStart = true;
                EventBus.getDefault().post(new EndEvent());
                closeLive();
                if (onMenuListener != null) {
                    onMenuListener.onClose();
                }

            }
        });
    }


    /**
     * Danmu fetch and send results are not used on this screen.
     */
    @Override
    public void getDanmuSuccess(DanmuBean danmuBean) {

    }

    @Override
    public void getDanmuError(int code, String msg) {

    }

    @Override
    public void sendDanmuError(int code, String msg) {

    }

    @Override
    public void sendDanmuSuccess(String msg) {

    }

    /**
     * Stops polling, dismisses and nulls every dialog this fragment opened, and stops both pages.
     * Voice, socket and chat rooms stay joined until quiteRoom runs.
     */
    public void closeLive() {
        cancleTimer();

        if (scoreDialog != null && scoreDialog.isShowing()) {
            scoreDialog.dismiss();
            scoreDialog = null;
        }
        if (closeDialog != null && closeDialog.isShowing()) {
            closeDialog.dismiss();
            closeDialog = null;
        }

        if (liveInfoDialog != null && liveInfoDialog.isShowing()) {
            liveInfoDialog.dismissDialog();
            liveInfoDialog = null;
        }
        if (joinerFragment != null)
            joinerFragment.closeLive();
        if (ownerFragment != null)
            ownerFragment.closeLive();

    }

    /**
     * A result from the score dialog goes through getScoreSuccess, so the cached entity and the
     * open dialog stay in step with the polled value.
     */
    @Override
    public void onEnd(LiveScoreEntity liveScoreEntity) {
        getScoreSuccess(liveScoreEntity);
    }

    @Override
    public void getUserError() {

    }

    /**
     * Caches the newest score for getLiveScoreEntity and passes it on only to a score dialog that
     * is open.
     */
    @Override
    public void getScoreSuccess(LiveScoreEntity liveScoreEntity) {
        this.liveScoreEntity = liveScoreEntity;
        int stage = liveScoreEntity.getScoreboard().getStage();
        if (scoreDialog != null && scoreDialog.isShowing()) {
            scoreDialog.getScoreSuccess(liveScoreEntity);
        }

    }

    @Override
    public void getScoreError(String msg) {

    }

    /**
     * Posted by the close dialog's confirm button; it stops polling and lets the host close the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseMultyEvent closeMultyEvent) {
        cancleTimer();
        if (onMenuListener != null) {
            onMenuListener.onClose();
        }

    }


    /**
     * Text posted from elsewhere goes out through the same path as typed messages, including the
     * failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SendEvent event) {
        sendMessage(event.getMsg());
    }


    /**
     * One-argument form used for user-initiated text; it always shows a toast on failure.
     */
    private void sendMessage(String msg) {
        sendMessage(msg, true);
    }
}
