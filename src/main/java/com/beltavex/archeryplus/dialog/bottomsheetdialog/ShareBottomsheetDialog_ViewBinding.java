/*
 * Looks up the dialog's seven bound views in a source view and stores them in its package-private
 * fields. Clicks on the four platform buttons and on cancel are routed to target.onClick through
 * debouncing listeners. The five clickable views are also kept here so unbind can detach their
 * listeners. unbind then nulls every field on the target and on this object, and it may run only
 * once.
 */
package com.beltavex.archeryplus.dialog.bottomsheetdialog;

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

    private View view7f09070f;
    private View view7f090710;
    private View view7f0906fe;
    private View view7f0906f7;
    private View view7f090214;

    public ShareBottomsheetDialog_ViewBinding(ShareBottomsheetDialog target) {
        // Uses the dialog window's decor view as the search root, so the layout must already be
        // set as content for the required lookups to find the ids.
        this(target, target.getWindow().getDecorView());
    }

    public ShareBottomsheetDialog_ViewBinding(final ShareBottomsheetDialog target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, quoting the field description, if the id is absent or the view
        // has another type, so a layout change surfaces here rather than as a later null.
        target.shareTitle = Utils.findRequiredViewAsType(source, R.id.share_title, "field 'shareTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rb_wechat, "field 'rbWechat' and method 'onClick'");
        target.rbWechat = Utils.castView(view, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
        view7f09070f = view;
        // DebouncingOnClickListener drops a repeated tap that arrives before the previous one has
        // been processed, then calls doClick, which forwards to the dialog's shared switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_wechatcircle, "field 'rbWechatcircle' and method 'onClick'");
        target.rbWechatcircle = Utils.castView(view, R.id.rb_wechatcircle, "field 'rbWechatcircle'", RadioButton.class);
        view7f090710 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_qq, "field 'rbQq' and method 'onClick'");
        target.rbQq = Utils.castView(view, R.id.rb_qq, "field 'rbQq'", RadioButton.class);
        view7f0906fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_microblog, "field 'rbMicroblog' and method 'onClick'");
        target.rbMicroblog = Utils.castView(view, R.id.rb_microblog, "field 'rbMicroblog'", RadioButton.class);
        view7f0906f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The radio group is bound as a field only; its selection changes reach no handler.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onClick'");
        target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
        view7f090214 = view;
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
        // A second unbind fails fast, because the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareTitle = null;
        target.rbWechat = null;
        target.rbWechatcircle = null;
        target.rbQq = null;
        target.rbMicroblog = null;
        target.radioGroup = null;
        target.cancle = null;

        // Removing each listener stops the view from holding the anonymous listener, which
        // captures the target dialog.
        view7f09070f.setOnClickListener(null);
        view7f09070f = null;
        view7f090710.setOnClickListener(null);
        view7f090710 = null;
        view7f0906fe.setOnClickListener(null);
        view7f0906fe = null;
        view7f0906f7.setOnClickListener(null);
        view7f0906f7 = null;
        view7f090214.setOnClickListener(null);
        view7f090214 = null;
    }
}
