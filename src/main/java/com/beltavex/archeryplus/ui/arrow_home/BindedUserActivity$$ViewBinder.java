/*
 * Binds six view fields of BindedUserActivity to their layout ids and routes taps on back to
 * onClick, and unbind nulls the same six fields. Each lookup stops with an error naming the field
 * when the id is absent from the source, and the back click passes through a debouncing listener
 * that ignores rapid repeats.
 */
package com.beltavex.archeryplus.ui.arrow_home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class BindedUserActivity$$ViewBinder<T extends BindedUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // back has no field; its view is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the back listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.root = null;
    target.content = null;
    target.tips = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.title = null;
  }
}
