/*
 * Binds the battle-end screen's views to sixteen fields of a BattleEndActivity and sends taps on
 * six of them (back, report, both player images, elevate and end) to the activity's single
 * onClick(View). bind has to run once the layout is inflated, because every lookup is required.
 * unbind later drops the view references. All six clicks reach the same method, so the activity
 * tells them apart by the id of the view it receives.
 */
package com.beltavex.archeryplus.ui.multy;

import android.view.View;

import com.beltavex.archeryplus.R;

public class BattleEndActivity$$ViewBinder<T extends com.beltavex.archeryplus.ui.multy.BattleEndActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * For each id, findRequiredView throws with the quoted description if source has no such view,
   * and castView throws with the same text if the view's type does not fit the field. A layout
   * missing any of these ids therefore fails here at bind time, not later as a null field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached right after its own
    // lookup and before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a click that arrives before the previous one is re-enabled
    // on the next main-thread pass. A quick double tap on back or end therefore calls onClick
    // once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // p0 is the tapped view, passed straight through so onClick can switch on its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.report, "field 'report' and method 'onClick'");
    target.report = finder.castView(view, R.id.report, "field 'report'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.joiner_img, "field 'joinerImg' and method 'onClick'");
    target.joinerImg = finder.castView(view, R.id.joiner_img, "field 'joinerImg'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Ids whose description names only a field, such as score, get no listener and are held for
    // display. ownerImg, elevate and end below still get click listeners.
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.joiner_name, "field 'joinerName'");
    target.joinerName = finder.castView(view, R.id.joiner_name, "field 'joinerName'");
    view = finder.findRequiredView(source, R.id.owner_win, "field 'ownerWin'");
    target.ownerWin = finder.castView(view, R.id.owner_win, "field 'ownerWin'");
    view = finder.findRequiredView(source, R.id.joiner_win, "field 'joinerWin'");
    target.joinerWin = finder.castView(view, R.id.joiner_win, "field 'joinerWin'");
    view = finder.findRequiredView(source, R.id.balt, "field 'balt'");
    target.balt = finder.castView(view, R.id.balt, "field 'balt'");
    view = finder.findRequiredView(source, R.id.owner_img, "field 'ownerImg' and method 'onClick'");
    target.ownerImg = finder.castView(view, R.id.owner_img, "field 'ownerImg'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The field owerName and the id ower_name are spelled this way on both sides. Renaming either
    // one alone breaks either the lookup or the assignment.
    view = finder.findRequiredView(source, R.id.ower_name, "field 'owerName'");
    target.owerName = finder.castView(view, R.id.ower_name, "field 'owerName'");
    view = finder.findRequiredView(source, R.id.elevate, "field 'elevate' and method 'onClick'");
    target.elevate = finder.castView(view, R.id.elevate, "field 'elevate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fail, "field 'fail'");
    target.fail = finder.castView(view, R.id.fail, "field 'fail'");
    view = finder.findRequiredView(source, R.id.end, "field 'end' and method 'onClick'");
    target.end = finder.castView(view, R.id.end, "field 'end'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.expandable_listview, "field 'expandableListview'");
    target.expandableListview = finder.castView(view, R.id.expandable_listview, "field 'expandableListview'");
    view = finder.findRequiredView(source, R.id.end_layout, "field 'endLayout'");
    target.endLayout = finder.castView(view, R.id.end_layout, "field 'endLayout'");
    view = finder.findRequiredView(source, R.id.activity_battle_detail, "field 'activityBattleDetail'");
    target.activityBattleDetail = finder.castView(view, R.id.activity_battle_detail, "field 'activityBattleDetail'");
  }

  /**
   * Only the field references are cleared, so any later use of these fields in the activity sees
   * null. The click listeners set in bind stay on the views and still refer to target.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.report = null;
    target.joinerImg = null;
    target.score = null;
    target.joinerName = null;
    target.ownerWin = null;
    target.joinerWin = null;
    target.balt = null;
    target.ownerImg = null;
    target.owerName = null;
    target.elevate = null;
    target.fail = null;
    target.end = null;
    target.expandableListview = null;
    target.endLayout = null;
    target.activityBattleDetail = null;
  }
}
