/*
 * Finds the required confirm view under the given root, stores it on FinishGameDialog as a
 * TextView and routes its taps to the dialog's onClick; unbind reverses both and throws if run
 * twice.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class FinishGameDialog_ViewBinding implements Unbinder {
  private FinishGameDialog target;

  private View view7f09028a;

  public FinishGameDialog_ViewBinding(FinishGameDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinishGameDialog_ViewBinding(final FinishGameDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    // castView throws if the found view is not a TextView, so a change of view type in the layout
    // fails at bind time instead of later.
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view7f09028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FinishGameDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;

    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
  }
}
