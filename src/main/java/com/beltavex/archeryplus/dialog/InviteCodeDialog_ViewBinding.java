/*
 * Binds an InviteCodeDialog's confirm button and edit field and sends clicks on confirm and cancle
 * to the dialog's onClick. unbind clears the fields and listeners, and it may be called only once.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class InviteCodeDialog_ViewBinding implements Unbinder {
  private InviteCodeDialog target;

  private View view7f09028a;

  private View view7f090214;

  public InviteCodeDialog_ViewBinding(InviteCodeDialog target) {
    // Without a source view, it searches the dialog window's decor view, so the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InviteCodeDialog_ViewBinding(InviteCodeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view7f09028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    // cancle is bound only for its click. It has no field, so unbind only detaches its listener.
    view = Utils.findRequiredView(source, R.id.cancle, "method 'onClick'");
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteCodeDialog target = this.target;
    // A null target means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
    target.edit = null;

    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
  }
}
