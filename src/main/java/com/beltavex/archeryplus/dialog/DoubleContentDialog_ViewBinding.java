/*
 * Connects a DoubleContentDialog to its views. The constructor looks up each required view by id
 * under the source view and stores it in the dialog's package-visible fields. Clicks on the
 * confirm and cancel views are routed to the dialog's onClick through debouncing listeners. Both
 * click views are kept here so that unbind can detach their listeners, and unbind may run only
 * once, after which every bound field on the dialog is null.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class DoubleContentDialog_ViewBinding implements Unbinder {
  private DoubleContentDialog target;

  /**
   * Kept only so unbind can remove the listener set on it; the dialog's tvConfirm field refers to
   * the same view.
   */
  private View confirmClickView;

  private View cancleClickView;

  public DoubleContentDialog_ViewBinding(DoubleContentDialog target) {
    // Searches from the window's decor view, so the dialog's content view must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DoubleContentDialog_ViewBinding(final DoubleContentDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
    View view;
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // receive the click listener; a missing id throws with the quoted field and method names.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.confirm, "field 'tvConfirm'", TextView.class);
    confirmClickView = view;
    // The debouncing listener ignores clicks that arrive while an earlier debounced click is still
    // pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'tvLine'", TextView.class);
    target.bigLine = Utils.findRequiredViewAsType(source, R.id.line_big, "field 'bigLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.cancle, "field 'tvCancle'", TextView.class);
    cancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.background = Utils.findRequiredViewAsType(source, R.id.bg, "field 'background'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoubleContentDialog target = this.target;
    // A second unbind fails fast instead of quietly clearing state that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvConfirm = null;
    target.tvLine = null;
    target.bigLine = null;
    target.tvCancle = null;
    target.background = null;

    // Removing the listeners drops the views' reference to the dialog, which each anonymous
    // listener holds.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    cancleClickView.setOnClickListener(null);
    cancleClickView = null;
  }
}
