/*
 * Shows the live stream of the user's first camera and runs a timed mission recording in the host
 * RecordVideoActivity. Once the fragment has loaded and becomes visible, message 1 polls the
 * camera list every 3 seconds. Each result updates the preview and the connect panel when the
 * camera's status changes, and binds a streaming camera that is not yet bound. start() asks the
 * server to start a mission; on success the host records, message 2 ticks progress every 300 ms,
 * and a snapshot is taken when the stream connects. The mission ends after 30 seconds or on
 * stop(), and endMissionSuccess opens the publish screen with the image path, elapsed time and
 * ids.
 */
package com.beltavex.archeryplus.ui.aliyun;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.dialog.ArenaQrcodeDialog;
import com.beltavex.archeryplus.dialog.ConnectTypeDialog;
import com.beltavex.archeryplus.entity.train.CameraEntity;
import com.beltavex.archeryplus.entity.train.CameraType;
import com.beltavex.archeryplus.http.request.MissionBean;
import com.beltavex.archeryplus.presenter.BindCameraPresent;
import com.beltavex.archeryplus.presenter.CameraListPresent;
import com.beltavex.archeryplus.presenter.EndMissionPresent;
import com.beltavex.archeryplus.presenter.StartMissionPresent;
import com.beltavex.archeryplus.presenter.impl.BindCameraPresentImpl;
import com.beltavex.archeryplus.presenter.impl.CameraListPresentImpl;
import com.beltavex.archeryplus.presenter.impl.EndMissionPresentImpl;
import com.beltavex.archeryplus.presenter.impl.StartMissionPresentImpl;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.BindCameraView;
import com.beltavex.archeryplus.view.CameraListView;
import com.beltavex.archeryplus.view.EndMissionView;
import com.beltavex.archeryplus.view.StartMissionLoadView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public  class BountyCameraFragment extends LazyFragment implements CameraListView, StartMissionLoadView,
        EndMissionView, BindCameraView {
    @BindView(R.id.pl_videoview)
    TXCloudVideoView plVideoview;
    /**
     * Filled by bindSuccess, keyed by the position the presenter passes back; every bind call here
     * passes position 0.
     */
    Map<Integer, CameraType> map = new HashMap<>();
    /**
     * First camera from the latest list result; null until a result holds at least one camera, and
     * start() and the connect click do nothing useful until it is set.
     */
    CameraType cameraType;
    @BindView(R.id.connect)
    TextView connect;
    /**
     * Set in onAttach by casting the host context, so the host must be a RecordVideoActivity or
     * attaching throws ClassCastException.
     */
    RecordVideoActivity recordVideoActivity;
    @BindView(R.id.time)
    TextView tvTime;
    private TXLivePlayer player;
    private CameraListPresent cameraListPresent;
    private StartMissionPresent startMissionPresent;
    private EndMissionPresent endMissionPresent;
    private String missionId;
    /**
     * Returned by the server in startMissionSuccess and sent back with endMission; null until a
     * mission has started.
     */
    private String historyId;
    private String image;
    /**
     * Set when a mission starts; both the progress ticks and the elapsed time sent to the publish
     * screen are measured from it.
     */
    private long startTime;
    private BindCameraPresent bindCameraPresent;
    private ConnectTypeDialog connectTypeDialog;
    private ArenaQrcodeDialog qrcodeDialog;
    @BindView(R.id.connect_layout)
    LinearLayout connectLayout;
    /**
     * Snapshot file saved when the stream connects after a mission starts; if it is still null
     * when the mission ends, endMissionSuccess takes its own snapshot.
     */
    private File path;
    boolean recording;
    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment, so both
     * messages run on that thread and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    cameraListPresent.getMyCameraList();
                    // Re-posting itself keeps the poll going until onDestroyView removes message
                    // 1.
                    sendEmptyMessageDelayed(1, 3000);
                    break;
                case 2:
                    // Milliseconds since the mission started; for example 12,000 ms elapsed gives
                    // 12000, which is passed straight to the host's progress bar.
                    int speed = (int) (System.currentTimeMillis() - startTime);
                    recordVideoActivity.setRecordProgress(speed);
                    // Past 30,000 ms no further tick is posted, so the mission ends once, within
                    // about one 300 ms tick of the limit.
                    if (speed > 30 * 1000) {
                        // 录制完成
                        loadDialog.show();
                        endMissionPresent.endMission(historyId);
                    } else {
                        sendEmptyMessageDelayed(2, 300);
                    }
                default:
                    break;
            }
        }
    };

    @Override
    protected void lazyLoad() {
        // Runs at most once, and only after the inherited prepared and visible flags are both set;
        // it only raises hasLoad, which lets setUserVisibleHint start the poll.
        if (!isPrepared || !isVisible || hasLoad) {
            return;
        }
        hasLoad = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        recordVideoActivity = (RecordVideoActivity) context;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints that arrive before lazyLoad has run start no poll.
        if (hasLoad) {
            handler.sendEmptyMessage(1);
        }
        Loger.e("hasload" + hasLoad);
        Loger.e("setUserVisibleHint" + isVisibleToUser);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Loger.e("onHiddenChanged" + hidden);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Forwards pause and resume to the video view so its rendering follows the fragment
        // lifecycle.
        plVideoview.onPause();
        Loger.e("onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        plVideoview.onResume();
    }

    @Override
    public void afterBindView() {
        // getStringExtra returns null when the extra is absent, and missionId is then sent to
        // startMission as null.
        missionId = getActivity().getIntent().getStringExtra("missionId");
        image = getActivity().getIntent().getStringExtra("image");
        //先让相机停止录像
        recordVideoActivity.stopRecord();
        cameraListPresent = new CameraListPresentImpl(this);
        bindCameraPresent = new BindCameraPresentImpl(this);
        player = new TXLivePlayer(getContext());
        // The player is tied to the video view here, before any startPlay call from the camera
        // list callback.
        player.setPlayerView(plVideoview);
        startMissionPresent = new StartMissionPresentImpl(this);
        endMissionPresent = new EndMissionPresentImpl(this);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);

    }

    @Override
    public void onDestroyView() {
        // Both the camera poll and any pending progress tick (message 2) are removed here.
        handler.removeMessages(1);
        handler.removeMessages(2);
        // Cancels pending presenter requests and stops playback before the views go away, so no
        // callback runs against a destroyed view.
        startMissionPresent.cancleAll();
        endMissionPresent.cancleAll();
        player.stopPlay(true);
        super.onDestroyView();
        cameraListPresent.cancleAll();

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_bounty_camera;
    }


    @Override
    public void getCameraListSuccess(CameraEntity cameraList) {
        // Only the first ezviz camera is used; a null or empty list leaves all state unchanged.
        if (cameraList.getEzviz() != null && cameraList.getEzviz().size() > 0) {
            // On the first result the camera is adopted and played right away if it is streaming;
            // otherwise the connect panel is shown.
            if (cameraType == null) {
                cameraType = cameraList.getEzviz().get(0);
                //绑定摄像头
                if (cameraType.isStatus()) {
                    player.startPlay(cameraType.getPlayUrl(), TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
                    if (!cameraType.isIsBind())
                        bindCameraPresent.bindCamera(0, cameraType);
                    connectLayout.setVisibility(View.GONE);
                    //关闭链接框和二维码
                    dismissConnectDialog();
                } else {
                    connectLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Later results act only on a change of status against the previous camera:
                // offline to streaming starts playback and hides the panel, streaming to offline
                // shows the panel, and the same status changes nothing on screen.
                CameraType newCamera = cameraList.getEzviz().get(0);
                if (newCamera.isStatus() && !cameraType.isStatus()) {
                    //开始推流
                    Loger.e("开始推流");
                    player.startPlay(newCamera.getPlayUrl(), TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
                    dismissConnectDialog();
                    connectLayout.setVisibility(View.GONE);
                } else if (!newCamera.isStatus() && cameraType.isStatus()) {
                    //没有推流
                    Loger.e("没有推流");
                    connectLayout.setVisibility(View.VISIBLE);
                }
                // Stored so the next poll compares against this result.
                cameraType = newCamera;
                // Retried on every poll while the server reports a streaming camera as unbound.
                if (newCamera.isStatus() && !newCamera.isIsBind())
                    bindCameraPresent.bindCamera(0, newCamera);
            }
        }
    }

    /**
     * Either dialog is null until the connect view has been clicked.
     */
    private void dismissConnectDialog() {
        if (connectTypeDialog != null) connectTypeDialog.dismiss();
        if (qrcodeDialog != null) qrcodeDialog.dismiss();
    }

    @Override
    public void getCameraListError(int code, String msg) {

    }

    @Override
    public void showTips(String msg) {
        // Only hides the loading dialog; the message itself is not shown.
        loadDialog.dismiss();
    }


    @Override
    public void dismissDialog() {
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void bindSuccess(int position, CameraType cameraType) {
        // Marks both the camera passed back and the current one as bound.
        cameraType.setIsBind(true);
        this.cameraType.setIsBind(true);
        map.put(position, cameraType);
    }

    @Override
    public void bindError(int code) {

    }

    @Override
    public void unBindSuccess(int position, CameraType cameraType) {
    }

    @Override
    public void unBindError(int code) {

    }

    /**
     * Needs a camera that is streaming; otherwise a toast is shown and no request is sent. The
     * rest happens in startMissionSuccess or startMissionError.
     */
    public void start() {
        if (cameraType != null) {
            if (!cameraType.isStatus()) {
                ToasUtil.showCenterToast("请确保摄像头推流");
                return;
            }
            Loger.e("missionId" + missionId);
            startMissionPresent.startMission(missionId, cameraType.getId());
        } else {
            ToasUtil.showCenterToast("无法获取摄像头列表");
        }
    }

    public void stop() {
        // Acts only when the inherited filterClick() returns true.
        if (filterClick()) {
            tvTime.setVisibility(View.VISIBLE);
            loadDialog.show();
            // Removing the tick stops progress updates and the automatic end at 30 seconds.
            handler.removeMessages(2);
            endMissionPresent.endMission(historyId);
        }
    }


    @OnClick(R.id.connect)
    public void onViewClicked(View view) {
        // The connect dialog is built once with the push URL of the camera at that moment and
        // reused on later clicks; the QR listener is set again on each click and reads cameraType
        // when it fires.
        switch (view.getId()) {
            case R.id.connect:
                if (cameraType == null) {
                    return;
                }
                if (connectTypeDialog == null) {
                    connectTypeDialog = new ConnectTypeDialog(getContext(), cameraType.getPushUrl());
                }
                connectTypeDialog.setOnShowQrcodeListener(new ConnectTypeDialog.OnShowQrCodeListener() {
                    @Override
                    public void onShowQrcode(String procatId, String pukcatNoName) {
                        qrcodeDialog = new ArenaQrcodeDialog(getContext(), procatId, pukcatNoName, cameraType.getPushUrl());
                        qrcodeDialog.show();
                    }
                });
                connectTypeDialog.show();
                break;
        }
    }


    /**
     * Stops the host recording and computes elapsed time; for example, ending 31,200 ms after
     * startTime sends time 31200. The video flag is false in every branch.
     */
    @Override
    public void endMissionSuccess() {
        recordVideoActivity.stopRecord();
        long endTime = System.currentTimeMillis();
        long speedTime = endTime - startTime;
        if (path == null) {
            // No saved snapshot yet, so one is taken now; if it yields no bitmap, an empty path is
            // sent.
            player.snapshot(new TXLivePlayer.ITXSnapshotListener() {
                @Override
                public void onSnapshot(Bitmap bitmap) {
                    if (bitmap != null) {
                        // Uses the same file name as the snapshot taken at mission start.
                        File file = FileUtils.saveImage(getContext(), bitmap, "snap.png");
                        ARouter.getInstance().build("/bounty/publish/video/")
                                .withString("path", file.getAbsolutePath())
                                .withLong("time", speedTime)
                                .withBoolean("video", false)
                                .withString("missionId", missionId)
                                .withString("historyId", historyId)
                                .navigation(getContext());
                    } else {
                        ARouter.getInstance().build("/bounty/publish/video/")
                                .withString("path", "")
                                .withLong("time", speedTime)
                                .withBoolean("video", false)
                                .withString("missionId", missionId)
                                .withString("historyId", historyId)
                                .navigation(getContext());
                    }
                }
            });
        } else {
            ARouter.getInstance().build("/bounty/publish/video/")
                    .withString("path", path.getAbsolutePath())
                    .withLong("time", speedTime)
                    .withBoolean("video", false)
                    .withString("missionId", missionId)
                    .withString("historyId", historyId)
                    .navigation(getContext());
        }
        // Dismissed at once, while a snapshot started above may still be pending.
        loadDialog.dismiss();
    }

    @Override
    public void endMissionError(int code) {
        loadDialog.dismiss();
    }


    @Override
    public void startMissionSuccess(MissionBean missionBean) {
        historyId = missionBean.getHistoryId();
        Loger.e("historyId" + historyId);
        // Set before recording and the first tick so progress starts from zero.
        startTime = System.currentTimeMillis();
        recordVideoActivity.startRecord();
        handler.sendEmptyMessage(2);
        loadDialog.dismiss();
        tvTime.setVisibility(View.GONE);
        // If no connect event arrives after this listener is set, path stays null and
        // endMissionSuccess takes its own snapshot.
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                if (event == TXLiveConstants.PLAY_EVT_CONNECT_SUCC) {
                    player.snapshot(new TXLivePlayer.ITXSnapshotListener() {
                        @Override
                        public void onSnapshot(Bitmap bitmap) {
                            if (bitmap != null) {
                                path = FileUtils.saveImage(getApplicationContext(), bitmap, "snap.png");
                            } else {
                                Loger.e("bitmap 空的");
                            }
                        }
                    });
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
    }


    @Override
    public void startMissionError(int code, String msg) {
        Loger.e(msg);
        // Only this exact error body gets a toast; other errors are just logged.
        if ("{\"error\":\"Personal camera disconnect\"}".equals(msg)) {
            ToasUtil.showCenterToast("摄像头没有推流");
        }
        loadDialog.dismiss();
    }
}
