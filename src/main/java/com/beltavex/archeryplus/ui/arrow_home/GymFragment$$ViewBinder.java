/*
 * Wires GymFragment's view fields to views found by id in source, and clears them again. bind
 * looks up each required view, casts it to the field's type and assigns it. The city view also
 * gets a click listener that forwards to onViewClicked. unbind nulls the same eight fields, so the
 * fragment may use them only between the two calls.
 */
package com.beltavex.archeryplus.ui.arrow_home;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class GymFragment$$ViewBinder<T extends GymFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used in the error ButterKnife raises when the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.city, "field 'city' and method 'onViewClicked'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    // DebouncingOnClickListener drops a click that follows right after one it has passed on, so a
    // quick double tap on the city opens a single popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyalerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyalerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = finder.castView(view, R.id.background, "field 'background'");
    view = finder.findRequiredView(source, R.id.gymname, "field 'gymname'");
    target.gymname = finder.castView(view, R.id.gymname, "field 'gymname'");
    view = finder.findRequiredView(source, R.id.rlselectgym, "field 'rlselectgym'");
    target.rlselectgym = finder.castView(view, R.id.rlselectgym, "field 'rlselectgym'");
    view = finder.findRequiredView(source, R.id.cordinlayout, "field 'cordinlayout'");
    target.cordinlayout = finder.castView(view, R.id.cordinlayout, "field 'cordinlayout'");
    view = finder.findRequiredView(source, R.id.applayout, "field 'applayout'");
    target.applayout = finder.castView(view, R.id.applayout, "field 'applayout'");
    view = finder.findRequiredView(source, R.id.gymicon, "field 'gymicon'");
    target.gymicon = finder.castView(view, R.id.gymicon, "field 'gymicon'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is nulled here, so the views can be released once the
    // fragment's view is gone; the two lists must stay in step.
    target.city = null;
    target.recyclerView = null;
    target.background = null;
    target.gymname = null;
    target.rlselectgym = null;
    target.cordinlayout = null;
    target.applayout = null;
    target.gymicon = null;
  }
}
