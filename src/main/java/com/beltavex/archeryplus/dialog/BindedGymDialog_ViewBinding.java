/*
 * Attaches a BindedGymDialog to its layout through ButterKnife. cancle is found, cast to TextView,
 * stored on the dialog and wired to its onClick(View), while tv1 is stored as a plain field. The
 * dialog binds with its inflated view, which arrives here as source. unbind clears both fields and
 * the listener, and throws if called a second time.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class BindedGymDialog_ViewBinding implements Unbinder {
    private BindedGymDialog target;

    private View view7f090214;

    public BindedGymDialog_ViewBinding(BindedGymDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindedGymDialog_ViewBinding(final BindedGymDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onClick'");
        target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
        // Kept here so unbind can detach the click listener.
        view7f090214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    }

    @Override
    public void unbind() {
        BindedGymDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancle = null;
        target.tv1 = null;

        view7f090214.setOnClickListener(null);
        view7f090214 = null;
    }
}
