/*
 * Binds KSYVideoFragment's surface view and loading view from the inflated layout by id and type.
 * unbind nulls both fields again.
 */
package com.beltavex.archeryplus.fragment.match;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class KSYVideoFragment_ViewBinding implements Unbinder {
  private KSYVideoFragment target;

  public KSYVideoFragment_ViewBinding(KSYVideoFragment target, View source) {
    this.target = target;

    target.ksySurfaceView = Utils.findRequiredViewAsType(source, R.id.ksySurfaceView, "field 'ksySurfaceView'", SurfaceView.class);
    target.ksyLoadingView = Utils.findRequiredViewAsType(source, R.id.ksyLoadingView, "field 'ksyLoadingView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KSYVideoFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ksySurfaceView = null;
    target.ksyLoadingView = null;
  }
}
