/*
 * Looks up each of OrderDetailActivity's view fields by id, casts it to the field's type and
 * stores it on the activity. It also attaches click listeners that forward to onViewClicked for
 * five views. Of these, back and logic_layout are also stored as fields, while alipay_layout,
 * weichat_layout and tip are only clicked. unbind may run once: it clears every field on the
 * activity, detaches the listeners and drops the target.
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
 * Binds OrderDetailActivity's view fields by id and routes clicks on back, logic_layout,
 * alipay_layout, weichat_layout and tip to onViewClicked.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * This and the next four fields keep the clicked views so unbind can remove their listeners.
   */
  private View backView;

  private View logicLayoutView;

  private View alipayLayoutView;

  private View weichatLayoutView;

  private View tipView;

  /**
   * Searches from the window's decor view, so it needs the content view to be set already.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses ButterKnife's required variants, which throw an IllegalStateException naming
   * the field when the id is missing or the view has another type.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error message says what the view
    // was needed for.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops any click that arrives before a task it posts to the view
    // re-enables clicks, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topbar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topbar'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.seeLogistics = Utils.findRequiredViewAsType(source, R.id.see_logistics, "field 'seeLogistics'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.confirmTime = Utils.findRequiredViewAsType(source, R.id.confirm_time, "field 'confirmTime'", TextView.class);
    target.car = Utils.findRequiredViewAsType(source, R.id.car, "field 'car'", ImageView.class);
    target.logicDetail = Utils.findRequiredViewAsType(source, R.id.logic_detail, "field 'logicDetail'", TextView.class);
    // The id for time comes from another module's R class rather than the app's own; the same
    // holds for line below.
    target.time = Utils.findRequiredViewAsType(source, cn.jzvd.R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logic_layout, "field 'logicLayout' and method 'onViewClicked'");
    target.logicLayout = Utils.castView(view, R.id.logic_layout, "field 'logicLayout'", ConstraintLayout.class);
    logicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", ConstraintLayout.class);
    target.imgCommodity = Utils.findRequiredViewAsType(source, R.id.img_commodity, "field 'imgCommodity'", ImageView.class);
    target.commdityName = Utils.findRequiredViewAsType(source, R.id.commdity_name, "field 'commdityName'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.commodityLayout = Utils.findRequiredViewAsType(source, R.id.commodity_layout, "field 'commodityLayout'", ConstraintLayout.class);
    target.tradeTime = Utils.findRequiredViewAsType(source, R.id.trade_time, "field 'tradeTime'", TextView.class);
    target.tradeMethod = Utils.findRequiredViewAsType(source, R.id.trade_method, "field 'tradeMethod'", TextView.class);
    target.tradeId = Utils.findRequiredViewAsType(source, R.id.trade_id, "field 'tradeId'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, com.xuexiang.xui.R.id.line, "field 'line'", TextView.class);
    target.tradeLayout = Utils.findRequiredViewAsType(source, R.id.trade_layout, "field 'tradeLayout'", LinearLayout.class);
    target.actualTips = Utils.findRequiredViewAsType(source, R.id.actual_tips, "field 'actualTips'", TextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actual_price, "field 'actualPrice'", TextView.class);
    target.actualLayout = Utils.findRequiredViewAsType(source, R.id.actual_layout, "field 'actualLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.alreadyLayout = Utils.findRequiredViewAsType(source, R.id.already_layout, "field 'alreadyLayout'", LinearLayout.class);
    target.officalPhone = Utils.findRequiredViewAsType(source, R.id.offical_phone, "field 'officalPhone'", TextView.class);
    target.selectAlipay = Utils.findRequiredViewAsType(source, R.id.select_alipay, "field 'selectAlipay'", ImageView.class);
    target.selectWeichat = Utils.findRequiredViewAsType(source, R.id.select_weichat, "field 'selectWeichat'", ImageView.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
    target.tradeState = Utils.findRequiredViewAsType(source, R.id.trade_state, "field 'tradeState'", TextView.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    // Bound for the click only; no field on the activity holds this view.
    view = Utils.findRequiredView(source, R.id.alipay_layout, "method 'onViewClicked'");
    alipayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weichat_layout, "method 'onViewClicked'");
    weichatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip, "method 'onViewClicked'");
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled; the local copy is used from here on.
    this.target = null;

    // Nulled so the activity holds no views after unbind.
    target.back = null;
    target.topbar = null;
    target.img = null;
    target.tips = null;
    target.seeLogistics = null;
    target.confirm = null;
    target.confirmTime = null;
    target.car = null;
    target.logicDetail = null;
    target.time = null;
    target.logicLayout = null;
    target.location = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.addressLayout = null;
    target.imgCommodity = null;
    target.commdityName = null;
    target.num = null;
    target.price = null;
    target.rule = null;
    target.commodityLayout = null;
    target.tradeTime = null;
    target.tradeMethod = null;
    target.tradeId = null;
    target.line = null;
    target.tradeLayout = null;
    target.actualTips = null;
    target.actualPrice = null;
    target.actualLayout = null;
    target.bottomLayout = null;
    target.alreadyLayout = null;
    target.officalPhone = null;
    target.selectAlipay = null;
    target.selectWeichat = null;
    target.payLayout = null;
    target.tradeState = null;
    target.phoneLayout = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    backView.setOnClickListener(null);
    backView = null;
    logicLayoutView.setOnClickListener(null);
    logicLayoutView = null;
    alipayLayoutView.setOnClickListener(null);
    alipayLayoutView = null;
    weichatLayoutView.setOnClickListener(null);
    weichatLayoutView = null;
    tipView.setOnClickListener(null);
    tipView = null;
  }
}
