/*
 * Binds CheckActivity's view fields by looking each id up under a source view and casting it, and
 * sends clicks on remind, check and back to the activity's single onClick. The constructor must
 * run after the layout is set. unbind reverses the binding once: it nulls the fields, detaches the
 * three listeners and clears its own target.
 */
package com.beltavex.archeryplus.ui.check;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class CheckActivity_ViewBinding implements Unbinder {
  private CheckActivity target;

  /**
   * remindView, checkView and backView keep the clickable views so unbind can detach their
   * listeners; back has no field on the activity, so this is its only reference.
   */
  private View remindView;

  private View checkView;

  private View backView;

  public CheckActivity_ViewBinding(CheckActivity target) {
    // Searches from the window's decor view, so every id in the activity's content is reachable;
    // the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CheckActivity_ViewBinding(final CheckActivity target, View source) {
    this.target = target;

    View view;
    target.remindTime = Utils.findRequiredViewAsType(source, R.id.remind_time, "field 'remindTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remind, "field 'remind' and method 'onClick'");
    target.remind = Utils.castView(view, R.id.remind, "field 'remind'", TextView.class);
    remindView = view;
    // The debouncing listener lets a quick double tap reach onClick only once; all three views
    // call the same onClick, passing the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.monthLang = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthLang'", TextView.class);
    target.checkRecord = Utils.findRequiredViewAsType(source, R.id.check_record, "field 'checkRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check, "field 'check' and method 'onClick'");
    target.check = Utils.castView(view, R.id.check, "field 'check'", TextView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewBonus = Utils.findRequiredViewAsType(source, R.id.recycler_view_bonus, "field 'recyclerViewBonus'", RecyclerView.class);
    target.recheckCard = Utils.findRequiredViewAsType(source, R.id.recheck_card, "field 'recheckCard'", TextView.class);
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remindTime = null;
    target.remind = null;
    target.monthLang = null;
    target.checkRecord = null;
    target.check = null;
    target.recyclerViewBonus = null;
    target.recheckCard = null;
    target.giftLayout = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    remindView.setOnClickListener(null);
    remindView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
