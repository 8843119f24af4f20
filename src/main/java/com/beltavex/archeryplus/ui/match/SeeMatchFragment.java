/*
 * Layers a chat and control overlay over a live match, in a dialog: streamer header, a viewer
 * strip, chat, bullet comments (danmu), and score, report, share and follow actions. onCreate
 * takes the Match and Share from the "json" argument. onCreateView binds the views, joins the
 * socket match and the Rong chat room, and starts a 3 s viewer poll whose results come back
 * through getUserSuccess. Incoming Rong messages, Rong login events and MatchInitEntity updates
 * arrive through EventBus on the main thread. Leaving, by confirmation or a finished match, goes
 * through closeLive and then the OnMenuListener. onDestroyView stops the handler, timer and danmu,
 * and leaves the rooms.
 */
package com.beltavex.archeryplus.ui.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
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
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.anbetter.danmuku.DanMuView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.MessageAdapter;
import com.beltavex.archeryplus.adapter.live.LiveUserAdapter;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.LiveInfoDialog;
import com.beltavex.archeryplus.dialog.MatchReportDialog;
import com.beltavex.archeryplus.dialog.MatchScoreDialog;
import com.beltavex.archeryplus.dialog.SharePostPopupWindow;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.entity.danmu.DanMuHelper;
import com.beltavex.archeryplus.entity.danmu.DanmakuEntity;
import com.beltavex.archeryplus.entity.danmu.RichMessage;
import com.beltavex.archeryplus.entity.event.RongLoginEvent;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.entity.match.Match;
import com.beltavex.archeryplus.entity.match.MatchInitEntity;
import com.beltavex.archeryplus.entity.match.MatchLive;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.entity.watch.RoomUser;
import com.beltavex.archeryplus.entity.watch.RoomUserEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.FocusPresenter;
import com.beltavex.archeryplus.presenter.RoomUserPresenter;
import com.beltavex.archeryplus.presenter.TaskPresent;
import com.beltavex.archeryplus.presenter.impl.FocusPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.RoomUserPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.TaskPresentImpl;
import com.beltavex.archeryplus.ui.live.see.SoftKeyBoardListener;
import com.beltavex.archeryplus.ui.register.LoginActivity;
import com.beltavex.archeryplus.util.RongManager;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.FocusLoadView;
import com.beltavex.archeryplus.view.RoomUserView;
import com.beltavex.archeryplus.view.TaskLoadView;
import com.beltavex.archeryplus.widget.CircleImageView;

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
 * Implements the callback interfaces its collaborators use: the focus and room-user presenters
 * report through FocusLoadView and RoomUserView, the viewer adapter through OnItemClickListener,
 * and the task presenter through TaskLoadView.
 */
public class SeeMatchFragment extends DialogFragment implements FocusLoadView,RoomUserView,OnItemClickListener,TaskLoadView {

    @BindView(R.id.head)
    CircleImageView head;

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.focus)
    TextView focus;
    /**
     * onCreate fills share and broadcast from the arguments. Each MatchInitEntity event then
     * replaces broadcast, so later reads by the score dialog, report and quit see the latest
     * match.
     */
    Share share;
     Match broadcast;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.recycler_view_user)
    RecyclerView recyclerViewUser;

    MessageAdapter messageAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.send)
    TextView send;

    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.menu_layout)
    RelativeLayout menuLayout;
    @BindView(R.id.bottom_layout)
    FrameLayout bottomLayout;

    @BindView(R.id.input_layout)
    RelativeLayout inputLayout;
    @BindView(R.id.sentiment)
    TextView sentiment;

    /**
     * Backs the chat list. Index 0 starts as the local system line added in onCreateView, and sent
     * or received messages are appended at the end.
     */
    private List<Message> messageList =new ArrayList<>();
    private Timer timer;
    private SeeMatchActivity seeMatchActivity;

    private RoomUserPresenter userPresenter;
   /**
    * Holds the highest watcher count seen by any poll, not the latest one. onMatchEnd receives it
    * when the match finishes.
    */
   private int seeNum;
    /**
     * Posted once, 10000 ms after the view is built, to drop the system line at index 0.
     * onDestroyView removes it if the view goes first.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            messageList.remove(0);
            messageAdapter.notifyItemRemoved(0);
        }
    };
    private List<RoomUser> userList =new ArrayList<>();
    private LiveUserAdapter userAdapter;

    private AnimatorSet animatorSetHide =new AnimatorSet();
    private AnimatorSet animatorSetShow =new AnimatorSet();
    private List<String> ackList=new ArrayList<>();
    /**
     * Shared by both animator sets. It is true from a set's start to its end, so neither hide nor
     * show starts while either one is running.
     */
    private boolean isOpen;
    private Handler handler =new Handler();
    private boolean isClose;
    private SimpleDialog simpleDialog;
    private LiveInfoDialog liveInfoDialog;

    @BindView(R.id.check_danmu)
    ImageView checkDanmu;

    @BindView(R.id.danmaku_container_room)
    DanMuView danMuView;
    private DanMuHelper mDanMuHelper;
    /**
     * Bullet-comment switch. While it is false the danmu view is invisible and addMsgToDanmu adds
     * nothing.
     */
    private boolean isOpenDanmu=true;
    private MatchReportDialog reportDialog;
    private boolean isShow;

    /**
     * Latest rank and best score from MatchInitEntity events. The score dialog reads its sum and
     * round from broadcast instead.
     */
    int rank,best,sum;
    private FocusPresenter focusPresenter;
    /**
     * Set once the user confirms leaving. From then on getUserSuccess drops poll results.
     */
    private boolean isStart;
    private MatchScoreDialog scoreDialog;
    private TaskPresent taskPresent;
    private String roomId;
    private TranslateAnimation animDown;
    private TranslateAnimation animUp;
    private OnMenuListener onMenuListener;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_see_match, null);
        ButterKnife.bind(this, view);
        // initData reads broadcast, so onCreate must already have found the "json" argument.
        initData();
        Loger.e("登录"+ (DemoCache.getLoginBean() != null));
        userAdapter=new LiveUserAdapter(getContext(),userList);
        LinearLayoutManager linearLayoutManager1=new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewUser.setLayoutManager(linearLayoutManager1);
        recyclerViewUser.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(this);
        // Created before the timer below, because the timer's first run is immediate and calls
        // this presenter.
        userPresenter=new RoomUserPresenterImpl(this);

        messageList.add(buildMessage(getString(R.string.system_message), true));
        focusPresenter=new FocusPresenterImpl(this);
        messageAdapter=new MessageAdapter(getContext(),messageList);
        recyclerView.setLayoutManager(new LinearLayoutManager( getContext()));
        recyclerView.setAdapter(messageAdapter);
        mDanMuHelper = new DanMuHelper(getContext());
        danMuView.prepare();
        mDanMuHelper.add(danMuView);

        // The first run is immediate, then one every 3000 ms, so the viewer list and popularity
        // refresh every 3 s. TimerTask runs on the timer's own thread, not the main thread.
        // closeLive and onDestroyView cancel the timer.
        timer =new Timer();
        timer.schedule(new UserTask(), 0,3000);
        // Registers the @Subscribe handlers for login events, Rong messages and match updates.
        // onDestroyView unregisters them.
        EventBus.getDefault().register(this);
        joinRoom();
        addDanmuListener();
        // Shows a warning toast when the active connection is mobile data.
        if (NetworkUtil.isMobileConnected(getContext())) {
            ToasUtil.showCenterToast(getContext(),"土豪,您正在使用流量!");
        }
        taskPresent=new TaskPresentImpl(this);
        handler.postDelayed(runnable,10000);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The live report is sent only when a user homepage is cached.
        if (DemoCache.getUserHomepage() != null){
            taskPresent.reportLive();
        }
        softKeyboardListnenr();
        // ADJUST_RESIZE shrinks the dialog window when the keyboard opens, so the input row stays
        // visible above it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        RongManager.getInstance().checkRongLogin();

    }

    /**
     * Ties the layout to the keyboard. When it shows, the top bar slides away. When it hides, the
     * menu row comes back, the input row goes, and the top bar slides back.
     */
    private void softKeyboardListnenr() {
        SoftKeyBoardListener.setListener(getActivity(),new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Loger.e("keyBoardShow");
                animateToHide();
            }

            @Override
            public void keyBoardHide(int height) {
                Loger.e("keyBoardHide");
                menuLayout.setVisibility(View.VISIBLE);
                inputLayout.setVisibility(View.GONE);
                animateToShow();
            }
        });
    }

    /**
     * Slides topLayout up by its own height, from translationY 0 to -height. For example, a 120 px
     * bar ends at -120, fully above its slot. Each call adds another animator and listener to the
     * same reused set before the guarded start.
     */
    private void animateToHide() {
        ObjectAnimator animator=ObjectAnimator.ofFloat(topLayout,"translationY",0,-topLayout.getHeight());
        animatorSetHide.playTogether(animator);
        animatorSetHide.setDuration(300);
        animatorSetHide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
             isOpen=false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isOpen=true;
            }
        });
        if(!isOpen) {
            animatorSetHide.start();
        }
    }
    /**
     * Mirrors animateToHide: moves the bar from -height back to 0 in 300 ms, under the same isOpen
     * guard.
     */
    private void animateToShow() {
        ObjectAnimator animator=ObjectAnimator.ofFloat(topLayout,"translationY",-topLayout.getHeight(),0);
        animatorSetShow.playTogether(animator);
        animatorSetShow.setDuration(300);
        animatorSetShow.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isOpen=false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isOpen=true;
            }
        });
        if(!isOpen)
            animatorSetShow.start();
    }
    /**
     * Runs on the Timer thread every 3 s. The presenter's answer comes back through getUserSuccess
     * or getUserError.
     */
    public class UserTask extends TimerTask {
        @Override
        public void run() {
            userPresenter.getRoomUser(broadcast.getId());
        }
    }

    /**
     * Fills the header avatar, name and "LV." level from the user info of the broadcast.
     */
    private void initData() {
        ImageUtils.loadError(getContext(), broadcast.getUserInfo().getAvatar(), head,R.mipmap.battle_default_head);
       username.setText(broadcast.getUserInfo().getUsername());
        level.setText("LV." + broadcast.getUserInfo().getLevel());
    }

    /**
     * isSystem == true builds a local system line that is never sent. It uses the SYSTEM type and carries
     * no sender. Otherwise the message targets the broadcast's chat room and carries the logged-in
     * user's level and identity when a homepage is cached.
     */
    private io.rong.imlib.model.Message buildMessage(String content, boolean isSystem) {
        TextMessage textMessage = TextMessage.obtain(content);
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(broadcast.getId(), Conversation.ConversationType.CHATROOM, textMessage);
        if (isSystem) {
            message.setConversationType(Conversation.ConversationType.SYSTEM);
            return message;
        }
        // Puts the level into the message extra as JSON, for example {"level":5}, and the sender
        // identity into the TextMessage user info. If the cached homepage has no userInfo, the
        // message goes out with neither.
        if (DemoCache.getUserHomepage() != null) {
            UserHomepage.UserInfoBean userInfo = DemoCache.getUserHomepage().getUserInfo();
            if (userInfo == null) {
                return message;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("level", (Object) Integer.valueOf(userInfo.getLevel()));
            textMessage.setExtra(jsonObject.toJSONString());
            // An empty or null avatar gives a UserInfo with a null portrait Uri, so an empty
            // string is never parsed.
            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                textMessage.setUserInfo(new UserInfo(userInfo.getUserId(), userInfo.getUsername(), Uri.parse(userInfo.getAvatar())));
            } else {
                textMessage.setUserInfo(new UserInfo(userInfo.getUserId(), userInfo.getUsername(), null));
            }
            return message;
        }
        return message;
    }

    /**
     * Sends "watch_match" with the matchId on the app socket if one exists, then joins the Rong
     * chat room keyed by the id of broadcast. The result is only logged. It reruns on each
     * RongLoginEvent.
     */
    private void joinRoom() {
            if (ArcheryApp.getInstance().getSocket() != null) {
                if (ArcheryApp.getInstance().getSocket() != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("matchId", (Object) Integer.valueOf(broadcast.getMatchId()));
                    ArcheryApp.getInstance().sendMsg("watch_match", jsonObject);
                }
            }
        io.rong.imlib.RongIMClient.getInstance().joinChatRoom(broadcast.getId(), 10, new RongIMClient.OperationCallback() {
            public void onSuccess() {
                Loger.e("加入房间成功");
            }

            public void onError(RongIMClient.ErrorCode errorCode) {
                Loger.e("加入房间失败"+errorCode);
            }
        });
    }

    private void addDanmuListener() {

        // This runs after ButterKnife.bind, so this listener replaces the @OnClick binding for
        // R.id.check_danmu. Both toggle the flag, the icon and danmu visibility the same way.
        checkDanmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOpenDanmu=!isOpenDanmu;
            if (isOpenDanmu){
                checkDanmu.setImageResource(R.mipmap.match_switch_on);
                danMuView.setVisibility(View.VISIBLE);
            }else{
                checkDanmu.setImageResource(R.mipmap.match_switch_off);
                danMuView.setVisibility(View.INVISIBLE);
            }

            }
        });

    }
    @Override
    public void dismissDialog() {

    }

    @Override
    public void showDialog() {

    }

    /**
     * Replaces the viewer strip with the latest poll and sets the popularity label. For example,
     * polls of 5, 12 and 8 watchers show "人气 8" but leave seeNum at 12. It does nothing once
     * isStart is set.
     */
    @Override
    public void getUserSuccess(RoomUserEntity roomUserEntity) {
        if (isStart){
            return;
        }
        userList.clear();
        if (roomUserEntity.getUsers()!=null){
            userList.addAll(roomUserEntity.getUsers());
        }

        userAdapter.notifyDataSetChanged();
       if (roomUserEntity.getWatcherNumber()>seeNum){
        seeNum=roomUserEntity.getWatcherNumber();
       }
        sentiment.setText("人气 "+roomUserEntity.getWatcherNumber());
    }

    @Override
    public void getUserError() {

    }

    @Override
    public void onItemClick(int position) {
        Loger.e("positon"+position);
        if (DemoCache.getLoginBean() == null || TextUtils.isEmpty(DemoCache.getLoginBean().getAccessToken())) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("isback",true);
            startActivity(intent);
        }else{
            showInfoDialog(userList.get(position).getUserId());
        }
    }
    /**
     * Returns early while the leave confirmation is showing. The dialog is kept in liveInfoDialog
     * so closeLive can dismiss it.
     */
    private void showInfoDialog( String roomUserId){
        if (simpleDialog !=null && simpleDialog.isShowing()){
            return;
        }
        liveInfoDialog=new LiveInfoDialog(getContext(),roomUserId,3);
        liveInfoDialog.show();
    }

    /**
     * A finished match cancels polling and closes dialogs first, then passes seeNum and the new
     * match to the listener. Otherwise an open score dialog is refreshed in place. EventBus also
     * delivers this event to onMessageEvent(MatchInitEntity), which does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MatchInitEntity matchInitEntity){
        Match broadcast=matchInitEntity.getMatch();
        rank=matchInitEntity.getExtra().getRank();
        best=matchInitEntity.getExtra().getBestScore();
        sum=matchInitEntity.getMatch().getSumScore();
        this.broadcast=broadcast;
        if (matchInitEntity.getMatch().isFinished()) {
              closeLive();
            if (onMenuListener !=null){
                onMenuListener.onMatchEnd(seeNum,broadcast);
            }

        }else {
            if (scoreDialog !=null && scoreDialog.isShowing()){
                scoreDialog.updateScore(matchInitEntity.getExtra().getBestScore(),broadcast.getSumScore(), matchInitEntity.getExtra().getRank(),broadcast.getCurrentRound());
            }
        }
    }
    /**
     * Stops polling and dismisses the score, info, report and leave dialogs if they are showing.
     * Leaving the socket match and chat room is done separately by quiteRoom in onDestroyView.
     */
    public void closeLive() {
        if (this.timer != null) {
            this.timer.cancel();
        }
        if (this.scoreDialog != null && this.scoreDialog.isShowing()) {
            this.scoreDialog.dismiss();
        }
        if (this.liveInfoDialog != null && this.liveInfoDialog.isShowing()) {
            this.liveInfoDialog.dismiss();
        }
        if (this.reportDialog != null && this.reportDialog.isShowing()) {
            this.reportDialog.dismiss();
        }
        if (this.simpleDialog != null && this.simpleDialog.isShowing()) {
            this.simpleDialog.dismiss();
        }
    }
    @OnClick({  R.id.close,R.id.focus,R.id.head,R.id.share,R.id.send,R.id.score,R.id.talk, R.id.report,R.id.check_danmu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_danmu:
                isOpenDanmu=!isOpenDanmu;
                if (isOpenDanmu){
                    checkDanmu.setImageResource(R.mipmap.match_switch_on);
                    danMuView.setVisibility(View.VISIBLE);
                }else{
                    checkDanmu.setImageResource(R.mipmap.match_switch_off);
                    danMuView.setVisibility(View.INVISIBLE);
                }

                break;
            case R.id.score:
                showScoreDialog();
                break;
            case R.id.share:
                showShare();
                break;
            case R.id.report:
                reportDialog =new MatchReportDialog(getContext(),broadcast.getMatchId());
                reportDialog.show();
                break;

            // isClose marks the confirmation as open. Its cancel and dismiss callbacks reset it.
            case R.id.close:
                isClose=true;
                Loger.e("close");
                showCloseDialog();
                break;

            case R.id.focus:
                Loger.e("focus");
                // AppManager.checkLogin gates focus, talk, send and head. When it returns false
                // the click ends there.
                if (!AppManager.checkLogin(getContext())){
                    return;
                }
                focusPresenter.focus(broadcast.getUserInfo().getUserId());
                break;
            // Swaps the menu row for the input row, focuses the field and opens the keyboard. The
            // keyboard-hide callback swaps the rows back.
            case R.id.talk:
                    if (!AppManager.checkLogin(getContext())){
                        return;
                    }
                    inputLayout.setVisibility(View.VISIBLE);
                    menuLayout.setVisibility(View.GONE);
                    etInput.requestFocus();
                    showKeyboard();
                break;
            case R.id.send:
                Loger.e("send");
                // The checks run in this order: login, non-empty trimmed text, network, Rong
                // connection. Each failure stops the send, and the last one only logs.
                String content = etInput.getText().toString().trim();
                if (!AppManager.checkLogin(getContext())){
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToasUtil.showCenterToast(getContext(),"请输入内容");
                    return;
                }
                if (!NetworkUtil.isNetAvailable(getContext())){
                    ToasUtil.showCenterToast(getContext(),"网络不可用,请重试");
                    return;
                }
                // Any connection status value other than 0 stops the send here.
                if(RongIMClient.getInstance().getCurrentConnectionStatus().getValue()!=0){
                    Loger.e("融云未连接");
                    return;
                }
                sendMessage(content);
                break;
            case R.id.head:
                Loger.e("head");
                if (!AppManager.checkLogin(getContext())){
                    return;
                }
                showInfoDialog(broadcast.getUserInfo().getUserId());
                break;
                default:
                    break;
        }
    }

    /**
     * Confirming sets isStart, runs closeLive and calls onExitDirect. Cancelling keeps watching.
     * The back key also opens this dialog, as set up in onCreateDialog.
     */
    private void showCloseDialog() {
         simpleDialog = new SimpleDialog.Builder(getContext()).setContent("不再看会儿吗?")
                 .setConfirmText("不了").setConcleText("继续").setOnClickListener(new SimpleDialog.OnClickListener() {
                     @Override
                     public void onCancle() {
                         isClose=false;
                     }

                     @Override
                     public void onConfirm() {
                         isStart=true;
                         closeLive();
                        if (onMenuListener !=null){
                            onMenuListener.onExitDirect();
                        }
                     }
                 }).build();
         simpleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
             @Override
             public void onDismiss(DialogInterface dialog) {
                 isClose=false;
             }
         });
        simpleDialog.show();
    }

    /**
     * The message is shown locally only after Rong reports success. Then the input clears, the
     * message is appended and scrolled into view, and the text becomes a bullet comment. On error
     * the typed text stays and a toast appears.
     */
    private void sendMessage(final String content) {
        final io.rong.imlib.model.Message message = buildMessage(content, false);

             io.rong.imlib.RongIMClient.getInstance().sendMessage(message, (String) null, (String) null, new IRongCallback.ISendMessageCallback() {
            public void onAttached(io.rong.imlib.model.Message message) {
            }

                 public void onSuccess(io.rong.imlib.model.Message message) {
                     etInput.setText("");
                     Loger.e("发送成功");
                     messageList.add(message);
                     messageAdapter.notifyDataSetChanged();
                     recyclerView.scrollToPosition(messageList.size()-1);
                     addMsgToDanmu(content);
                 }

            public void onError(io.rong.imlib.model.Message failedMessage, RongIMClient.ErrorCode errorCode) {
                Loger.e(errorCode.getValue()+"发送失败"+errorCode.getMessage());
                ToasUtil.showCenterToast(getContext(),"发送失败");
            }
        });
    }

    private void showShare() {
        // Uses the Share read from the arguments in onCreate.
        Loger.e(share.getContent()+share.getUrl());
        SharePostPopupWindow ssp = new SharePostPopupWindow(getActivity(), share, "", false);
        ssp.showCollectLayout(false);
        // With Gravity.BOTTOM the share sheet anchors to the bottom of the window.
        ssp.showAtLocation(send, Gravity.BOTTOM, 0, 0);
    }
    private void showScoreDialog() {
        // Best and rank come from the last MatchInitEntity event and stay 0, the int default,
        // until one arrives. Sum, round and bow category come from broadcast. onEvent refreshes
        // the dialog while it shows.
        scoreDialog =new MatchScoreDialog(getContext(),best,broadcast.getSumScore(),rank,broadcast.getCurrentRound(),broadcast.getBowCategory());
        scoreDialog.show();
    }

    /**
     * Waits 100 ms after the input row is shown and focused, then forces the soft keyboard open.
     */
    private void showKeyboard() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(etInput, InputMethodManager.SHOW_FORCED);
            }
        },100);

    }

    /**
     * Builds a one-part text bullet comment in the same colour string that incoming messages use.
     */
    private void addMsgToDanmu(String msg) {
        if(isOpenDanmu){
            DanmakuEntity danmakuEntity = new DanmakuEntity();
            UserHomepage userHomepage = DemoCache.getUserHomepage();
            List<RichMessage> richMessageList = new ArrayList<>();
            RichMessage richMessage = new RichMessage();
            richMessage.setType("text");
            richMessage.setContent(msg);
            richMessage.setColor("89F9DF");
            richMessageList.add(richMessage);
            danmakuEntity.setRichText(richMessageList);
            danmakuEntity.setType(0);
            addRoomDanmaku(danmakuEntity);
        }

}
    /**
     * mDanMuHelper is null after onDestroyView, so later calls do nothing.
     */
    private void addRoomDanmaku(DanmakuEntity danmakuEntity) {
       if (mDanMuHelper !=null) {
           mDanMuHelper.addDanMu(danmakuEntity, false);
       }

    }

    /**
     * Tears down in order: pending handler work, the poll timer, the danmu helper, the socket
     * match and chat room, then EventBus, after which no more events reach this fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(runnable);
        // removeCallbacksAndMessages(null) clears everything on this handler, including the
        // delayed keyboard runnable, so it also covers the line above.
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
        if (mDanMuHelper != null) {
            mDanMuHelper.release();
            mDanMuHelper = null;
        }
        quiteRoom();
        EventBus.getDefault().unregister(this);

    }
    /**
     * Sends "unwatch_match" with an empty JSON body on the socket, then quits the Rong chat room
     * for the id of broadcast. Results are only logged.
     */
    public void quiteRoom(){
        if (ArcheryApp.getInstance().getSocket() != null) {
            JSONObject jsonObject=new JSONObject();
            ArcheryApp.getInstance().sendMsg("unwatch_match",jsonObject);
        }
            io.rong.imlib.RongIMClient.getInstance().quitChatRoom(broadcast.getId(), new RongIMClient.OperationCallback() {
                public void onSuccess() {
                    Loger.e("退出房间成功");
                }
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Loger.e("退出房间成功失败"+errorCode);
                }
            });
        }

    /**
     * After a Rong login event the join is repeated, socket announcement included.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RongLoginEvent event) {
        joinRoom();
    }

    /**
     * Each posted Rong Message is appended to the chat and turned into a bullet comment. The
     * content is cast to TextMessage, so only text messages can be posted as this event. Unlike
     * addMsgToDanmu, this path adds the comment even when danmu is switched off; the view is just
     * invisible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(io.rong.imlib.model.Message message) {
        Loger.e("接收到新消息");
        recyclerView.setVisibility(View.VISIBLE);
        messageList.add(message);
        messageAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(messageList.size()-1);

            DanmakuEntity danmakuEntity = new DanmakuEntity();
            TextMessage textMessage= (TextMessage)message.getContent();
            UserInfo userInfo = textMessage.getUserInfo();
            List<RichMessage> richMessageList = new ArrayList<>();
            RichMessage richMessage = new RichMessage();
            richMessage.setType("text");
            richMessage.setContent(textMessage.getContent());
            richMessage.setColor("89F9DF");
            richMessageList.add(richMessage);
            danmakuEntity.setRichText(richMessageList);
            danmakuEntity.setType(0);
            addRoomDanmaku(danmakuEntity);
    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(getContext(),msg);
    }

    /**
     * Empty. onEvent handles this event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MatchInitEntity matchInitEntity){

    }
    /**
     * Hides the follow button once following succeeds.
     */
    @Override
    public void focusSuccess() {
        ToasUtil.showCenterToast(getContext(),"关注成功");
        focus.setVisibility(View.GONE);
    }


    @Override
    public void unFocusSuccess() {

    }
    /**
     * Returns this, so the call can be chained after construction.
     */
    public SeeMatchFragment setonMenuListener(SeeMatchFragment.OnMenuListener onMenuListener) {
        this.onMenuListener = onMenuListener;
        return this;
    }
    /**
     * Host callbacks. onMatchEnd receives the peak watcher count and the match when a finished
     * match arrives. onExitDirect fires when the user confirms leaving.
     */
    public interface OnMenuListener {
        void onMatchEnd(int seeNum,Match broadcast);
        void onExitDirect();
        void stopVideo();

    }
    /**
     * The host must be a SeeMatchActivity, or this cast fails.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        seeMatchActivity = (SeeMatchActivity) context;

    }
    /**
     * Reads the MatchLive stored under "json". broadcast and share must be set here because
     * onCreateView, the poll and showShare use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            MatchLive matchLive = (MatchLive) bundle.getSerializable("json");
            broadcast =matchLive.getMatch();
            share=matchLive.getExtra().getShare();
        }
    }
    /**
     * The back key opens the leave confirmation instead of closing the dialog. The status bar
     * colour is set only above SDK 20, because Window.setStatusBarColor needs API 21.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MainDialog){
            @Override
            public void onBackPressed() {
            showCloseDialog();
            }


        };
        if(Build.VERSION.SDK_INT>20) {
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        return dialog;
    }
}
