/*
 * Looks up the close image and the get text view, stores them on GiftBagDialog and sends taps on
 * both to its shared onViewClicked, which switches on view id. The same two views are kept in this
 * class so unbind can detach their listeners after clearing the dialog's fields. A second unbind
 * throws.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class GiftBagDialog_ViewBinding implements Unbinder {
  private GiftBagDialog target;

  private View view7f09026a;

  private View view7f0903d8;

  /**
   * The single-argument form roots the search at the dialog window's decor view, so the content
   * view must be set first.
   */
  public GiftBagDialog_ViewBinding(GiftBagDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftBagDialog_ViewBinding(final GiftBagDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    // castView throws if close is not an ImageView, so a change of view type in the layout fails
    // here.
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get, "field 'get' and method 'onViewClicked'");
    target.get = Utils.castView(view, R.id.get, "field 'get'", TextView.class);
    view7f0903d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftBagDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.get = null;

    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
    view7f0903d8.setOnClickListener(null);
    view7f0903d8 = null;
  }
}
