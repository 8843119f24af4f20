/*
 * Runs the screen for one archery battle room. It reads the room and extra from the launching
 * Intent, works out whether the current user owns the room, and swaps one of five stage fragments
 * into the container from the room's stage and the user's own stage. Room updates posted on the
 * EventBus as BattleRoom events go through the same stage selection, while the type field stops a
 * fragment from being rebuilt when its stage is unchanged. Chat messages arriving as Message
 * events are kept in the static messageList and pushed into the open MsgDialog. The chat room and
 * voice room are joined on create, and onDestroy leaves the chat room, unregisters and clears the
 * list.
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
 *       对战界面
 *          1.等待加入
 *          2.等待对手时间刷提
 *          3.填写分数
 *          4.接收分数
 *          5.对战结束
 */
public class BattleActivity extends BaseActivity {

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.drag_img)
    DragImage dragImage;
    Extra extra;
    private RoomInfo roomInfo;
    /**
     * Starts at -1, so the first stage call always commits a fragment transaction; every later go*
     * call compares against it to decide between replacing and reusing.
     */
    private int type=-1;//0 等待  1时间刷提 2填写分数 3接收分数 4对战结束

    /**
     * Static, so it is shared by every instance and outlives dialogs: each new MsgDialog is built
     * from it, so reopening shows earlier messages until onDestroy clears it.
     */
    public static List<Message> messageList = new ArrayList<>();
    /**
     * Holds the last MsgDialog shown; addToWindow forwards only to this one, and onDestroy
     * dismisses and nulls it so the static field drops its link to the activity.
     */
    private static MsgDialog dialog;
    /**
     * When true and overlay permission has been granted by the next resume, onResume adds the
     * floating window and resets the flag.
     */
    private boolean error;
    /**
     * afterCreate reads these back under the keys "room" and "extra" and dereferences both without
     * a null check, so callers must pass non-null values.
     */
    public static void go(Context context,RoomInfo roomInfo,Extra extra){
        Intent intent=new Intent(context, BattleActivity.class);
        intent.putExtra("room",roomInfo);
        intent.putExtra("extra",extra);
        context.startActivity(intent);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true,getContext());
        dragImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMsgDialog();
            }
        });
        roomInfo = (RoomInfo) getIntent().getSerializableExtra("room");
        Extra extra=(Extra)getIntent().getSerializableExtra("extra");
        // An empty user id in Extra falls back to the cached homepage user when the cache has one,
        // else to the user id the login stored, so ownership is decided against the logged-in account.
        if (TextUtils.isEmpty(extra.getUserId()) && DemoCache.getUserHomepage()!=null){
            extra.setUserId(DemoCache.getUserHomepage().getUserInfo().getUserId());
        } else if (TextUtils.isEmpty(extra.getUserId())) {
            extra.setUserId(DemoCache.getUserId());
        }
        // getOwner() must be non-null here, and getJoiner() must be non-null when the user is not
        // the owner, because the stage lookup below reads it.
        boolean isOwner = roomInfo.getOwner().getUserId().equals(extra.getUserId());
        roomInfo.setHost(isOwner);
        Loger.e("isOwner" + isOwner);
        Loger.e("owner"+(roomInfo.getOwner() == null));
        Loger.e("joiner"+(roomInfo.getJoiner() == null));
        int stage;
        if (isOwner) {
            stage = roomInfo.getOwner().getStage();
        } else {
            stage = roomInfo.getJoiner().getStage();
        }
        Loger.e(roomInfo.getStage() + " stage " + stage);
        // goStage looks at the room stage first and uses this per-player stage only when the room
        // stage is 3.
        goStage(roomInfo, extra, isOwner, stage);
        joinRoom();
        // Once registered, BattleRoom, Message and RongLoginEvent events reach this activity on
        // the main thread until onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ChatPlayer.getInstance().initCall(getApplicationContext());
        // The voice room uses getRoomId() and a uid taken from the cached homepage when there is
        // one, else the int stored under "voice"; the chat room uses getId().
        if (DemoCache.getUserHomepage()!=null){
            ChatPlayer.getInstance().joinRoom(true,roomInfo.getRoomId(), DemoCache.getUserHomepage().getUserInfo().getUid());
        }else{
            ChatPlayer.getInstance().joinRoom(true,roomInfo.getRoomId(),EditorShare.getInt("voice"));
        }
        RongManager.getInstance().checkRongLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Settings.canDrawOverlays exists only from API 23, hence the version guard.
        if ((Build.VERSION.SDK_INT>= Build.VERSION_CODES.M)){
            if (error&& Settings.canDrawOverlays(this)){
                error=false;
                ViewManager.addToWindow(this,roomInfo.getId());
                showMsg();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battle;
    }

    @Override
    protected void onDestroy() {
        // Order matters: voice stops, events stop arriving, the static dialog is released, the
        // chat room is quit, then the shared list is emptied for the next battle.
        super.onDestroy();
        ChatPlayer.getInstance().stopAll();
        EventBus.getDefault().unregister(this);
        if (dialog!=null){
            if (dialog.isShowing())
                dialog.dismiss();
            dialog=null;
        }
        leaveRoom();
        messageList.clear();
    }

    public void leaveRoom(){
        // The outcome is only logged; failing to quit does not block destruction.
        RongIMClient.getInstance().quitChatRoom(roomInfo.getId(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Loger.e("退出房间成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Loger.e(errorCode.getValue()+"退出房间失败"+errorCode.getMessage());
            }
        });
    }

    private void showMsg(){
        // The float layout may not exist; when it does, tapping its message area removes the float
        // and opens the dialog in its place.
        FloatLayout floatLayout = ViewManager.getFloatLayout();
        if (floatLayout != null) {
            floatLayout.setOnMsgClickListener(new FloatLayout.OnMsgClickListener() {
                @Override
                public void showMsg() {
                    ViewManager.removeFloatFromWindow(BattleActivity.this);
                    showMsgDialog();
                }
            });
        }
    }

    private void showMsgDialog(){
        // Each call creates a new dialog and replaces the static reference; messages the user
        // sends through it are appended to messageList so later dialogs include them.
        dialog = new MsgDialog(BattleActivity.this,messageList,roomInfo.getId());
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.setOnSendMessageLisener(new MsgDialog.OnSendMessageLisener() {
            @Override
            public void onSendMessage(Message message) {
                addMessageList(message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RongLoginEvent event){
        joinRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message){
        addMessageList(message);
        addToWindow(message);
    }

    /**
     * 添加到消息队列
     * @param message
     */
    public void addMessageList(Message message){
        messageList.add(message);
    }

    /**
     * When no dialog is showing, the message is only in messageList and appears the next time
     * showMsgDialog builds a dialog.
     */
    private void addToWindow(Message message){
        if (dialog!=null){
            if (dialog.isShowing()){
                dialog.addMsg(message);
            }
        }
    }

    /**
     * 刷新房间
     * 1.取到当前房间状态 跳转状态
     * @param bRId
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BattleRoom bRId) {
        // A room id of -1 closes the screen with a toast, unless it is still waiting for a join
        // (type 0), where the event is ignored.
        if (bRId.getRoomId() != -1) {
            roomInfo = bRId.getRoom();
            extra = bRId.getExtra();
            // Unlike afterCreate, the event's user id is used as given, with no fallback for an
            // empty value.
            boolean isOwner = roomInfo.getOwner().getUserId().equals(bRId.getExtra().getUserId());
            roomInfo.setHost(isOwner);
            int stage;
            if (isOwner) {
                stage = roomInfo.getOwner().getStage();
            } else {
                stage = roomInfo.getJoiner().getStage();
            }
            goStage(roomInfo, extra, isOwner, stage);
        } else {
            if(type!=0){
                removeStack(this);
                ToasUtil.showCenterToast("对战结束");
            }

        }
    }

    private void goStage(RoomInfo roomInfo, Extra extra, boolean isOwner, int stage) {
        // Trace: room stage 3 with own stage 1 opens score submission with the countdown, and own
        // stage 2 or 3 receives scores; room stages 4–6 receive scores, 7–8 end the battle, and
        // any other value waits for a join. Room stage 3 with an own stage outside 0–3 leaves the
        // screen unchanged.
        switch (roomInfo.getStage()) {
            case 3:
                switch (stage){
                    case 0:
                        goWaitTime(roomInfo,extra.getCountdown());
                        break;
                    case 1:
                        goSubmmitScore(roomInfo,extra.getCountdown());
                        break;
                    case 2:
                        goReceiveScore(roomInfo,1);
                        break;
                    case 3:
                        goReceiveScore(roomInfo,1);
                        break;
                }
                break;
            case 4:
                goReceiveScore(roomInfo,1);
                break;
            case 5:
                goReceiveScore(roomInfo,1);
                break;
            case 6:
                goReceiveScore(roomInfo,1);
                break;
            case 7:
                goBattleEnd(roomInfo);
                break;
            case 8:
                goBattleEnd(roomInfo);
                break;
            default:
                goWaitJoin(roomInfo,isOwner,2,extra);
                break;
        }
    }

    /**
     * 阶段 时间刷提
     */
    public void goWaitTime(RoomInfo roomInfo,long time) {
        // Replacing only on a stage change keeps a running fragment alive across repeated room
        // updates; in that case the new time is ignored. commitAllowingStateLoss lets event-driven
        // transactions run even after the state has been saved.
        if (type!=1){
            WaitTimeFragment waitTime = WaitTimeFragment.goWaitTime(roomInfo,time);
            getSupportFragmentManager().beginTransaction().replace(R.id.container,waitTime,"time").commitAllowingStateLoss();
        }
        type=1;
    }

    /**阶段 提交成绩*/
    public void goSubmmitScore(RoomInfo room,long time) {
        if (type!=2){
            SubmitScoreFragment submit = SubmitScoreFragment.getSubmmitFragment(room,time);
            getSupportFragmentManager().beginTransaction().replace(R.id.container,submit,"submit").commitAllowingStateLoss();
        }
        type=2;
    }
    /**阶段 接收成绩*/
    public void goReceiveScore(RoomInfo room,int counter) {
        // A repeat call does not rebuild the fragment but passes the new room to the existing
        // fragment tagged "score"; goStage always supplies a counter of 1.
        if (type!=3){
            type=3;
            ReceiveScoreFragment receiveScore = ReceiveScoreFragment.getReceiveScore(counter,room);
            getSupportFragmentManager().beginTransaction().replace(R.id.container,receiveScore,"score").commitAllowingStateLoss();
        }else{
            Fragment rf = getSupportFragmentManager().findFragmentByTag("score");
            if (rf!=null&& rf instanceof ReceiveScoreFragment){
                ((ReceiveScoreFragment)rf).refresh(room);
            }
        }
    }
    /**阶段 对战结束*/
    public void goBattleEnd(RoomInfo room) {
        if (type!=4){
            BattleEndFragment battleEnd = BattleEndFragment.getBattleEnd(room);
            getSupportFragmentManager().beginTransaction().replace(R.id.container,battleEnd,"end").commitAllowingStateLoss();
        }
        type=4;
    }
    /**阶段 等待加入*/
    public void goWaitJoin(RoomInfo room,boolean isOner,int number,Extra extra) {
        // Host is set again here because callers pass the ownership flag separately; if already
        // waiting, the existing "join" fragment is refreshed with the new room.
        room.setHost(isOner);
        if (type!=0){
            WaitJoinFragment waitJoin = WaitJoinFragment.getWaitJoin(room,isOner,number,extra);
            getSupportFragmentManager().beginTransaction().replace(R.id.container,waitJoin,"join").commitAllowingStateLoss();
        }else{
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("join");
            if (fragment!=null&& fragment instanceof WaitJoinFragment){
                ((WaitJoinFragment)fragment).refresh(room);
            }
        }
        type=0;

    }

    /**
     * Set when the HOME key reaches onKeyDown, which also calls setMute(false) on the voice
     * player.
     */
    boolean homeBack;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            homeBack=true;
            ChatPlayer.getInstance().setMute(false);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void joinRoom() {
        Loger.e("加入房间"+roomInfo.getId());
        // On failure, a retry dialog is shown; each confirmation calls joinRoom again, so repeated
        // failures can each open their own dialog.
        RongIMClient.getInstance().joinChatRoom(roomInfo.getId(), -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Loger.e("加入房间成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                final BaseDialog dialog = new BaseDialog(BattleActivity.this);
                dialog.setContent("加入聊天室失败，是否重试");
                dialog.setConfirmText("重试");
                dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        joinRoom();
                    }
                });
                dialog.show();

                Loger.e(errorCode.getValue()+"加入房间失败"+errorCode.getMessage());
            }
        });
    }

    public void exit() {
        // Ends the floating game view and clears all window views before removing this activity,
        // so no overlay outlives the screen.
        ViewManager.endGame();
        ViewManager.removeAll(this);
        removeStack(this);
    }

    @Override
    public void onBackPressed() {
        // Only the waiting (0) and ended (4) stages hand back presses to their fragment; types 1–3
        // and the initial -1 ignore the key, so the battle cannot be left by back during those
        // stages. The casts rely on the fragment with that tag being present.
        switch (type){
            case 0:
                WaitJoinFragment waitJoin =(WaitJoinFragment) getSupportFragmentManager().findFragmentByTag("join");
                waitJoin.onBackPressed();
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                BattleEndFragment battleEndFragment=(BattleEndFragment) getSupportFragmentManager().findFragmentByTag("end");
                battleEndFragment.onBackPressed();
                break;
        }
    }


    /**
     * The untimed variants use the factories without a countdown but share the type guard with the
     * timed versions.
     */
    public void goWaitTime(RoomInfo roomInfo) {
        if (type!=1){
            WaitTimeFragment waitTime = WaitTimeFragment.goWaitTime(roomInfo);
            getSupportFragmentManager().beginTransaction().replace(R.id.container,waitTime,"time").commitAllowingStateLoss();
        }
        type=1;
    }

    public void goSubmmitScore(RoomInfo room) {
        if (type!=2){
            SubmitScoreFragment submit = SubmitScoreFragment.getSubmmitFragment(room);
            getSupportFragmentManager().beginTransaction().replace(R.id.container,submit,"submit").commitAllowingStateLoss();
        }
        type=2;
    }
}
