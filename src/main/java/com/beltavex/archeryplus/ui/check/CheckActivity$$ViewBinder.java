/*
 * Wires a CheckActivity to its check-in layout. bind looks up each view by resource id in the
 * given source and casts it into the matching target field. It also attaches click forwarding for
 * the remind, check and back views. unbind clears the same fields, so the activity's view fields
 * are usable only between the two calls.
 */
package com.beltavex.archeryplus.ui.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class CheckActivity$$ViewBinder<T extends CheckActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup reuses the single view variable. The string argument names the field or method
   * that the id serves.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.remind_time, "field 'remindTime'");
    target.remindTime = finder.castView(view, R.id.remind_time, "field 'remindTime'");
    view = finder.findRequiredView(source, R.id.remind, "field 'remind' and method 'onClick'");
    target.remind = finder.castView(view, R.id.remind, "field 'remind'");
    // The remind, check and back listeners all call the same target.onClick, which tells the views
    // apart by id. The debouncing wrapper drops a repeated tap that arrives before clicks are
    // re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.month, "field 'monthLang'");
    target.monthLang = finder.castView(view, R.id.month, "field 'monthLang'");
    view = finder.findRequiredView(source, R.id.check_record, "field 'checkRecord'");
    target.checkRecord = finder.castView(view, R.id.check_record, "field 'checkRecord'");
    view = finder.findRequiredView(source, R.id.check, "field 'check' and method 'onClick'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view_bonus, "field 'recyclerViewBonus'");
    target.recyclerViewBonus = finder.castView(view, R.id.recycler_view_bonus, "field 'recyclerViewBonus'");
    view = finder.findRequiredView(source, R.id.recheck_card, "field 'recheckCard'");
    target.recheckCard = finder.castView(view, R.id.recheck_card, "field 'recheckCard'");
    view = finder.findRequiredView(source, R.id.gift_layout, "field 'giftLayout'");
    target.giftLayout = finder.castView(view, R.id.gift_layout, "field 'giftLayout'");
    // Back is looked up only to attach its listener and is never stored, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eight bound fields are nulled; listeners already set on the views stay attached.
   */
  @Override public void unbind(T target) {
    target.remindTime = null;
    target.remind = null;
    target.monthLang = null;
    target.checkRecord = null;
    target.check = null;
    target.recyclerViewBonus = null;
    target.recheckCard = null;
    target.giftLayout = null;
  }
}
