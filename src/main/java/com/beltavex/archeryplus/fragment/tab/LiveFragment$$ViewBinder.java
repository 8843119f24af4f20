/*
 * Wires LiveFragment's layout views to its fields and hooks the start_live button to its onClick
 * handler. bind must run before those fields are used, and unbind clears them again.
 */
package com.beltavex.archeryplus.fragment.tab;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.beltavex.archeryplus.R;

public class LiveFragment$$ViewBinder<T extends LiveFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView call looks up the view by id in source, and the description string
        // names the field or method in the error raised when the view is missing.
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = finder.castView(view, R.id.root, "field 'root'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.start_live, "method 'onClick'");
        // DebouncingOnClickListener keeps quick repeat taps from each reaching onClick, so one tap
        // starts one login or permission flow.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the four view fields are cleared, because the button is held by its listener rather
     * than by a field.
     */
    @Override public void unbind(T target) {
        target.root = null;
        target.content = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
