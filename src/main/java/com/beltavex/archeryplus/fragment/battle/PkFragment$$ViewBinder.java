/*
 * Wires PkFragment's bow pager, type selector, start button and match-count label to their layout
 * ids. Clicks on the start button and the record button both go to the fragment's single
 * onViewClicked handler, which switches on the view id.
 */
package com.beltavex.archeryplus.fragment.battle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class PkFragment$$ViewBinder<T extends com.beltavex.archeryplus.fragment.battle.PkFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.type_view, "field 'typeView'");
    target.typeView = finder.castView(view, R.id.type_view, "field 'typeView'");
    view = finder.findRequiredView(source, R.id.battle_go, "field 'battleGo' and method 'onViewClicked'");
    target.battleGo = finder.castView(view, R.id.battle_go, "field 'battleGo'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on start does not fire
    // two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.record_count, "field 'recordCount'");
    target.recordCount = finder.castView(view, R.id.record_count, "field 'recordCount'");
    // The record button is bound only for its click; no field keeps it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.battle_record, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.typeView = null;
    target.battleGo = null;
    target.recordCount = null;
  }
}
