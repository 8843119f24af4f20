/*
 * Connects the share popup's layout to ShareLivePopTrainWindow. The constructor looks up six
 * views, assigns the four that back fields, and forwards a click on any of the six to
 * target.onClick. Each view is also kept in its own field, so unbind can detach every listener and
 * drop each reference. unbind may run once; a second call throws because target is already null.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ShareLivePopTrainWindow_ViewBinding implements Unbinder {
    private ShareLivePopTrainWindow target;

    private View view7f0908cc;
    private View view7f0908cd;
    private View view7f0908d6;
    private View view7f090214;
    private View view7f0908d2;
    private View view7f0908ce;

    /**
     * findRequiredView fails when an id is absent from the layout, and castView checks the view
     * type. A layout change that drops or retypes one of these views therefore shows up as soon as
     * the popup is built. DebouncingOnClickListener suppresses rapid repeat clicks before
     * forwarding.
     */
    public ShareLivePopTrainWindow_ViewBinding(final ShareLivePopTrainWindow target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.share_friend, "field 'shareFriend' and method 'onClick'");
        target.shareFriend = Utils.castView(view, R.id.share_friend, "field 'shareFriend'", TextView.class);
        view7f0908cc = view;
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
        // share_qq and share_jiankequan back no field in the target, so they are only looked up
        // and given listeners; onClick tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.share_qq, "method 'onClick'");
        view7f0908d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_jiankequan, "method 'onClick'");
        view7f0908ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target into a local and nulling the field before anything else is what lets the
        // check reject a second unbind.
        ShareLivePopTrainWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareFriend = null;
        target.shareFriendcircle = null;
        target.shareWeibo = null;
        target.cancle = null;

        // Removing the listeners stops the retained views from calling into a popup that has been
        // unbound, and nulling the fields releases them.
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
        view7f0908ce.setOnClickListener(null);
        view7f0908ce = null;
    }
}
