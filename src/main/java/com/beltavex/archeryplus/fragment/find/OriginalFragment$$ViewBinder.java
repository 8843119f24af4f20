/*
 * Attaches views from an inflated layout to the recyclerView, refreshLayout, content and root
 * fields of an OriginalFragment, matching the NewsFragment binder id for id. Each lookup goes
 * through the finder as a required view and is then cast to the field's declared type.
 */
package com.beltavex.archeryplus.fragment.find;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class OriginalFragment$$ViewBinder<T extends OriginalFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  /**
   * Drops the target's references to all four views that bind set, so the fragment holds none of
   * them.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
    target.content = null;
    target.root = null;
  }
}
