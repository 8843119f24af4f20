/*
 * Connects a ConditionDialog to its title and etNum fields and sends clicks on confirm and cancle
 * to one onClick(View), which branches on the view it receives. confirm and cancle get listeners
 * only, no fields. The one-argument constructor searches the dialog's decor view, so the content
 * must already be set. unbind clears both fields and both listeners, and it fails on a second
 * call.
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

public class ConditionDialog_ViewBinding implements Unbinder {
    private ConditionDialog target;
    /**
     * Held only so unbind can detach the confirm listener.
     */
    private View view7f09028a;
    private View view7f090214;

    @UiThread
    public ConditionDialog_ViewBinding(ConditionDialog target) {
    // Requires the dialog's content view to be set before binding, since lookups start at the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

    @UiThread
    public ConditionDialog_ViewBinding(final ConditionDialog target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // findRequiredViewAsType throws, naming the field in its message, if et_num is missing or
        // is not an EditText.
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
        view7f09028a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancle, "method 'onClick'");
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
        ConditionDialog target = this.target;
        // A second unbind is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.etNum = null;

        view7f09028a.setOnClickListener(null);
        view7f09028a = null;
        view7f090214.setOnClickListener(null);
        view7f090214 = null;
    }
}
