/*
 * Shows a small floating "对战中" label over other apps during a battle, and a tap on it brings the
 * activity stored in WindowManagers.context back to the front. Starting the service adds the label
 * once, and later start requests do nothing while it is attached. Stopping the service removes the
 * label. If adding the window fails, floatView is reset to null, so a later start tries again and
 * onDestroy has nothing to remove.
 */
package com.beltavex.archeryplus.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 对战进行中离开房间页面时的悬浮窗：显示“对战中”，点一下回到 WindowManagers.context 的房间页；
 * 服务停止时移除。
 */
public class FloatWindowService extends Service {

    private WindowManager windowManager;
    private TextView floatView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Guards against a second overlay when the service is started again while the label is
        // already showing.
        if (floatView == null) {
            showFloat();
        }
        // If the system kills the service it is not recreated, so the label only comes back on an
        // explicit start.
        return START_NOT_STICKY;
    }

    private void showFloat() {
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        floatView = new TextView(this);
        floatView.setText("对战中");
        floatView.setTextColor(Color.WHITE);
        floatView.setBackgroundColor(Color.parseColor("#CC333333"));
        floatView.setPadding(20, 12, 20, 12);
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WindowManagers.context != null) {
                    // Without a stored activity the tap does nothing.
                    Intent intent = new Intent(FloatWindowService.this, WindowManagers.context.getClass());
                    // REORDER_TO_FRONT brings an existing instance of that activity forward
                    // instead of stacking a new one, and NEW_TASK is required because a Service is
                    // not an activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
            }
        });
        // Overlay windows must use TYPE_APPLICATION_OVERLAY from Android O on and TYPE_PHONE
        // before it. FLAG_NOT_FOCUSABLE keeps key input going to the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        try {
            windowManager.addView(floatView, params);
        } catch (RuntimeException e) {
            // 没有悬浮窗权限
            floatView = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both checks are needed because floatView is null after a failed addView, and
        // WindowManager throws when asked to remove a view it never added.
        if (floatView != null && windowManager != null) {
            windowManager.removeView(floatView);
            floatView = null;
        }
    }
}
