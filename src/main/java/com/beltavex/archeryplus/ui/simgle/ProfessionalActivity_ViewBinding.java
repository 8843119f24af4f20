/*
 * Binds the views of ProfessionalActivity and sends clicks on exit, confirm and save to one
 * onClick(View). Lookups happen in the constructor and throw if any id is missing, so the content
 * view must be in place first. unbind reverses the work in one pass and cannot be repeated.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ProfessionalActivity_ViewBinding implements Unbinder {
  private ProfessionalActivity target;

  private View exitView;

  private View confirmView;

  private View saveView;

  public ProfessionalActivity_ViewBinding(ProfessionalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfessionalActivity_ViewBinding(final ProfessionalActivity target, View source) {
    this.target = target;

    View view;
    // exit is needed both as a field and as a click target, so it is looked up once, then cast to
    // ImageView and kept for unbind.
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onClick'");
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", ImageView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, letting the activity tell exit, confirm and save apart by
        // id.
        target.onClick(p0);
      }
    });
    target.rbA = Utils.findRequiredViewAsType(source, R.id.rb_a, "field 'rbA'", RadioButton.class);
    target.rbB = Utils.findRequiredViewAsType(source, R.id.rb_b, "field 'rbB'", RadioButton.class);
    target.expandableListview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListview'", ExpandableListView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // confirm and save get no fields; their only binding is the listener.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfessionalActivity target = this.target;
    // Calling unbind a second time throws, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exit = null;
    target.rbA = null;
    target.rbB = null;
    target.expandableListview = null;
    target.radioGroup = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    exitView.setOnClickListener(null);
    exitView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
