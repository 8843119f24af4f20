/*
 * Attaches click handling for MapNaveWindow to four views found in the given root: baidu, gaode,
 * cancle and rl. Each click goes through a debouncing listener to the target's onClick with the
 * clicked view, so that method tells them apart by id. No fields on the target are assigned, and
 * there is only the constructor that takes an explicit root view. unbind removes all four
 * listeners and drops the stored views, and it may be called only once.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class MapNaveWindow_ViewBinding implements Unbinder {

    private MapNaveWindow target;

    /**
     * Each clicked view is kept in its own field so that unbind can detach exactly the listeners
     * set in the constructor.
     */
    private View view7f090154;

    private View view7f0903d5;

    private View view7f090214;

    private View view7f090839;

    public MapNaveWindow_ViewBinding(final MapNaveWindow target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the root, so all four views must exist
        // in the layout this is bound to.
        view = Utils.findRequiredView(source, R.id.baidu, "method 'onClick'");
        view7f090154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gaode, "method 'onClick'");
        view7f0903d5 = view;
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
        view = Utils.findRequiredView(source, R.id.rl, "method 'onClick'");
        view7f090839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Only click listeners were installed, so clearing target needs no local copy. A second
        // call finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f090154.setOnClickListener(null);
        view7f090154 = null;
        view7f0903d5.setOnClickListener(null);
        view7f0903d5 = null;
        view7f090214.setOnClickListener(null);
        view7f090214 = null;
        view7f090839.setOnClickListener(null);
        view7f090839 = null;
    }
}
