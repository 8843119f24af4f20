/*
 * Attaches a BountyTimeOutDialog to its again and close views. Both are found by id, cast and
 * stored on the target, and both get debouncing listeners that call the shared onViewClicked with
 * the tapped view. unbind nulls the fields, removes both listeners and throws on a second call.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Binds BountyTimeOutDialog's view fields by id and routes clicks on again and close to
 * onViewClicked.
 */
public class BountyTimeOutDialog_ViewBinding implements Unbinder {
  private BountyTimeOutDialog target;

  private View againView;

  private View closeView;

  /**
   * This binds against the dialog's decor view, so the dialog's content view must already be set
   * or the required lookups fail.
   */
  public BountyTimeOutDialog_ViewBinding(BountyTimeOutDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BountyTimeOutDialog_ViewBinding(final BountyTimeOutDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.again, "field 'again' and method 'onViewClicked'");
    target.again = Utils.castView(view, R.id.again, "field 'again'", TextView.class);
    againView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    // close is bound as an ImageView while again is a TextView, and castView fails if the layout's
    // view types differ.
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BountyTimeOutDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.again = null;
    target.close = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    againView.setOnClickListener(null);
    againView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
