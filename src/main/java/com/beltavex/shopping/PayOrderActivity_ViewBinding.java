/*
 * Binds PayOrderActivity's views and click handlers. The constructor looks up each view in source,
 * stores it in the activity's field, and sends clicks on back, alipay_layout, weichat_layout, pay
 * and address_layout to onViewClicked. The clickable views are also kept in this object's fields
 * so that unbind can remove their listeners. unbind then nulls the activity's view fields and may
 * run only once.
 */
package com.beltavex.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Holds the link between one activity and its bound views until unbind.
 */
public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private PayOrderActivity target;

  /**
   * These five fields keep the views that received click listeners, so unbind can detach exactly
   * those listeners.
   */
  private View view2131296588;

  private View view2131296475;

  private View view2131299200;

  private View view2131297888;

  private View view2131296458;

  /**
   * Uses the window's decor view as source, so lookups search the whole window. The content view
   * must already be set, or the required lookups fail.
   */
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from source, so the layout must contain every
   * bound view.
   */
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found with findRequiredView and then cast, because the same view is
    // needed both for the field and for the listener. The description string names the field and
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296588 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.noAddress = Utils.findRequiredViewAsType(source, R.id.no_address, "field 'noAddress'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.commdityName = Utils.findRequiredViewAsType(source, R.id.commdity_name, "field 'commdityName'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.commodityLayout = Utils.findRequiredViewAsType(source, R.id.commodity_layout, "field 'commodityLayout'", ConstraintLayout.class);
    target.totalScore = Utils.findRequiredViewAsType(source, R.id.total_score, "field 'totalScore'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.selectAlipay = Utils.findRequiredViewAsType(source, R.id.select_alipay, "field 'selectAlipay'", ImageView.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.alipay_layout, "field 'alipayLayout' and method 'onViewClicked'");
    target.alipayLayout = Utils.castView(view, R.id.alipay_layout, "field 'alipayLayout'", RelativeLayout.class);
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.selectWeichat = Utils.findRequiredViewAsType(source, R.id.select_weichat, "field 'selectWeichat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.weichat_layout, "field 'weichatLayout' and method 'onViewClicked'");
    target.weichatLayout = Utils.castView(view, R.id.weichat_layout, "field 'weichatLayout'", RelativeLayout.class);
    view2131299200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    view2131297888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // address_layout has a click handler but no field in the activity, so this object holds its
    // only reference.
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'onViewClicked'");
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Throws if called a second time. target is cleared first, then the activity's view fields, then
   * the listeners.
   */
  @Override
  public void unbind() {
    PayOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.location = null;
    target.name = null;
    target.phone = null;
    target.noAddress = null;
    target.address = null;
    target.img = null;
    target.commdityName = null;
    target.rule = null;
    target.num = null;
    target.price = null;
    target.commodityLayout = null;
    target.totalScore = null;
    target.totalMoney = null;
    target.selectAlipay = null;
    target.payLayout = null;
    target.alipayLayout = null;
    target.selectWeichat = null;
    target.weichatLayout = null;
    target.pay = null;

    // Removing each listener drops the anonymous objects that still refer to the activity.
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131299200.setOnClickListener(null);
    view2131299200 = null;
    view2131297888.setOnClickListener(null);
    view2131297888 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
