/*
 * Connects a TimePickerDialog to its buttons, wheels and container. Clicks on cancle and confirm
 * both go to the dialog's onClick with the clicked view, so one switch handles both buttons.
 * Unbind nulls all five fields and removes both click listeners. ButterKnife.bind in the dialog's
 * constructor creates this class with the inflated view as the source.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.beltavex.archeryplus.R;

public class TimePickerDialog_ViewBinding implements Unbinder {
  private TimePickerDialog target;

  /**
   * Keeps the cancle view so unbind can clear its listener.
   */
  private View view7f090214;

  /**
   * Keeps the confirm view for the same reason.
   */
  private View view7f09028a;

  @UiThread
  public TimePickerDialog_ViewBinding(TimePickerDialog target) {
    // With no source given, the lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimePickerDialog_ViewBinding(final TimePickerDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView, and the message names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onClick'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    view7f090214 = view;
    // The debouncing listener filters rapid repeat taps and passes the clicked view through
    // unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view7f09028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The wheels and container get no listeners here. The dialog sets the wheels' selection
    // listeners itself after binding.
    target.wheelHour = Utils.findRequiredViewAsType(source, R.id.wheel_hour, "field 'wheelHour'", WheelView.class);
    target.wheelMinute = Utils.findRequiredViewAsType(source, R.id.wheel_minute, "field 'wheelMinute'", WheelView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePickerDialog target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancle = null;
    target.confirm = null;
    target.wheelHour = null;
    target.wheelMinute = null;
    target.container = null;

    // Listeners are removed from the stored views because the dialog's own fields were just set to
    // null.
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
  }
}
