package com.beltavex.archeryplus.widget;

import android.os.CountDownTimer;

/**
 * Countdown that ticks once a second with the seconds left and calls onFinish at the end.
 */
public class Timer extends CountDownTimer {

    private OnFinishListener onFinishListener;

    /**
     * @param millisInFuture 总计时长（毫秒）
     */
    public Timer(long millisInFuture) {
        // Ticks about every 1000 ms.
        super(millisInFuture, 1000);
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks are dropped while no listener is set.
        if (onFinishListener != null) {
            // 回调剩余秒数，例如 29800ms 为 30
            onFinishListener.onTick(Math.round(millisUntilFinished / 1000f));
        }
    }

    @Override
    public void onFinish() {
        // Only called when the countdown runs out. A cancelled CountDownTimer does not call
        // onFinish.
        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }

    public interface OnFinishListener {
        /**
         * @param millisUntilFinished 剩余秒数
         */
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
