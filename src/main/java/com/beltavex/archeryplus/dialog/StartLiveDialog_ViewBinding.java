/*
 * Binds a StartLiveDialog's cancle and start views and sends clicks on both to the dialog's
 * onClick. It passes the clicked view so the dialog can tell the two apart by id. Unbind nulls
 * both fields and removes both listeners.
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

public class StartLiveDialog_ViewBinding implements Unbinder {
  private StartLiveDialog target;

  /**
   * Holds the cancle view so unbind can remove its click listener.
   */
  private View view7f090214;

  /**
   * Holds the start view for the same reason.
   */
  private View view7f090921;

  @UiThread
  public StartLiveDialog_ViewBinding(StartLiveDialog target) {
    // When no source is given, the lookup searches the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartLiveDialog_ViewBinding(final StartLiveDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView, with the field named in the
    // message.
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onClick'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    view7f090214 = view;
    // The debouncing listener drops rapid repeat taps, and the clicked view goes on to onClick
    // unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    view7f090921 = view;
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
    StartLiveDialog target = this.target;
    // Throws on a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancle = null;
    target.start = null;

    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f090921.setOnClickListener(null);
    view7f090921 = null;
  }
}
