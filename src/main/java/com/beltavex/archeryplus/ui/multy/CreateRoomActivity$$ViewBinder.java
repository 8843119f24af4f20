/*
 * Binds the room-creation screen's views to CreateRoomActivity fields and wires two kinds of
 * callback into it. Six toggles (five tv_ headers and switch_button) feed one
 * onCheckedChanged(CompoundButton, boolean), and back and create feed one onClick(View), so the
 * activity must branch on the id of the view it receives. The five check_ boxes, six recycler
 * views and two layouts are stored as plain fields with no listener. unbind clears all eighteen
 * stored fields; switch_button, back and create are never stored.
 */
package com.beltavex.archeryplus.ui.multy;

import android.view.View;

import com.beltavex.archeryplus.R;

public class CreateRoomActivity$$ViewBinder<T extends com.beltavex.archeryplus.ui.multy.CreateRoomActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must contain each listed id. A missing one makes
   * findRequiredView throw with the quoted description, which names the field or method that
   * needed it.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bow_category, "field 'tvBowCategory' and method 'onCheckedChanged'");
    // The raw view is cast to CompoundButton to attach the checked listener, so tv_bow_category
    // must be a CompoundButton subclass in the layout. Otherwise the cast below throws
    // ClassCastException.
    target.tvBowCategory = finder.castView(view, R.id.tv_bow_category, "field 'tvBowCategory'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        // This is the platform listener with no debouncing. Every change of checked state reaches
        // the activity, including one made from code through setChecked.
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          // p0 is the toggled button and p1 its new checked state. All six toggles share this one
          // method.
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_game_mode, "field 'tvGameMode' and method 'onCheckedChanged'");
    target.tvGameMode = finder.castView(view, R.id.tv_game_mode, "field 'tvGameMode'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_round_num, "field 'tvRoundNum' and method 'onCheckedChanged'");
    target.tvRoundNum = finder.castView(view, R.id.tv_round_num, "field 'tvRoundNum'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_arrow_num, "field 'tvArrowNum' and method 'onCheckedChanged'");
    target.tvArrowNum = finder.castView(view, R.id.tv_arrow_num, "field 'tvArrowNum'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onCheckedChanged'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0, p1);
        }
      });
    // From here to recycler_view_time the views are only stored. This binder attaches nothing to
    // the recycler views or layouts.
    view = finder.findRequiredView(source, R.id.recycler_view_distance, "field 'recyclerViewDistance'");
    target.recyclerViewDistance = finder.castView(view, R.id.recycler_view_distance, "field 'recyclerViewDistance'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    // The five check_ boxes get no listener here, so toggling them calls nothing in the activity
    // through this binder.
    view = finder.findRequiredView(source, R.id.check_barebow, "field 'checkBarebow'");
    target.checkBarebow = finder.castView(view, R.id.check_barebow, "field 'checkBarebow'");
    view = finder.findRequiredView(source, R.id.check_composite, "field 'checkComposite'");
    target.checkComposite = finder.castView(view, R.id.check_composite, "field 'checkComposite'");
    view = finder.findRequiredView(source, R.id.check_hunting, "field 'checkHunting'");
    target.checkHunting = finder.castView(view, R.id.check_hunting, "field 'checkHunting'");
    view = finder.findRequiredView(source, R.id.check_reverse, "field 'checkReverse'");
    target.checkReverse = finder.castView(view, R.id.check_reverse, "field 'checkReverse'");
    view = finder.findRequiredView(source, R.id.check_tradition, "field 'checkTradition'");
    target.checkTradition = finder.castView(view, R.id.check_tradition, "field 'checkTradition'");
    view = finder.findRequiredView(source, R.id.checkbox_layout, "field 'checkboxLayout'");
    target.checkboxLayout = finder.castView(view, R.id.checkbox_layout, "field 'checkboxLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view_bow, "field 'recyclerViewBow'");
    target.recyclerViewBow = finder.castView(view, R.id.recycler_view_bow, "field 'recyclerViewBow'");
    view = finder.findRequiredView(source, R.id.recycler_view_mode, "field 'recyclerViewMode'");
    target.recyclerViewMode = finder.castView(view, R.id.recycler_view_mode, "field 'recyclerViewMode'");
    view = finder.findRequiredView(source, R.id.recycler_view_round, "field 'recyclerViewRound'");
    target.recyclerViewRound = finder.castView(view, R.id.recycler_view_round, "field 'recyclerViewRound'");
    view = finder.findRequiredView(source, R.id.recycler_view_arrow, "field 'recyclerViewArrow'");
    target.recyclerViewArrow = finder.castView(view, R.id.recycler_view_arrow, "field 'recyclerViewArrow'");
    view = finder.findRequiredView(source, R.id.recycler_view_time, "field 'recyclerViewTime'");
    target.recyclerViewTime = finder.castView(view, R.id.recycler_view_time, "field 'recyclerViewTime'");
    // switch_button has a listener but no field, so the activity reaches it only through the p0
    // passed to onCheckedChanged.
    view = finder.findRequiredView(source, R.id.switch_button, "method 'onCheckedChanged'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0, p1);
        }
      });
    // back and create are likewise listener-only. Both reach onClick through debouncing listeners,
    // so a second tap on create before the next main-thread pass is dropped.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.create, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the eighteen fields set in bind. The listeners remain on the views and keep
   * their reference to target.
   */
  @Override public void unbind(T target) {
    target.tvBowCategory = null;
    target.tvGameMode = null;
    target.tvRoundNum = null;
    target.tvArrowNum = null;
    target.tvTime = null;
    target.recyclerViewDistance = null;
    target.bottomLayout = null;
    target.checkBarebow = null;
    target.checkComposite = null;
    target.checkHunting = null;
    target.checkReverse = null;
    target.checkTradition = null;
    target.checkboxLayout = null;
    target.recyclerViewBow = null;
    target.recyclerViewMode = null;
    target.recyclerViewRound = null;
    target.recyclerViewArrow = null;
    target.recyclerViewTime = null;
  }
}
