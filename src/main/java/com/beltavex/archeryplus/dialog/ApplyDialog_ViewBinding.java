/*
 * ButterKnife binder for ApplyDialog. It finds the title, content and three button views in the
 * source view and writes them into the dialog's package-visible fields. Each button's clicks go to
 * the dialog's onClick through a DebouncingOnClickListener. The button views are kept so that
 * unbind can remove their listeners, and unbind also nulls every field it set.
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

public class ApplyDialog_ViewBinding implements Unbinder {
  private ApplyDialog target;

  private View gameView;
  private View cancleView;
  private View applyView;

  @UiThread
  public ApplyDialog_ViewBinding(ApplyDialog target) {
    // Searches the dialog window's decor view, which holds the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyDialog_ViewBinding(final ApplyDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is absent or the view
    // is of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // Finds the view untyped first, so the same view can both be cast into the field and receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.game, "field 'game' and method 'onClick'");
    target.game = Utils.castView(view, R.id.game, "field 'game'", TextView.class);
    gameView = view;
    // The debouncing listener drops a second click that arrives before the previous one's reset
    // runs, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onClick'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'onClick'");
    target.apply = Utils.castView(view, R.id.apply, "field 'apply'", TextView.class);
    applyView = view;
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
    ApplyDialog target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a partial unbind marks the binder as used.
    this.target = null;

    target.title = null;
    target.content = null;
    target.game = null;
    target.cancle = null;
    target.apply = null;

    // Removing the listeners stops the views from keeping a reference to the dialog.
    gameView.setOnClickListener(null);
    gameView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
