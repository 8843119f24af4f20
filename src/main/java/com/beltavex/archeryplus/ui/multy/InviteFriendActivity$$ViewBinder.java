/*
 * Binds InviteFriendActivity's root, content, list and refresh views to its fields and sends
 * back-button taps, debounced, to its onClick(View). unbind clears those four fields; back has no
 * field, so nothing is cleared for it.
 */
package com.beltavex.archeryplus.ui.multy;

import android.view.View;

import com.beltavex.archeryplus.R;

public class InviteFriendActivity$$ViewBinder<T extends com.beltavex.archeryplus.ui.multy.InviteFriendActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each id must be present in the inflated layout. findRequiredView and castView throw with the
   * quoted description if an id is missing or its type does not match.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.root = null;
    target.content = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
