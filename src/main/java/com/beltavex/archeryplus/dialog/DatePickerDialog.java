/*
 * Year-and-month picker built from two wheels. Years run from 2016 to the current year, and months
 * are capped at the current month while the current year is selected, so no future month can be
 * picked. The wheel listeners keep selectYear and selectMonth in step with the wheels, and confirm
 * hands those two fields to OnDatePickListener before closing. The window is 80 percent of the
 * screen width.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.Loger;

public class DatePickerDialog extends Dialog {
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.wheel_year)
    WheelView wheelYear;
    @BindView(R.id.wheel_month)
    WheelView wheelMonth;
    @BindView(R.id.container)
    LinearLayout container;

    /**
     * Both start at the current year and month, so confirming without touching the wheels reports
     * the present month; months are 1-based.
     */
    int selectYear;
    int selectMonth;

    public interface OnDatePickListener {
        void onDatePick(int year, int month);
    }

    private OnDatePickListener onDatePickListener;

    public void setOnDatePickListener(OnDatePickListener onDatePickListener) {
        this.onDatePickListener = onDatePickListener;
    }

    public DatePickerDialog(Context context) {
        super(context, R.style.shape_dialog);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_pick, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a 1080-pixel-wide screen gives an 864-pixel window.
        params.width = (int) (ScreenInfo.getWidth(context) * .8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        int year = DateUtils.getYearInt();
        selectYear = DateUtils.getYearInt();
        wheelYear.setAdapter(new NumericWheelAdapter(2016, year));
        // The wheel index is the offset from 2016, so the last index is the current year.
        wheelYear.setCurrentItem(year - 2016);
        wheelYear.setTextSize(20);
        wheelYear.setCyclic(false);
        int currentMonth = DateUtils.getMonthInt();
        selectMonth=currentMonth;
        // The first list stops at the current month because the current year is preselected; in
        // month 5, for example, the list is 1..5 and index 4 is shown.
        wheelMonth.setAdapter(new NumericWheelAdapter(1, currentMonth));
        wheelMonth.setCurrentItem(currentMonth - 1);
        wheelMonth.setCyclic(false);
        wheelMonth.setTextSize(20);
        wheelYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectYear = index + 2016;
                Loger.e("selectYear" + selectYear);
                // The current year is read again on each selection rather than taken from the
                // value captured in the constructor.
                if (selectYear == DateUtils.getYearInt()) {
                    // Resetting the adapter does not update selectMonth, so a month picked under a
                    // full-year list is brought back to the current month here.
                    wheelMonth.setAdapter(new NumericWheelAdapter(1, DateUtils.getMonthInt()));
                    if (selectMonth > DateUtils.getMonthInt()) {
                        selectMonth = DateUtils.getMonthInt();
                        wheelMonth.setCurrentItem(selectMonth - 1);
                    }
                } else {
                    // Past years offer all twelve months; selectMonth is not changed here.
                    wheelMonth.setAdapter(new NumericWheelAdapter(1, 12));
                }
            }
        });
        wheelMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Index 0 is month 1, so index 11 yields 12.
                selectMonth = index + 1;
                Loger.e("selectMonth" + selectMonth);
            }
        });

    }

    @OnClick({R.id.cancle, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.confirm:
                Loger.e(selectYear + "年月" + selectMonth);
                // The listener is optional; without one, confirm just closes the dialog.
                if (onDatePickListener != null) {
                    onDatePickListener.onDatePick(selectYear, selectMonth);
                }
                dismiss();
                break;
        }
    }
}
