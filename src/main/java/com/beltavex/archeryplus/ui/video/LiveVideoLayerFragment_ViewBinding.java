/*
 * Binds the ViewPager of LiveVideoLayerFragment by id in the constructor and clears it in unbind,
 * which throws if the binding was already released.
 */
package com.beltavex.archeryplus.ui.video;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class LiveVideoLayerFragment_ViewBinding implements Unbinder {
  private LiveVideoLayerFragment target;

  public LiveVideoLayerFragment_ViewBinding(LiveVideoLayerFragment target, View source) {
    this.target = target;

    // Throws if view_pager is missing or is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LiveVideoLayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
