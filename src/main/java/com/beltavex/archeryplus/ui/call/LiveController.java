/*
 * Declares what a live-call controller must offer: setup through two init overloads, one with a
 * context and surface and one for publishing with two URLs, camera preview, publishing and
 * release, camera controls, pause and resume for screen events, and starting, ending and
 * reconnecting chats; implementations supply all behaviour.
 */
package com.beltavex.archeryplus.ui.call;

import android.content.Context;
import android.view.SurfaceView;

import java.util.List;

public interface LiveController {
    //播放
    void init(Context context, SurfaceView surfaceView);
    /**
     * 开始预览
     */
    void startPreView(SurfaceView surfaceView);
    void startPublishStream(String url);

    /**
     * 停止推流
     */
    void stopPublish();
    /**
     * 释放硬件资源
     */
    void releaseRecorder();

    /**
     * 推流初始化
     */
    void init(Context context, boolean isPublish, String encryUrl, String decryUrl);

    /**
     * 美颜
     */
    boolean switchBeauty();

    /**
     * 静默
     */
    void setSilence(boolean on);


    boolean switchFlash();
    void switchCamera();
    void zoom(float fancy);
    void autoFocus(float x, float y);
    //界面事件触发
    void pause();
    void resume();

    //聊天
    /**
     * 启动聊天
     */
    void launchChats(SurfaceView surfaceView,String name);
    /**
     * 结束聊天
     */
    int abortChat(List<String> cancelChats);
    /**
     * 重连服务器
     */
    void reconnectChat(String url);
}
