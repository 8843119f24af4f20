/*
 * Looks up the record screen's views, assigns them to fields of ProffesionRecordActivity, and
 * sends clicks on exit, confirm, tv_last, tv_next and delete to onViewClicked(View). Each of those
 * five views is found once, cast for its field and then given a debounced listener; the view is
 * also kept in a field of this binding so unbind can detach it. All lookups run in the
 * constructor, after the layout is set, and any missing id or wrong type throws. unbind is
 * one-shot: it nulls the target, every bound field and then each listener.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.DragTrainLayout;
import com.beltavex.archeryplus.widget.TargetView;

/**
 * Binds every view of ProffesionRecordActivity and wires its click handlers; unbind nulls
 * exactly the fields assigned here.
 */
public class ProffesionRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared.
   */
  private ProffesionRecordActivity target;

  /**
   * The next five fields keep the clickable views so their listeners can be removed after the
   * target's own fields are nulled.
   */
  private View exitView;

  private View confirmView;

  private View tvLastView;

  private View tvNextView;

  private View deleteView;

  /**
   * Searches the whole window from the decor view; call it only after setContentView.
   */
  public ProffesionRecordActivity_ViewBinding(ProffesionRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProffesionRecordActivity_ViewBinding(final ProffesionRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onViewClicked'");
    // Here exit is cast to TextView; a view under that id that is not a TextView makes this throw
    // IllegalStateException.
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", TextView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets one handler branch on the clicked id for all five views.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // recordType is a CheckBox; nothing here listens to its checked state.
    target.recordType = Utils.findRequiredViewAsType(source, R.id.record_type, "field 'recordType'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRound = Utils.findRequiredViewAsType(source, R.id.tv_round, "field 'tvRound'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // tv_last and tv_next follow the same pattern as exit and confirm: one lookup, one cast, one
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onViewClicked'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    tvLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining plain fields need no listener, so they are found and cast in a single call
    // each.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.targetView = Utils.findRequiredViewAsType(source, R.id.target_view, "field 'targetView'", TargetView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewSum = Utils.findRequiredViewAsType(source, R.id.recycler_view_sum, "field 'recyclerViewSum'", RecyclerView.class);
    target.recyclerViewScore = Utils.findRequiredViewAsType(source, R.id.recycler_view_score, "field 'recyclerViewScore'", RecyclerView.class);
    target.recyclerViewInput = Utils.findRequiredViewAsType(source, R.id.recycler_input, "field 'recyclerViewInput'", RecyclerView.class);
    target.tvTotalRound = Utils.findRequiredViewAsType(source, R.id.tv_total_round, "field 'tvTotalRound'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.dragIndicator = Utils.findRequiredViewAsType(source, R.id.drag_indicator, "field 'dragIndicator'", ImageView.class);
    // dragTopLayout is a DragTrainLayout, so that custom class must be the view under
    // drag_toplayout.
    target.dragTopLayout = Utils.findRequiredViewAsType(source, R.id.drag_toplayout, "field 'dragTopLayout'", DragTrainLayout.class);
  }

  @Override
  public void unbind() {
    ProffesionRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order as they are assigned in the constructor.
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

    // The listeners are removed too, so the views hold no reference back to the target.
    exitView.setOnClickListener(null);
    exitView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
