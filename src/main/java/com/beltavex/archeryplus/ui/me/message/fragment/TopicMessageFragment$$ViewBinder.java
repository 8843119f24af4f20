/*
 * Fills the four @BindView fields of TopicMessageFragment. bind finds each view by id in source,
 * casts it to the field's type and assigns it to target. unbind nulls the same four fields.
 */
package com.beltavex.archeryplus.ui.me.message.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.beltavex.archeryplus.R;

public class TopicMessageFragment$$ViewBinder<T extends TopicMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with a message naming the quoted field if the id is missing, so
    // every id must be present in the layout.
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the references lets the destroyed view tree be garbage collected while the fragment
    // survives.
    target.root = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.refreshLayout = null;
  }
}
