/*
 * Binds MyCollectActivity's layout views into its fields and sends clicks on three of them to one
 * handler, then clears the fields on unbind. bind looks up each id through the Finder and casts
 * the view into the matching field. For back, edit and delete it also attaches a listener that
 * calls onViewClicked with the tapped view, so that one method can switch on the view id. unbind
 * nulls the same seven fields so the activity stops holding the views.
 */
package com.beltavex.archeryplus.ui.topic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class MyCollectActivity$$ViewBinder<T extends MyCollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a second tap that arrives before the first one is handled,
    // so a quick double tap on back does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView, refreshLayout, content and root get no listener; the activity uses them for
    // the list, its paging and PagerManager's state overlay.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  /**
   * Nulls exactly the fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.edit = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.delete = null;
    target.content = null;
    target.root = null;
  }
}
