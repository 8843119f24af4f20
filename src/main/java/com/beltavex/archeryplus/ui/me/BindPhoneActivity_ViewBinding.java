/*
 * Binds BindPhoneActivity's phone field, code field and get-code view to its fields through
 * ButterKnife's Utils lookups. It routes clicks on both get-code and back to target.onClick(View),
 * which tells them apart by id. unbind() clears the fields and detaches both listeners.
 */
package com.beltavex.archeryplus.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view2131297241;

  private View view2131296588;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // get_code is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    view2131297241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the single onClick method can switch on its id.
        target.onClick(p0);
      }
    });
    // back is bound for its click only and is kept in view2131296588 so unbind() can reach it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.getCode = null;

    // Both listeners are removed so neither view keeps a reference to the cleared activity.
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
  }
}
