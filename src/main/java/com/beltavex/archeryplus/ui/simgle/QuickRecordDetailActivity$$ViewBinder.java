/*
 * Binds a QuickRecordDetailActivity to its layout with ButterKnife. bind fills five view fields of
 * target from source by resource id, and a click on back calls target.onViewClicked(). unbind
 * nulls those five fields again.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class QuickRecordDetailActivity$$ViewBinder<T extends QuickRecordDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when back is missing from source, so the layout must contain every
    // id looked up here.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The handler takes no argument, so p0 (the clicked view) is dropped; back is the only
        // clickable view, so nothing needs telling apart.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_total_round, "field 'tvTotalRound'");
    target.tvTotalRound = finder.castView(view, R.id.tv_total_round, "field 'tvTotalRound'");
    view = finder.findRequiredView(source, R.id.tv_total_score, "field 'tvTotalScore'");
    target.tvTotalScore = finder.castView(view, R.id.tv_total_score, "field 'tvTotalScore'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.tvTotalRound = null;
    target.tvTotalScore = null;
    target.recyclerView = null;
  }
}
