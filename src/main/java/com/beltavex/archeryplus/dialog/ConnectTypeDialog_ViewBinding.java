/*
 * Copies the views of ConnectTypeDialog into its annotated fields and routes clicks on the close
 * and confirm views to onViewClicked; unbind reverses both. ButterKnife.bind(this, view) in the
 * dialog reaches the two-argument constructor with the inflated layout as the source.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ConnectTypeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null target marks the binding as already released.
   */
  private ConnectTypeDialog target;

  /**
   * The click views are kept apart from the dialog fields so their listeners can still be detached
   * after those fields are nulled.
   */
  private View closeView;
  private View confirmView;

  /**
   * Searches from the window's decor view, which holds the layout only after content has been set.
   */
  public ConnectTypeDialog_ViewBinding(ConnectTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConnectTypeDialog_ViewBinding(final ConnectTypeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the id is
    // absent, so a layout without the close view fails at bind time.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // The debouncing listener drops further clicks until the main thread has moved on, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbSport = Utils.findRequiredViewAsType(source, R.id.rb_sport, "field 'rbSport'", RadioButton.class);
    target.rbVehical = Utils.findRequiredViewAsType(source, R.id.rb_vehical, "field 'rbVehical'", RadioButton.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.wifiLayout = Utils.findRequiredViewAsType(source, R.id.wifi_layout, "field 'wifiLayout'", LinearLayout.class);
    target.url = Utils.findRequiredViewAsType(source, R.id.url, "field 'url'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.pushLayout = Utils.findRequiredViewAsType(source, R.id.push_layout, "field 'pushLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConnectTypeDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.rbSport = null;
    target.rbVehical = null;
    target.etName = null;
    target.etPassword = null;
    target.wifiLayout = null;
    target.url = null;
    target.confirm = null;
    target.radioGroup = null;
    target.pushLayout = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
