/*
 * Counts down from the length given at construction, reporting whole seconds left through
 * OnCountDownListener. start records the start time, reports the full length at once and posts a
 * message for one second later; each message recomputes the time left from the clock, reposts
 * itself while time remains, and at zero reports 0 then onFinish. cancel stops the chain and drops
 * the listener.
 */
package com.beltavex.archeryplus.util;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

//基于Handler的倒计时,每秒回调剩余秒数
public class TimerManager {
    private long total;//总共时间
    long startTime;
    private OnCountDownListener onCountDownListener;

    private final int COUNT = 1;
    public boolean runnning;


    public TimerManager(long millisInFuture) {
        total = millisInFuture;
    }

    public void setOnCountDownListener(OnCountDownListener onCountDownListener) {
        this.onCountDownListener = onCountDownListener;
    }

    public boolean isRunnning() {
        return runnning;
    }

    public void start() {

        runnning = true;
        startTime = SystemClock.elapsedRealtime();
        if (onCountDownListener!=null) {
            onCountDownListener.onTick(total / 1000);
        }
        handler.sendEmptyMessageDelayed(COUNT, 1000);

    }

    public void cancel() {
        runnning = false;
        onCountDownListener = null;
        handler.removeMessages(COUNT);
    }

    /**
     * The no-argument Handler constructor binds it to the Looper of the thread that constructs
     * TimerManager.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {

                if (runnning) {
                    //剩余
                    long till = total + startTime - SystemClock.elapsedRealtime();
                    // Worked from the clock, so delays do not add up: with total 5000 and 1003 ms
                    // elapsed, till is 3997 and onTick gets 3.
                    if (till <= 0) {
                        runnning = false;
                        if (onCountDownListener != null) {
                            onCountDownListener.onTick(0);
                        }
                        if (onCountDownListener!=null) {
                            onCountDownListener.onFinish();
                        }
                    } else {
                        //重新发送
                        sendEmptyMessageDelayed(COUNT, 1000);
                        if (onCountDownListener!=null) {
                            onCountDownListener.onTick(till / 1000);
                        }
                    }
                }
            }
        }
    };

    public interface OnCountDownListener {

        void onFinish();

        void onTick(long secondsUntilFinished);

    }


}
