/*
 * Watches phone call state so other parts of the app can react to calls. On any broadcast other
 * than an outgoing call, and only if READ_PHONE_STATE is granted, the receiver registers its
 * listener with TelephonyManager; from then on each call-state change posts an OutCallEvent(0) on
 * EventBus, and a return to idle first asks SocketManager to send its init message.
 */
package com.beltavex.archeryplus.receiver;

import android.Manifest;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.beltavex.archeryplus.base.SocketManager;
import com.beltavex.archeryplus.entity.event.OutCallEvent;
import com.beltavex.archeryplus.util.tool.Loger;

import org.greenrobot.eventbus.EventBus;

public class PhoneReceiver extends BroadcastReceiver {
    public PhoneReceiver() {
    }

    /**
     * Held as a field so the same listener object is passed to listen on each broadcast; all three
     * states post the same event value, so subscribers learn only that the state changed, not
     * which state it is now.
     */
    PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    //空闲状态
                    SocketManager.getInstance().sendInitMessage();
                    EventBus.getDefault().post(new OutCallEvent(0));
                    Loger.e("挂断");
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    //响铃状态
                    Loger.e("响铃:来电号码" + incomingNumber);
                    EventBus.getDefault().post(new OutCallEvent(0));
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    //摘机状态(接听)
                    EventBus.getDefault().post(new OutCallEvent(0));
                    Loger.e("接听");
                    break;
            }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        Loger.e("action" + intent.getAction());
        // An outgoing-call broadcast is only logged and does not register the listener.
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            Loger.e("拨出");
        } else {

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Service.TELEPHONY_SERVICE);
                tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }


    }
}
