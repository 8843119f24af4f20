/*
 * Binds a BindGymDialog's confirm and cancle text views through ButterKnife. Clicks on both go to
 * the dialog's single onClick(View), which receives the clicked view so one handler can tell them
 * apart. Each view is looked up as required, cast to TextView, stored on the dialog and also kept
 * here so unbind can remove its listener. unbind may run only once.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class BindGymDialog_ViewBinding implements Unbinder {
    private BindGymDialog target;

    private View view7f09028a;
    private View view7f090214;

    public BindGymDialog_ViewBinding(BindGymDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindGymDialog_ViewBinding(final BindGymDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception carrying the description string if the id is absent
        // from source, and castView does the same if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
        view7f09028a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onClick'");
        target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
        view7f090214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BindGymDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirm = null;
        target.cancle = null;

        view7f09028a.setOnClickListener(null);
        view7f09028a = null;
        view7f090214.setOnClickListener(null);
        view7f090214 = null;
    }
}
