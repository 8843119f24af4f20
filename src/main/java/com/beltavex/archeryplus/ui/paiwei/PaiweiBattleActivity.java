/*
 * Runs the screen for a live-streamed ranked archery round. On create it reads the PaiweiPreResp
 * passed as "item", starts pushing the camera stream to its push URL, fills the header, subscribes
 * to EventBus and joins the round's chat room. The round cycle goes: the start button calls
 * battleImpl.start, startSuccess counts down the round time, the scoring button takes a snapshot
 * that is uploaded, uploadSuccess opens the score fragment, submitScores sends the scores with the
 * snapshot URL, and submitSuccess restores the start button. Each success replaces paiweiPreResp,
 * the state that every later call reads, and chat messages gather in the static messageList.
 */
package com.beltavex.archeryplus.ui.paiwei;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.MsgDialog;
import com.beltavex.archeryplus.dialog.SharePopupWindow;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.dialog.UploadCaptureDialog;
import com.beltavex.archeryplus.entity.ErrorInfoBean;
import com.beltavex.archeryplus.entity.OssEntity;
import com.beltavex.archeryplus.entity.event.CloseRoomEvent;
import com.beltavex.archeryplus.entity.event.RongLoginEvent;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.http.PaiweiPreResp;
import com.beltavex.archeryplus.listener.OnCaptureListener;
import com.beltavex.archeryplus.presenter.OssPresenter;
import com.beltavex.archeryplus.presenter.UploadPresenter;
import com.beltavex.archeryplus.presenter.impl.OssPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.PaiWeiBattleImpl;
import com.beltavex.archeryplus.presenter.impl.UploadPresenterImpl;
import com.beltavex.archeryplus.ui.call.ChatPlayer;
import com.beltavex.archeryplus.ui.call.FloatLayout;
import com.beltavex.archeryplus.ui.call.TencentPusher;
import com.beltavex.archeryplus.ui.call.UiHandler;
import com.beltavex.archeryplus.ui.call.ViewManager;
import com.beltavex.archeryplus.util.RongManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.OssLoadView;
import com.beltavex.archeryplus.view.PaiweiBattleView;
import com.beltavex.archeryplus.view.UploadView;
import com.beltavex.archeryplus.widget.CircleImageView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaiweiBattleActivity extends BaseActivity implements PaiweiBattleView, UiHandler,UploadView,OssLoadView, PaiweiScoreShowFragment.CloseInterface, PaiweiSubmitScoreFragment.InterfaceSubmitScore {

    @BindView(R.id.view_view)
    TXCloudVideoView videoView;

    @BindView(R.id.tv_tock_nick)
    TextView tvTockNick;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.tv_top_des)
    TextView tvTopDes;
    @BindView(R.id.tv_top_location)
    TextView tvTopLocation;

    @BindView(R.id.tv_goroup_index)
    TextView tvGoroupIndex;
    @BindView(R.id.tb_ss)
    TextView tbSs;
    @BindView(R.id.btn_second)
    TextView tvSecond;
    @BindView(R.id.btn_jifen)
    TextView tvJifen;
    @BindView(R.id.btn_start)
    TextView btnStart;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.ll_fumction_btn)
    RelativeLayout llFumctionBtn;


    /**
     * Nulled in onDestroy, which is why the lifecycle callbacks check it before use.
     */
    private TencentPusher livePusher;
    private PaiweiPreResp paiweiPreResp;
    private PaiWeiBattleImpl battleImpl;
    private UploadPresenter uploadPresenter;
    private OssPresenter ossPresenter;

    private CountDownTimer countDownTimer;
    /**
     * Set true when handMessage receives code 0 from the pusher.
     */
    private boolean prepared = false;
    /**
     * Starts at 1 and is toggled between 1 and 0 by the btn_hhh button before switchCamera.
     */
    private int cameraId = 1;
    private boolean error = true;
    /**
     * Uploaded snapshot URL set by uploadSuccess and sent with submitScores; it stays null until
     * an upload succeeds.
     */
    private String screenurl;

    /**
     * Static, so it is shared by every instance and outlives the activity; it is handed to each
     * MsgDialog, and this class only ever appends to it.
     */
    public static List<Message> messageList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_paiwei_battle;
    }

    /**
     * Created lazily by showCaptrue and reused for every later snapshot.
     */
    private UploadCaptureDialog uploadCaptureDialog;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Views must be bound before initData and the pusher touch them below.
        ButterKnife.bind(this);
        battleImpl = new PaiWeiBattleImpl(this);
        uploadPresenter = new UploadPresenterImpl(this);
        ossPresenter = new OssPresenterImpl(this);
        ossPresenter.getOss();

        // The caller must supply this extra; if it is null, the getResult call two lines down
        // throws.
        paiweiPreResp = (PaiweiPreResp) PaiweiBattleActivity.this.getIntent().getSerializableExtra("item");
        livePusher = new TencentPusher();
        livePusher.init(this, videoView, this);
        // Streaming starts as soon as the screen opens, before any round is started.
        livePusher.startPush(paiweiPreResp.getResult().getPushUrl());
        livePusher.setMupte(false);
        initData();

        // Registered before joinRoom so that a later RongLoginEvent can trigger another join.
        EventBus.getDefault().register(this);
        ChatPlayer.getInstance().initCall(getApplicationContext());
        // If chat login finishes after this, the RongLoginEvent handler calls joinRoom again.
        RongManager.getInstance().checkRongLogin();
        joinRoom();
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.d("info", "===========onResume");
        if (livePusher != null) {
            livePusher.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("info", "===========onPause");
        if (livePusher != null) {
            livePusher.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("info", "===========onDestroy");

        // Uses the chat room id from paiweiPreResp, so this must run before that state becomes
        // unusable.
        leaveRoom();
        ChatPlayer.getInstance().stopAll();
        EventBus.getDefault().unregister(this);

        // The dialog is static and outlives this instance, so it is dismissed and cleared here.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }

        if (livePusher != null) {
            livePusher.stopPush();
            livePusher.stopPreview();
            livePusher = null;
        }

        // Cancelled so that onTick no longer touches views after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void noLogin() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void resetPage() {

    }

    @Override
    public void showServerError(int code) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void startSuccess(PaiweiPreResp data) {
        // The response from the start call replaces the stored one, so the header shows the new
        // round and the countdown uses its round time.
        paiweiPreResp = data;
        initData();
        tvJifen.setVisibility(View.VISIBLE);
        startSuoutnTime(paiweiPreResp.getResult().getRoundTime());
    }

    @Override
    public void startFail(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The failure message is expected to be JSON whose error field holds the text to
                // show.
                ErrorInfoBean errorInfoBean = new Gson().fromJson(message, ErrorInfoBean.class);
                ToasUtil.showToast(PaiweiBattleActivity.this, errorInfoBean.getError());
            }
        });
    }

    @Override
    public void submitSuccess(PaiweiPreResp data) {
        paiweiPreResp = data;

        // The tag "submit" matches the fragment added in uploadSuccess.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag("submit");
        Log.d("info", "=====fragment:" + fragment);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        initData();

        // Stopping the timer and showing btnStart returns the screen to its ready state for the
        // next round.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        btnStart.setVisibility(View.VISIBLE);
        tvSecond.setVisibility(View.GONE);
        tvJifen.setVisibility(View.GONE);

    }

    @Override
    public void submitFail(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike startFail, a failed submit also closes the screen after the toast.
                ErrorInfoBean errorInfoBean = new Gson().fromJson(message, ErrorInfoBean.class);
                ToasUtil.showToast(PaiweiBattleActivity.this, errorInfoBean.getError());
                finish();
            }
        });

    }

    @Override
    public void updateProgress(int i, int i1, long l, long l1) {

    }

    @Override
    public void uploadSuccess(String data) {
        // Stored before the fragment opens, so submitScores can send it once the user enters
        // scores.
        this.screenurl = data;
        Log.d("info", "======url:" + data);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (uploadCaptureDialog != null) {
                    uploadCaptureDialog.dismiss();
                }
                // The fragment replaces the container content under the tag "submit", which
                // submitSuccess later removes.
                PaiweiSubmitScoreFragment fragment = PaiweiSubmitScoreFragment.newInstance(100);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment, "submit").commitAllowingStateLoss();
            }
        });

    }

    @Override
    public void uploadError(String msg) {

    }

    @Override
    public void uploadMoreSuccess(List<String> data) {

    }

    @Override
    public void uploadMoreError(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToasUtil.showToast(PaiweiBattleActivity.this, msg + ".");
            }
        });

    }

    @Override
    public void uploadMoreError(List<String> message) {

    }

    @Override
    public void getOssSuccess(OssEntity data) {

    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({2131296751, 2131296748, 2131296735, 2131296733, 2131296746, 2131296712, 2131296717, 2131296749, 2131296728})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_arrow_start:
                // Toggles the tips image between shown and hidden.
                if (ivTips.getVisibility() == View.GONE) {
                    ivTips.setVisibility(View.VISIBLE);
                } else {
                    ivTips.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_jifen:
                showCaptrue();
                break;
            case R.id.btn_share:
                // The watch link combines the server address, port 8103, the ContestId intent
                // extra, the user id, the bow category and the chat room id.
                String url = Url.SERVER_URL + ":8103/static/video/person_show.html?contestId=" + getIntent().getStringExtra("ContestId") +
                        "&userId=" + DemoCache.getUserId() + "&bowCategory=" + paiweiPreResp.getResult().getBowCategory() + "&roomId=" + paiweiPreResp.getResult().getChatroomId();
                Log.d("info", "=====url:" + url);
                Share share = new Share();
                share.setUrl(url);
                share.setContent("我在箭客App射箭，快来观看我的比赛吧!");
                share.setTitle(paiweiPreResp.getResult().getUserInfo().getRealName() + "邀请你观看比赛");
                SharePopupWindow sharePopupWindow = new SharePopupWindow(PaiweiBattleActivity.this, share);
                sharePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btn_start:
                // The result arrives in startSuccess or startFail.
                battleImpl.start(paiweiPreResp.getResult().getId());
                break;
            case R.id.btn_score:
                // Closed through scoreShowFragmentClose, which finds it by the same tag.
                PaiweiScoreShowFragment fragmentScoreShow = PaiweiScoreShowFragment.newInstance(paiweiPreResp.getResult());
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, fragmentScoreShow, "ScoreShowFragment").commitAllowingStateLoss();
                break;
            case R.id.btn_hhh:
                // Flips 1 to 0 and 0 to 1 before the pusher switches cameras.
                if (cameraId == 1) {
                    cameraId = 0;
                } else {
                    cameraId = 1;
                }
                livePusher.switchCamera(cameraId);
                break;
            case R.id.btn_finish:
                finish();
                break;
            case R.id.btn_chat:
                showMsgDialog();
                break;
        }
    }


    /**
     * 消息
     */
    @Override
    public void handMessage(final int code) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (code) {
                    case 2:  // 摄像头打开失败
                        ToasUtil.showCenterToast("摄像头打开失败");
                        break;
                    case 3:  // 音频打开失败
                        ToasUtil.showCenterToast("音频打开失败");
                        break;
                    case 7: // 网络异常
                        ToasUtil.showCenterToast("网络异常!");
                        break;
                    case 0:
                        prepared = true;
                        break;
                    case 8: // 服务器异常
                        ToasUtil.showCenterToast("服务器异常，录播失败!");
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Counts down the round time, given in seconds, once per second on btnStart's row.
     */
    private void startSuoutnTime(int time) {
        // Cancelling any earlier timer keeps only one countdown writing to tvSecond.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Seconds become milliseconds. For example, 90 gives a 90000 ms timer, and integer
        // division shows "45s" when 45.6 s remain.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // btnStart is hidden on every tick and only comes back in submitSuccess, not when
                // the countdown ends.
                btnStart.setVisibility(View.GONE);
                tvSecond.setVisibility(View.VISIBLE);
                tvSecond.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {

                tvSecond.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Static, so it is shared across instances; addToWindow forwards incoming messages to it while
     * it is showing.
     */
    private static MsgDialog dialog;

    /**
     * Builds a new dialog on each call over the shared messageList; when it is dismissed,
     * ViewManager.addToWindow takes over for the chat room.
     */
    private void showMsgDialog() {
        dialog = new MsgDialog(PaiweiBattleActivity.this, messageList, paiweiPreResp.getResult().getChatroomId());
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ViewManager.addToWindow(PaiweiBattleActivity.this, paiweiPreResp.getResult().getChatroomId());
            }
        });
        dialog.setOnSendMessageLisener(new MsgDialog.OnSendMessageLisener() {
            @Override
            public void onSendMessage(Message message) {
                // Sent messages go into the shared list so they reappear the next time the dialog
                // opens.
                addMessageList(message);
            }
        });

    }

    public void addMessageList(Message message) {
        messageList.add(message);
    }

    private void addToWindow(Message message) {
        // When no dialog is showing, the message is only kept in messageList, which a later dialog
        // displays.
        if (dialog != null && dialog.isShowing()) {
            dialog.addMsg(message);
        }
    }

    private void showCHATMsg() {
        FloatLayout view = ViewManager.getFloatLayout();
        if (view != null) {
            // Clicking the floating view removes it and reopens the full message dialog.
            view.setOnMsgClickListener(new FloatLayout.OnMsgClickListener() {
                @Override
                public void showMsg() {
                    ViewManager.removeFloatFromWindow(PaiweiBattleActivity.this);
                    showMsgDialog();
                }
            });
        }
    }

    public void leaveRoom() {
        // The outcome is only logged; nothing else depends on it.
        RongIMClient.getInstance().quitChatRoom(paiweiPreResp.getResult().getChatroomId(), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Loger.e("退出房间成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {
                Loger.e(code.getValue() + "退出房间失败" + code.getMessage());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RongLoginEvent event) {
        // A completed chat login retries joining, which covers a join attempted before login.
        joinRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseRoomEvent event) {
        // The dialog shows the event's message; confirm closes the screen and cancel does nothing.
        SimpleDialog.Builder builder = new SimpleDialog.Builder(getContext());
        SimpleDialog dialog = builder.setContent(event.getMsg())
                .setConfirmText("确定")
                .setOnClickListener(new SimpleDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancle() {

                    }
                }).build();
        dialog.show();
    }

    //监听消息

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message event) {

        // Every Message posted on EventBus is stored and then pushed to any open dialog.
        addMessageList(event);
        addToWindow(event);
    }

    //截图
    public void showCaptrue() {
        // setDefault resets the reused dialog before each capture.
        if (uploadCaptureDialog == null) {
            uploadCaptureDialog = new UploadCaptureDialog(this);
        }
        uploadCaptureDialog.setDefault();
        uploadCaptureDialog.setOnConfirmListener(new OnCaptureListener() {
            @Override
            public void onConfim() {
                // Confirm asks the pusher for a snapshot of the live stream; the bitmap goes into
                // the dialog, or a retry toast is shown if it is null.
                livePusher.setSnap(new TXLivePusher.ITXSnapshotListener() {
                    @Override
                    public void onSnapshot(Bitmap bitmap) {
                        if (bitmap != null) {
                            uploadCaptureDialog.setBitmap(bitmap);
                        } else {
                            ToasUtil.showToast(PaiweiBattleActivity.this, "截图失败，请您再次尝试");
                        }
                    }
                });
            }

            @Override
            public void onCommit(Bitmap data) {
                // Commit uploads the chosen bitmap with the OSS data cached in DemoCache; success
                // leads to uploadSuccess.
                uploadPresenter.uploadCaptureImage(DemoCache.getOss(), data);
            }
        });
        uploadCaptureDialog.show();
    }

    @Override
    public void scoreShowFragmentClose() {
        // The tag matches the one the btn_score button uses when it adds the fragment.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag("ScoreShowFragment");
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void submitScores(ArrayList<String> list) {
        // Sends the current round id, the round number as a string, the entered scores and the
        // snapshot URL; the result arrives in submitSuccess or submitFail.
        battleImpl.submit(paiweiPreResp.getResult().getId(), paiweiPreResp.getResult().getRound() + "", list, screenurl);
    }

    public void exit() {
        // Ends the game in ViewManager, removes its windows for this activity, then removes the
        // activity from the stack.
        ViewManager.endGame();
        ViewManager.removeAll(this);
        removeStack(this);
    }

    /**
     * Fills the header from paiweiPreResp; it runs on create and after each start or submit
     * success, so the labels follow the latest response.
     */
    private void initData() {
        tvTockNick.setText(paiweiPreResp.getResult().getUserInfo().getRealName());
        // Shows gender, bow category and distance in metres, separated by two spaces.
        tvTopDes.setText(paiweiPreResp.getResult().getUserInfo().getMale() + "  " + paiweiPreResp.getResult().getBowCategory() + "  " + paiweiPreResp.getResult().getDistance() + "米");
        tvTopLocation.setText(paiweiPreResp.getResult().getUserInfo().getGym());
        tbSs.setText("" + paiweiPreResp.getResult().getLunTxt());
        tvGoroupIndex.setText("" + paiweiPreResp.getResult().getRoundTxt());

    }


    public void joinRoom() {
        RongIMClient.getInstance().joinChatRoom(paiweiPreResp.getResult().getChatroomId(), -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Loger.e("加入房间成功" + paiweiPreResp.getResult().getChatroomId());
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {
                // A failed join asks the user to retry, and each retry calls joinRoom again with
                // the same dialog flow.
                BaseDialog dialog = new BaseDialog(PaiweiBattleActivity.this);
                dialog.setContent("加入聊天室失败，是否重试");
                dialog.setConfirmText("重试");
                dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        joinRoom();
                    }
                });
                dialog.show();
                Loger.e(code.getValue() + "加入房间失败" + code.getMessage());
            }
        });
    }
}
