/*
 * Wires WaitJoinActivity's view fields to the views with matching ids under the source, and sends
 * clicks on five of those views to the activity's single onClick. Each lookup uses ButterKnife's
 * required-view finder, so bind only succeeds once the layout holding every listed id is in place.
 * The descriptive strings exist only to name the field or method in the error raised when a view
 * is absent or of the wrong type. unbind later clears the same fields, but it leaves the click
 * listeners attached to the views.
 */
package com.beltavex.archeryplus.ui.multy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

/**
 * The bound type is generic so that WaitJoinActivity or any subclass can be bound, and the fields
 * it writes must be visible from this package rather than private.
 */
public class WaitJoinActivity$$ViewBinder<T extends WaitJoinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail immediately, with "field 'title'" naming the
    // culprit in the message, instead of leaving the field null for later.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView fails if the view found under this id is not a TextView, so a layout change of
    // widget type shows up here at bind time.
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.username, "field 'userName'");
    target.userName = (TextView) finder.castView(view, R.id.username, "field 'userName'");
    view = finder.findRequiredView(source, R.id.bow_category, "field 'bowCategory'");
    target.bowCategory = (TextView) finder.castView(view, R.id.bow_category, "field 'bowCategory'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = (TextView) finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.round_info, "field 'roundInfo'");
    target.roundInfo = (TextView) finder.castView(view, R.id.round_info, "field 'roundInfo'");
    view = finder.findRequiredView(source, R.id.speak, "field 'speak'");
    target.speak = (CheckBox) finder.castView(view, R.id.speak, "field 'speak'");
    view = finder.findRequiredView(source, R.id.countdown, "field 'countdown'");
    target.countdown = (TextView) finder.castView(view, R.id.countdown, "field 'countdown'");
    view = finder.findRequiredView(source, R.id.recycler_view_user, "field 'recyclerViewUser'");
    target.recyclerViewUser = (RecyclerView) finder.castView(view, R.id.recycler_view_user, "field 'recyclerViewUser'");
    // One lookup serves both the field and the listener, which is why the description names both.
    view = finder.findRequiredView(source, R.id.wait, "field 'wait' and method 'onClick'");
    target.wait = (TextView) finder.castView(view, R.id.wait, "field 'wait'");
    // The debouncing listener swallows a fast second tap, so onClick is not entered twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable view funnels into the same onClick, which has to tell them apart by view
        // id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_user_layout, "field 'addUserLayout' and method 'onClick'");
    target.addUserLayout = (RelativeLayout) finder.castView(view, R.id.add_user_layout, "field 'addUserLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tick_user_layout, "field 'tickUserLayout' and method 'onClick'");
    target.tickUserLayout = (RelativeLayout) finder.castView(view, R.id.tick_user_layout, "field 'tickUserLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share, "field 'shareRoom' and method 'onClick'");
    target.shareRoom = (TextView) finder.castView(view, R.id.share, "field 'shareRoom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is only given a listener; no field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the twelve fields set in bind are nulled; listeners set in bind stay on their views and
   * still hold the target.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.userName = null;
    target.bowCategory = null;
    target.distance = null;
    target.roundInfo = null;
    target.speak = null;
    target.countdown = null;
    target.recyclerViewUser = null;
    target.wait = null;
    target.addUserLayout = null;
    target.tickUserLayout = null;
    target.shareRoom = null;
  }
}
