/*
 * Binds WaitTimeActivity's round, progressView, endEarly and speak views into its fields and
 * forwards clicks on end_early and back to its onClick. end_early is both a field and a click
 * source, so it is looked up once and reused. unbind nulls the fields, detaches both listeners and
 * throws if called again.
 */
package com.beltavex.archeryplus.ui.multy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class WaitTimeActivity_ViewBinding implements Unbinder {
  private WaitTimeActivity target;

  private View endEarlyView;

  private View backView;

  public WaitTimeActivity_ViewBinding(WaitTimeActivity target) {
    // Uses the window's decor view as the root, so call it only after the content view exists.
    this(target, target.getWindow().getDecorView());
  }

  public WaitTimeActivity_ViewBinding(final WaitTimeActivity target, View source) {
    this.target = target;

    View view;
    target.round = Utils.findRequiredViewAsType(source, R.id.round, "field 'round'", TextView.class);
    // progressView is bound as a TextView, so the view under R.id.progressView must be a TextView
    // or a subclass of it.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_early, "field 'endEarly' and method 'onClick'");
    target.endEarly = Utils.castView(view, R.id.end_early, "field 'endEarly'", TextView.class);
    endEarlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.speak = Utils.findRequiredViewAsType(source, R.id.speak, "field 'speak'", CheckBox.class);
    // The back view gets only a listener, no field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the null check above rejects a second unbind.
    this.target = null;

    target.round = null;
    target.progressView = null;
    target.endEarly = null;
    target.speak = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    endEarlyView.setOnClickListener(null);
    endEarlyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
