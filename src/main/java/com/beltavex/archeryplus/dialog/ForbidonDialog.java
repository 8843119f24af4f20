/*
 * Shows a ban notice that can't be cancelled: the reason text plus a live countdown of the seconds
 * passed to the constructor, updated once a second. When the time runs out the dialog dismisses
 * itself. The timer starts inside the constructor, not on show, so time counts from construction.
 * Tapping know stops the timer, closes the dialog and then notifies the optional confirm listener.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

import java.text.SimpleDateFormat;

public class ForbidonDialog extends Dialog {
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.countdown)
    TextView countdown;
    private String format;
    private CountDownTimer timer;


    private OnConfirmListener onConfirmListener;
    private SimpleDateFormat formatterM = new SimpleDateFormat("mm:ss");


    public ForbidonDialog(Context context, long second, String rea) {
        super(context, R.style.shape_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_closure, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // Back presses and outside taps can't close the dialog; only the know button or the timer
        // ending does.
        setCancelable(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (0.7 * (ScreenInfo.getWidth(context)));
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        reason.setText(rea);
        // Shows the remaining ban time as days/hours/minutes/seconds
        timer = new CountDownTimer(1000*second,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Picks the widest unit that fits. For example, 90061000 ms gives sec 90061 and
                // shows 1天1时1分1秒, and 3725000 ms falls to the hour branch as 1时2分5秒. 125000 ms
                // shows 2分5秒, and anything below a minute shows seconds only.
                if(millisUntilFinished>24*60*60*1000){
                    long sec=millisUntilFinished/1000;
                    long seconds = sec%60;
                    long minutes=(sec/60)%60;
                    long hour=(sec/60)/60%24;
                    long day=sec/60/60/24;

                    format = day+"天"+hour+"时"+minutes+"分"+seconds;

                }else if(millisUntilFinished>=60*60*1000){
                    long sec=millisUntilFinished/1000;
                    long seconds = sec%60;
                    long minutes=(sec/60)%60;
                    long hour=(sec/60)/60%24;
                    format = hour+"时"+minutes+"分"+seconds;
                }else if(millisUntilFinished>=60*1000){
                    long sec=millisUntilFinished/1000;
                    long seconds = sec%60;
                    long minutes=(sec/60)%60;

                    format = minutes+"分"+seconds;
                }else {
                    long sec=millisUntilFinished/1000%60;
                    format = ""+sec;
                }
                countdown.setText(format+"秒");

            }

            @Override
            public void onFinish() {
                countdown.setText("0秒");
                dismiss();
            }
        }.start();
    }

    /**
     * Optional; when no listener is set, know still stops the timer and closes the dialog.
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListener){
        this.onConfirmListener = onConfirmListener;
    }


    @OnClick(R.id.know)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.know){
            // Cancelling first stops any later tick from writing into the closed dialog's
            // countdown text.
            timer.cancel();
            dismiss();
            if(onConfirmListener != null)
                onConfirmListener.onConfirm();
        }
    }

    public interface OnConfirmListener{
        void onConfirm();
    }
}
