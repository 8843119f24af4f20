/*
 * Runs the phone battle screen. It reads a RoomInfo and Extra from its intent, works out whether
 * the current user owns the room, and swaps one of five stage fragments into the container based
 * on the room stage and that user's own stage. Later room updates arrive as BattleRoom events on
 * EventBus and go through the same goStage routing. The type field records which screen is shown,
 * so a repeated stage keeps or refreshes it rather than replacing it. Alongside this it joins a
 * Rong chat room and a ChatPlayer voice room, and collects incoming chat messages in a static list
 * that the message dialog reads; onDestroy undoes all of this.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.MsgDialog;
import com.beltavex.archeryplus.entity.battleroom.Extra;
import com.beltavex.archeryplus.entity.event.RongLoginEvent;
import com.beltavex.archeryplus.entity.room.BattleRoom;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.ui.call.ChatPlayer;
import com.beltavex.archeryplus.ui.call.FloatLayout;
import com.beltavex.archeryplus.ui.call.ViewManager;
import com.beltavex.archeryplus.util.RongManager;
import com.beltavex.archeryplus.util.StatusBarUtil;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.widget.DragImage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 对战界面
 */
public class BattlePhoneActivity extends BaseActivity {

    /**
     * Static, so it is reachable from any instance; onDestroy dismisses it if showing and clears
     * the reference.
     */
    private static MsgDialog dialog;

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.drag_img)
    DragImage dragImage;
    private RoomInfo roomInfo;
    /**
     * Values 1 to 4 mean wait time, submit score, receive score and battle end, and -1 means
     * nothing shown yet; each go method compares against it so the same stage never replaces its
     * own fragment.
     */
    private int type = -1;// 0 WaitjoinFragment


    /**
     * Static list shared with every MsgDialog built by showMsgDialog; onDestroy clears it so the
     * next battle starts with no messages.
     */
    public static List<Message> messageList = new ArrayList<>();

    /**
     * The keys "room" and "extra" must match the getSerializableExtra calls in afterCreate.
     */
    public static void go(Context context, RoomInfo roomInfo, Extra extra) {
        Intent intent = new Intent(context, BattlePhoneActivity.class);
        intent.putExtra("room", roomInfo);
        intent.putExtra("extra", extra);
        context.startActivity(intent);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, getContext());
        // Tapping the draggable image opens the chat message dialog.
        dragImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMsgDialog();
            }
        });
        roomInfo = (RoomInfo) getIntent().getSerializableExtra("room");
        Extra extra = (Extra) getIntent().getSerializableExtra("extra");
        // An empty user id in extra falls back to the cached homepage user, when one is cached,
        // else to the user id the login stored.
        if (TextUtils.isEmpty(extra.getUserId()) && DemoCache.getUserHomepage() != null)
            extra.setUserId(DemoCache.getUserHomepage().getUserInfo().getUserId());
        else if (TextUtils.isEmpty(extra.getUserId()))
            extra.setUserId(DemoCache.getUserId());
        // The user is host when the owner's user id equals the resolved id; for example, with
        // owner "u1" and extra "u1", isOwner is true and the owner's stage is used below,
        // otherwise the joiner's stage.
        boolean isOwner = roomInfo.getOwner().getUserId().equals(extra.getUserId());
        roomInfo.setHost(isOwner);
        Loger.e("isOwner" + isOwner);
        Loger.e("owner" + (roomInfo.getOwner() == null));
        Loger.e("joiner" + (roomInfo.getJoiner() == null));
        int stage = (isOwner ? roomInfo.getOwner() : roomInfo.getJoiner()).getStage();
        Loger.e(roomInfo.getStage() + " stage " + stage);
        // The first screen is chosen before the chat room join and EventBus registration, so
        // BattleRoom events only ever update an existing screen.
        goStage(roomInfo, extra, isOwner, stage);
        joinRoom();
        EventBus.getDefault().register(this);

        // initCall must come before joinRoom; the voice uid comes from the cached homepage user,
        // or else from the int stored under "voice".
        ChatPlayer.getInstance().initCall(getApplicationContext());
        if (DemoCache.getUserHomepage() != null)
            ChatPlayer.getInstance().joinRoom(true, roomInfo.getRoomId(), DemoCache.getUserHomepage().getUserInfo().getUid());
        else
            ChatPlayer.getInstance().joinRoom(true, roomInfo.getRoomId(), EditorShare.getInt("voice"));
        RongManager.getInstance().checkRongLogin();
    }

    boolean homeBack;
    private boolean error;

    @Override
    public void onResume() {
        super.onResume();
        // Settings.canDrawOverlays needs API 23. While error is set, the float window waits for
        // overlay permission; once it is granted, the flag is cleared so the window is added only
        // once.
        if (Build.VERSION.SDK_INT >= 23) {
            if (error) {
                if (!Settings.canDrawOverlays(this)) {
                    return;
                } else {
                    error = false;

                    ViewManager.addToWindow(this, roomInfo.getRoomId() + "");
                    showMsg();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battle;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown stops voice, stops events, dismisses the static dialog, quits the chat room and
        // empties the shared list.
        ChatPlayer.getInstance().stopAll();
        EventBus.getDefault().unregister(this);
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        leaveRoom();
        messageList.clear();

    }

    public void leaveRoom() {
        // Quits using the same roomInfo id that joinRoom joined; success or failure is only
        // logged.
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
     * When the float layout exists, tapping its message button removes the float from the window
     * and opens the message dialog instead.
     */
    private void showMsg() {
        FloatLayout view = ViewManager.getFloatLayout();
        if (view != null) {
            view.setOnMsgClickListener(new FloatLayout.OnMsgClickListener() {
                @Override
                public void showMsg() {
                    ViewManager.removeFloatFromWindow(BattlePhoneActivity.this);
                    showMsgDialog();
                }
            });
        }
    }

    private void showMsgDialog() {
        // Each call builds a new dialog over the shared messageList and replaces the static
        // reference.
        dialog = new MsgDialog(BattlePhoneActivity.this, messageList, roomInfo.getRoomId() + "");
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        // Messages the user sends are appended to the shared list so they appear when the dialog
        // is opened again.
        dialog.setOnSendMessageLisener(new MsgDialog.OnSendMessageLisener() {
            @Override
            public void onSendMessage(Message message) {
                addMessageList(message);
            }
        });
    }

    /**
     * Joins the chat room again whenever a RongLoginEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RongLoginEvent event) {
        joinRoom();
    }


    /**
     * Every incoming chat message is stored; it is pushed into the dialog only while the dialog is
     * showing.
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
        if (dialog != null && dialog.isShowing())
            dialog.addMsg(message);

    }

    Extra extra;

    /**
     * Room updates replace roomInfo and extra, then host status and stage are recomputed exactly
     * as in afterCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BattleRoom battleRoom) {
        // A room id of -1 ends the battle: the activity is removed and a toast is shown, except
        // while the wait-join screen (type 0) is up.
        if (battleRoom.getRoomId() != -1) {
            roomInfo = battleRoom.getRoom();
            extra = battleRoom.getExtra();
            boolean isOwner = roomInfo.getOwner().getUserId().equals(battleRoom.getExtra().getUserId());
            roomInfo.setHost(isOwner);
            int stage = (isOwner ? roomInfo.getOwner() : roomInfo.getJoiner()).getStage();

            goStage(roomInfo, extra, isOwner, stage);
        } else {
            if (type != 0) {
                removeStack(this);
                ToasUtil.showCenterToast("对战结束");
            }
        }

    }

    /**
     * The outer switch is on the room stage and the inner one on the user's own stage; for
     * example, room stage 3 with own stage 1 opens score submission with extra's countdown, 7 or 8
     * opens the end screen, and unlisted stages such as 0 fall to wait-join.
     */
    private void goStage(RoomInfo roomInfo, Extra extra, boolean isOwner, int stage) {
        switch (roomInfo.getStage()) {
            case 3:
                switch (stage) {
                    case 0://集合
                        goWaitTime(roomInfo, extra.getCountdown());
                        break;
                    case 1://打靶
                        goSubmmitScore(roomInfo, extra.getCountdown());
                        break;
                    case 2://等待成绩
                        goReceiveScore(roomInfo, 1);
                        break;
                    // Own stages 2 and 3 both lead to the receive-score screen with mark 1.
                    case 3://等待成绩
                        goReceiveScore(roomInfo, 1);
                        break;
                }
                break;
            case 4:
                // Room stages 4, 5 and 6 all show the receive-score screen regardless of the
                // user's own stage.
                goReceiveScore(roomInfo, 1);
                break;
            case 5://收取分数
                goReceiveScore(roomInfo, 1);
                break;
            case 6://收取分数
                goReceiveScore(roomInfo, 1);
                break;
            case 7:
            case 8://对战结束
                goBattleEnd(roomInfo);
                break;
            default:
                // Code 2 is passed straight to WaitJoinFragment.getWaitJoin.
                goWaitJoin(roomInfo, isOwner, 2, extra);
                break;
        }
    }

    public void goWaitTime(RoomInfo roomInfo, long time) {
        if (type != 1) {
            WaitTimeFragment waitTimeFragment = WaitTimeFragment.goWaitTime(roomInfo, time);
            // commitAllowingStateLoss lets the swap happen even when an event arrives after the
            // activity state is saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, waitTimeFragment, "time").commitAllowingStateLoss();
        }
        type = 1;
    }

    public void goSubmmitScore(RoomInfo roomInfo, long time) {
        if (type != 2) {
            SubmitScoreFragment waitTimeFragment = SubmitScoreFragment.getSubmmitFragment(roomInfo, time);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, waitTimeFragment, "submit").commitAllowingStateLoss();
        }
        type = 2;
    }

    /**
     * When already on this screen, the fragment tagged "score" is refreshed with the new room
     * instead of being rebuilt.
     */
    public void goReceiveScore(RoomInfo roomInfo, int mark) {
        if (type != 3) {
            type = 3;
            ReceiveScoreFragment receiveScoreFragment = ReceiveScoreFragment.getReceiveScore(mark, roomInfo);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, receiveScoreFragment, "score").commitAllowingStateLoss();
        } else {
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag("score");
            if (currentFragment != null && currentFragment instanceof ReceiveScoreFragment) {
                ReceiveScoreFragment receiveScoreFragment = (ReceiveScoreFragment) currentFragment;
                receiveScoreFragment.refresh(roomInfo);
            }
        }
    }

    public void goBattleEnd(RoomInfo roomInfo) {
        if (type != 4) {
            BattleEndFragment battleEndFragment = BattleEndFragment.getBattleEnd(roomInfo);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, battleEndFragment, "end").commitAllowingStateLoss();
        }
        type = 4;
    }

    /**
     * Host status is stored on the room even on the refresh path; a repeat call refreshes the
     * fragment tagged "join" rather than replacing it.
     */
    public void goWaitJoin(RoomInfo roomInfo, boolean isOwner, int code, Extra extra) {
        roomInfo.setHost(isOwner);
        if (type != 0) {
            WaitJoinFragment waitjoinFragment = WaitJoinFragment.getWaitJoin(roomInfo, isOwner, code, extra);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, waitjoinFragment, "join").commitAllowingStateLoss();
        } else {
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag("join");
            if (currentFragment != null && currentFragment instanceof WaitJoinFragment) {
                WaitJoinFragment waitJoinFragment = (WaitJoinFragment) currentFragment;
                waitJoinFragment.refresh(roomInfo);
            }
        }
        type = 0;
    }

    /**
     * On the HOME key it records homeBack and calls ChatPlayer.setMute(false) before normal key
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            homeBack = true;

            ChatPlayer.getInstance().setMute(false);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void joinRoom() {
        Loger.e("====加入房间" + roomInfo.getId());
        // The room id is passed as a string with -1 as the second argument. On failure a dialog
        // offers a retry that calls joinRoom again, so each failed attempt can open another
        // dialog.
        RongIMClient.getInstance().joinChatRoom(roomInfo.getId() + "", -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Loger.e("加入房间成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                BaseDialog baseDialog = new BaseDialog(BattlePhoneActivity.this);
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
     * Ends the game in ViewManager, removes its windows, then takes this activity off the stack.
     */
    public void exit() {
        ViewManager.endGame();
        ViewManager.removeAll(this);
        removeStack(this);
    }

    /**
     * Back is passed to the shown fragment only on the wait-join (0) and end (4) screens; on any
     * other screen it does nothing, since super is not called.
     */
    @Override
    public void onBackPressed() {
        switch (type) {
            case 0:
                Fragment currentFragment = getSupportFragmentManager().findFragmentByTag("join");
                WaitJoinFragment failFragment = (WaitJoinFragment) currentFragment;
                failFragment.onBackPressed();
                break;
            case 4:
                Fragment currentFragment4 = getSupportFragmentManager().findFragmentByTag("end");
                BattleEndFragment failFragment4 = (BattleEndFragment) currentFragment4;
                failFragment4.onBackPressed();
                break;
        }

    }


    /**
     * This variant builds the submit fragment without a countdown but shares the "submit" tag and
     * type 2 with the timed variant.
     */
    public void goSubmmitScore(RoomInfo roomInfo) {
        if (type != 2) {
            SubmitScoreFragment submitScoreFragment = SubmitScoreFragment.getSubmmitFragment(roomInfo);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, submitScoreFragment, "submit").commitAllowingStateLoss();
        }
        type = 2;
    }
}
