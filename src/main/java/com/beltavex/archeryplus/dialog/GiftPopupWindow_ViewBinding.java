/*
 * Binds GiftPopupWindow's grid, diamond icon, balance text and the recharge and send buttons from
 * the view passed in. Both button taps go to onViewClicked through debouncing listeners. Only the
 * two-argument constructor exists, since a PopupWindow has no getWindow to supply a root, so the
 * caller must pass one. unbind clears the fields, detaches both listeners and throws on a second
 * call.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class GiftPopupWindow_ViewBinding implements Unbinder {
  private GiftPopupWindow target;

  private View view7f0907d8;

  private View view7f0908bb;

  public GiftPopupWindow_ViewBinding(GiftPopupWindow target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing under source, so a layout lacking any bound
    // view fails when the popup is built.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.diamond = Utils.findRequiredViewAsType(source, R.id.diamond, "field 'diamond'", ImageView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    view7f0907d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view7f0908bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.diamond = null;
    target.num = null;
    target.recharge = null;
    target.send = null;

    view7f0907d8.setOnClickListener(null);
    view7f0907d8 = null;
    view7f0908bb.setOnClickListener(null);
    view7f0908bb = null;
  }
}
