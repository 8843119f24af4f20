/*
 * Binds ChargeVipActivity's view fields by id from a source view and wires the back view's clicks
 * to onViewClicked; unbind reverses this. Both constructors and unbind are marked to run on the UI
 * thread.
 */
package com.beltavex.archeryplus.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ChargeVipActivity_ViewBinding implements Unbinder {
  private ChargeVipActivity target;

  private View backView;

  @UiThread
  public ChargeVipActivity_ViewBinding(ChargeVipActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeVipActivity_ViewBinding(final ChargeVipActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming this field and method when the layout lacks
    // the id, instead of leaving back null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind can detach the click listener.
    backView = view;
    // Debouncing drops clicks that arrive in quick succession after one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rbVip = Utils.findRequiredViewAsType(source, R.id.rb_vip, "field 'rbVip'", RadioButton.class);
    target.rbAdvance = Utils.findRequiredViewAsType(source, R.id.rb_advance, "field 'rbAdvance'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeVipActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rbVip = null;
    target.rbAdvance = null;
    target.radioGroup = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
