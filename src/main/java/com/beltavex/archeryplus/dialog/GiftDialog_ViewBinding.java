/*
 * Wires GiftDialog's views by id and sends taps on get to GiftDialog.onClick through a debouncing
 * listener, which drops a quick second tap. The one-argument constructor searches the dialog
 * window's decor view; the two-argument constructor takes any root. unbind nulls every bound field
 * and detaches the click listener, and it may be called only once.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class GiftDialog_ViewBinding implements Unbinder {
  private GiftDialog target;

  /**
   * Kept only so unbind can remove the click listener from the get view.
   */
  private View getView;

  public GiftDialog_ViewBinding(GiftDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftDialog_ViewBinding(final GiftDialog target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View so the same instance serves both the field and the click
    // listener; a missing id throws.
    view = Utils.findRequiredView(source, R.id.get, "field 'get' and method 'onClick'");
    target.get = Utils.castView(view, R.id.get, "field 'get'", TextView.class);
    getView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.boxTop = Utils.findRequiredViewAsType(source, R.id.box_top, "field 'boxTop'", ImageView.class);
    target.exp = Utils.findRequiredViewAsType(source, R.id.exp, "field 'exp'", TextView.class);
    target.gold = Utils.findRequiredViewAsType(source, R.id.gold, "field 'gold'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", TextView.class);
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", LinearLayout.class);
    target.boxBottom = Utils.findRequiredViewAsType(source, R.id.box_bottom, "field 'boxBottom'", ImageView.class);
    target.boxLayout = Utils.findRequiredViewAsType(source, R.id.box_layout, "field 'boxLayout'", LinearLayout.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", ImageView.class);
  }

  @Override
  public void unbind() {
    GiftDialog target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.get = null;
    target.boxTop = null;
    target.exp = null;
    target.gold = null;
    target.card = null;
    target.giftLayout = null;
    target.boxBottom = null;
    target.boxLayout = null;
    target.box = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    getView.setOnClickListener(null);
    getView = null;
  }
}
