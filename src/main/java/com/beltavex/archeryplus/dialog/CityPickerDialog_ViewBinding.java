/*
 * ButterKnife binding for CityPickerDialog. It stores the cancle and confirm TextViews, the
 * wheelProvince and wheelCity WheelViews and the container LinearLayout in the dialog's fields,
 * and sends clicks on cancle and confirm to the dialog's onClick(View). unbind clears those fields
 * and listeners and can run only once.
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

public class CityPickerDialog_ViewBinding implements Unbinder {
  private CityPickerDialog target;

  private View cancleView;
  private View confirmView;

  /**
   * Binds against the dialog window's decor view, so the content must already be in place or the
   * required lookups throw IllegalStateException.
   */
  public CityPickerDialog_ViewBinding(CityPickerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityPickerDialog_ViewBinding(final CityPickerDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the cancle field and its click handler.
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onClick'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    cancleView = view;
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
    // WheelView is the pickerview library's wheel widget, and the lookup throws if the view has a
    // different type.
    target.wheelProvince = Utils.findRequiredViewAsType(source, R.id.wheel_province, "field 'wheelProvince'", WheelView.class);
    target.wheelCity = Utils.findRequiredViewAsType(source, R.id.wheel_city, "field 'wheelCity'", WheelView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CityPickerDialog target = this.target;
    // A second call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancle = null;
    target.confirm = null;
    target.wheelProvince = null;
    target.wheelCity = null;
    target.container = null;

    cancleView.setOnClickListener(null);
    cancleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
