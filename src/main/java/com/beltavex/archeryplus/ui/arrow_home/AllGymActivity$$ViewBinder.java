/*
 * Binds AllGymActivity's view fields to their layout ids and attaches its click handlers, and
 * unbind clears those fields again. findRequiredView stops with an error naming the field or
 * method when an id is absent from the source, and each click passes through a debouncing listener
 * that drops rapid repeats before calling target.onClick.
 */
package com.beltavex.archeryplus.ui.arrow_home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class AllGymActivity$$ViewBinder<T extends AllGymActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.selectcity, "field 'selectcity' and method 'onClick'");
    target.selectcity = finder.castView(view, R.id.selectcity, "field 'selectcity'");
    // selectcity is both a bound field and a click source, so the same view also gets a listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_layout, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recycler_view, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    // back is not stored in any field; its view is looked up only to forward clicks to onClick.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four fields are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.selectcity = null;
    target.refreshView = null;
    target.recyclerview = null;
    target.tips = null;
  }
}
