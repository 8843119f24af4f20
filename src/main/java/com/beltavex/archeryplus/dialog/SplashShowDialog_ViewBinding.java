/*
 * Connects a SplashShowDialog to its title, title row, content and confirm views. The constructor
 * looks them up in the source view and routes confirm clicks to the dialog's onClick through a
 * debouncing listener. Unbind nulls the fields and removes that listener. The dialog's constructor
 * triggers this binding through ButterKnife.bind.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class SplashShowDialog_ViewBinding implements Unbinder {
  private SplashShowDialog target;

  /**
   * Keeps the confirm view so that unbind can clear its listener.
   */
  private View view7f09028a;

  @UiThread
  public SplashShowDialog_ViewBinding(SplashShowDialog target) {
    // With no source given, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashShowDialog_ViewBinding(final SplashShowDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong view type, naming the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view7f09028a = view;
    // The debouncing wrapper filters rapid repeat taps before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashShowDialog target = this.target;
    // Unbinding twice throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleLayout = null;
    target.content = null;
    target.confirm = null;

    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
  }
}
