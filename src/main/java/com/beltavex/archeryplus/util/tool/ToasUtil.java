/*
 * Every public method passes a duration and gravity to show; the centre, warning and black
 * variants make identical short centred calls, and showLongToast differs only in length.
 */
package com.beltavex.archeryplus.util.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.beltavex.archeryplus.base.ArcheryApp;

/**
 * 提示工具: toasts shown on the main thread with the application context, so they may be called
 * from any thread and outlive the screen that asked. Empty text shows nothing.
 */
public class ToasUtil {

    /**
     * Bound to the main looper when the class loads, so posted runnables run on the UI thread
     * whichever thread first touches the class.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static void show(final Context context, final String msg, final int duration, final int gravity) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // A null context falls back to the application instance, and any other context is swapped
        // for its application context, so the toast keeps no reference to an activity.
        final Context app = context == null ? ArcheryApp.getInstance() : context.getApplicationContext();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(app, msg, duration);
                // NO_GRAVITY leaves the system's default toast position, which showToast relies
                // on.
                if (gravity != Gravity.NO_GRAVITY) {
                    toast.setGravity(gravity, 0, 0);
                }
                toast.show();
            }
        };
        // On the main thread the toast shows at once; from any other thread it is queued to
        // HANDLER.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    public static void showCenterToast(String msg) {
        show(null, msg, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showCenterToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY);
    }

    public static void showToastBottom(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    public static void showWarningToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showLongToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG, Gravity.CENTER);
    }

    public static void showCenterBlackToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, Gravity.CENTER);
    }
}
