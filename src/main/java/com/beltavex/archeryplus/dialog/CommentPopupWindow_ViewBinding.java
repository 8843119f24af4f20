/*
 * Binds a CommentPopupWindow's comment field and send button, and sends clicks on both send and at
 * to the same onViewClicked(View), which switches on the view id. The at view gets a listener but
 * no field, so unbind only has to detach its listener. The source must be the view passed to the
 * window, and unbind may run once.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class CommentPopupWindow_ViewBinding implements Unbinder {
    private CommentPopupWindow target;
    private View view7f09013d;
    private View view7f0908bb;

    @UiThread
    public CommentPopupWindow_ViewBinding(final CommentPopupWindow target, View source) {
        this.target = target;

        View view;
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
        view7f0908bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A required lookup, so a layout without an at view makes binding throw.
        view = Utils.findRequiredView(source, R.id.at, "method 'onViewClicked'");
        view7f09013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentPopupWindow target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etComment = null;
        target.send = null;

        view7f0908bb.setOnClickListener(null);
        view7f0908bb = null;
        view7f09013d.setOnClickListener(null);
        view7f09013d = null;
    }
}
