/*
 * Binds FindFragment's status spacer, network banner, tab strip, and pager by id, and clears them
 * on unbind.
 */
package com.beltavex.archeryplus.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.beltavex.archeryplus.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // The status spacer is bound as a plain View, so no type check is made for it.
    target.view = Utils.findRequiredView(source, R.id.status_view, "field 'view'");
    target.netLayout = Utils.findRequiredViewAsType(source, R.id.net_layout, "field 'netLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.netLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
