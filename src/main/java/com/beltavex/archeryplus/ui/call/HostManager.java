/*
 * Controls the host side of a live stream. It holds the publish and chat URLs, the SurfaceView
 * used for the camera push, and a listener for network status. Each init overload stores what it
 * is given, then takes or obtains a SurfaceView, the HostView-based overloads doing so through
 * HostView with the application instance. Each then registers surfaceCallback, which starts
 * preview when the surface is created and pauses when it is destroyed. A shared instance is
 * available through getInstance, and the constructor is also public.
 */
package com.beltavex.archeryplus.ui.call;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.ArrayList;
import java.util.List;

/**
 * 主持人
 */
public class HostManager implements LiveController {


    private final String TAG = "msg";

    private String publishUrl;
    private String chatUrl;
    private List<String> mChattingUrls = new ArrayList<String>();
    private boolean isBeautyOn = true;
    private boolean isFlashOn = false;

    private Context context;
    public SurfaceView surfaceView;

    private OnLiveStatusListener liveStatusListener;

    /**
     * Publishing flag, readable directly or through isPublish and changed by setPublish.
     */
    public boolean isPublish;

    private static HostManager instance;

    public HostManager() {
        super();
    }

    public static HostManager getInstance() {
        if (instance == null) {
            synchronized (HostManager.class) {
                if (instance == null) {
                    instance = new HostManager();
                }
            }
        }
        return instance;
    }

    /**
     * Uses the caller's SurfaceView as given and registers the callback on its holder.
     */
    @Override
    public void init( Context context, SurfaceView surfaceView) {

        this.surfaceView=surfaceView;

        surfaceView.getHolder().addCallback(surfaceCallback);

    }

    /**
     * Stores the publish URL, takes the push surface from HostView, updates it for the requested
     * camera facing and then registers the callback. chatUrl keeps its current value.
     */
    public void init( boolean isFrontCamera, String publishUrl) {

        this.publishUrl=publishUrl;
        surfaceView = HostView.getInstance().getPushSurface(ArcheryApp.getInstance());
        HostView.getInstance().updateSurface(isFrontCamera);
        surfaceView.getHolder().addCallback(surfaceCallback);
    }

    /**
     * 推流2 拉流2
     *
     * @param context
     * @param isFrontCamera
     * @param publishUrl
     * @param chatUrl
     */
    @Override
    public void init(Context context, boolean isFrontCamera, String publishUrl, String chatUrl) {
        // HostView adds the push view to the window with the requested camera facing. The returned
        // surface replaces any earlier one, and the callback is added to its holder.
        this.publishUrl = publishUrl;
        this.chatUrl = chatUrl;
        surfaceView = HostView.getInstance().addPushToWindow(ArcheryApp.getInstance(), isFrontCamera);
        surfaceView.getHolder().addCallback(surfaceCallback);
    }


    public boolean isPublish() {
        return isPublish;
    }

    public void setPublish(boolean publish) {
        isPublish = publish;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnLiveStatusListener(OnLiveStatusListener onLiveStatusListener) {
        this.liveStatusListener = onLiveStatusListener;
    }

    @Override
    public void resume() {

    }

    @Override
    public boolean switchBeauty() {

        return isBeautyOn;
    }

    @Override
    public void zoom(float val) {

    }

    @Override
    public void setSilence(boolean silence) {


    }

    @Override
    public void pause() {

    }

    @Override
    public void releaseRecorder() {

    }

    @Override
    public boolean switchFlash() {

        return isFlashOn;
    }

    @Override
    public void switchCamera() {

    }

    @Override
    public void startPreView(SurfaceView surfaceView) {


    }

    @Override
    public void autoFocus(float tapX, float tapY) {

    }


    /**
     * new Handler() binds to the Looper of the thread that constructs this object. Construction
     * must therefore happen on a thread that has a Looper, such as the main thread, or the
     * constructor throws.
     */
    Handler handler = new Handler();


    @Override
    public void startPublishStream(String url) {


    }

    @Override
    public void stopPublish() {


    }

    @Override
    public void reconnectChat(String url) {

    }


    @Override
    public void launchChats(SurfaceView cameraView, String streamUrl) {

    }


    /**
     * On creation the callback starts preview on the surfaceView field rather than the holder
     * passed in. On destruction it calls pause, so the preview follows the surface lifecycle.
     */
    SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {

            Loger.e("host surfaceCreated ");

            HostManager.this.startPreView(surfaceView);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Loger.e("host surfaceChanged ");
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Loger.e("host surfaceDestroyed ");
            HostManager.this.pause();

        }
    };


    /**
     * Carries a URL so that a reconnect can be scheduled, for example by posting to handler. run
     * passes the URL to reconnectChat on whichever thread runs it.
     */
    public class ReconnectRunable implements Runnable {
        private String url;

        public ReconnectRunable(String url) {

            this.url = url;
        }

        @Override
        public void run() {
            reconnectChat(this.url);
        }

    }

    /**
     * 中断推流、拉流
     *
     * @return
     */
    @Override
    public int abortChat(List<String> removeUrls) {
        int result = 0;

        return result;
    }

    /**
     * Receives network-busy and reconnect-failed notifications and is stored in
     * liveStatusListener.
     */
    public interface OnLiveStatusListener {
        void onNetworkBusy();

        void onNetworkReconnectFailed();
    }


}
