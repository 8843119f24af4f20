/*
 * Connects the settings screen's views to the activity's fields and routes clicks on exit, confirm
 * and save to the activity's single onClick(View). That handler tells the three apart by the
 * clicked view's id. bind assigns the five fields, and unbind clears the same five.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class ProfessionalActivity$$ViewBinder<T extends com.beltavex.archeryplus.ui.simgle.ProfessionalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Exit is both a field and a click target, so its view is looked up once and reused for the
    // cast and the listener.
    view = finder.findRequiredView(source, R.id.exit, "field 'exit' and method 'onClick'");
    target.exit = finder.castView(view, R.id.exit, "field 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Passing the clicked view through lets onClick switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_a, "field 'rbA'");
    target.rbA = finder.castView(view, R.id.rb_a, "field 'rbA'");
    view = finder.findRequiredView(source, R.id.rb_b, "field 'rbB'");
    target.rbB = finder.castView(view, R.id.rb_b, "field 'rbB'");
    view = finder.findRequiredView(source, R.id.expandable_listview, "field 'expandableListview'");
    target.expandableListview = finder.castView(view, R.id.expandable_listview, "field 'expandableListview'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    // Confirm and save are only click targets, so they get listeners but no fields.
    view = finder.findRequiredView(source, R.id.confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five fields are cleared; the three click listeners stay attached.
   */
  @Override public void unbind(T target) {
    target.exit = null;
    target.rbA = null;
    target.rbB = null;
    target.expandableListview = null;
    target.radioGroup = null;
  }
}
