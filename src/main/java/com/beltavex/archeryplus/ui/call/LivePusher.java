/*
 * Declares the contract of a stream pusher: init with a context, orientation flag and preview
 * surface, optionally with a UiHandler, then preview, push to an RTMP address with a boolean
 * result and stop, restart synchronously or asynchronously, pause and resume, camera, flash, zoom
 * and focus controls, audio and video switches, and beauty settings given as three floats, one
 * overall level or one int level per effect.
 */
package com.beltavex.archeryplus.ui.call;

import android.content.Context;
import android.view.SurfaceView;

public interface LivePusher {

    void init(Context context, boolean landscape, SurfaceView preview);

    void init(Context context, boolean landscape, SurfaceView preview, UiHandler handler);

    void startPreview();

    void stopPreview();

    boolean startPush(String rtmp);

    void stopPush();

    void restart();

    void restartAsync();

    void pause();

    void resume();

    void switchCamera(int i);

    void switchFlash(boolean on);

    void zoom(int isZoomIn);

    void autoFocus(int x, int y);

    void setVideoEnaled(boolean on);
    void setAudioEnaled(boolean on);

    void setBeautyOn(boolean isOn);

    void setBeautyLevel(float mopi, float white, float ruddy);
    // 磨皮
    void setBeautyBuffing(int level);

    // 亮肤
    void setBeautyWhite(int level);

    // 红润
    void setBeautyRuddy(int level);

    // 大眼
    void setBeautyBigEye(int level);

    // 瘦脸
    void setBeautySlimFace(int level);

    // 短脸
    void setBeautyShortenFace(int level);

    // 腮红
    void setBeautyCheekPink(int level);

    void setBeautyLevel(int beautyLevel);
}
