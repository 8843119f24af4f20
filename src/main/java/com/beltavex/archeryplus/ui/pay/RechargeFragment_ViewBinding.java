/*
 * Connects RechargeFragment's three view fields and its click handler to the inflated layout, and
 * undoes this on unbind. The constructor looks up each field by id and fails if a view is missing
 * or has the wrong type. It wires the three buttons to onClick through debouncing listeners and
 * keeps those button views so unbind can detach them.
 */
package com.beltavex.archeryplus.ui.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  /**
   * Held only so unbind can remove the listeners these views carry.
   */
  private View rechargeWechatView;
  private View rechargeAliView;
  private View rechargeRecordView;

  @UiThread
  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_account_diamond = Utils.findRequiredViewAsType(source, R.id.account_diamond, "field 'tv_account_diamond'", TextView.class);
    target.ack = Utils.findRequiredViewAsType(source, R.id.ack, "field 'ack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_wechat, "method 'onClick'");
    rechargeWechatView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap on a pay button sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_aili, "method 'onClick'");
    rechargeAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_record, "method 'onClick'");
    rechargeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_account_diamond = null;
    target.ack = null;

    rechargeWechatView.setOnClickListener(null);
    rechargeWechatView = null;
    rechargeAliView.setOnClickListener(null);
    rechargeAliView = null;
    rechargeRecordView.setOnClickListener(null);
    rechargeRecordView = null;
  }
}
