/*
 * Binds a BountySuccessDialog's content, point and confirm text views through ButterKnife, and
 * sends confirm clicks, with the clicked view, to the dialog's onViewClicked. Each lookup throws
 * an exception naming its description string if the view is missing or is not a TextView. unbind
 * may run once: it nulls the three fields and removes the confirm listener, and a second call
 * throws.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class BountySuccessDialog_ViewBinding implements Unbinder {
    private BountySuccessDialog target;

    private View view7f09028a;

    /**
     * Takes the views from the window's decor view, so the dialog's content must be set first.
     */
    public BountySuccessDialog_ViewBinding(BountySuccessDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public BountySuccessDialog_ViewBinding(final BountySuccessDialog target, View source) {
        this.target = target;

        View view;
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
        view7f09028a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BountySuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.point = null;
        target.confirm = null;

        view7f09028a.setOnClickListener(null);
        view7f09028a = null;
    }
}
