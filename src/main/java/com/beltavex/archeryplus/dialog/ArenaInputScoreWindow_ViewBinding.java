/*
 * Connects an ArenaInputScoreWindow to the views inside a given source view. Each id is looked up,
 * cast to the field's type and stored on the target, and taps on bg call the target's
 * onViewClicked. unbind reverses this by clearing the fields and the bg listener. It may run only
 * once: a second call finds target null and throws.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.KeyBorderView;

/**
 * Binds ArenaInputScoreWindow's view fields by id and routes clicks on bg to onViewClicked.
 */
public class ArenaInputScoreWindow_ViewBinding implements Unbinder {
  private ArenaInputScoreWindow target;

  /**
   * Kept only so that unbind can detach the listener from the same view.
   */
  private View bgView;

  public ArenaInputScoreWindow_ViewBinding(final ArenaInputScoreWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this description when the id is absent from
    // source, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.bg, "field 'bg' and method 'onViewClicked'");
    target.bg = Utils.castView(view, R.id.bg, "field 'bg'", ConstraintLayout.class);
    bgView = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerViewScore = Utils.findRequiredViewAsType(source, R.id.recycler_view_score, "field 'recyclerViewScore'", RecyclerView.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", KeyBorderView.class);
    target.totalScore = Utils.findRequiredViewAsType(source, R.id.total_score, "field 'totalScore'", TextView.class);
    target.round = Utils.findRequiredViewAsType(source, R.id.round, "field 'round'", TextView.class);
  }

  @Override
  public void unbind() {
    ArenaInputScoreWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.recyclerViewScore = null;
    target.keyboard = null;
    target.totalScore = null;
    target.round = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    bgView.setOnClickListener(null);
    bgView = null;
  }
}
