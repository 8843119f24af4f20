/*
 * Binds ForbidonDialog's reason and countdown text views and routes know taps to onViewClicked
 * through a debouncing listener. The know view is not stored on the dialog, so only this class
 * holds it, and unbind uses it to detach the listener. Unbinding twice throws.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ForbidonDialog_ViewBinding implements Unbinder {
  private ForbidonDialog target;

  private View view7f0904e7;

  /**
   * Searches from the window's decor view, which assumes the content view is already set;
   * ForbidonDialog itself binds with its inflated view instead.
   */
  public ForbidonDialog_ViewBinding(ForbidonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForbidonDialog_ViewBinding(final ForbidonDialog target, View source) {
    this.target = target;

    View view;
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.know, "method 'onViewClicked'");
    view7f0904e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForbidonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reason = null;
    target.countdown = null;

    view7f0904e7.setOnClickListener(null);
    view7f0904e7 = null;
  }
}
