/*
 * Fills the dialog's space and close fields from the layout and sends clicks on close to
 * onViewClicked, which takes no view argument because only one view triggers it. The required-view
 * helpers throw if an id is missing rather than leaving a field null. unbind clears both fields
 * and the listener, and it fails if called a second time.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class CommenProblemDialog_ViewBinding implements Unbinder {
    private CommenProblemDialog target;
    private View view7f09026a;

    @UiThread
    public CommenProblemDialog_ViewBinding(CommenProblemDialog target) {
    // Searches the decor view, so the content view has to be set first; the dialog itself binds
    // through the two-argument form with its inflated root.
    this(target, target.getWindow().getDecorView());
  }

    @UiThread
    public CommenProblemDialog_ViewBinding(final CommenProblemDialog target, View source) {
        this.target = target;

        View view;
        // tv_content gets a field only, with no listener.
        target.space = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'space'", TextView.class);
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        view7f09026a = view;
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
        CommenProblemDialog target = this.target;
        // Guards against a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.space = null;
        target.close = null;

        view7f09026a.setOnClickListener(null);
        view7f09026a = null;
    }
}
