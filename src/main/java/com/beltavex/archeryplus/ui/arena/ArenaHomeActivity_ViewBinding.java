/*
 * Binds ArenaHomeActivity's tab and top bar views into its fields and sends clicks on exit, rank
 * and rule to onViewClicked. The rule view gets only a click listener and no field. unbind clears
 * the fields, removes the three listeners and may be called only once.
 */
package com.beltavex.archeryplus.ui.arena;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ArenaHomeActivity_ViewBinding implements Unbinder {
  private ArenaHomeActivity target;

  /**
   * Kept only so unbind can detach these click listeners.
   */
  private View view7f09037b;

  private View view7f0906c0;

  private View view7f090866;

  public ArenaHomeActivity_ViewBinding(ArenaHomeActivity target) {
    // Searches from the window decor view, so binding must follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  public ArenaHomeActivity_ViewBinding(final ArenaHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so the layout must contain every view
    // listed here.
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onViewClicked'");
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", TextView.class);
    view7f09037b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank, "field 'rank' and method 'onViewClicked'");
    target.rank = Utils.castView(view, R.id.rank, "field 'rank'", ImageView.class);
    view7f0906c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbVideo = Utils.findRequiredViewAsType(source, R.id.rb_video, "field 'rbVideo'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // The message names only the method because rule is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.rule, "method 'onViewClicked'");
    view7f090866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArenaHomeActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exit = null;
    target.rank = null;
    target.viewPager = null;
    target.rbHome = null;
    target.rbVideo = null;
    target.radioGroup = null;

    // Removing the listeners releases the anonymous listener objects that reference the activity.
    view7f09037b.setOnClickListener(null);
    view7f09037b = null;
    view7f0906c0.setOnClickListener(null);
    view7f0906c0 = null;
    view7f090866.setOnClickListener(null);
    view7f090866 = null;
  }
}
