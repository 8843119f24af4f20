/*
 * Connects a CloseLiveDialog to its two TextViews, close and cancle, and sends clicks on both to
 * the dialog's single onClick(View), which has to tell them apart by the view it receives. The
 * one-argument constructor looks the views up in the dialog window's decor view. unbind reverses
 * every field assignment and listener so the dialog stops holding the views, and it may run only
 * once.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class CloseLiveDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private CloseLiveDialog target;
    /**
     * Kept only so unbind can detach the listener from the close view.
     */
    private View view7f09026a;
    private View view7f090214;

    @UiThread
    public CloseLiveDialog_ViewBinding(CloseLiveDialog target) {
    // Searches the whole window's decor view, so the dialog's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

    @UiThread
    public CloseLiveDialog_ViewBinding(final CloseLiveDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
        view7f09026a = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
        // thread has run, so a fast double tap reaches onClick once.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        CloseLiveDialog target = this.target;
        // A second unbind is treated as an error rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
        target.cancle = null;

        // Removing the listeners drops the views' references to the anonymous classes that capture
        // target.
        view7f09026a.setOnClickListener(null);
        view7f09026a = null;
        view7f090214.setOnClickListener(null);
        view7f090214 = null;
    }
}
