/*
 * Connects GiftDialog's view fields to the inflated layout. bind looks up each required view in
 * source by resource id, casts it to the field's type and stores it on target, and routes clicks
 * on the get button to target.onClick. unbind clears the same fields, and bind must run before the
 * dialog touches any of them.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class GiftDialog$$ViewBinder<T extends GiftDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain every one of these views.
    view = finder.findRequiredView(source, R.id.get, "field 'get' and method 'onClick'");
    target.get = finder.castView(view, R.id.get, "field 'get'");
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.box_top, "field 'boxTop'");
    target.boxTop = finder.castView(view, R.id.box_top, "field 'boxTop'");
    view = finder.findRequiredView(source, R.id.exp, "field 'exp'");
    target.exp = finder.castView(view, R.id.exp, "field 'exp'");
    view = finder.findRequiredView(source, R.id.gold, "field 'gold'");
    target.gold = finder.castView(view, R.id.gold, "field 'gold'");
    view = finder.findRequiredView(source, R.id.card, "field 'card'");
    target.card = finder.castView(view, R.id.card, "field 'card'");
    view = finder.findRequiredView(source, R.id.gift_layout, "field 'giftLayout'");
    target.giftLayout = finder.castView(view, R.id.gift_layout, "field 'giftLayout'");
    view = finder.findRequiredView(source, R.id.box_bottom, "field 'boxBottom'");
    target.boxBottom = finder.castView(view, R.id.box_bottom, "field 'boxBottom'");
    view = finder.findRequiredView(source, R.id.box_layout, "field 'boxLayout'");
    target.boxLayout = finder.castView(view, R.id.box_layout, "field 'boxLayout'");
    view = finder.findRequiredView(source, R.id.box, "field 'box'");
    target.box = finder.castView(view, R.id.box, "field 'box'");
  }

  @Override
  public void unbind(T target) {
    // Every bound field is nulled so the dialog no longer refers to the views; the click listener
    // set in bind stays on the get view.
    target.get = null;
    target.boxTop = null;
    target.exp = null;
    target.gold = null;
    target.card = null;
    target.giftLayout = null;
    target.boxBottom = null;
    target.boxLayout = null;
    target.box = null;
  }
}
