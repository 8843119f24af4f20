/*
 * Wires an ElevateDialog to its layout. The constructor finds each required view by id under the
 * given root and stores it in the dialog's field. It also hooks the elevate and report views to
 * the dialog's onClick through a debouncing listener. Those two clickable views are kept here as
 * well, so unbind can detach their listeners; unbind then clears every field and may run only
 * once.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.FlowLayout;
import com.beltavex.archeryplus.widget.StarBar;

public class ElevateDialog_ViewBinding implements Unbinder {
  private ElevateDialog target;

  private View view7f090347;

  private View view7f09081a;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog's content must already
   * be in place when this runs.
   */
  public ElevateDialog_ViewBinding(ElevateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElevateDialog_ViewBinding(final ElevateDialog target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", StarBar.class);
    // findRequiredView throws if the id is absent under source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.elevate, "field 'elevate' and method 'onClick'");
    target.elevate = Utils.castView(view, R.id.elevate, "field 'elevate'", TextView.class);
    view7f090347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onClick'");
    target.report = Utils.castView(view, R.id.report, "field 'report'", TextView.class);
    view7f09081a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    ElevateDialog target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.ratingBar = null;
    target.elevate = null;
    target.tips = null;
    target.report = null;
    target.flowLayout = null;

    view7f090347.setOnClickListener(null);
    view7f090347 = null;
    view7f09081a.setOnClickListener(null);
    view7f09081a = null;
  }
}
