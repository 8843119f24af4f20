/*
 * Keeps the start_live view only so unbind can remove the debouncing listener it was given,
 * because the fragment has no field for that view. unbind nulls the four fragment fields, then
 * detaches the listener, and throws if the binding was already cleared.
 */
package com.beltavex.archeryplus.fragment.tab;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds LiveFragment's view fields by id and routes clicks on start_live to onClick.
 */
public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  private View startLiveView;

  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    // The tab strip here is a SlidingTabLayout, not the material TabLayout that BattleFragment
    // uses. If the layout holds the other type, the cast throws.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.start_live, "method 'onClick'");
    startLiveView = view;
    // Clicks reach onClick with the start_live view as argument, and a repeat click is ignored
    // until the main thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means any later unbind throws and leaves the views
    // untouched.
    this.target = null;

    target.root = null;
    target.content = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    startLiveView.setOnClickListener(null);
    startLiveView = null;
  }
}
