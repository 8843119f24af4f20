/*
 * Handles JPush broadcasts by matching the intent action against the SDK's action strings.
 * Registration and custom messages are only logged, received notifications have their title, alert
 * and extra logged, and an opened notification launches SplashActivity with every push extra
 * copied into the launch intent. Each broadcast is first logged in full through printBundle, which
 * expands the JSON extra into one line per key.
 */
package com.beltavex.archeryplus.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.beltavex.archeryplus.ui.SplashActivity;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PushHandlerReceiver extends BroadcastReceiver {
    private NotificationManager nm;
    private static final String TAG = "jiguang";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

        }
        Bundle bundle = intent.getExtras();
        Loger.d(TAG, "onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        // The constant is the receiver of equals, so a null action matches no branch and falls
        // through to the unhandled log instead of throwing.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Loger.d(TAG, "JPush 用户注册成功" + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Loger.d(TAG, "接受到推送下来的自定义消息" + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Loger.d(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Loger.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            Loger.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 接收通知
     */
    private void receivingNotification(Context context, Bundle bundle) {
        Loger.d(TAG, " title : " + bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        Loger.d(TAG, "message : " + bundle.getString("cn.jpush.android.ALERT"));
        Loger.d(TAG, "extras : " + bundle.getString("cn.jpush.android.EXTRA"));
    }

    /**
     * 打开通知
     */
    private void openNotification(Context context, Bundle bundle) {
        // If EXTRA is present but not JSON the method returns and no activity starts; a missing
        // or empty EXTRA is allowed. The parsed value is not used.
        try {
            // extras, when present, must be valid JSON before the notification is opened
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            if (!TextUtils.isEmpty(extras)) {
                JSONObject extrasJson = new JSONObject(extras);
                extrasJson.optString("myKey");
            }
        } catch (Exception e) {
            Log.d(TAG, "Unexpected: extras is not guide1 valid json", e);
            return;
        }

        // Reached only when EXTRA is absent, empty or valid JSON; the whole push bundle is copied
        // so SplashActivity can read the same keys.
        Intent mIntent = new Intent(context, SplashActivity.class);
        mIntent.putExtras(bundle);
        // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on a receiver's Context
        // rather than an Activity.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    /**
     * 拼接所有的 intent extra 数据
     */
    private static String printBundle(Bundle bundle) {
        // Builds one newline-prefixed line per key, reading each value with the getter for its
        // expected type: the notification id as int, the connection flag as boolean, and any other
        // key through the generic get.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing EXTRA adds nothing to the output and only logs that there is
                // no extra.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Loger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    // Each top-level JSON key becomes its own line under the EXTRA key; for
                    // example EXTRA {"a":1,"b":"x"} yields lines ending in [a - 1] and [b - x], in
                    // the order json.keys() returns them.
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged and skipped, so the remaining keys of the bundle
                    // are still printed.
                    Loger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

}
