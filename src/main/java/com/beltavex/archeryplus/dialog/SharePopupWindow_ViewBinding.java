/*
 * Wires the SharePopupWindow's views to its fields and click handler: the constructor finds each
 * id in the inflated source view, casts and stores the four TextViews on the target, and gives
 * five views a listener that forwards to target.onClick. Each view is kept in its own field so
 * unbind can clear its listener and drop the reference; unbind may run only once.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Generated ButterKnife binder for SharePopupWindow: binds four TextViews and sends five clicks
 * to target.onClick.
 */
public class SharePopupWindow_ViewBinding implements Unbinder {
    private SharePopupWindow target;

    private View view7f0908cc;
    private View view7f0908cd;
    private View view7f0908d6;
    private View view7f090214;
    private View view7f0908d2;

    public SharePopupWindow_ViewBinding(final SharePopupWindow target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with the quoted description in its message, when the layout
        // lacks the id, so a renamed id fails at bind time rather than on click.
        view = Utils.findRequiredView(source, R.id.share_friend, "field 'shareFriend' and method 'onClick'");
        target.shareFriend = Utils.castView(view, R.id.share_friend, "field 'shareFriend'", TextView.class);
        view7f0908cc = view;
        // The debouncing listener filters out rapid repeat taps, so a quick double tap does not
        // open two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_friendcircle, "field 'shareFriendcircle' and method 'onClick'");
        target.shareFriendcircle = Utils.castView(view, R.id.share_friendcircle, "field 'shareFriendcircle'", TextView.class);
        view7f0908cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_weibo, "field 'shareWeibo' and method 'onClick'");
        target.shareWeibo = Utils.castView(view, R.id.share_weibo, "field 'shareWeibo'", TextView.class);
        view7f0908d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onClick'");
        target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
        view7f090214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // share_qq has no field on the target, so it is only looked up to attach the click
        // forwarding.
        view = Utils.findRequiredView(source, R.id.share_qq, "method 'onClick'");
        view7f0908d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SharePopupWindow target = this.target;
        // A second unbind throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareFriend = null;
        target.shareFriendcircle = null;
        target.shareWeibo = null;
        target.cancle = null;

        // Listeners are removed so the views no longer reach the popup through the inner listener
        // classes.
        view7f0908cc.setOnClickListener(null);
        view7f0908cc = null;
        view7f0908cd.setOnClickListener(null);
        view7f0908cd = null;
        view7f0908d6.setOnClickListener(null);
        view7f0908d6 = null;
        view7f090214.setOnClickListener(null);
        view7f090214 = null;
        view7f0908d2.setOnClickListener(null);
        view7f0908d2 = null;
    }
}
