/*
 * Built once per fragment view. unbind() reverses it: it nulls the seven view fields, detaches the
 * three click listeners, and throws if it is called twice.
 */
package com.beltavex.archeryplus.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Binds ChargeVipFragment's view fields by id and routes clicks on activity_cover, charge_protocol
 * and exchange to onViewClicked.
 */
public class ChargeVipFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); null means the bindings are already gone.
   */
  private ChargeVipFragment target;

  private View activityCoverView;

  private View chargeProtocolView;

  private View exchangeView;

  /**
   * A missing id makes the lookup throw, naming the field or method in the quoted text; fields
   * assigned before that point stay set on the fragment.
   */
  public ChargeVipFragment_ViewBinding(final ChargeVipFragment target, View source) {
    this.target = target;

    View view;
    // activityCover is both a field and a click target, so it is found once and then cast, and the
    // untyped view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.activity_cover, "field 'activityCover' and method 'onViewClicked'");
    target.activityCover = Utils.castView(view, R.id.activity_cover, "field 'activityCover'", ImageView.class);
    activityCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityLayout = Utils.findRequiredViewAsType(source, R.id.activity_layout, "field 'activityLayout'", ConstraintLayout.class);
    target.chargeTitle = Utils.findRequiredViewAsType(source, R.id.charge_title, "field 'chargeTitle'", TextView.class);
    target.vipType = Utils.findRequiredViewAsType(source, R.id.vip_type, "field 'vipType'", TextView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'recyclerViewRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.charge_protocol, "field 'chargeProtocol' and method 'onViewClicked'");
    target.chargeProtocol = Utils.castView(view, R.id.charge_protocol, "field 'chargeProtocol'", TextView.class);
    chargeProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // exchange has no field on the fragment; exchangeView is its only reference and exists so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.exchange, "method 'onViewClicked'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChargeVipFragment target = this.target;
    // Reached on a second unbind, because the first one nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityCover = null;
    target.activityLayout = null;
    target.chargeTitle = null;
    target.vipType = null;
    target.recyclerViewRight = null;
    target.chargeProtocol = null;
    target.recyclerView = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    activityCoverView.setOnClickListener(null);
    activityCoverView = null;
    chargeProtocolView.setOnClickListener(null);
    chargeProtocolView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
