/*
 * Screen where the user picks and connects cameras before entering an arena room or starting a
 * bounty mission. afterCreate injects the route extras, builds a two-column camera grid and four
 * presenters, and starts a Handler loop that requests the camera list every 3 seconds. The first
 * list response builds cameraList, and later responses only update each camera's stream and bind
 * flags by index. Row taps from CameraAdapter either show connection dialogs or bind and unbind a
 * camera. The complete button then creates or challenges a room, or starts a mission. The success
 * callbacks stop the polling and navigate onward.
 */
package com.beltavex.archeryplus.ui.arena;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.ArenaPushUrlDialog;
import com.beltavex.archeryplus.dialog.ArenaQrcodeDialog;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.CameraWifiDialog;
import com.beltavex.archeryplus.entity.arena.ArenaRoomEntity;
import com.beltavex.archeryplus.entity.arena.ArenaRule;
import com.beltavex.archeryplus.entity.arena.Scene;
import com.beltavex.archeryplus.entity.train.CameraEntity;
import com.beltavex.archeryplus.entity.train.CameraType;
import com.beltavex.archeryplus.entity.user.AuthSuccessEvent;
import com.beltavex.archeryplus.http.request.MissionBean;
import com.beltavex.archeryplus.presenter.ArenaRoomPresent;
import com.beltavex.archeryplus.presenter.StartMissionPresent;
import com.beltavex.archeryplus.presenter.impl.ArenaRoomPresentImpl;
import com.beltavex.archeryplus.presenter.impl.BindCameraPresentImpl;
import com.beltavex.archeryplus.presenter.impl.CameraListPresentImpl;
import com.beltavex.archeryplus.presenter.impl.StartMissionPresentImpl;
import com.beltavex.archeryplus.ui.arena.adapter.CameraAdapter;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ArenaRoomView;
import com.beltavex.archeryplus.view.BindCameraView;
import com.beltavex.archeryplus.view.CameraListView;
import com.beltavex.archeryplus.view.StartMissionLoadView;
import com.beltavex.archeryplus.widget.itemdecoration.BottomSpaceDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for the camera list, bind, arena room and mission presenters, and as the
 * adapter's connect listener, so all network results and row taps come back here.
 */
public class ArenaSelectCameraActivity extends BaseActivity implements CameraListView, StartMissionLoadView, ArenaRoomView, BindCameraView, CameraAdapter.OnConnectListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler_view_personal)
    RecyclerView recyclerViewPersonal;

    CameraAdapter cameraAdapter;
    SurfaceView surfaceView;

    private ArenaRoomPresent arenaRoomPresent;
    private StartMissionPresent startMissionPresent;
    private BindCameraPresentImpl bindCameraPresent;

    /**
     * Route extras written by the ARouter injector in the same package, which is why these fields
     * are not private.
     */
    ArenaRule arenaRule;
    Scene scene;
    String location;
    boolean owner;
    int roomId;

    String missionId;
    /**
     * 0 selects the arena flow: UAV cameras are listed and complete creates or challenges a room.
     * Any other value selects the mission flow, which lists only ezviz cameras.
     */
    int type;
    String image;

    private CameraListPresentImpl cameraListPresent;

    /**
     * Backing list for the grid. The first poll builds it with ezviz cameras first, then UAV
     * cameras.
     */
    private List<CameraType> cameraList = new ArrayList<>();
    /**
     * sportList and unamedList hold the ezviz and UAV entries of the first poll, and map keys each
     * cameraList entry by its position.
     */
    private List<CameraType> sportList = new ArrayList<>();
    private List<CameraType> unamedList = new ArrayList<>();
    Map<Integer, CameraType> map = new HashMap<>();

    private CameraWifiDialog wifiDialog;
    private ArenaPushUrlDialog pushUrlDialog;
    private ArenaQrcodeDialog qrcodeDialog;

    /**
     * Message 1 asks for the camera list and schedules the next message 3000 ms later. Polling
     * keeps going until removeMessages(1) runs in onDestroy, doSuccess or startMissionSuccess.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                cameraListPresent.getMyCameraList();
                handler.sendEmptyMessageDelayed(1, 3000);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arena_camera;
    }

    /**
     * Set by onWriteGrant to the first camera that is both streaming and bound. It is sent as the
     * "camera" extra when the mission starts.
     */
    CameraType cameraType;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Must run before the adapter is built, because the adapter receives type.
        ARouter.getInstance().inject(this);
        recyclerViewPersonal.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewPersonal.addItemDecoration(new BottomSpaceDecoration(0, 20, 0, 15));
        // getCameraListSuccess fills cameraList later and then notifies this adapter.
        cameraAdapter = new CameraAdapter(this, cameraList, type);
        recyclerViewPersonal.setAdapter(cameraAdapter);
        cameraAdapter.setOnConnectListener(this);
        cameraListPresent = new CameraListPresentImpl(this);
        bindCameraPresent = new BindCameraPresentImpl(this);
        arenaRoomPresent = new ArenaRoomPresentImpl(this);
        startMissionPresent = new StartMissionPresentImpl(this);
        Loger.e("owner camera" + owner);
        // Starts polling right away. cameraListPresent has to exist by now, because handleMessage
        // uses it.
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onDestroy() {
        // Pending polls are removed before the presenters are cancelled, so no new list request
        // starts afterwards. Players in attached rows are paused and stopped.
        cameraAdapter.stop();
        handler.removeMessages(1);
        int count = recyclerViewPersonal.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = recyclerViewPersonal.getChildAt(i);
            if (view != null) {
                PLVideoTextureView pl = view.findViewById(R.id.video_view);
                if (pl != null) {
                    pl.pause();
                    pl.stopPlayback();
                }
            }
        }
        super.onDestroy();
        arenaRoomPresent.cancleAll();
        bindCameraPresent.cancleAll();
        cameraListPresent.cancleAll();
        startMissionPresent.cancleAll();
    }

    /**
     * True until the first successful list response has built the grid.
     */
    boolean first = true;

    @Override
    public void getCameraListSuccess(CameraEntity cameraEntity) {
        List<CameraType> ezvizList = cameraEntity.getEzviz();
        List<CameraType> uavList = cameraEntity.getUAV();
        // The first response rebuilds every list. For example, with 2 ezviz and 1 UAV camera and
        // type 0, positions 0 and 1 are ezviz and position 2 is UAV. With type 1 the UAV camera is
        // left out and the grid has 2 rows.
        if (first) {
            cameraList.clear();
            sportList.clear();
            unamedList.clear();
            if (ezvizList != null) {
                sportList.addAll(ezvizList);
                for (int i = 0; i < ezvizList.size(); i++) {
                    CameraType cameraType = ezvizList.get(i);
                    cameraType.setType("ezviz");
                    cameraList.add(cameraType);
                }
            }
            if (type == 0) {
                if (uavList != null) {
                    unamedList.addAll(uavList);
                    for (int i = 0; i < uavList.size(); i++) {
                        CameraType cameraType = uavList.get(i);
                        cameraType.setType("UAV");
                        cameraList.add(cameraType);
                    }
                }
            }
            // Each entry is keyed by its grid position.
            for (int i = 0; i < cameraList.size(); i++) {
                map.put(i, cameraList.get(i));
            }
            cameraAdapter.notifyDataSetChanged();
            first = false;
        } else {
            // Later polls only refresh the push status of cameras already listed
            List<CameraType> list = new ArrayList<>();
            if (ezvizList != null) {
                list.addAll(ezvizList);
            }
            if (type == 0) {
                if (uavList != null) {
                    list.addAll(uavList);
                }
            }
            // Compares by index only. Items beyond the count of the first poll are skipped.
            for (int i = 0; i < list.size() && i < cameraList.size(); i++) {
                CameraType cameraType = list.get(i);
                // Only a change in stream status triggers an update. The bind flag is copied along
                // with it.
                if (cameraList.get(i).isStatus() != cameraType.isStatus()) {
                    Loger.e("推流有变化");
                    cameraList.get(i).setStatus(cameraType.isStatus());
                    cameraList.get(i).setIsBind(cameraType.isIsBind());
                    if (type == 0) {
                        if (i > 0) {
                            cameraAdapter.notifyItemChanged(i + 1);
                        } else {
                            cameraAdapter.notifyItemChanged(i);
                        }
                    } else {
                        cameraAdapter.notifyItemChanged(i);
                    }
                    // Closes any open wifi, QR code or push URL dialog once a camera's stream
                    // status flips.
                    cancleDialog();
                    if (cameraType.isStatus()) {
                        if (!cameraType.isIsBind()) {
                        }
                    }
                }
            }

        }
    }

    /**
     * Dismisses each connection dialog that has been created so far. They stay referenced, so
     * later calls dismiss them again.
     */
    public void cancleDialog() {
        if (wifiDialog != null) {
            wifiDialog.dismiss();
        }
        if (pushUrlDialog != null) {
            pushUrlDialog.dismiss();
        }
        if (qrcodeDialog != null) {
            qrcodeDialog.dismiss();
        }
    }

    @Override
    public void getCameraListError(int code, String msg) {

    }

    @Override
    public void showTips(String tip) {
        ToasUtil.showCenterToast(tip);

    }

    @Override
    public void showDialog() {
    }

    @Override
    public void bindSuccess(int position, CameraType cameraType) {
        // position comes from the tap that started the bind, so it indexes cameraList directly.
        ToasUtil.showCenterToast("绑定成功");
        // Updates the row only if it is currently attached; otherwise it is bound from the list
        // when it is shown.
        cameraList.get(position).setIsBind(true);
        View row = rowView(position);
        if (row != null) {
            TextView connect = row.findViewById(R.id.connect);
            cameraAdapter.initStatus(connect, cameraList.get(position));
        }
    }

    /**
     * Returns the itemView of the holder at that position, or null when the row is not laid out.
     */
    private View rowView(int position) {
        // position is the adapter position handed over by CameraAdapter's connect callbacks.
        RecyclerView.ViewHolder holder = recyclerViewPersonal.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Override
    public void unBindSuccess(int position, CameraType cameraType) {
        // Mirrors bindSuccess: it clears the flag, then refreshes the connect label if the row is
        // attached.
        ToasUtil.showCenterToast("解绑成功");
        cameraList.get(position).setIsBind(false);
        View row = rowView(position);
        if (row != null) {
            TextView connect = row.findViewById(R.id.connect);
            cameraAdapter.initStatus(connect, cameraList.get(position));
        }
    }

    @Override
    public void bindError(int code) {

    }

    @Override
    public void unBindError(int code) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void openCamera(SurfaceView surfaceView) {
        // Keeps the surface the adapter passed in, then asks for camera, audio and storage
        // permissions. Grant goes to onCameraGrant, and denial goes to onCameraDenied.
        this.surfaceView = surfaceView;
        Permissions.checkPermission(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new IPermissionResult() {
            @Override
            public void onPermissionGranted() {
                onCameraGrant();
            }

            @Override
            public void onPermissionDenied() {
                onCameraDenied();
            }
        });
    }

    /**
     * Marks the phone camera as open and starts the preview in the attached child at index 1. It
     * sets that row's connect label and shows its switch control. The surface comes from that row,
     * not from the surfaceView field.
     */
    public void onCameraGrant() {
        cameraAdapter.setOpen(true);
        View view = recyclerViewPersonal.getChildAt(1);
        SurfaceView surfaceView = view.findViewById(R.id.surface_view);
        TextView connect = view.findViewById(R.id.connect);
        connect.setText("点击关闭");
        View switchCamera = view.findViewById(R.id.switch_camera);
        switchCamera.setVisibility(View.VISIBLE);
        cameraAdapter.start(surfaceView);
    }

    /**
     * Shows a dialog whose confirm button opens the app settings intent from AppManager.
     */
    public void onCameraDenied() {
        BaseDialog baseDialog = new BaseDialog(getContext());
        baseDialog.setContent("开启个人录像，需要相机，录音，存储权限，是否前往开启?").setConfirmText("前往").setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(AppManager.getSettingIntent(getContext()));
            }
        });
        baseDialog.show();
    }

    @Override
    public void closeCamera() {

    }

    /**
     * Called after a room is created or challenged. It stops polling and hides loadDialog, which
     * the complete confirm showed. It then opens the room input screen with the room, owner,
     * whether the phone camera is open and the adapter's camera id. Finally it removes this screen
     * and the rule and scene screens from the stack and posts AuthSuccessEvent.
     */
    @Override
    public void doSuccess(ArenaRoomEntity arenaRoomEntity) {
        handler.removeMessages(1);
        Loger.e(arenaRoomEntity);
        loadDialog.dismiss();
        ARouter.getInstance().build("/arena/room/input/").withSerializable("room", arenaRoomEntity).withBoolean("owner", owner).withBoolean("open", cameraAdapter.isOpen()).withInt("cameraId", cameraAdapter.getCameraId()).navigation(this);
        removeStack(this);
        removeStack(ArenaSelectRuleActivity.class);
        removeStack(ArenaSelectSceneActivity.class);
        EventBus.getDefault().post(new AuthSuccessEvent());
    }

    /**
     * Only hides the loading dialog. Polling goes on, so the user can retry.
     */
    @Override
    public void doError(int code) {
        loadDialog.dismiss();
    }

    /**
     * Stops polling, opens the challenge screen with the chosen camera, mission id, image, and the
     * countdown and history id returned by the server, then closes this screen.
     */
    @Override
    public void startMissionSuccess(MissionBean missionBean) {
        Loger.e(missionBean);
        handler.removeMessages(1);
        ARouter.getInstance().build("/bounty/challenge/").withSerializable("camera", cameraType).withString("missionId", missionId).withString("image", image).withLong("countdown", missionBean.getCountdown()).withString("historyId", missionBean.getHistoryId()).navigation(this);
        removeStack(this);
        EventBus.getDefault().post(new AuthSuccessEvent());
    }

    @Override
    public void startMissionError(int code, String desc) {
        showTips("系统异常");
    }

    /**
     * back closes the screen and buy opens the mall. complete runs the mission or arena start
     * flow, depending on type.
     */
    @OnClick({R.id.back, R.id.buy, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.buy:
                ARouter.getInstance().build("/mall/home/").navigation(getContext());
                break;
            case R.id.complete:
                // Mission flow: a confirm dialog, then a storage permission check, then
                // onWriteGrant.
                if (type != 0) {
                    BaseDialog baseDialog = new BaseDialog(getContext());
                    baseDialog.setContent("赏金任务需要在30s内完成录制，您准备好了吗？");
                    baseDialog.setCancleText("再等等").setConfirmText("立即开始").setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Permissions.checkPermission(ArenaSelectCameraActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new IPermissionResult() {
                                @Override
                                public void onPermissionGranted() {
                                    onWriteGrant();
                                }

                                @Override
                                public void onPermissionDenied() {
                                    onWriteDenied();
                                }
                            });
                        }
                    });
                    baseDialog.show();
                } else {
                    // Arena flow: the phone camera must be open and at least one camera must be
                    // both streaming and bound. For example, if one camera is streaming but
                    // unbound and another is bound but not streaming, has stays false and a toast
                    // is shown.
                    if (cameraAdapter.isOpen()) {
                        boolean has = false;
                        for (int i = 0; i < cameraList.size(); i++) {
                            CameraType cameraType = cameraList.get(i);
                            if (cameraType.isStatus()) {
                                if (cameraType.isIsBind()) {
                                    has = true;
                                    break;
                                }
                            }
                        }
                        if (!has) {
                            ToasUtil.showCenterToast("请连接摄像头推流，并绑定摄像头");
                            return;
                        }
                        BaseDialog baseDialog = new BaseDialog(getContext());
                        baseDialog.setContent("竞技场需要在5分钟内提交所有成绩，您准备好了吗？");
                        baseDialog.setCancleText("再等等").setConfirmText("立即开始").setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                loadDialog.show();
                                // The owner creates a room from the rule id, scene id and
                                // location. Anyone else challenges roomId. Either result arrives
                                // in doSuccess or doError.
                                if (owner) {
                                    arenaRoomPresent.createArenaRoom(arenaRule.getId(), scene.getId(), location);
                                } else {
                                    arenaRoomPresent.challengeArenaRoom(roomId);
                                }
                            }
                        });
                        baseDialog.show();
                    } else {
                        ToasUtil.showCenterToast("请开启个人手机摄像头");
                    }
                }
                break;
        }
    }

    /**
     * A camera that is not streaming gets the wifi dialog, which is created once and reused. A
     * streaming camera is bound or unbound instead, and the result comes back through bindSuccess
     * or unBindSuccess with the same position.
     */
    @Override
    public void connectSportCamera(int position) {
        CameraType cameraType = cameraList.get(position);
        if (!cameraType.isStatus()) {
            if (wifiDialog == null) {
                wifiDialog = new CameraWifiDialog(getContext());
            }
            // The listener is replaced on each tap, so the QR code dialog uses the push URL of the
            // camera tapped last. It is built from the ssid and password the user entered.
            wifiDialog.setOnShowQrcodeListener(new CameraWifiDialog.OnShowQrCodeListener() {
                @Override
                public void onShowQrcode(String ssid, String password) {
                    qrcodeDialog = new ArenaQrcodeDialog(getContext(), ssid, password, cameraType.getPushUrl());
                    qrcodeDialog.show();
                }
            });
            wifiDialog.show();
        } else {
            if (cameraType.isIsBind()) {
                bindCameraPresent.unBindCamera(position, cameraType);
            } else {
                bindCameraPresent.bindCamera(position, cameraType);
            }
        }
    }

    @Override
    public void connectUnnameVehical(int position) {
        CameraType cameraType = cameraList.get(position);
        if (!cameraType.isStatus()) {
            pushUrlDialog = new ArenaPushUrlDialog(getContext(), cameraType.getPushUrl());
            pushUrlDialog.show();
        } else {
            if (cameraType.isIsBind()) {
                bindCameraPresent.unBindCamera(position, cameraType);
            } else {
                bindCameraPresent.bindCamera(position, cameraType);
            }
        }
    }

    /**
     * Picks the first camera that is both streaming and bound into the cameraType field, then
     * starts the mission with its id. The outcome arrives in startMissionSuccess or
     * startMissionError.
     */
    public void onWriteGrant() {
        for (int i = 0; i < cameraList.size(); i++) {
            CameraType cameraType = cameraList.get(i);
            if (cameraType.isStatus()) {
                if (cameraType.isIsBind()) {
                    this.cameraType = cameraType;
                    break;
                }
            }
        }
        if (cameraType == null) {
            ToasUtil.showCenterToast("请连接摄像头推流，并绑定摄像头");
            return;
        }
        startMissionPresent.startMission(missionId, cameraType.getId());
    }

    /**
     * Same settings prompt as onCameraDenied, for the storage permission the mission needs.
     */
    public void onWriteDenied() {
        BaseDialog baseDialog = new BaseDialog(getContext());
        baseDialog.setContent("开启赏金任务需要存储权限，是否前往开启?").setConfirmText("前往").setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(AppManager.getSettingIntent(getContext()));
            }
        });
        baseDialog.show();
    }
}
