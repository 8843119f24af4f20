/*
 * Binds the single ViewPager field of LiveLayerFragment from the required view_pager id and sets
 * it back to null on unbind.
 */
package com.beltavex.archeryplus.ui.video;

import android.view.View;

import butterknife.ButterKnife;

import com.beltavex.archeryplus.R;

public class LiveLayerFragment$$ViewBinder<T extends LiveLayerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
  }
}
