/*
 * Fills a fragment's tab strip and pager fields from a root view and clears them again later. The
 * constructor has to run before unbind, and unbind may run only once.
 */
package com.beltavex.archeryplus.fragment.battle;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds BattleFragment's view fields by id; each lookup is required.
 */
public class BattleFragment_ViewBinding implements Unbinder {
  private BattleFragment target;

  /**
   * A missing id or a view of another type makes the lookup throw, so construction fails as a
   * whole and no field is left null.
   */
  public BattleFragment_ViewBinding(BattleFragment target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BattleFragment target = this.target;
    // target is already null after the first unbind, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
