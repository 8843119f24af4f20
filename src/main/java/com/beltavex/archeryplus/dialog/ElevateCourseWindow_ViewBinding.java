/*
 * Connects an ElevateCourseWindow to its close icon, star indicator, hint text, review box and
 * submit button. Clicks on close and submit go through debouncing listeners to the window's
 * onViewClicked. The two click views are kept so unbind can detach their listeners, and unbind may
 * run only once.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.IndicatorStar;

public class ElevateCourseWindow_ViewBinding implements Unbinder {
  private ElevateCourseWindow target;

  private View closeClickView;

  private View submmitClickView;

  /**
   * Requires an explicit source view; the window binds to the layout it inflates before setting it
   * as content.
   */
  public ElevateCourseWindow_ViewBinding(final ElevateCourseWindow target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View so one reference fills the field and gets the listener; a missing id
    // throws with the quoted names.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", IndicatorStar.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.etElevate = Utils.findRequiredViewAsType(source, R.id.et_elevate, "field 'etElevate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submmit, "field 'submmit' and method 'onViewClicked'");
    target.submmit = Utils.castView(view, R.id.submmit, "field 'submmit'", TextView.class);
    submmitClickView = view;
    // Debouncing means a fast double tap on submit reaches onViewClicked once, alongside
    // filterClick in the window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElevateCourseWindow target = this.target;
    // Throws on a second call so cleared bindings are not processed again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.indicator = null;
    target.tips = null;
    target.etElevate = null;
    target.submmit = null;

    // Removing the listeners drops the views' reference to the window held by each anonymous
    // listener.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    submmitClickView.setOnClickListener(null);
    submmitClickView = null;
  }
}
