/*
 * Works like the other bindings here: required views are found under the source root and written
 * into the activity's fields. end, back and cancle all call the activity's one onClick. Of the
 * three clicked views only end also gets a field; back and cancle are kept only in this class so
 * unbind can detach them.
 */
package com.beltavex.archeryplus.ui.multy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Binds SubmitScoreActivity's view fields by id and routes clicks on end, back and cancle to
 * onClick.
 */
public class SubmitScoreActivity_ViewBinding implements Unbinder {
  private SubmitScoreActivity target;

  private View endView;

  private View backView;

  private View cancleView;

  public SubmitScoreActivity_ViewBinding(SubmitScoreActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitScoreActivity_ViewBinding(final SubmitScoreActivity target, View source) {
    this.target = target;

    View view;
    target.speak = Utils.findRequiredViewAsType(source, R.id.speak, "field 'speak'", CheckBox.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The score keypad list lives under R.id.score_keybord but is stored in the scoreRecycler
    // field; ids must match the layout exactly as spelled.
    target.scoreRecycler = Utils.findRequiredViewAsType(source, R.id.score_keybord, "field 'scoreRecycler'", RecyclerView.class);
    // One lookup serves both the end field and its listener, so the view kept in endView is the
    // same object set on target.end.
    view = Utils.findRequiredView(source, R.id.end, "field 'end' and method 'onClick'");
    target.end = Utils.castView(view, R.id.end, "field 'end'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle, "method 'onClick'");
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so the check above turns any later unbind into an IllegalStateException
    // instead of a repeat.
    this.target = null;

    target.speak = null;
    target.title = null;
    target.score = null;
    target.time = null;
    target.recyclerView = null;
    target.scoreRecycler = null;
    target.end = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    endView.setOnClickListener(null);
    endView = null;
    backView.setOnClickListener(null);
    backView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
  }
}
