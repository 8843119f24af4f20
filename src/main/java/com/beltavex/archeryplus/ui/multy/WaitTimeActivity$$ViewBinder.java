/*
 * Binds WaitTimeActivity's round label, countdown text, end-early button and mic checkbox to the
 * views with those ids, failing at bind time if any is missing or of the wrong type. Clicks on the
 * end-early and back views both go through a debouncing listener into the activity's one onClick,
 * which separates them by id. unbind nulls the four fields but leaves both listeners in place.
 */
package com.beltavex.archeryplus.ui.multy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class WaitTimeActivity$$ViewBinder<T extends WaitTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.round, "field 'round'");
    target.round = (TextView) finder.castView(view, R.id.round, "field 'round'");
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = (TextView) finder.castView(view, R.id.progressView, "field 'progressView'");
    // end_early is both stored and given a click listener, so a single lookup covers both.
    view = finder.findRequiredView(source, R.id.end_early, "field 'endEarly' and method 'onClick'");
    target.endEarly = (TextView) finder.castView(view, R.id.end_early, "field 'endEarly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.speak, "field 'speak'");
    target.speak = (CheckBox) finder.castView(view, R.id.speak, "field 'speak'");
    // back gets a listener but no field, so it is absent from unbind.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four stored fields are cleared; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.round = null;
    target.progressView = null;
    target.endEarly = null;
    target.speak = null;
  }
}
