/*
 * Connects ReceiveScoreFragment2 to its inflated root view. Fragments have only the two-argument
 * constructor, so the caller passes that view. give_up and next become fields and click targets,
 * recycler_view and tips are plain fields, and close takes clicks only. All three clicks reach
 * onClick through debouncing listeners. unbind clears fields and listeners once.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Binds ReceiveScoreFragment2's view fields by id and routes clicks on give_up, next and close to
 * onClick.
 */
public class ReceiveScoreFragment2_ViewBinding implements Unbinder {
  private ReceiveScoreFragment2 target;

  private View giveUpView;

  private View nextView;

  private View closeView;

  /**
   * Every id must be present under source and have the declared type, or binding throws
   * IllegalStateException.
   */
  public ReceiveScoreFragment2_ViewBinding(final ReceiveScoreFragment2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.give_up, "field 'giveUp' and method 'onClick'");
    target.giveUp = Utils.castView(view, R.id.give_up, "field 'giveUp'", TextView.class);
    giveUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // close has no fragment field, so closeView is the only handle unbind has to detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveScoreFragment2 target = this.target;
    // A second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giveUp = null;
    target.next = null;
    target.recyclerView = null;
    target.tips = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    giveUpView.setOnClickListener(null);
    giveUpView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
