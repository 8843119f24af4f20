/*
 * Binds a CommentInfoWindow's input field and send button from the given root view and sends
 * clicks on send to onViewClicked. There is no one-argument constructor because a PopupWindow has
 * no window decor view; the window's constructor passes its inflated root through
 * ButterKnife.bind. unbind may run once and clears both fields and the send listener.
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

public class CommentInfoWindow_ViewBinding implements Unbinder {
    private CommentInfoWindow target;
    private View view7f0908bb;

    @UiThread
    public CommentInfoWindow_ViewBinding(final CommentInfoWindow target, View source) {
        this.target = target;

        View view;
        // etInput gets no listener; it is only read when send is tapped.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
        view7f0908bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentInfoWindow target = this.target;
        // A second unbind throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;
        target.send = null;

        view7f0908bb.setOnClickListener(null);
        view7f0908bb = null;
    }
}
