/*
 * Creates and manages two floating surface windows for a call, a push (camera) window and a play
 * window, laid over other apps as TYPE_TOAST windows through the system window manager. Both views
 * sit in static fields, are inflated lazily from the same layout and are shared by all callers.
 * The add methods attach them, updateBit, updateSmall and updatePushWindow resize the attached
 * push window, and the remove methods detach them. addPushToWindow must run before any resize
 * call, and removePushView or removeAllView drop the cached views so the next access inflates new
 * ones.
 */
package com.beltavex.archeryplus.ui.call;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.util.tool.Loger;

/**
 * 摄像头窗口创建
 */

public class HostView {
    /**
     * Single shared instance; the window state itself lives in the static view fields.
     */
    private static HostView instance;
    /**
     * Null until first requested; set back to null by removePushView, removePlayView and
     * removeAllView, while removePushViewFromWindow detaches pushView but keeps it.
     */
    private static View playView,pushView;

    private HostView() {

    }
    public static HostView getInstance() {
        if (instance == null) {
            synchronized (HostView.class) {
                if (instance == null) {
                    instance = new HostView();
                }
            }
        }
        return instance;
    }
    /**
     * Inflated once; later calls return the same view whatever context is passed. Media-overlay Z
     * order places its surface above a regular SurfaceView in the same window.
     */
    public static View getPlayView(Context context) {
        if(playView==null){
            LayoutInflater inflater = LayoutInflater.from(context);
            playView = inflater.inflate(R.layout.surface_partarner, null);
            SurfaceView surfaceView = (SurfaceView) playView.findViewById(R.id.surface);
            surfaceView.setZOrderMediaOverlay(true);
        }

        return playView;
    }

    /**
     * The context argument is not used: inflation goes through ArcheryApp.getInstance(), once, and
     * the view is then reused.
     */
    public static View getPushView(Context context) {
        if(pushView==null){
            LayoutInflater inflater = LayoutInflater.from(ArcheryApp.getInstance());
            pushView = inflater.inflate(R.layout.surface_partarner, null);
        }
        return pushView;
    }
    /**
     * 推流
     */
    public SurfaceView addPushToWindow(Context mContext,boolean isShow){
        getPushView(mContext);
        // isAttachedToWindow exists only from API 19; below that the view always goes to addView,
        // and adding it twice fails inside the try below and is only logged.
        if (Build.VERSION.SDK_INT>=19){
            // An attached view is returned as is, so isShow is ignored and the size stays;
            // updateSurface changes it.
            if (pushView.isAttachedToWindow()){
                return (SurfaceView) pushView.findViewById(R.id.surface);
            }
        }
        WindowManager wm = getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Not focusable, so key input stays with the windows beneath; top-left gravity makes x and
        // y offsets from the screen's top-left corner.
        params.type = WindowManager.LayoutParams.TYPE_TOAST;
        params.format = PixelFormat.RGBA_8888;
        // 设置FLAG
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 设置Gravity
        params.gravity = Gravity.LEFT | Gravity.TOP;
        // Shown mode is half the screen width at a 3:4 portrait height, on the right edge and
        // vertically centred: on 1080x1920 that is 540x720 at (540, 600). Hidden mode is one pixel
        // at (width-1, height/2), e.g. (1079, 960).
        if (isShow){
            params.width=width/2;
            params.height=params.width*4/3;
            params.x=width-params.width;
            params.y=(height-params.height)/2;
        }else {
            params.height=1;
            params.width=1;
            params.x=width-1;
            params.y=height/2;
        }

        pushView.setLayoutParams(params);

        // A failed addView is only logged and the surface is still returned, so the caller cannot
        // tell whether the window was attached.
        try {
            wm.addView(pushView, params);
        }catch (Exception e){
            Loger.e(e.toString());
        }

        SurfaceView sfv = (SurfaceView) pushView.findViewById(R.id.surface);
        return sfv;
    }
    /**
     * true calls updateBit, the half-width window; false calls updateSmall, the one-pixel window.
     */
    public void  updateSurface(boolean isSmall){
       if (isSmall){
           updateBit();
       }else {
           updateSmall();
       }
    }
    /**
     * Resizes the push window with its current window params, so addPushToWindow must have run
     * first. Otherwise the view's params are not WindowManager.LayoutParams, and this throws. The
     * geometry is the same as addPushToWindow's shown mode.
     */
    public void updateBit(){
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) pushView.getLayoutParams();
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindowManager().getDefaultDisplay().getHeight();
        params.width=width/2;
        params.height=params.width*4/3;
        params.x=width-params.width;
        params.y=(height-params.height)/2;
        pushView.setLayoutParams(params);
        // updateViewLayout needs pushView to still be attached to this window manager.
        getWindowManager().updateViewLayout(pushView, params);
    }
    /**
     * Same precondition as updateBit. This moves the push window to a single pixel at the right
     * edge and mid-height, as addPushToWindow's hidden mode.
     */
    public void updateSmall(){
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) pushView.getLayoutParams();
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindowManager().getDefaultDisplay().getHeight();
        params.width=1;
        params.height=1;
        params.x=width-1;
        params.y=height/2;
        pushView.setLayoutParams(params);
        getWindowManager().updateViewLayout(pushView, params);
    }
    /**
     * Unlike updateBit, this builds new params instead of editing the current ones, always with
     * the shown-mode geometry; pushView must be non-null and attached, and failures are not
     * caught.
     */
    public void updatePushWindow(){
        WindowManager wm = getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_TOAST;
        params.format = PixelFormat.RGBA_8888;
        // 设置FLAG
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 设置Gravity
        params.gravity = Gravity.LEFT | Gravity.TOP;

        params.width=width/2;
        params.height=params.width*4/3;
        params.x=width-params.width;
        params.y=(height-params.height)/2;
        pushView.setLayoutParams(params);
        wm.updateViewLayout(pushView, params);
    }

    /**
     * 播放
     */
    public SurfaceView addPlayToWindow(Context mContext){
        // The play window is one pixel at the left edge, x=1 and half the screen height, e.g. (1,
        // 960) on a 1920-pixel-high screen, so no width is needed.
        View view = getPlayView(mContext);
        WindowManager wm = getWindowManager();
        wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_TOAST;
        params.format = PixelFormat.RGBA_8888;
        // 设置FLAG
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 设置Gravity
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.width=1;
        params.height=1;
        params.x=1;
        params.y=height/2;
        view.setLayoutParams(params);

        // There is no attach check here; a second call without removal reaches addView again and
        // shows only as a logged exception.
        try {
            wm.addView(view, params);
        }catch (Exception e){
            Loger.e(e.toString());
        }

        SurfaceView sfv = (SurfaceView) view.findViewById(R.id.surface);
        return sfv;
    }


    /**
     * Both surface getters inflate their view if needed but never attach it to a window.
     */
    public SurfaceView getPlaySurface(Context mContext){
        SurfaceView sfv = (SurfaceView) getPlayView(mContext).findViewById(R.id.surface);
        return sfv;
    }

    public SurfaceView getPushSurface(Context mContext){
        SurfaceView sfv = (SurfaceView) getPushView(mContext).findViewById(R.id.surface);
        return sfv;
    }

    /**
     * Keeps the reference, so a later addPushToWindow re-adds the same view. On API 19+ an
     * unattached view is skipped and removeView is outside any try, so its exceptions propagate.
     */
    public void removePushViewFromWindow() {
        if (pushView != null) {
            if (Build.VERSION.SDK_INT>=19){
                if (pushView.isAttachedToWindow()){
                    getWindowManager().removeView(pushView);
                    Loger.e("msg","移除推流窗口");
                }
            }else {
                try {
                    getWindowManager().removeView(pushView);
                }catch (Exception e){
                    Loger.e(e.toString());
                }
            }
        }
    }

    /**
     * Clears pushView on every path, even when removeView throws or the view was never attached,
     * so the next getPushView inflates a new view.
     */
    public void removePushView() {
        if (pushView != null) {
            if (Build.VERSION.SDK_INT>=19){
                if (pushView.isAttachedToWindow()){
                    try {
                        getWindowManager().removeView(pushView);
                        pushView=null;
                    }catch (Exception e){
                        pushView=null;
                    }
                    Loger.e("msg","移除推流窗口");
                }else
                {
                    pushView=null;
                }
            }else {
                try {
                    getWindowManager().removeView(pushView);
                    pushView=null;
                }catch (Exception e){
                    pushView=null;
                }
            }
        }
    }

    public void removeAllView(){
        removePushView();
        removePlayView();
    }

    private void removePlayView() {
        if (playView != null) {
            if (Build.VERSION.SDK_INT>=19){
                if (playView.isAttachedToWindow()){
                    try {
                        getWindowManager().removeView(playView);
                        playView=null;
                    }catch (Exception e){
                        playView=null;
                    }
                    Loger.e("msg","移除播放窗口");
                }else
                {
                    playView=null;
                }
            }else {

                try {
                    getWindowManager().removeView(playView);
                    playView=null;
                }catch (Exception e){
                    playView=null;
                }

            }
        }
    }

    /**
     * Every add, update and remove uses the window service of DemoCache.getContext(), not the
     * context passed to the add methods.
     */
    public static WindowManager getWindowManager() {
        return (WindowManager) DemoCache.getContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
