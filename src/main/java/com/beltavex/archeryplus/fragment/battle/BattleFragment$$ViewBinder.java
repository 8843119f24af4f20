/*
 * Connects BattleFragment's tab strip and pager fields to views looked up by id in its layout, and
 * clears both on unbind.
 */
package com.beltavex.archeryplus.fragment.battle;

import android.view.View;

import butterknife.ButterKnife;

import com.beltavex.archeryplus.R;

public class BattleFragment$$ViewBinder<T extends com.beltavex.archeryplus.fragment.battle.BattleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field description, if the id is missing, so the layout
    // must contain both views.
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.tablayout = null;
    target.viewpager = null;
  }
}
