/*
 * Binds ReceiveAddressActivity's eight view fields by resource id and sends clicks on back,
 * province and complete to its onViewClicked. unbind clears both the fields and the listeners. The
 * one-argument constructor searches the window's decor view, so the activity's content view must
 * already be set. A required id that cannot be found, or a view of another type, makes binding
 * throw instead of leaving a null field.
 */
package com.beltavex.shopping;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ReceiveAddressActivity_ViewBinding implements Unbinder {
  private ReceiveAddressActivity target;

  /**
   * The back view, held so unbind can remove its listener.
   */
  private View view2131296588;

  /**
   * The province view, held for the same listener cleanup.
   */
  private View view2131297960;

  /**
   * The complete view, held for the same listener cleanup.
   */
  private View view2131296897;

  @UiThread
  public ReceiveAddressActivity_ViewBinding(ReceiveAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveAddressActivity_ViewBinding(final ReceiveAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296588 = view;
    // Each DebouncingOnClickListener ignores a rapid repeat tap, so a double tap on complete does
    // not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etContactType = Utils.findRequiredViewAsType(source, R.id.et_contact_type, "field 'etContactType'", EditText.class);
    // province is both a display field and a click target; onViewClicked opens the city picker for
    // it.
    view = Utils.findRequiredView(source, R.id.province, "field 'province' and method 'onViewClicked'");
    target.province = Utils.castView(view, R.id.province, "field 'province'", TextView.class);
    view2131297960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveAddressActivity target = this.target;
    // unbind may run once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.etContact = null;
    target.etContactType = null;
    target.province = null;
    target.etAddress = null;
    target.etCode = null;
    target.complete = null;

    // Detaching the listeners drops the anonymous callbacks' references to the activity held by
    // these views.
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131297960.setOnClickListener(null);
    view2131297960 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
  }
}
