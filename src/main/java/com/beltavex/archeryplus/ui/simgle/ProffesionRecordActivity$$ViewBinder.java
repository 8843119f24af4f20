/*
 * Wires a ProffesionRecordActivity to its layout through ButterKnife. bind looks up eighteen views
 * in source by resource id and casts each one into the matching field of target. It also attaches
 * click listeners to five of those views. Every listener passes the clicked view to the single
 * target.onViewClicked(View), so that method must tell the buttons apart by the view it receives.
 * unbind sets the same eighteen fields back to null, which drops the activity's references to the
 * views.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class ProffesionRecordActivity$$ViewBinder<T extends ProffesionRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener must be attached right after
    // its own findRequiredView and before the next lookup reassigns the local.
    View view;
    // findRequiredView throws an exception that names this description when the id is absent from
    // source, so every id used here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.exit, "field 'exit' and method 'onViewClicked'");
    target.exit = finder.castView(view, R.id.exit, "field 'exit'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a fast double tap on exit calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // p0 is the view that was clicked, here exit; the same handler also receives confirm,
        // tvLast, tvNext and delete.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.record_type, "field 'recordType'");
    target.recordType = finder.castView(view, R.id.record_type, "field 'recordType'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_round, "field 'tvRound'");
    target.tvRound = finder.castView(view, R.id.tv_round, "field 'tvRound'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onViewClicked'");
    // castView casts to the declared type of the target field; if the layout holds a view of
    // another type, the bind fails here with the description in the message.
    target.tvLast = finder.castView(view, R.id.tv_last, "field 'tvLast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.target_view, "field 'targetView'");
    target.targetView = finder.castView(view, R.id.target_view, "field 'targetView'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view_sum, "field 'recyclerViewSum'");
    target.recyclerViewSum = finder.castView(view, R.id.recycler_view_sum, "field 'recyclerViewSum'");
    view = finder.findRequiredView(source, R.id.recycler_view_score, "field 'recyclerViewScore'");
    target.recyclerViewScore = finder.castView(view, R.id.recycler_view_score, "field 'recyclerViewScore'");
    // The field recyclerViewInput is filled from the id recycler_input, so the field and the id
    // must be kept paired if either is renamed.
    view = finder.findRequiredView(source, R.id.recycler_input, "field 'recyclerViewInput'");
    target.recyclerViewInput = finder.castView(view, R.id.recycler_input, "field 'recyclerViewInput'");
    view = finder.findRequiredView(source, R.id.tv_total_round, "field 'tvTotalRound'");
    target.tvTotalRound = finder.castView(view, R.id.tv_total_round, "field 'tvTotalRound'");
    view = finder.findRequiredView(source, R.id.tv_total_score, "field 'tvTotalScore'");
    target.tvTotalScore = finder.castView(view, R.id.tv_total_score, "field 'tvTotalScore'");
    view = finder.findRequiredView(source, R.id.drag_indicator, "field 'dragIndicator'");
    target.dragIndicator = finder.castView(view, R.id.drag_indicator, "field 'dragIndicator'");
    view = finder.findRequiredView(source, R.id.drag_toplayout, "field 'dragTopLayout'");
    target.dragTopLayout = finder.castView(view, R.id.drag_toplayout, "field 'dragTopLayout'");
  }

  @Override
  public void unbind(T target) {
    // After these fields are nulled they must not be used until bind runs again.
    target.exit = null;
    target.title = null;
    target.recordType = null;
    target.confirm = null;
    target.tvRound = null;
    target.tvScore = null;
    target.tvLast = null;
    target.tvNext = null;
    target.top = null;
    target.targetView = null;
    target.delete = null;
    target.recyclerViewSum = null;
    target.recyclerViewScore = null;
    target.recyclerViewInput = null;
    target.tvTotalRound = null;
    target.tvTotalScore = null;
    target.dragIndicator = null;
    target.dragTopLayout = null;
  }
}
