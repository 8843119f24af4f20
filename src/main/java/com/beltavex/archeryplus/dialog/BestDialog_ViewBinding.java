/*
 * Connects a BestDialog to its layout through ButterKnife. The constructor finds the title, score
 * and newrecord views and stores them in the dialog's fields. Clicks on the complete view go to
 * the dialog's no-argument onClick. unbind undoes this once, clearing the fields and the click
 * listener.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class BestDialog_ViewBinding implements Unbinder {
    private BestDialog target;

    private View view7f090281;

    /**
     * Searches the dialog window's decor view, so the dialog's content must already be set or the
     * required lookups fail.
     */
    public BestDialog_ViewBinding(BestDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public BestDialog_ViewBinding(final BestDialog target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.newrecord = Utils.findRequiredViewAsType(source, R.id.newrecord, "field 'newrecord'", ImageView.class);
        // The complete view is only a click source, not a dialog field. Keeping it in view7f090281
        // lets unbind detach its listener.
        view = Utils.findRequiredView(source, R.id.complete, "method 'onClick'");
        view7f090281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        BestDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.score = null;
        target.newrecord = null;

        view7f090281.setOnClickListener(null);
        view7f090281 = null;
    }
}
