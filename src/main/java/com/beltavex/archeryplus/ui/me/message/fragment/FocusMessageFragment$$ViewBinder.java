/*
 * Fills the four view fields that FocusMessageFragment marks with @BindView. bind finds each view
 * by id in source, casts it to the field's type and stores it on target. unbind clears the same
 * four fields.
 */
package com.beltavex.archeryplus.ui.me.message.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.beltavex.archeryplus.R;

public class FocusMessageFragment$$ViewBinder<T extends FocusMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the quoted field if the id is absent, so each
    // id must exist in the inflated layout.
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
    // Clearing the fields lets a destroyed view hierarchy be collected while the fragment object
    // lives on.
    target.root = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.refreshLayout = null;
  }
}
