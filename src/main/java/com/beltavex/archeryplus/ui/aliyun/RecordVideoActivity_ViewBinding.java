/*
 * Binds a RecordVideoActivity to its layout by finding each required view under a root view,
 * casting it and storing it into the activity's fields. Four of those views (cancel, mission,
 * upload and record button) also get debouncing click listeners that all forward the clicked view
 * to the activity's onViewClicked(View). The listener-bearing views are also kept here so that
 * unbind() can later null every activity field and detach each listener.
 */
package com.beltavex.archeryplus.ui.aliyun;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.RecordButton;
import com.beltavex.archeryplus.widget.ScrollViewPager;

public class RecordVideoActivity_ViewBinding implements Unbinder {
  private RecordVideoActivity target;

  /**
   * Kept only so unbind() can detach this view's listener after the activity's own field is
   * already nulled.
   */
  private View cancleView;

  private View missionView;

  private View uploadView;

  private View recordButtonView;

  public RecordVideoActivity_ViewBinding(RecordVideoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public RecordVideoActivity_ViewBinding(final RecordVideoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another type, so a layout
    // change surfaces at bind time rather than as a null field later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ScrollViewPager.class);
    // The untyped view is fetched first so the same instance is both stored in the typed field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same method with the clicked view, so the activity must tell
        // the buttons apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    target.rbCamera = Utils.findRequiredViewAsType(source, R.id.rb_camera, "field 'rbCamera'", RadioButton.class);
    target.rbSport = Utils.findRequiredViewAsType(source, R.id.rb_sport, "field 'rbSport'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.mission, "field 'mission' and method 'onViewClicked'");
    target.mission = Utils.castView(view, R.id.mission, "field 'mission'", TextView.class);
    missionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload, "field 'upload' and method 'onViewClicked'");
    target.upload = Utils.castView(view, R.id.upload, "field 'upload'", TextView.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_button, "field 'recordButton' and method 'onViewClicked'");
    target.recordButton = Utils.castView(view, R.id.record_button, "field 'recordButton'", RecordButton.class);
    recordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RecordVideoActivity target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding stops referring to the activity even
    // though the rest of the teardown still runs.
    this.target = null;

    target.viewPager = null;
    target.cancle = null;
    target.rbCamera = null;
    target.rbSport = null;
    target.radioGroup = null;
    target.mission = null;
    target.tvTime = null;
    target.upload = null;
    target.recordButton = null;

    // Removing the listener drops the anonymous class, which captured the activity, so the view no
    // longer keeps the activity reachable.
    cancleView.setOnClickListener(null);
    cancleView = null;
    missionView.setOnClickListener(null);
    missionView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    recordButtonView.setOnClickListener(null);
    recordButtonView = null;
  }
}
