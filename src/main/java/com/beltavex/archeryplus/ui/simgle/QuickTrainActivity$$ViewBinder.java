/*
 * Binds a QuickTrainActivity to its layout with ButterKnife. bind looks up eleven views in source
 * by resource id and casts each into the matching field of target; unbind sets the same eleven
 * fields back to null. Only back gets a click listener here, and it calls target.onClick() with no
 * argument. The radio buttons, the radio group and both recycler views are bound as fields only,
 * so this binder gives them no listeners.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class QuickTrainActivity$$ViewBinder<T extends QuickTrainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with this description, so the layout must hold all
    // eleven ids.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The debounced listener ignores repeat taps that come before the first tap is handled,
        // and it discards p0 because onClick takes no view.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.current_round, "field 'currentRound'");
    target.currentRound = finder.castView(view, R.id.current_round, "field 'currentRound'");
    view = finder.findRequiredView(source, R.id.total_round, "field 'totalRound'");
    target.totalRound = finder.castView(view, R.id.total_round, "field 'totalRound'");
    view = finder.findRequiredView(source, R.id.rb_professional, "field 'rbProfessional'");
    target.rbProfessional = finder.castView(view, R.id.rb_professional, "field 'rbProfessional'");
    view = finder.findRequiredView(source, R.id.rb_quick, "field 'rbQuick'");
    target.rbQuick = finder.castView(view, R.id.rb_quick, "field 'rbQuick'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.target_view, "field 'targetView'");
    target.targetView = finder.castView(view, R.id.target_view, "field 'targetView'");
    // The id is spelled contaniner while the field is container; the lookup uses the id's
    // spelling, not the field's.
    view = finder.findRequiredView(source, R.id.contaniner, "field 'container'");
    target.container = finder.castView(view, R.id.contaniner, "field 'container'");
    view = finder.findRequiredView(source, R.id.recycler_view_bow, "field 'bowRecyclerView'");
    target.bowRecyclerView = finder.castView(view, R.id.recycler_view_bow, "field 'bowRecyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_view_score, "field 'scoreRecyclerView'");
    target.scoreRecyclerView = finder.castView(view, R.id.recycler_view_score, "field 'scoreRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields drops the activity's references to the views; they stay null until
    // bind runs again.
    target.back = null;
    target.currentRound = null;
    target.totalRound = null;
    target.rbProfessional = null;
    target.rbQuick = null;
    target.radioGroup = null;
    target.score = null;
    target.targetView = null;
    target.container = null;
    target.bowRecyclerView = null;
    target.scoreRecyclerView = null;
  }
}
