/*
 * Connects IntegralActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each id, casts it and stores it in the activity's field, and attaches a
 * debouncing listener that forwards to onViewClicked for each clickable id. The views kept here
 * exist only so unbind can detach those listeners later. unbind clears the activity's fields and
 * may run only once.
 */
package com.beltavex.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View backView;

  private View recordView;

  private View exchangeView;

  private View goMissionView;

  private View goBountyView;

  private View goMallView;

  private View goChallengeBountyView;

  private View goArenaView;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // dispatched, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record, "field 'record' and method 'onViewClicked'");
    target.record = Utils.castView(view, R.id.record, "field 'record'", TextView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These display-only views get no listener, so no reference to them is kept for unbind.
    target.totalScore = Utils.findRequiredViewAsType(source, R.id.total_score, "field 'totalScore'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.outgoing = Utils.findRequiredViewAsType(source, R.id.outgoing, "field 'outgoing'", TextView.class);
    // Exchange and the go_* ids have no field in the activity. Only their click handling is bound,
    // and each view is kept only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.exchange, "method 'onViewClicked'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_mission, "method 'onViewClicked'");
    goMissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_bounty, "method 'onViewClicked'");
    goBountyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_mall, "method 'onViewClicked'");
    goMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_challenge_bounty, "method 'onViewClicked'");
    goChallengeBountyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_arena, "method 'onViewClicked'");
    goArenaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local variable and the field is cleared first, so a second unbind
    // finds null and throws.
    IntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.record = null;
    target.totalScore = null;
    target.income = null;
    target.outgoing = null;

    // Removing the listeners breaks the link from the views back to the activity that the
    // anonymous listeners held.
    backView.setOnClickListener(null);
    backView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    goMissionView.setOnClickListener(null);
    goMissionView = null;
    goBountyView.setOnClickListener(null);
    goBountyView = null;
    goMallView.setOnClickListener(null);
    goMallView = null;
    goChallengeBountyView.setOnClickListener(null);
    goChallengeBountyView = null;
    goArenaView.setOnClickListener(null);
    goArenaView = null;
  }
}
