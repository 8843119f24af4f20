/*
 * Butter Knife view binding for AllDataFragment. The constructor looks up each annotated view by
 * id in the fragment's root view, stores it in the fragment's fields, and attaches debouncing
 * click listeners that forward to the fragment's OnClick. It keeps its own references to the five
 * clickable views so that unbind can detach their listeners and clear every field, after which the
 * binding cannot be used again.
 */
package com.beltavex.archeryplus.ui.data;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class AllDataFragment_ViewBinding implements Unbinder {
  private AllDataFragment target;

  /**
   * These clickable views are held here only so unbind can remove their listeners. The four row
   * views have no field in the fragment at all.
   */
  private View tvBowView;

  private View rlTrainView;

  private View rlBattleView;

  private View rlRatingView;

  private View rlChallengeView;

  /**
   * findRequiredView and findRequiredViewAsType throw if the layout lacks an id or the view has
   * the wrong type, quoting the given description. A broken layout therefore fails at binding time
   * rather than later.
   */
  public AllDataFragment_ViewBinding(final AllDataFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_bow, "field 'tvBow' and method 'OnClick'");
    target.tvBow = Utils.castView(view, R.id.tv_bow, "field 'tvBow'", TextView.class);
    tvBowView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the one in
    // progress. A rapid double tap therefore runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvArrowCount = Utils.findRequiredViewAsType(source, R.id.tv_arrow_count, "field 'tvArrowCount'", TextView.class);
    target.rbSeven = Utils.findRequiredViewAsType(source, R.id.rb_seven, "field 'rbSeven'", RadioButton.class);
    target.rbFifteen = Utils.findRequiredViewAsType(source, R.id.rb_fifteen, "field 'rbFifteen'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.recyclerViewChart = Utils.findRequiredViewAsType(source, R.id.recycler_view_chart, "field 'recyclerViewChart'", RecyclerView.class);
    target.tvTrainNumber = Utils.findRequiredViewAsType(source, R.id.tv_train_number, "field 'tvTrainNumber'", TextView.class);
    target.tvBattleNumber = Utils.findRequiredViewAsType(source, R.id.tv_battle_number, "field 'tvBattleNumber'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvGym = Utils.findRequiredViewAsType(source, R.id.tv_gym, "field 'tvGym'", TextView.class);
    // These rows are looked up only to hook clicks; all four listeners forward to the same
    // OnClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.rl_train, "method 'OnClick'");
    rlTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_battle, "method 'OnClick'");
    rlBattleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rating, "method 'OnClick'");
    rlRatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_challenge, "method 'OnClick'");
    rlChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllDataFragment target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBow = null;
    target.tvArrowCount = null;
    target.rbSeven = null;
    target.rbFifteen = null;
    target.radioGroup = null;
    target.recyclerViewChart = null;
    target.tvTrainNumber = null;
    target.tvBattleNumber = null;
    target.recyclerView = null;
    target.tvGym = null;

    // Detaching the listeners drops the anonymous listeners' hold on the fragment before the view
    // references are released.
    tvBowView.setOnClickListener(null);
    tvBowView = null;
    rlTrainView.setOnClickListener(null);
    rlTrainView = null;
    rlBattleView.setOnClickListener(null);
    rlBattleView = null;
    rlRatingView.setOnClickListener(null);
    rlRatingView = null;
    rlChallengeView.setOnClickListener(null);
    rlChallengeView = null;
  }
}
