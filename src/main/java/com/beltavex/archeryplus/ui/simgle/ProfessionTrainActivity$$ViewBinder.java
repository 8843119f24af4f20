/*
 * Connects the training screen's layout views to the activity's fields and wires the back control
 * to the activity's no-argument onClick. bind looks up each view by id, casts it to the field's
 * declared type and assigns it. unbind clears the same eight fields.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.TargetView;

public class ProfessionTrainActivity$$ViewBinder<T extends com.beltavex.archeryplus.ui.simgle.ProfessionTrainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks this id,
    // so every bound view must exist in the layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rb_professional, "field 'rbProfessional'");
    target.rbProfessional = finder.castView(view, R.id.rb_professional, "field 'rbProfessional'");
    view = finder.findRequiredView(source, R.id.rb_quick, "field 'rbQuick'");
    target.rbQuick = finder.castView(view, R.id.rb_quick, "field 'rbQuick'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.target_view, "field 'targetView'");
    target.targetView = finder.castView(view, R.id.target_view, "field 'targetView'");
    view = finder.findRequiredView(source, R.id.recycler_view_score, "field 'recyclerViewScore'");
    target.recyclerViewScore = finder.castView(view, R.id.recycler_view_score, "field 'recyclerViewScore'");
    view = finder.findRequiredView(source, R.id.recycler_view_bow, "field 'recyclerViewBow'");
    target.recyclerViewBow = finder.castView(view, R.id.recycler_view_bow, "field 'recyclerViewBow'");
    view = finder.findRequiredView(source, R.id.contaniner, "field 'contaniner'");
    target.contaniner = finder.castView(view, R.id.contaniner, "field 'contaniner'");
    // The back view is looked up only to attach a listener and is not stored in any field, which
    // is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // ButterKnife's debouncing listener drops clicks that arrive right after another, so a quick
    // double tap on back opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener attached in bind stays on the back
   * view.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.rbProfessional = null;
    target.rbQuick = null;
    target.radioGroup = null;
    target.targetView = null;
    target.recyclerViewScore = null;
    target.recyclerViewBow = null;
    target.contaniner = null;
  }
}
