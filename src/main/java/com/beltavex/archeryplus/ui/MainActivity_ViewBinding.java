/*
 * Connects MainActivity's view fields to the views in its layout and forwards clicks on the five
 * bottom tabs to MainActivity.onClick. The constructor fills the fields and keeps a reference to
 * each clickable view. unbind() then clears the activity fields and those listeners, and it may
 * run only once per binding.
 */
package com.beltavex.archeryplus.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Binds MainActivity's view fields by id and routes clicks on rb_arrow, rb_topic, rb_video,
 * rb_find and rb_me to onClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View rbArrowView;

  private View rbTopicView;

  private View rbVideoView;

  private View rbFindView;

  private View rbMeView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searching from the window's decor view lets any id in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description names both the
    // field and the click method, so the message points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.rb_arrow, "field 'rbArrow' and method 'onClick'");
    // castView checks that the found view is a RadioButton and throws with the field name if it is
    // not.
    target.rbArrow = Utils.castView(view, R.id.rb_arrow, "field 'rbArrow'", RadioButton.class);
    // Kept so that unbind() can later detach the click listener from this same view.
    rbArrowView = view;
    // The debouncing listener ignores further clicks on any debounced view until its posted
    // re-enable runs on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_topic, "field 'rbTopic' and method 'onClick'");
    target.rbTopic = Utils.castView(view, R.id.rb_topic, "field 'rbTopic'", RadioButton.class);
    rbTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_video, "field 'rbVideo' and method 'onClick'");
    target.rbVideo = Utils.castView(view, R.id.rb_video, "field 'rbVideo'", RadioButton.class);
    rbVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_find, "field 'rbFind' and method 'onClick'");
    target.rbFind = Utils.castView(view, R.id.rb_find, "field 'rbFind'", RadioButton.class);
    rbFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_me, "field 'rbMe' and method 'onClick'");
    target.rbMe = Utils.castView(view, R.id.rb_me, "field 'rbMe'", RadioButton.class);
    rbMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views take no click handler, so only the field is set and no local view
    // reference is kept.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.ivNewsTips = Utils.findRequiredViewAsType(source, R.id.iv_news_tips, "field 'ivNewsTips'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() throws instead of running again. target is cleared right after the check,
    // so the check holds on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching views after it has been unbound.
    target.rbArrow = null;
    target.rbTopic = null;
    target.rbVideo = null;
    target.rbFind = null;
    target.rbMe = null;
    target.radioGroup = null;
    target.fragmentContainer = null;
    target.ivNewsTips = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    rbArrowView.setOnClickListener(null);
    rbArrowView = null;
    rbTopicView.setOnClickListener(null);
    rbTopicView = null;
    rbVideoView.setOnClickListener(null);
    rbVideoView = null;
    rbFindView.setOnClickListener(null);
    rbFindView = null;
    rbMeView.setOnClickListener(null);
    rbMeView = null;
  }
}
