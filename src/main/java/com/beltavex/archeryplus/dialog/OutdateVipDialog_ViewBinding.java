/*
 * Assigns OutdateVipDialog's charge button and close icon from a source view and routes taps on
 * both to onViewClicked through debounced listeners. unbind reverses this by clearing the fields
 * and listeners, and it can run only once per binding.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class OutdateVipDialog_ViewBinding implements Unbinder {
  private OutdateVipDialog target;

  private View chargeVipView;
  private View closeView;

  /**
   * Falls back to the window's decor view as the root of the search.
   */
  public OutdateVipDialog_ViewBinding(OutdateVipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutdateVipDialog_ViewBinding(final OutdateVipDialog target, View source) {
    this.target = target;

    View view;
    // Each view is looked up once and used twice: for the field after a checked cast, and for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.charge_vip, "field 'chargeVip' and method 'onViewClicked'");
    target.chargeVip = Utils.castView(view, R.id.charge_vip, "field 'chargeVip'", Button.class);
    chargeVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutdateVipDialog target = this.target;
    // The first call nulls target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargeVip = null;
    target.close = null;

    // Detaching the listeners drops their captured reference to the dialog.
    chargeVipView.setOnClickListener(null);
    chargeVipView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
