/*
 * Wraps the Tencent live pusher behind LivePusher: it configures capture and push, drives camera
 * preview in a TXCloudVideoView, and translates SDK push events into UiHandler codes. The
 * three-argument init without a SurfaceView must run first, because it creates mLivePusher, the
 * config and the listener. After that, startPreview or startPush starts work, and pause and resume
 * toggle the preview. stopPush tears everything down and clears mCaptureView.
 */
package com.beltavex.archeryplus.ui.call;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TencentPusher implements LivePusher {
    private TXLivePushConfig mLivePushConfig;
    private TXLivePusher mLivePusher;
    private TXCloudVideoView mCaptureView;
    /**
     * Initial beauty, whitening and ruddy values for the config built in init. setBeautyLevel
     * later overrides the filter directly on the pusher.
     */
    private int mBeautyLevel = 5;
    private int mWhiteningLevel = 3;
    private int mRuddyLevel = 2;
    /**
     * Target for translated push events. It may be null, and every dispatch checks for that.
     */
    UiHandler uiHandler;

    @Override
    public void init(Context context, boolean screenShare,
                     SurfaceView surfaceView, UiHandler handler) {

    }


    /**
     * This overload builds the pusher, config and listener. startPreview, pause, resume and
     * setSnap use mLivePusher unchecked, so they need it to run first. captureView must be a
     * TXCloudVideoView, or the cast throws ClassCastException. The pusher gets the application
     * context rather than the caller's.
     */
    public void init(Context context, View captureView, UiHandler handler) {
        this.uiHandler = handler;
        mCaptureView = (TXCloudVideoView) captureView;
        mLivePusher = new TXLivePusher(context.getApplicationContext());

        //初始化LivePushConfig
        mLivePushConfig = new TXLivePushConfig();
        mLivePushConfig.setVideoEncodeGop(5);
        mLivePushConfig.setVideoFPS(20);
        mLivePushConfig.setBeautyFilter(mBeautyLevel, mWhiteningLevel, mRuddyLevel);//设置美颜
        // With 1000 attempts spaced 3000 ms apart, the retry window spans about 3,000,000 ms,
        // roughly 50 minutes.
        mLivePushConfig.setConnectRetryCount(1000);//重连次数
        mLivePushConfig.setConnectRetryInterval(3 * 1000);//重连时间间隔

        mLivePushConfig.setAutoAdjustBitrate(true); //开启质量控制
        mLivePushConfig.setFrontCamera(false); //默认后置摄像头
        mLivePushConfig.setTouchFocus(false);
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int event, Bundle param) {
                Log.d("info", "-=====onPushEvent:" + event);
                // Only the listed codes reach uiHandler, and any other event is only logged. 3002,
                // 3003 and 3004 all map to PUSH_STOP, so the UI cannot tell them apart.
                switch (event) {
                    case 1001: {//已连接到服务器
                        if (uiHandler != null) {
                            uiHandler.handMessage(UiHandler.PUSH_SUCCESS);
                        }
                    }
                    break;
                    case -1301://摄像头被占用
                        if (uiHandler != null) {
                            uiHandler.handMessage(UiHandler.OPEN_CAMERA_FAILED);
                        }
                        break;
                    case 1101://网络环境差
                        if (uiHandler != null) {
                            uiHandler.handMessage(UiHandler.NETWORK_WEAK);
                        }
                        break;
                    case 3002://连接服务器失败
                        if (uiHandler != null) {
                            uiHandler.handMessage(UiHandler.PUSH_STOP);
                        }
                        break;
                    case 3003://连接服务器异常
                        if (uiHandler != null) {
                            uiHandler.handMessage(UiHandler.PUSH_STOP);
                        }
                        break;
                    case 3004:
                        if (uiHandler != null) {
                            uiHandler.handMessage(UiHandler.PUSH_STOP);
                        }
                        break;
                    case 1102: {
                        if (uiHandler != null) {
                            uiHandler.handMessage(UiHandler.NETWORK_ERROR);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });
    }

    /**
     * Starts preview into the given view, which must be a TXCloudVideoView. mCaptureView is not
     * updated, so resume still uses the view from init.
     */
    public void setmCaptureView(View view) {
        mLivePusher.startCameraPreview((TXCloudVideoView) view);
    }

    @Override
    public void init(Context context, boolean screenshare,
                     SurfaceView surfaceView) {

    }

    /**
     * Only starts the push. Whether it connects arrives later through the listener as PUSH_SUCCESS
     * or a stop or error code. Before init nothing is sent.
     */
    @Override
    public boolean startPush(String url) {
        if (mLivePusher != null) {
            mLivePusher.startPusher(url);
        }
        return false;
    }

    public void setMupte(boolean flag) {
        if (mLivePusher != null) {
            mLivePusher.setMotionMute(flag);
        }
    }

    /**
     * An id of 1 sets the front camera in the config, and any other value sets the rear one.
     * switchCamera is then called on the pusher. Before init nothing happens.
     */
    @Override
    public void switchCamera(int id) {
        if (mLivePusher != null) {
            if (id == 1) {
                mLivePusher.getConfig().setFrontCamera(true);
            } else {
                mLivePusher.getConfig().setFrontCamera(false);
            }
            mLivePusher.switchCamera();
        }
    }

    @Override
    public void autoFocus(int width, int height) {

    }

    @Override
    public void zoom(int id) {

    }

    @Override
    public void setBeautyOn(boolean flag) {

    }

    @Override
    public void setVideoEnaled(boolean flag) {
    }

    @Override
    public void setAudioEnaled(boolean flag) {
    }

    @Override
    public void restart() {

    }

    @Override
    public void restartAsync() {

    }

    /**
     * Each of levels 0 to 5 passes one fixed argument set to setBeautyFilter, and level 0 passes
     * all zeros. Any other level, or a call before init, leaves the filter unchanged.
     */
    @Override
    public void setBeautyLevel(int level) {
        if (mLivePusher != null) {
            switch (level) {
                case 0: {
                    mLivePusher.setBeautyFilter(0, 0, 0, 0);
                    break;
                }
                case 1: {
                    mLivePusher.setBeautyFilter(0, 4, 5, 1);
                    break;
                }
                case 2: {
                    mLivePusher.setBeautyFilter(0, 6, 3, 5);
                    break;
                }
                case 3: {
                    mLivePusher.setBeautyFilter(0, 6, 4, 9);

                    break;
                }
                case 4: {
                    mLivePusher.setBeautyFilter(0, 7, 8, 7);

                    break;
                }

                case 5: {
                    mLivePusher.setBeautyFilter(0, 6, 3, 10);

                    break;
                }


            }
        }
    }

    @Override
    public void setBeautyLevel(float beauty, float white, float ruddy) {

    }

    @Override
    public void setBeautyWhite(int white) {

    }

    @Override
    public void setBeautyCheekPink(int cheekPink) {

    }

    @Override
    public void setBeautyBuffing(int buffing) {

    }

    @Override
    public void setBeautyRuddy(int ruddy) {

    }

    @Override
    public void setBeautyBigEye(int bigEye) {

    }

    @Override
    public void setBeautySlimFace(int slimFace) {

    }

    @Override
    public void setBeautyShortenFace(int shortenFace) {

    }

    @Override
    public void switchFlash(boolean flag) {

    }

    @Override
    public void stopPreview() {

    }

    @Override
    public void startPreview() {
        mLivePusher.startCameraPreview(mCaptureView);
    }

    /**
     * mCaptureView is kept, so resume can restart preview into the same view.
     */
    @Override
    public void pause() {
        mLivePusher.stopCameraPreview(true);

    }

    @Override
    public void resume() {
        mLivePusher.startCameraPreview(mCaptureView);

    }

    /**
     * The listener is cleared before stopPusher, so events raised while stopping never reach
     * uiHandler. mCaptureView is nulled only when a pusher exists. After that, startPreview and
     * resume pass null until init runs again.
     */
    @Override
    public void stopPush() {
        if (mCaptureView != null) {
            mCaptureView.onDestroy();
        }
        if (mLivePusher != null) {
            mLivePusher.stopBGM();
            mLivePusher.stopCameraPreview(true);
            mLivePusher.stopScreenCapture();
            mLivePusher.setPushListener(null);
            mLivePusher.stopPusher();
            mCaptureView = null;
        }
    }

    /**
     * The snapshot result is delivered to the listener. init must have run.
     */
    public void setSnap(TXLivePusher.ITXSnapshotListener listener) {
        mLivePusher.snapshot(listener);
    }
}
