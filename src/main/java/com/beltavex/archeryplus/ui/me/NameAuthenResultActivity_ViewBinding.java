/*
 * Binds the back button of NameAuthenResultActivity to its onClick through a debouncing listener
 * found in the given root view, which is the decor view by default. No fields are injected, so
 * unbind only clears the target and detaches that listener.
 */
package com.beltavex.archeryplus.ui.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class NameAuthenResultActivity_ViewBinding implements Unbinder {
  private NameAuthenResultActivity target;

  private View backClickView;

  public NameAuthenResultActivity_ViewBinding(NameAuthenResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NameAuthenResultActivity_ViewBinding(final NameAuthenResultActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
