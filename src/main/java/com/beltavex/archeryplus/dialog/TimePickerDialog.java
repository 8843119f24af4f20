/*
 * Lets the user pick an hour and a minute on two wheels and hands the pair to a listener on
 * confirm. The constructor seeds both wheels from DateUtils. Each wheel's selection listener keeps
 * hour and minuteInt current, so confirm reports the last scrolled positions or, if the wheels
 * were never touched, the seeded values. Cancel only dismisses the dialog.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.DateUtils;

/**
 * Hour/minute picker. The hour wheel shows 0 to 23, so its item index equals the hour.
 */
public class TimePickerDialog extends Dialog {

    /**
     * Hour from 0 to 23, kept equal to the hour wheel's index. It is read on confirm.
     */
    private int hour;
    /**
     * Minute from 0 to 59. The minute wheel's index is the minute, so item 45 gives 45.
     */
    private int minuteInt;

    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.wheel_hour)
    WheelView wheelHour;
    @BindView(R.id.wheel_minute)
    WheelView wheelMinute;
    @BindView(R.id.container)
    LinearLayout container;

    public void setOnDatePickListener(OnDatePickListener onDatePickListener) {
        this.onDatePickListener = onDatePickListener;
    }

    /**
     * May stay null, in which case confirm only dismisses the dialog.
     */
    private OnDatePickListener onDatePickListener;


    public TimePickerDialog(@NonNull Context context) {
        super(context, R.style.shape_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_time_pick, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Always 70% of the screen width, whatever the orientation: a 1080 px wide screen gives
        // 756 px.
        lp.width = (int) (ScreenInfo.getWidth(context) * 0.7);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        //时
        hour = DateUtils.getHourInt();
        wheelHour.setAdapter(new NumericWheelAdapter(0, 23));
        // Item index equals the hour: hour 13 selects item 13.
        wheelHour.setCurrentItem(hour);
        wheelHour.setTextSize(20);
        // Non-cyclic, so scrolling stops at 0 and 23 instead of wrapping around.
        wheelHour.setCyclic(false);

        //分
        minuteInt = DateUtils.getMinuteInt();
        wheelMinute.setAdapter(new NumericWheelAdapter(0, 59));
        // The minute wheel starts at 0, so a seeded minute of 45 selects item 45.
        wheelMinute.setCurrentItem(minuteInt);
        wheelMinute.setCyclic(false);
        wheelMinute.setTextSize(20);

        wheelHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index is the hour: item 13 gives 13.
                hour = index;
            }
        });
        wheelMinute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Index and minute are the same, as on the hour wheel.
                minuteInt = index;
            }
        });
    }

    /**
     * Both ids share one method, and the switch on the view id tells them apart.
     */
    @OnClick({R.id.cancle, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.confirm:
                // The callback runs before dismissal and uses the values held in the fields rather
                // than reading the wheels again.
                if (onDatePickListener != null) {
                    onDatePickListener.onDatePick(hour, minuteInt);
                }
                dismiss();
                break;
        }
    }

    public interface OnDatePickListener {
        /**
         * Receives an hour from 0 to 23 and a minute from 0 to 59.
         */
        void onDatePick(int hour, int minute);
    }
}
