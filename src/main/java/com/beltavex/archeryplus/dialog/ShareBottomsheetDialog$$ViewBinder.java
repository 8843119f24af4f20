/*
 * Binds ShareBottomsheetDialog's title, six share buttons, radio group and cancel button from
 * source by resource id. Clicks on the buttons and on cancel go through debouncing listeners into
 * the single target.onClick, which tells them apart by view id. unbind clears every field but
 * leaves the listeners on the views.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class ShareBottomsheetDialog$$ViewBinder<T extends ShareBottomsheetDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with its description when the id is missing from the layout;
    // castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.share_title, "field 'shareTitle'");
    target.shareTitle = finder.castView(view, R.id.share_title, "field 'shareTitle'");
    view = finder.findRequiredView(source, R.id.rb_wechat, "field 'rbWechat' and method 'onClick'");
    target.rbWechat = finder.castView(view, R.id.rb_wechat, "field 'rbWechat'");
    // Each view gets its own listener instance, and each one forwards to the same onClick, which
    // switches on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_wechatcircle, "field 'rbWechatcircle' and method 'onClick'");
    target.rbWechatcircle = finder.castView(view, R.id.rb_wechatcircle, "field 'rbWechatcircle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_qq, "field 'rbQq' and method 'onClick'");
    target.rbQq = finder.castView(view, R.id.rb_qq, "field 'rbQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_qzone, "field 'rbQzone' and method 'onClick'");
    target.rbQzone = finder.castView(view, R.id.rb_qzone, "field 'rbQzone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_microblog, "field 'rbMicroblog' and method 'onClick'");
    target.rbMicroblog = finder.castView(view, R.id.rb_microblog, "field 'rbMicroblog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the platform buttons, a click on the copy button leads to the clipboard branch of
    // onClick rather than to a share page.
    view = finder.findRequiredView(source, R.id.rb_copy, "field 'rbCopy' and method 'onClick'");
    target.rbCopy = finder.castView(view, R.id.rb_copy, "field 'rbCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group is bound as a field only; no click listener is attached to it.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    // cancle is bound under that spelling; its listener also reaches onClick, whose cancel case
    // dismisses the dialog.
    view = finder.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onClick'");
    target.cancle = finder.castView(view, R.id.cancle, "field 'cancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the dialog must not use these fields after this call.
    target.shareTitle = null;
    target.rbWechat = null;
    target.rbWechatcircle = null;
    target.rbQq = null;
    target.rbQzone = null;
    target.rbMicroblog = null;
    target.rbCopy = null;
    target.radioGroup = null;
    target.cancle = null;
  }
}
