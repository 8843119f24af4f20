/*
 * Binds LiveLayerFragment's viewPager field to the view_pager view inside the given root, and
 * throws at lookup if that view is missing or is not a ViewPager. unbind clears the field once and
 * throws on a second call.
 */
package com.beltavex.archeryplus.ui.video;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class LiveLayerFragment_ViewBinding implements Unbinder {
  private LiveLayerFragment target;

  public LiveLayerFragment_ViewBinding(LiveLayerFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LiveLayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
