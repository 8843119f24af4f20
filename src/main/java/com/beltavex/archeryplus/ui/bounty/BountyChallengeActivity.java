/*
 * Plays a camera stream while a countdown runs for one bounty attempt, and drives the attempt
 * through three presenters that report back through the view callbacks here. afterCreate injects
 * the Intent extras, then starts the player and the timer. Pressing end first ends the attempt.
 * When that succeeds, the user either submits it for review or starts again, and a new start
 * replaces historyId, countdown and the timer. When the timer finishes, a time-out dialog offers a
 * new start. onDestroy stops playback, the timer and the presenters.
 */
package com.beltavex.archeryplus.ui.bounty;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.BountyTimeOutDialog;
import com.beltavex.archeryplus.dialog.ImageLandDialog;
import com.beltavex.archeryplus.entity.train.CameraType;
import com.beltavex.archeryplus.entity.user.AuthSuccessEvent;
import com.beltavex.archeryplus.http.request.MissionBean;
import com.beltavex.archeryplus.presenter.EndMissionPresent;
import com.beltavex.archeryplus.presenter.StartMissionPresent;
import com.beltavex.archeryplus.presenter.SubmmitBountyPresent;
import com.beltavex.archeryplus.presenter.impl.EndMissionPresentImpl;
import com.beltavex.archeryplus.presenter.impl.StartMissionPresentImpl;
import com.beltavex.archeryplus.presenter.impl.SubmmitBountyPresentImpl;
import com.beltavex.archeryplus.util.NumberUtils;
import com.beltavex.archeryplus.util.TimerManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.EndMissionView;
import com.beltavex.archeryplus.view.StartMissionLoadView;
import com.beltavex.archeryplus.view.SubmmitBountyLoadView;

import org.greenrobot.eventbus.EventBus;

public class BountyChallengeActivity extends BaseActivity implements EndMissionView, StartMissionLoadView, SubmmitBountyLoadView {
    @BindView(R.id.video_view)
    PLVideoTextureView videoView;
    CameraType camera;
    String missionId;
    String historyId;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.discard)
    TextView discard;
    @BindView(R.id.mission)
    TextView mission;
    @BindView(R.id.end)
    TextView end;
    String image;
    long countdown;
    private TimerManager timerManager;
    private EndMissionPresent endMissionPresent;
    private StartMissionPresent startMissionPresent;
    private SubmmitBountyPresent submmitBountyPresent;
    /**
     * False until endMissionSuccess, then true until a new start or a successful submit; it
     * decides which request the end button sends.
     */
    boolean isEnd;
    boolean timeOut=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bounty_challenge;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Must come before any use of camera, missionId, historyId, image or countdown, which it
        // fills from the Intent.
        ARouter.getInstance().inject(this);
        videoView.setDisplayAspectRatio(2);//设置更改宽高的方式
        videoView.setVideoPath(camera.getPlayUrl());
        videoView.start();
        endMissionPresent=new EndMissionPresentImpl(this);
        startMissionPresent=new StartMissionPresentImpl(this);
        submmitBountyPresent=new SubmmitBountyPresentImpl(this);
        startCountdown();
    }
    private void startCountdown() {
        // A fresh timer is built from the current countdown each time; startMissionSuccess cancels
        // the old one first so it does not keep updating the label.
        timerManager = new TimerManager(countdown);
        timerManager.setOnCountDownListener(new TimerManager.OnCountDownListener() {
            @Override
            public void onTick(long second) {
                Loger.e(second+"ontick");
                // second is scaled to milliseconds before formatting, so 90 is passed as 90000.
                time.setText(NumberUtils.generateTime(second * 1000));
            }

            @Override
            public void onFinish() {
                Loger.e("onFinish");
                time.setText("00:00");
                timeOut=true;
                showTimeOutDialog();
            }
        });
        timerManager.start();
    }
    private void showTimeOutDialog(){
        BountyTimeOutDialog dialog=new BountyTimeOutDialog(getContext());
        dialog.setOnAgainListener(new BountyTimeOutDialog.OnAgainListener() {
            @Override
            public void onAgain() {
                // Starts again with the same mission and camera; the reply in startMissionSuccess
                // restarts the timer.
                startMissionPresent.startMission(missionId,camera.getId());
            }

            @Override
            public void onDismmiss() {
            }
        });
        dialog.show();
    }
    @Override
    public void onBackPressed() {
        // Back only opens the confirm dialog; the screen closes just when the user confirms.
        showBackDialog();
    }
    public void showBackDialog(){
        BaseDialog dialog = new BaseDialog(this);
        dialog.setContent("是否放弃本次任务？");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                removeStack(BountyChallengeActivity.this);
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        videoView.pause();
        videoView.stopPlayback();
        // cancleTime checks for null, so this works even if no timer was created.
        cancleTime();
        submmitBountyPresent.cancleAll();
        endMissionPresent.cancleAll();
        startMissionPresent.cancleAll();
        super.onDestroy();
    }
    private void cancleTime() {
        if (timerManager != null) {
            timerManager.cancel();
        }
    }

    @OnClick({R.id.discard, R.id.end, R.id.mission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.discard:
                 showBackDialog();
                break;
            case R.id.mission:
                new ImageLandDialog(getContext(),image).show();
                break;
            case R.id.end:
                 // The timer is stopped before either request, so the time-out dialog cannot
                 // appear while ending or submitting.
                 cancleTime();
                 // First press ends the attempt; once endMissionSuccess sets isEnd, later presses
                 // submit the same historyId instead.
                 if(!isEnd){
                     endMissionPresent.endMission(historyId);
                 }else{
                     submmitBountyPresent.submmitBounty(historyId);
                 }
                break;
        }
    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void startMissionSuccess(MissionBean entity) {
        isEnd=false;
        // The reply replaces the countdown and historyId that later end and submit calls use,
        // before the timer is rebuilt.
        countdown=entity.getCountdown();
        historyId=entity.getHistoryId();
        cancleTime();
        startCountdown();
        EventBus.getDefault().post(new AuthSuccessEvent());
    }

    @Override
    public void startMissionError(int code, String msg) {
        // The code and server message are dropped in favour of a fixed text.
        showTips("系统异常");
    }

    @Override
    public void endMissionSuccess() {
        // Set before the dialog shows, so if it is dismissed without a choice the end button
        // submits rather than ends again.
        isEnd=true;
        BaseDialog dialog = new BaseDialog(getContext());
        dialog.setContent("是否提交审核").setConfirmText("提交审核").setCancleText("再来一次").setOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onCancle() {
                // The cancel-side button starts a new attempt; the confirm button submits the
                // ended one.
                startMissionPresent.startMission(missionId,camera.getId());
            }

            @Override
            public void onConfirm() {
                submmitBountyPresent.submmitBounty(historyId);
            }
        });
        dialog.show();
        EventBus.getDefault().post(new AuthSuccessEvent());
    }
    @Override
    public void showDialog() {

    }


    @Override
    public void submmitBountySuccess() {
        isEnd=false;
        ToasUtil.showCenterToast("提交成功");
        EventBus.getDefault().post(new AuthSuccessEvent());
        removeStack(this);
    }

    @Override
    public void submmitError(int code) {

    }

    @Override
    public void endMissionError(int code) {

    }

}
