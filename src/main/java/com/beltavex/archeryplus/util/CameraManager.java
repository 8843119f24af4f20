/*
 * Keeps one shared Android Camera tied to one SurfaceView and drives its preview. setSurfaceView
 * registers callbacks that open the camera and start preview when the surface is created, and
 * restart preview when the surface changes. open and release can also be called directly. A view
 * must be stored before open runs, and release must be called to free the camera.
 */
package com.beltavex.archeryplus.util;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.beltavex.archeryplus.util.tool.Loger;

import java.io.IOException;

public class CameraManager {
    private static CameraManager instance;
    /**
     * Index used by the no-argument open; nothing here changes it, so that call opens camera 0.
     */
    private int camerId = 0;
    private Camera camera;
    private SurfaceView surfaceView;

    public static CameraManager getInstance() {
        if (instance == null) {
            synchronized (CameraManager.class) {
                instance = new CameraManager();
            }
        }
        return instance;
    }

    /**
     * Only stores the view; preview starts when open runs or when the surface is created.
     */
    public void startPreview(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public boolean open() {
        return open(camerId);
    }

    public void stopPreview() {
        if (camera != null)
            camera.stopPreview();
    }

    public void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Clearing the field lets later stopPreview calls skip, and lets open obtain a fresh
            // camera.
            camera = null;
        }
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Loger.e("surfaceCreated");
                open(0);
                if (camera != null) {
                    try {
                        camera.setDisplayOrientation(90);
                        camera.setPreviewDisplay(surfaceView.getHolder());
                        camera.startPreview();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Loger.e("surfaceCreated" + e.toString());
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {//屏幕大小改变
                if (null == holder) {
                    Loger.e("surfaceChanged null");
                    return;
                }
                // Preview is stopped before the display is re-attached, then restarted for the new
                // size.
                camera.stopPreview();
                try {
                    camera.setPreviewDisplay(surfaceView.getHolder());
                    camera.startPreview();
                } catch (IOException e) {
                    e.printStackTrace();
                    Loger.e("surfaceChanged" + e.toString());
                }

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The camera stays held here until release is called.
                Loger.e("surfaceDestroyed ");
            }
        });
    }

    public boolean open(int cameraId) {
        // A camera already held is stopped and freed first, so at most one Camera is held.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
        }
        camera = Camera.open(cameraId);
        camera.setDisplayOrientation(90);
        try {
            // surfaceView must already be set, since its holder is the preview target.
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
            Loger.e("surfaceChanged" + e.toString());
        }
        // Returns true only when camera is not null.
        return camera != null;
    }
}
