/*
 * Copies DatePickerDialog's wheels, container and two buttons into its fields and sends clicks on
 * cancel and confirm to its onClick; unbind nulls those fields and detaches the listeners. The
 * dialog's ButterKnife.bind(this, view) call supplies the inflated layout as the source view.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.beltavex.archeryplus.R;

public class DatePickerDialog_ViewBinding implements Unbinder {
    private DatePickerDialog target;

    private View cancleView;
    private View confirmView;

    public DatePickerDialog_ViewBinding(DatePickerDialog target) {
        // Searches from the window's decor view, which holds the layout only once content has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public DatePickerDialog_ViewBinding(final DatePickerDialog target, View source) {
        this.target = target;

        View view;
        // Throws, naming the field and method, if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onClick'");
        target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
        cancleView = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap calls onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.wheelYear = Utils.findRequiredViewAsType(source, R.id.wheel_year, "field 'wheelYear'", WheelView.class);
        target.wheelMonth = Utils.findRequiredViewAsType(source, R.id.wheel_month, "field 'wheelMonth'", WheelView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DatePickerDialog target = this.target;
        // Unbinding twice throws rather than repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancle = null;
        target.confirm = null;
        target.wheelYear = null;
        target.wheelMonth = null;
        target.container = null;

        // Listeners are removed through the stored views because the dialog's button fields were
        // already nulled above.
        cancleView.setOnClickListener(null);
        cancleView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
