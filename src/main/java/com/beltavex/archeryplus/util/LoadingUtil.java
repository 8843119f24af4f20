/*
 * Shows and hides one app-wide loading dialog and offers a network check. The dialog is held in a
 * static field. Every showCutscenes overload either creates the dialog through init and shows it,
 * or re-shows the existing one. dismissDialog or a cancel clears the field, so the next call
 * builds a new dialog. Because an existing dialog is reused, the title, message and listener
 * passed on later calls are ignored until the field is cleared. The HTTP-call overloads cancel
 * that call when the user cancels the dialog.
 */
package com.beltavex.archeryplus.util;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.beltavex.archeryplus.view.LoadingView;

import retrofit2.Call;

public class LoadingUtil {

    /**
     * Shared dialog; null means none is live, and a non-null value is reused rather than rebuilt.
     */
    private static LoadingView loadingView;

    /**
     * 初始化LoadingView
     *
     * @param context              上下文
     * @param title                弹框Title
     * @param message              弹框正文
     * @param cancelable           是否可以退出
     * @param onCancelListener     取消事件的监听
     * @return                     返回初始化完后的LoadingView
     */
    public static LoadingView init(Context context, String title, String message, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        // This local variable shadows the static field, so init builds a dialog without storing
        // it; callers assign the result.
        LoadingView loadingView=LoadingView.createDialog(context);
        // An empty or null title or message is skipped, leaving the dialog's own default.
        if (!TextUtils.isEmpty(title)) {
            loadingView.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            loadingView.setMessage(message);
        }
        loadingView.setCancelable(cancelable);
        loadingView.setOnCancelListener(onCancelListener);
        return loadingView;
    }

    /**
     * 直接显示样式(带说明)
     *
     * @param context
     */
    public static void showCutscenes(Context context, String title, String message) {
        showCutscenes(context, title, message, true, null);
    }

    /**
     * 直接显示样式(带说明)
     *
     * @param context
     */
    public static void showCutscenes(Context context, String title, String message, boolean cancelable) {

        showCutscenes(context, title, message, cancelable, null);
    }

    /**
     * 显示样式，为了终止http请求
     *
     * @param context
     */
    public static void showCutscenes(Context context, final Call call) {
        showCutscenes(context, null, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                // Clears the shared dialog so the next show builds a fresh one, then cancels the
                // pending request if there is one.
                if (null != loadingView) {
                    loadingView.dismiss();
                    loadingView = null;
                }
                if (call != null) {
                    call.cancel();
                }
            }
        });
    }

    public static void showCutscenes(Context context, final Call call, boolean cancelable) {
        showCutscenes(context, null, null, cancelable, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                if (null != loadingView) {
                    loadingView.dismiss();
                    loadingView = null;
                }
                if (call != null) {
                    call.cancel();
                }
            }
        });
    }

    /**
     * 直接显示样式(带说明)
     *
     * @param context
     */
    public static void showCutscenes(Context context, String title, String message, boolean cancelable, final DialogInterface.OnCancelListener onCancelListener) {

       // Any exception from creating or showing the dialog is printed and swallowed; a null
       // context shows nothing.
       try {
            if (context != null) {
                if (null == loadingView) {
                    loadingView = init(context, title, message, cancelable, onCancelListener);
                    loadingView.show();

                } else {

                    if (loadingView.isShowing()) {
                        return;
                    }

                    loadingView.show();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 直接显示样式(不带说明)
     *
     * @param context 当前Activity
     */
    public static void showCutscenes(Context context) {
        // The context must be an AppCompatActivity, since it is cast; a finishing activity gets no
        // dialog.
        if (context == null || ((AppCompatActivity) context).isFinishing()) {
            return;
        }
        if (null == loadingView) {
            loadingView = init(context, "", "", true, new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface arg0) {
                    // Cancelling here dismisses and clears the shared dialog itself.
                    arg0.dismiss();
                    loadingView = null;
                }
            });
            loadingView.show();
        } else {

            if (loadingView.isShowing()) {
                return;
            }
            loadingView.show();
        }
    }


    public static void dismissDialog() {
        try {
            if (loadingView != null && loadingView.isShowing()){
                loadingView.dismiss();
            }
        } catch (Exception e) {

        } finally {
            // The field is cleared in finally, so even if dismiss throws, the next show builds a
            // new dialog.
            loadingView = null;
        }


    }
    public static boolean isNetworkConnect(Context context) {
       ConnectivityManager mConnectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

       if (mConnectivityManager == null) return false;

       @SuppressWarnings("deprecation")
       NetworkInfo[] mNetworkInfo = mConnectivityManager.getAllNetworkInfo();
       // Returns true as soon as any network reports connected; a missing service or list gives
       // false.
       if (mNetworkInfo != null) {
           for (int i = 0; i < mNetworkInfo.length; i++) {
               if (mNetworkInfo[i].isConnected()) {
                   return true;
               }
           }
       }
       return false;
    }

}
