/*
 * Connects BountyHomeActivity to its layout. The view pager and the back text are stored in the
 * activity's fields. Back and rule both get debouncing listeners that forward to onViewClicked.
 * The one-argument constructor binds against the window's decor view, and unbind clears the fields
 * and listeners and throws if it is called twice.
 */
package com.beltavex.archeryplus.ui.bounty;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Binds BountyHomeActivity's view fields by id and routes clicks on back and rule to
 * onViewClicked.
 */
public class BountyHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value means the binding was already released.
   */
  private BountyHomeActivity target;

  private View backView;

  private View ruleView;

  /**
   * Looks views up in the whole window, so it must run after the activity has set its content
   * view.
   */
  public BountyHomeActivity_ViewBinding(BountyHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BountyHomeActivity_ViewBinding(final BountyHomeActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rule has no field in the activity. Only its listener is bound, and the view is kept in
    // ruleView so the listener can be removed.
    view = Utils.findRequiredView(source, R.id.rule, "method 'onViewClicked'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BountyHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.back = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    backView.setOnClickListener(null);
    backView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
