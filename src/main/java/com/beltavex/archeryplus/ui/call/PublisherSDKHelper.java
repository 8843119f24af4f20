/*
 * Keeps one shared helper that holds a LiveView overlay window and its two surfaces in static
 * fields, along with the publish and play URLs set through setUrl. initRecorder attaches the
 * LiveView to the window manager, keeps its big and small surfaces, and registers a logging
 * callback on the big one. startChat uses the shared handler to launch a chat against the small
 * surface after a delay. releaseRecorder cancels pending tasks and detaches the window, so it must
 * run after initRecorder.
 */
package com.beltavex.archeryplus.ui.call;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublisherSDKHelper {
    private final static String TAG = "msg";
    /**
     * Static, so the surface taken in initRecorder stays reachable when releaseRecorder
     * unregisters its holder callback.
     */
    private static SurfaceView surfaceView;
    private boolean isBeautyOn = false;
    private boolean isFlashOn = false;
    private boolean isMute = false;
    private boolean isStop = false;
    private static PublisherSDKHelper instance;
    private static SurfaceView small;
    private String playUrl, publishUrl;
    private boolean isChat;
    private boolean isPublish;
    private PublisherSDKHelper() {
    }

    /**
     * The Handler field is created with the first instance, so it binds to the looper of the
     * thread making that first call.
     */
    public static PublisherSDKHelper getInstance() {
        if (instance == null) {
            synchronized (PublisherSDKHelper.class) {
                instance = new PublisherSDKHelper();
            }
        }
        return instance;
    }

    public void setUrl(String publish, String chat) {
        publishUrl = publish;
        playUrl = chat;
    }

    /**
     * liveView must be assigned before addToWindow, which attaches it.
     */
    public void initRecorder(Context context) {
        liveView = new LiveView(context);
        addToWindow();
        surfaceView = liveView.getBig();
        small=liveView.getSmall();
        liveView.getBig().getHolder().addCallback(callback);
    }

    /**
     * A non-focusable window, 2 by 1 pixels, pinned at (0, 0) in the top-left corner, so it covers
     * almost none of the screen.
     */
    public void addToWindow() {
        WindowManager windowManager = getWindowManager();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_TOAST;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.width = 2;
        params.height = 1;
        params.x = 0;
        params.y = 0;
        liveView.setLayoutParams(params);
        windowManager.addView(liveView, params);
    }

    /**
     * Uses the application context, so adding and removing the overlay does not depend on any
     * Activity.
     */
    public WindowManager getWindowManager() {
        WindowManager windowManager = (WindowManager) ArcheryApp.getInstance()
                .getSystemService(Context.WINDOW_SERVICE);
        return windowManager;
    }

    public void autoFocus(float x, float y) {
    }

    public boolean switchFlash() {
        return true;
    }

    public void switchCamera() {
    }

    public void zoom(float x) {
    }

    public boolean switchBeauty() {
        return isBeautyOn;
    }

    public void startPreView(SurfaceView view) {
    }

    public void startPublishStream(String url) {
    }

    public void launchChats(Map<String, SurfaceView> views) {
    }

    public void stopPublish() {
    }

    /**
     * Clearing isChat lets a later startChat task launch the chat again.
     */
    public void abortChat(List<String> urls) {
        isChat = false;
    }

    public LiveView getLiveView() {
        return liveView;
    }


    public boolean switchPublisher() {
        return isStop;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void reconnect(String url) {
    }

    static LiveView liveView;

    public boolean isPublish() {
        return isPublish;
    }

    public boolean isChat() {
        return isChat;
    }

    public void setPublish(boolean publish) {
        isPublish = publish;
    }

    /**
     * The launch runs 3000 ms later, and isChat, playUrl and small are read at that moment rather
     * than when it is scheduled. A null or empty playUrl is logged and schedules nothing. Two
     * calls within 3 s queue two tasks, and each checks isChat separately.
     */
    public void startChat() {
        if (!TextUtils.isEmpty(playUrl)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isChat) {
                        Map<String, SurfaceView> map = new HashMap<>();
                        map.put(playUrl, small);
                        Loger.e("连麦地址"+playUrl);
                        launchChats(map);
                    }
                }
            }, 3000);
        } else {
            Loger.e("播放地址空");
        }
    }

    public boolean switchMute() {
        return isMute;
    }

    public void setMute(boolean mute) {

    }

    /**
     * Removing handler callbacks first cancels a chat start that is still waiting out its delay. A
     * failing removeView is printed and the release carries on. surfaceView is used without a
     * check, so initRecorder must have run before this.
     */
    public void releaseRecorder() {
        handler.removeCallbacksAndMessages(null);
        isPublish = false;
        if (liveView != null) {
            try {
                getWindowManager().removeView(liveView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        liveView = null;
        surfaceView.getHolder().removeCallback(callback);
        liveView = null;
        Log.d(TAG, "Call mChatHost.release()");
    }

    /**
     * Only logs the lifecycle of the big surface. It is added in initRecorder and removed in
     * releaseRecorder.
     */
    SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Loger.e("surfaceCreated");

        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Loger.e("surfaceChanged");

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Loger.e("surfaceDestroyed");

        }
    };
    Handler handler = new Handler();
}
