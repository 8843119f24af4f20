/*
 * Attaches a fragment's pager, search icon and sliding tab strip from its root view, with no click
 * handling. unbind nulls the three fields and throws if it is called a second time.
 */
package com.beltavex.archeryplus.fragment.find;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds FindFragment's view fields by id; each lookup is required.
 */
public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The field is named ivserach while its id is search, so searching for one name will not find
    // the other.
    target.ivserach = Utils.findRequiredViewAsType(source, R.id.search, "field 'ivserach'", ImageView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // Reaching this line with target null means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.ivserach = null;
    target.tablayout = null;
  }
}
