/*
 * Connects ReportActivity to its layout: bind stores the back, et_report and report views in the
 * activity's fields. It sends clicks on back and report to onViewClicked with the clicked view,
 * which the activity tells apart by id, and unbind clears the three fields.
 */
package com.beltavex.archeryplus.ui.topic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class ReportActivity$$ViewBinder<T extends com.beltavex.archeryplus.ui.topic.ReportActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The shared view variable is reassigned by the next lookup, so each listener is attached
        // right after its own lookup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_report, "field 'etReport'");
        target.etReport = finder.castView(view, R.id.et_report, "field 'etReport'");
        view = finder.findRequiredView(source, R.id.report, "field 'report' and method 'onViewClicked'");
        target.report = finder.castView(view, R.id.report, "field 'report'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.etReport = null;
        target.report = null;
    }
}
