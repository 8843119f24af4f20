/*
 * Binds the four views of ShortVideoFragment from the inflated root by id, and clears them again
 * on unbind.
 */
package com.beltavex.archeryplus.ui.aliyun.video;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ShortVideoFragment_ViewBinding implements Unbinder {
  private ShortVideoFragment target;

  public ShortVideoFragment_ViewBinding(ShortVideoFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a view of the wrong type makes Butter Knife
    // throw, and the message names the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rbRecommond = Utils.findRequiredViewAsType(source, R.id.rb_recommond, "field 'rbRecommond'", RadioButton.class);
    target.rbNew = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'rbNew'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ShortVideoFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind is detected by the check above.
    this.target = null;

    target.viewPager = null;
    target.rbRecommond = null;
    target.rbNew = null;
    target.radioGroup = null;
  }
}
