/*
 * Wires the back view of a TrainDataActivity to its onViewClicked handler through a debouncing
 * click listener, and removes that wiring on unbind. The one-argument constructor searches the
 * window's decor view, so the activity's content view must already be set or findRequiredView
 * throws.
 */
package com.beltavex.archeryplus.ui.data.train;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class TrainDataActivity_ViewBinding implements Unbinder {
  private TrainDataActivity target;

  private View backView;

  @UiThread
  public TrainDataActivity_ViewBinding(TrainDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainDataActivity_ViewBinding(final TrainDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails fast, because the first one has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
