/*
 * Wires a SelectTenBowActivity to its views. The constructor looks up each required view under the
 * source view and stores the back button, the time and arrow labels and the pager on the activity.
 * It attaches debounced click listeners to the back, rule and confirm views, and each listener
 * forwards the clicked view to onViewClicked. The three clicked views are also kept in fields, so
 * unbind can detach their listeners later. unbind runs after the constructor and only once,
 * because a second call throws.
 */
package com.beltavex.archeryplus.ui.gym;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class SelectTenBowActivity_ViewBinding implements Unbinder {
    private SelectTenBowActivity target;

    /**
     * These fields are kept only so unbind can remove the click listeners set on these views.
     */
    private View view7f09014c;
    private View view7f090866;
    private View view7f09028a;

    public SelectTenBowActivity_ViewBinding(SelectTenBowActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set before this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SelectTenBowActivity_ViewBinding(final SelectTenBowActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f09014c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", TextView.class);
        // The pager is looked up under the recycler_view id, so the layout must hold a ViewPager
        // at that id.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'viewPager'", ViewPager.class);
        // The rule view is not stored on the activity; it is only looked up here so its clicks
        // reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.rule, "method 'onViewClicked'");
        view7f090866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        view7f09028a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SelectTenBowActivity target = this.target;
        // A null target means unbind has already run, so a repeated call is rejected instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.time = null;
        target.arrow = null;
        target.viewPager = null;

        view7f09014c.setOnClickListener(null);
        view7f09014c = null;
        view7f090866.setOnClickListener(null);
        view7f090866 = null;
        view7f09028a.setOnClickListener(null);
        view7f09028a = null;
    }
}
