/*
 * Connects the arena home fragment to its layout. The constructor looks up each view by id,
 * assigns it to the matching fragment field, and routes the two clickable rows to onViewClicked;
 * unbind reverses all of it. The constructor must run before any code reads those fields, and
 * unbind may run only once.
 */
package com.beltavex.archeryplus.ui.arena;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.PageIndicator;

public class ArenaHomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings are already gone.
   */
  private ArenaHomeFragment target;

  /**
   * Kept so unbind can detach the click listener from the challenge record row.
   */
  private View view7f090229;

  /**
   * Kept so unbind can detach the click listener from the create room row.
   */
  private View view7f0902ba;

  @UiThread
  public ArenaHomeFragment_ViewBinding(final ArenaHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, so a layout change
    // fails here instead of later with a null field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PageIndicator.class);
    view = Utils.findRequiredView(source, R.id.challenge_record, "field 'challengeRecord' and method 'onViewClicked'");
    target.challengeRecord = Utils.castView(view, R.id.challenge_record, "field 'challengeRecord'", LinearLayout.class);
    view7f090229 = view;
    // The debouncing listener filters rapid repeat taps before forwarding the click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_room, "field 'createRoom' and method 'onViewClicked'");
    target.createRoom = Utils.castView(view, R.id.create_room, "field 'createRoom'", LinearLayout.class);
    view7f0902ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.create = Utils.findRequiredViewAsType(source, R.id.create, "field 'create'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ConstraintLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.tvSeason = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tvSeason'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.seasonCover = Utils.findRequiredViewAsType(source, R.id.season_cover, "field 'seasonCover'", ImageView.class);
    target.endLayout = Utils.findRequiredViewAsType(source, R.id.end_layout, "field 'endLayout'", LinearLayout.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArenaHomeFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.viewPager = null;
    target.indicator = null;
    target.challengeRecord = null;
    target.createRoom = null;
    target.create = null;
    target.content = null;
    target.root = null;
    target.emptyLayout = null;
    target.tvSeason = null;
    target.tvNext = null;
    target.seasonCover = null;
    target.endLayout = null;
    target.vip = null;

    // Removing the listeners stops the views from holding the fragment through their click
    // callbacks.
    view7f090229.setOnClickListener(null);
    view7f090229 = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
  }
}
