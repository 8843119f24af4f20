/*
 * Copies the views of an AllTopicActivity layout into its fields by id, hooks the back view's
 * clicks to onViewClicked, and clears the same four fields on unbind.
 */
package com.beltavex.archeryplus.ui.topic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class AllTopicActivity$$ViewBinder<T extends AllTopicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so a missing id fails binding with an error naming the field given in
    // the description string.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a double tap does not leave the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  /**
   * Nulling the fields lets the activity drop its view references once the layout is torn down.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.root = null;
    target.content = null;
    target.recyclerView = null;
  }
}
