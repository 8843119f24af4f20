/*
 * Connects the three action views in a CameraOptionWindow's inflated layout to its onClick method,
 * and later disconnects them. The constructor looks up each view by id, keeps a reference to it
 * and installs a DebouncingOnClickListener that calls onClick. unbind clears the target and
 * removes each listener.
 */
package com.beltavex.archeryplus.dialog.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class CameraOptionWindow_ViewBinding implements Unbinder {
  private CameraOptionWindow target;

  private View view2131296621;

  private View view2131298341;

  private View view2131298506;

  /**
   * findRequiredView throws if the id is not found under source, so the layout must contain the
   * reversal, beauty and share views.
   */
  public CameraOptionWindow_ViewBinding(CameraOptionWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reversal, "method 'onClick'");
    view2131298341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.beauty, "method 'onClick'");
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    view2131298506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is nulled on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131298341.setOnClickListener(null);
    view2131298341 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131298506.setOnClickListener(null);
    view2131298506 = null;
  }
}
