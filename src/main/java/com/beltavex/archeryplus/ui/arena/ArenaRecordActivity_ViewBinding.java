/*
 * Binds ArenaRecordActivity's back button, radio buttons, radio group and pager to views under a
 * root view, and releases them in unbind. Only the back button gets a debounced click listener,
 * which calls onViewClicked; the others are plain field assignments. Lookups throw if an id is
 * missing or a view has the wrong type.
 */
package com.beltavex.archeryplus.ui.arena;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ArenaRecordActivity_ViewBinding implements Unbinder {
  private ArenaRecordActivity target;

  private View backView;

  public ArenaRecordActivity_ViewBinding(ArenaRecordActivity target) {
    // Searches the activity's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ArenaRecordActivity_ViewBinding(final ArenaRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rbChallenge = Utils.findRequiredViewAsType(source, R.id.rb_challenge, "field 'rbChallenge'", RadioButton.class);
    target.rbPublish = Utils.findRequiredViewAsType(source, R.id.rb_publish, "field 'rbPublish'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ArenaRecordActivity target = this.target;
    // A second unbind throws because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rbChallenge = null;
    target.rbPublish = null;
    target.radioGroup = null;
    target.viewPager = null;

    // Detaching the listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
