/*
 * Binds a TopicFragment's views from a source by id, filling the recycler view, refresh layout,
 * root and post button fields, and clears those fields on unbind.
 */
package com.beltavex.archeryplus.fragment.find;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class TopicFragment$$ViewBinder<T extends TopicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    // The post button's lookup message names both the field and the click method, because the same
    // view is used for both.
    view = finder.findRequiredView(source, R.id.sendpost, "field 'sendPost' and method 'onViewClicked'");
    target.sendPost = finder.castView(view, R.id.sendpost, "field 'sendPost'");
    // The debouncing listener forwards each click it accepts to onViewClicked with the clicked
    // view, whose id onViewClicked then checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each bound field so the fragment keeps no view references after unbinding; the click
   * listener set in bind is not removed from the view.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
    target.root = null;
    target.sendPost = null;
  }
}
