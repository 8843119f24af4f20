/*
 * Connects a SingleButtonDialog to its views. The constructor looks up each bound id in the source
 * view, stores the views in the dialog's fields and routes confirm clicks to the dialog's onClick.
 * Later, unbind clears those fields and the click listener. ButterKnife.bind in the dialog's
 * constructor creates this class, passing the inflated content view as the source.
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

public class SingleButtonDialog_ViewBinding implements Unbinder {
  private SingleButtonDialog target;

  /**
   * Keeps the confirm view so that unbind can remove its listener after the dialog's own field is
   * cleared.
   */
  private View view7f09028a;

  @UiThread
  public SingleButtonDialog_ViewBinding(SingleButtonDialog target) {
    // Without an explicit source, the lookups search the dialog window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleButtonDialog_ViewBinding(final SingleButtonDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, and the message names the
    // field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view7f09028a = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap calls onClick once.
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
    SingleButtonDialog target = this.target;
    // A second unbind fails here rather than touching fields that are already cleared.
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
