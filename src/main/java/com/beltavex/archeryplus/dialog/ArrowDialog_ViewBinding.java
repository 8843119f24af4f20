/*
 * Links an ArrowDialog's three arrow TextViews to its fields. Clicks on those three views and on
 * the cancle view all go to the dialog's single onClick(View), which is handed the clicked view.
 * One constructor takes the dialog alone and searches its window's decor view; the other accepts
 * any root view. unbind nulls the fields, detaches all four listeners and may run only once.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ArrowDialog_ViewBinding implements Unbinder {
  private ArrowDialog target;

  private View arrow3Click;

  private View arrow6Click;

  private View arrow12Click;

  private View cancleClick;

  /**
   * The dialog's window must already have its content set, because getDecorView is the search root
   * for every id.
   */
  @UiThread
  public ArrowDialog_ViewBinding(ArrowDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArrowDialog_ViewBinding(final ArrowDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.arrow3, "field 'arrow3' and method 'onClick'");
    target.arrow3 = Utils.castView(view, R.id.arrow3, "field 'arrow3'", TextView.class);
    arrow3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded itself, so the dialog can branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow6, "field 'arrow6' and method 'onClick'");
    target.arrow6 = Utils.castView(view, R.id.arrow6, "field 'arrow6'", TextView.class);
    arrow6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow12, "field 'arrow12' and method 'onClick'");
    target.arrow12 = Utils.castView(view, R.id.arrow12, "field 'arrow12'", TextView.class);
    arrow12Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cancle is bound for clicks only and has no field, so unbind has only its listener to clear.
    view = Utils.findRequiredView(source, R.id.cancle, "method 'onClick'");
    cancleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrowDialog target = this.target;
    // The first unbind cleared target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrow3 = null;
    target.arrow6 = null;
    target.arrow12 = null;

    arrow3Click.setOnClickListener(null);
    arrow3Click = null;
    arrow6Click.setOnClickListener(null);
    arrow6Click = null;
    arrow12Click.setOnClickListener(null);
    arrow12Click = null;
    cancleClick.setOnClickListener(null);
    cancleClick = null;
  }
}
