/*
 * Binds ShareBottomsheetDialog's title, radio group, six share RadioButtons and cancel text by id.
 * Taps on the six buttons and on cancel all go to the dialog's single onClick(View), which must
 * tell them apart by view id. Every listener is a DebouncingOnClickListener, so a rapid second tap
 * is ignored. Each clickable view is also kept in its own field so unbind can strip its listener.
 * unbind clears all nine bound fields and throws if called twice.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ShareBottomsheetDialog_ViewBinding implements Unbinder {
  private ShareBottomsheetDialog target;

  /**
   * This field and the six View fields after it exist only so unbind can detach each click
   * listener.
   */
  private View rbWechatView;

  private View rbWechatcircleView;

  private View rbQqView;

  private View rbQzoneView;

  private View rbMicroblogView;

  private View rbCopyView;

  private View cancleView;

  public ShareBottomsheetDialog_ViewBinding(ShareBottomsheetDialog target) {
    // Searches the window's decor view, so the dialog's content view has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShareBottomsheetDialog_ViewBinding(final ShareBottomsheetDialog target, View source) {
    this.target = target;

    // Reused for each clickable lookup; each value is saved to its own field before the next
    // lookup overwrites it.
    View view;
    target.shareTitle = Utils.findRequiredViewAsType(source, R.id.share_title, "field 'shareTitle'", TextView.class);
    // The description names both the field and the method, so the exception for a missing id says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.rb_wechat, "field 'rbWechat' and method 'onClick'");
    target.rbWechat = Utils.castView(view, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
    rbWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_wechatcircle, "field 'rbWechatcircle' and method 'onClick'");
    target.rbWechatcircle = Utils.castView(view, R.id.rb_wechatcircle, "field 'rbWechatcircle'", RadioButton.class);
    rbWechatcircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_qq, "field 'rbQq' and method 'onClick'");
    target.rbQq = Utils.castView(view, R.id.rb_qq, "field 'rbQq'", RadioButton.class);
    rbQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_qzone, "field 'rbQzone' and method 'onClick'");
    target.rbQzone = Utils.castView(view, R.id.rb_qzone, "field 'rbQzone'", RadioButton.class);
    rbQzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_microblog, "field 'rbMicroblog' and method 'onClick'");
    target.rbMicroblog = Utils.castView(view, R.id.rb_microblog, "field 'rbMicroblog'", RadioButton.class);
    rbMicroblogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_copy, "field 'rbCopy' and method 'onClick'");
    target.rbCopy = Utils.castView(view, R.id.rb_copy, "field 'rbCopy'", RadioButton.class);
    rbCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The group gets no listener here; taps are taken from each button individually.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onClick'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareBottomsheetDialog target = this.target;
    // Guards against a second unbind, after target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareTitle = null;
    target.rbWechat = null;
    target.rbWechatcircle = null;
    target.rbQq = null;
    target.rbQzone = null;
    target.rbMicroblog = null;
    target.rbCopy = null;
    target.radioGroup = null;
    target.cancle = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    rbWechatView.setOnClickListener(null);
    // The listener is removed before the field is nulled, because the reference is needed to reach
    // the view.
    rbWechatView = null;
    rbWechatcircleView.setOnClickListener(null);
    rbWechatcircleView = null;
    rbQqView.setOnClickListener(null);
    rbQqView = null;
    rbQzoneView.setOnClickListener(null);
    rbQzoneView = null;
    rbMicroblogView.setOnClickListener(null);
    rbMicroblogView = null;
    rbCopyView.setOnClickListener(null);
    rbCopyView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
  }
}
