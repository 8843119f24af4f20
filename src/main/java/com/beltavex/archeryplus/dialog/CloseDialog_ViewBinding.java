/*
 * ButterKnife binding for CloseDialog. It stores the content and close TextViews in the dialog's
 * fields and makes a click on close call the dialog's onClick, which takes no arguments. unbind
 * can run once; it clears both fields and removes the listener.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class CloseDialog_ViewBinding implements Unbinder {
  private CloseDialog target;

  private View closeView;

  public CloseDialog_ViewBinding(CloseDialog target) {
    // Uses the dialog window's decor view, so the content view must be set first; CloseDialog's
    // own constructor binds against its inflated view instead.
    this(target, target.getWindow().getDecorView());
  }

  public CloseDialog_ViewBinding(final CloseDialog target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed because onClick takes no parameter.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CloseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.close = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
