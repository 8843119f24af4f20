/*
 * Runs a personal live broadcast screen: a livePusher bound to txCloudVideoView does the capture
 * and push, StartLiveLayerFragment is shown first, and startPush swaps it for
 * PersonalLiveLayerFragment carrying the LiveEntity and title that startLiveSuccess stored. Ending
 * starts in onClose, which either asks livePresenter to stop the live or, offline, tears down at
 * once. The presenter's stopLiveSuccess or noToken callback then stops pushing, posts bus events,
 * opens PersonLiveEndActivity with the saved viewer count and finishes. Beauty, slim-face, camera
 * and focus calls are forwarded to livePusher, and a gift list fetched at start is handed to
 * downloadPresenter.
 */
package com.beltavex.archeryplus.ui.live;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera.CameraInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.SimpleDialog;
import com.beltavex.archeryplus.entity.event.CloseLiveEvent;
import com.beltavex.archeryplus.entity.event.RefreshLiveEvent;
import com.beltavex.archeryplus.entity.gift.GiftEntity;
import com.beltavex.archeryplus.entity.live.LiveEntity;
import com.beltavex.archeryplus.presenter.DownloadPresenter;
import com.beltavex.archeryplus.presenter.LivePresenter;
import com.beltavex.archeryplus.presenter.impl.DownloadPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.GiftListPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.LivePresenterImpl;
import com.beltavex.archeryplus.ui.call.HostView;
import com.beltavex.archeryplus.ui.call.TencentPusher;
import com.beltavex.archeryplus.ui.call.UiHandler;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.DownloadLoadView;
import com.beltavex.archeryplus.view.GiftListLoadView;
import com.beltavex.archeryplus.view.LiveLoadView;

import org.greenrobot.eventbus.EventBus;

public class PersonalLiveActivity extends BaseActivity implements LiveLoadView, GiftListLoadView, DownloadLoadView,
        PersonalLiveFrament.OnMenuListener, UiHandler {

    public boolean isTrack = true;
    public int OVERLAY_PERMISSION_REQ_CODE = 1234;     // 系统权限管理页面的参数
    private StartLiveLayerFragment startLiveLayerFragment;
    PersonalLiveLayerFragment liveLayerFrament;
    private TencentPusher livePusher;
    @BindView(R.id.cameraView)
    SurfaceView cameraView;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.video_view)
    TXCloudVideoView txCloudVideoView;

    /**
     * Starts on the front camera; switchCamera flips it between front and back before passing it
     * to livePusher.
     */
    int cameraId = CameraInfo.CAMERA_FACING_FRONT;
    private String tag = "msg";
    boolean prepared;
    private LivePresenter livePresenter;

    private String mStreamingUrl = null;

    LiveEntity liveEntity;

    private String title;
    private String location;

    private int slice;
    private int beautyLevel = 0;
    private DownloadPresenter downloadPresenter;
    /**
     * Viewer count taken from onClose and passed on to PersonLiveEndActivity by stopLiveSuccess
     * and noToken; it stays 0 until onClose stores one.
     */
    private int seeNum;

    /**
     * Starts this screen with a location string and an int under the extra key "type"; in the code
     * shown, type is only logged.
     */
    public static void go(Context context, String location, int isAdmin) {
        Intent intent = new Intent(context, PersonalLiveActivity.class);
        intent.putExtra("location", location);
        intent.putExtra("type", isAdmin);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Adds keep-screen-on to the window as a side effect of supplying the layout id.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_personal_live;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The pusher is built and bound to txCloudVideoView and to this UiHandler first, since
        // onResume and onPause call into it right after creation.
        livePusher = new TencentPusher();
        livePusher.init(this, txCloudVideoView, this);
        location = getIntent().getStringExtra("location");
        Loger.e("type" + getIntent().getIntExtra("type", 0));
        // StartLiveLayerFragment receives only the location; it is shown as a dialog tagged
        // "layer" and dismissed later by startPush.
        Bundle bundle = new Bundle();
        bundle.putString("location", location);
        startLiveLayerFragment = new StartLiveLayerFragment();
        startLiveLayerFragment.setArguments(bundle);
        startLiveLayerFragment.show(getSupportFragmentManager(), "layer");
        livePresenter = new LivePresenterImpl(this);
        // The gift list is requested at once; its result comes back through getGiftListSuccess or
        // getGiftListError.
        new GiftListPresenterImpl(PersonalLiveActivity.this).getGiftList();
        downloadPresenter = new DownloadPresenterImpl(this, PersonalLiveActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's resume and pause to both the video view and the pusher, so
        // capture follows the screen's visibility.
        txCloudVideoView.onResume();
        livePusher.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        txCloudVideoView.onPause();
        livePusher.pause();
    }

    @Override
    protected void onDestroy() {
        Log.d(tag, "===========> onDestroy()");
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void finish() {
        Log.d(tag, "===========> finish()");
        super.finish();
    }

    @Override
    public void onClose(int num) {
        // With a network, the end is left to the server: stopLive's answer arrives in
        // stopLiveSuccess or noToken, which use the count stored in seeNum.
        if (NetworkUtil.isNetAvailable(this)) {
            livePresenter.stopLive();
            seeNum = num;
        } else {
            // Without a network the push stops locally, listeners are told to refresh, and the
            // activity finishes without opening the end screen.
            livePusher.stopPush();
            EventBus.getDefault().post(new RefreshLiveEvent());
            this.finish();
        }

    }

    @Override
    public void onShrink() {
        // Only on two named device brands running API 23 or higher does shrinking take the
        // overlay-permission path; every other case simply finishes.
        if ("Meizu".equals(Build.BRAND) || "Xiaomi".equals(Build.BRAND)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                askForPermission();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * 6.0以上版本,进入系统设置页面,开启悬浮窗
     */
    public void askForPermission() {
        // Without overlay permission, a dialog offers to open the system settings and the activity
        // stays open; with it, the push view is moved out and the activity finishes.
        if (!Settings.canDrawOverlays(this)) {
            Loger.e("开启悬浮窗");
            new SimpleDialog.Builder(this).setContent("缩放窗口,需要开启悬浮窗的权限,是否前往开启?")
                    .setOnConfirmListener(new SimpleDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // One brand uses the standard overlay-settings action, started from
                            // the application context, which needs FLAG_ACTIVITY_NEW_TASK; the
                            // other goes through an AppManager helper.
                            if ("Xiaomi".equals(Build.BRAND)) {
                                Intent intent1 = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getApplicationContext().startActivity(intent1);
                            } else {
                                AppManager.gotoMeizuPermission(PersonalLiveActivity.this);
                            }
                        }
                    }).build().show();

        } else {
            // The push view is removed from container before HostView adds it to a window, so it
            // is never attached to two parents at once.
            container.removeView(HostView.getPushView(getApplicationContext()));
            // 进入窗口
            HostView.getInstance().addPushToWindow(getApplicationContext(), true);
            finish();
        }
    }

    public void autoFocus(int x, int y) {
        livePusher.autoFocus(x, y);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Finishes only for OVERLAY_PERMISSION_REQ_CODE results and only once overlay permission
        // is granted; all other results are ignored.
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            if (Settings.canDrawOverlays(this)) {
                finish();
            }
        }
    }

    @Override
    public void startLiveSuccess(LiveEntity liveEntity) {
        // Keeps the entity and its title for startPush, which hands both to
        // PersonalLiveLayerFragment.
        this.liveEntity = liveEntity;
        title = liveEntity.getTitle();
        mStreamingUrl = liveEntity.getPushUrl();
    }

    @Override
    public void stopLiveSuccess() {
        // Server-confirmed end: stops pushing, tells listeners to refresh and close, opens the end
        // screen with the stored viewer count, then finishes.
        livePusher.stopPush();
        EventBus.getDefault().post(new RefreshLiveEvent());
        EventBus.getDefault().post(new CloseLiveEvent());
        PersonLiveEndActivity.go(PersonalLiveActivity.this, 1, seeNum);
        this.finish();
    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(this, msg);
    }

    @Override
    public void noToken() {
        // Same teardown as stopLiveSuccess, except that no RefreshLiveEvent is posted.
        EventBus.getDefault().post(new CloseLiveEvent());
        livePusher.stopPush();
        PersonLiveEndActivity.go(PersonalLiveActivity.this, 1, seeNum);
        this.finish();
    }

    @Override
    public void handMessage(final int code) {
        // Switches to the UI thread so the toasts and the prepared flag are handled on the main
        // thread, whatever thread delivers the code.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Codes without a case here, such as 1, 4, 5 and 6, are ignored; code 0 only sets
                // prepared.
                switch (code) {
                    case 0:
                        prepared = true;
                        break;
                    case 2: //摄像头打开失败
                        ToasUtil.showCenterToast("摄像头打开失败");
                        break;
                    case 3:  //音频打开失败
                        ToasUtil.showCenterToast("音频打开失败");
                        break;
                    case 8:
                        ToasUtil.showCenterToast("服务器异常，录播失败!");
                        break;
                    case 9://开始录播
                        ToasUtil.showCenterToast("开始录播");
                        break;
                    case 7: //网络异常
                        ToasUtil.showCenterToast("网络异常!");
                        break;
                }
            }
        });

    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    public void setBeautyLevel(int progress) {
        beautyLevel = progress;
        livePusher.setBeautyLevel(progress);
    }

    public void setSliceFace(int progress) {
        slice = progress;
        // The slim-face value is kept as given but sent to the pusher scaled by 20: progress 3 is
        // stored as 3, sent as 60, and getSlice returns 3.
        livePusher.setBeautySlimFace(progress * 20);
    }

    public int getSlice() {
        return slice;
    }

    public void switchCamera() {
        // Toggle: from CAMERA_FACING_FRONT it goes to CAMERA_FACING_BACK, and any other value goes
        // back to front.
        if (cameraId == CameraInfo.CAMERA_FACING_FRONT) {
            cameraId = CameraInfo.CAMERA_FACING_BACK;
        } else {
            cameraId = CameraInfo.CAMERA_FACING_FRONT;
        }
        livePusher.switchCamera(cameraId);
    }

    /**
     * The setup dialog is dismissed before pushing starts, and the live overlay is then shown
     * under the tag "live".
     */
    public void startPush(String streamId) {
        startLiveLayerFragment.dismiss();
        livePusher.startPush(streamId);
        Bundle bundle = new Bundle();
        // liveEntity and title are whatever the last startLiveSuccess stored; if none has arrived
        // yet, both are null here.
        bundle.putSerializable("json", liveEntity);
        bundle.putString("title", title);
        liveLayerFrament = new PersonalLiveLayerFragment();
        liveLayerFrament.setArguments(bundle);
        liveLayerFrament.show(getSupportFragmentManager(), "live");
    }

    public void stopPreview() {
        livePusher.stopPreview();
    }

    @Override
    public void downloadSuccess() {
        Loger.e("更新资源成功");
    }

    @Override
    public void downloadError(int error) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void getGiftListSuccess(GiftEntity entity) {
        // The stored "gift_version" value is passed with the new list; the outcome is reported to
        // downloadSuccess or downloadError.
        downloadPresenter.updateGift(EditorShare.getInt("gift_version"), entity);
    }

    @Override
    public void getGiftListError(int error) {

    }

}
