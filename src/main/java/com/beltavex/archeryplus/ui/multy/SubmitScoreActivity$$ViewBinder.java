/*
 * Binds SubmitScoreActivity's views and click handlers for ButterKnife. bind looks up each
 * required view by id and stores it, cast, in the matching activity field. It routes taps on end,
 * back and cancle to the activity's single onClick through debouncing listeners. unbind clears the
 * stored fields again.
 */
package com.beltavex.archeryplus.ui.multy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class SubmitScoreActivity$$ViewBinder<T extends com.beltavex.archeryplus.ui.multy.SubmitScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string passed with each lookup is used in the error that ButterKnife reports
    // when the layout lacks that id.
    view = finder.findRequiredView(source, R.id.speak, "field 'speak'");
    target.speak = finder.castView(view, R.id.speak, "field 'speak'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.score_keybord, "field 'scoreRecycler'");
    target.scoreRecycler = finder.castView(view, R.id.score_keybord, "field 'scoreRecycler'");
    // The end view is both stored in a field and given a click listener, so its description names
    // both uses.
    view = finder.findRequiredView(source, R.id.end, "field 'end' and method 'onClick'");
    target.end = finder.castView(view, R.id.end, "field 'end'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back and cancle only get click listeners and are not kept in fields, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same seven fields that bind set, so the activity no longer holds its views after
    // unbinding.
    target.speak = null;
    target.title = null;
    target.score = null;
    target.time = null;
    target.recyclerView = null;
    target.scoreRecycler = null;
    target.end = null;
  }
}
