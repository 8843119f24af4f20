/*
 * Binds VideoTrainIntroduceActivity's back, img, chargeVip and buyDevice fields from a root view
 * and makes all four clickable, forwarding the clicked view to onViewClicked(View). unbind nulls
 * the fields and removes each listener, and the four View fields exist only so unbind can reach
 * the views.
 */
package com.beltavex.archeryplus.ui.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class VideoTrainIntroduceActivity_ViewBinding implements Unbinder {
  private VideoTrainIntroduceActivity target;

  private View backClick;
  private View imgClick;
  private View chargeVipClick;
  private View buyDeviceClick;

  /**
   * The decor view is the search root, so this needs the activity's content view to be set
   * already.
   */
  public VideoTrainIntroduceActivity_ViewBinding(VideoTrainIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoTrainIntroduceActivity_ViewBinding(final VideoTrainIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description if the id is missing,
    // and castView throws if the view is not of the field's class.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // Each listener captures the final target parameter, not this.target, so it keeps calling the
    // activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_vip, "field 'chargeVip' and method 'onViewClicked'");
    target.chargeVip = Utils.castView(view, R.id.charge_vip, "field 'chargeVip'", TextView.class);
    chargeVipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_device, "field 'buyDevice' and method 'onViewClicked'");
    target.buyDevice = Utils.castView(view, R.id.buy_device, "field 'buyDevice'", TextView.class);
    buyDeviceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target first means a second unbind throws before touching any view.
    VideoTrainIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.img = null;
    target.chargeVip = null;
    target.buyDevice = null;

    // Listeners are detached because each one holds the activity, and leaving them would let the
    // views keep it alive.
    backClick.setOnClickListener(null);
    backClick = null;
    imgClick.setOnClickListener(null);
    imgClick = null;
    chargeVipClick.setOnClickListener(null);
    chargeVipClick = null;
    buyDeviceClick.setOnClickListener(null);
    buyDeviceClick = null;
  }
}
