/*
 * Assigns MatchScoreDialog's five TextViews and its close image from the root view, and routes
 * debounced taps on close to onViewClicked, which takes no view argument. The one-argument
 * constructor uses the dialog's decor view as the root. unbind clears every field, removes the
 * click listener from close and throws if called a second time.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.RoundCornerImage;

/**
 * Binds MatchScoreDialog's view fields by id and routes clicks on close to onViewClicked.
 */
public class MatchScoreDialog_ViewBinding implements Unbinder {
  private MatchScoreDialog target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View closeView;

  /**
   * Uses the window's decor view, so the dialog content must already be set before binding.
   */
  public MatchScoreDialog_ViewBinding(MatchScoreDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchScoreDialog_ViewBinding(final MatchScoreDialog target, View source) {
    this.target = target;

    View view;
    target.bestRank = Utils.findRequiredViewAsType(source, R.id.best_rank, "field 'bestRank'", TextView.class);
    target.currentScore = Utils.findRequiredViewAsType(source, R.id.current_score, "field 'currentScore'", TextView.class);
    target.bestScore = Utils.findRequiredViewAsType(source, R.id.best_score, "field 'bestScore'", TextView.class);
    target.currentRound = Utils.findRequiredViewAsType(source, R.id.current_round, "field 'currentRound'", TextView.class);
    target.bowtype = Utils.findRequiredViewAsType(source, R.id.bowtype, "field 'bowtype'", TextView.class);
    // Each required lookup throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    // castView also throws if the found view is not a RoundCornerImage.
    target.close = Utils.castView(view, R.id.close, "field 'close'", RoundCornerImage.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MatchScoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bestRank = null;
    target.currentScore = null;
    target.bestScore = null;
    target.currentRound = null;
    target.bowtype = null;
    target.close = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
