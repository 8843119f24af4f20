/*
 * Wires the activity's back and share views to its onViewClicked handler and takes that wiring
 * down on unbind. The one-argument constructor searches the window's decor view, so the activity's
 * layout must already be set, since findRequiredView fails on a missing id.
 */
package com.beltavex.archeryplus.ui.data.rate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class RatingDataActivity_ViewBinding implements Unbinder {
  private RatingDataActivity target;

  private View backView;

  private View shareView;

  public RatingDataActivity_ViewBinding(RatingDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RatingDataActivity_ViewBinding(final RatingDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is cleared on the first call, so a second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
