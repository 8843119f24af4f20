/*
 * Binds PaySuccesActivity's view fields by resource id and sends clicks on back, back_mall and
 * see_order to its onViewClicked. unbind undoes both the fields and the listeners. The
 * one-argument constructor uses the window's decor view as the lookup root, so the activity's
 * layout must already be set. A required id that cannot be found, or a view of the wrong type,
 * makes the lookup throw rather than leave a null field.
 */
package com.beltavex.shopping;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class PaySuccesActivity_ViewBinding implements Unbinder {
  private PaySuccesActivity target;

  /**
   * The back_mall view, held only so unbind can remove its click listener.
   */
  private View view2131296591;

  /**
   * The back view, which has no field in the activity; it is held so its listener can be cleared.
   */
  private View view2131296588;

  /**
   * The see_order view, held for the same listener cleanup in unbind.
   */
  private View view2131298474;

  @UiThread
  public PaySuccesActivity_ViewBinding(PaySuccesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccesActivity_ViewBinding(final PaySuccesActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_mall, "field 'backMall' and method 'onViewClicked'");
    target.backMall = Utils.castView(view, R.id.back_mall, "field 'backMall'", TextView.class);
    view2131296591 = view;
    // DebouncingOnClickListener ignores a rapid repeat tap, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_order, "field 'seeOrder' and method 'onViewClicked'");
    target.seeOrder = Utils.castView(view, R.id.see_order, "field 'seeOrder'", TextView.class);
    view2131298474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // back is bound only for its click; the activity declares no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296588 = view;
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
    PaySuccesActivity target = this.target;
    // unbind may run once. A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.complete = null;
    target.backMall = null;
    target.seeOrder = null;
    target.phone = null;

    // Removing the listeners drops the anonymous callbacks' references to the activity held by
    // these views.
    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131298474.setOnClickListener(null);
    view2131298474 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
  }
}
