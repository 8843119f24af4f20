/*
 * Replays a camera's stream after a bounty attempt and lets the user start the mission again or
 * submit the attempt. Both actions go through presenters that answer through this activity's view
 * callbacks. A successful start opens the challenge screen with the reply's historyId and closes
 * this one, and a successful submit closes it. Each success also posts RefreshEvent and
 * AuthSuccessEvent on the default EventBus.
 */
package com.beltavex.archeryplus.ui.bounty;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.event.RefreshEvent;
import com.beltavex.archeryplus.entity.train.CameraType;
import com.beltavex.archeryplus.entity.user.AuthSuccessEvent;
import com.beltavex.archeryplus.http.request.MissionBean;
import com.beltavex.archeryplus.presenter.StartMissionPresent;
import com.beltavex.archeryplus.presenter.SubmmitBountyPresent;
import com.beltavex.archeryplus.presenter.impl.StartMissionPresentImpl;
import com.beltavex.archeryplus.presenter.impl.SubmmitBountyPresentImpl;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.StartMissionLoadView;
import com.beltavex.archeryplus.view.SubmmitBountyLoadView;

import org.greenrobot.eventbus.EventBus;

public class BountyEndAgainActivity extends BaseActivity implements StartMissionLoadView, SubmmitBountyLoadView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.video_view)
    PLVideoTextureView videoView;
    @BindView(R.id.again)
    TextView again;
    @BindView(R.id.complete)
    TextView complete;
    /**
     * camera, missionId and historyId come only from the Intent, via inject in afterCreate.
     */
    CameraType camera;
    String missionId;
    String historyId;
    private StartMissionPresent startMissionPresent;
    private SubmmitBountyPresent submmitBountyPresent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bounty_end_again;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Must run before camera.getPlayUrl(), which reads the injected camera.
        ARouter.getInstance().inject(this);
        videoView.setVideoPath(camera.getPlayUrl());
        //开始播放
        videoView.start();
        // Presenters take this activity as their view, so their results land in the callbacks
        // below.
        startMissionPresent = new StartMissionPresentImpl(this);
        submmitBountyPresent=new SubmmitBountyPresentImpl(this);
    }

    @Override
    protected void onDestroy() {
        videoView.pause();
        // Playback is fully stopped here, as on the challenge screen.
        videoView.stopPlayback();
        super.onDestroy();
        // Outstanding presenter work is cancelled as the screen goes away.
        submmitBountyPresent.cancleAll();
        startMissionPresent.cancleAll();
    }

    @OnClick({R.id.back, R.id.again, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back closes the screen without submitting anything.
                removeStack(this);
                break;
            case R.id.again:
                // Uses the same mission and camera id; the new attempt's data arrives in
                // startMissionSuccess.
                startMissionPresent.startMission(missionId, camera.getId());
                break;
            case R.id.complete:
                // The screen stays open until the reply: submmitBountySuccess closes it, and
                // closing earlier would cancel the request in onDestroy.
                submmitBountyPresent.submmitBounty(historyId);
                break;
        }
    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void startMissionSuccess(MissionBean entity) {
        // Opens the challenge screen for the new attempt, carrying the camera, the mission and the
        // historyId from the reply rather than the old one.
        ARouter.getInstance().build("/bounty/challenge/").withSerializable("camera", camera).withString("missionId", missionId).withString("historyId", entity.getHistoryId())
                .navigation(this);
        // Removed after navigation has been started from this context.
        removeStack(this);
        EventBus.getDefault().post(new RefreshEvent());
        EventBus.getDefault().post(new AuthSuccessEvent());
    }

    @Override
    public void startMissionError(int code, String msg) {
        // The code and server message are dropped; a fixed text is shown.
        showTips("系统异常");
    }

    @Override
    public void submmitBountySuccess() {
        removeStack(this);
        EventBus.getDefault().post(new RefreshEvent());
        EventBus.getDefault().post(new AuthSuccessEvent());
    }

    @Override
    public void submmitError(int code) {

    }

}
