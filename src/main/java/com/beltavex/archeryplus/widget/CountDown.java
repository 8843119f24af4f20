/*
 * Counts down in one-second ticks. On each tick it keeps the given TextView disabled and shows the
 * seconds left, and when time runs out it restores the button text, enables the view again and
 * calls an optional finish listener. Counting starts only when the caller calls start().
 */
package com.beltavex.archeryplus.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDown extends CountDownTimer {

    private TextView time;
    private TextView submit;

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public OnFinishListener onFinishListener;

    /**
     * @param millisInFuture    总计时长
     */
    public CountDown(long millisInFuture , TextView submit) {
        super(millisInFuture, 1000);

        this.submit = submit;
    }

    @Override
    public void onFinish() {// 计时完毕时触发
        if(submit!=null) {
            submit.setText("验证码");
            submit.setEnabled(true);
        }

        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }


    @Override
    public void onTick(long millisUntilFinished) {// 计时过程显示
        if (submit != null) {
            submit.setEnabled(false);
            // Integer division truncates, so 2999ms left is shown as 2 seconds.
            submit.setText(millisUntilFinished / 1000 + "秒后可重新获取");
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
