/*
 * Binds a BountyCoverDialog through ButterKnife. img and bg become dialog fields, and clicks on bg
 * and on close are both sent to the dialog's onViewClicked with the clicked view. close is never
 * stored on the dialog; it is looked up only to carry a listener. unbind clears the fields and
 * both listeners, and throws if the bindings were already cleared.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.beltavex.archeryplus.R;

public class BountyCoverDialog_ViewBinding implements Unbinder {
    private BountyCoverDialog target;

    private View view7f09018a;
    private View view7f09026a;

    /**
     * Searches the window's decor view, which holds the dialog's content once it has been set.
     */
    public BountyCoverDialog_ViewBinding(BountyCoverDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public BountyCoverDialog_ViewBinding(final BountyCoverDialog target, View source) {
        this.target = target;

        View view;
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", PhotoView.class);
        view = Utils.findRequiredView(source, R.id.bg, "field 'bg' and method 'onViewClicked'");
        target.bg = Utils.castView(view, R.id.bg, "field 'bg'", FrameLayout.class);
        view7f09018a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description string differs from bg's because close has a listener but no field. The
        // string appears in the exception if the id is missing.
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        view7f09026a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BountyCoverDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.bg = null;

        view7f09018a.setOnClickListener(null);
        view7f09018a = null;
        view7f09026a.setOnClickListener(null);
        view7f09026a = null;
    }
}
