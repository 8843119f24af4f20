/*
 * Binds IntegralRecordActivity's back button, pager, radio buttons and radio group from the
 * layout, and routes back-button clicks through a debouncing listener to onViewClicked. Only the
 * back view is kept, because it alone has a listener that unbind must remove. unbind then clears
 * the activity's fields and throws IllegalStateException on a second call.
 */
package com.beltavex.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class IntegralRecordActivity_ViewBinding implements Unbinder {
  private IntegralRecordActivity target;

  private View backView;

  public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target) {
    // The lookups search from the window's decor view, so the activity's content must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralRecordActivity_ViewBinding(final IntegralRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This calls the no-argument onViewClicked, matching the handler's signature, so the
        // clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rbIn = Utils.findRequiredViewAsType(source, R.id.rb_in, "field 'rbIn'", RadioButton.class);
    target.rbOut = Utils.findRequiredViewAsType(source, R.id.rb_out, "field 'rbOut'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    IntegralRecordActivity target = this.target;
    // A cleared target means unbind already ran; calling it again is treated as an error rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.viewPager = null;
    target.rbIn = null;
    target.rbOut = null;
    target.radioGroup = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
