/*
 * Connects the fragment's views to its fields and to its click handler through the ButterKnife
 * finder. bind looks up each view by resource id and casts it into the matching field. It also
 * attaches a listener that passes taps on the date, condition, go-train and train-record views to
 * the single onViewClicked method, which then switches on the view id. unbind clears the nine view
 * fields so the fragment no longer holds them once its layout is gone, and bind must run again
 * before those fields are used.
 */
package com.beltavex.archeryplus.fragment.battle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.Chart;

public class TrainFragment$$ViewBinder<T extends TrainFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.date, "field 'date' and method 'onViewClicked'");
        target.date = finder.castView(view, R.id.date, "field 'date'");
        // DebouncingOnClickListener drops repeated taps that land before the first one is
        // processed, so a double tap does not open two popups or two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.condition, "field 'condition' and method 'onViewClicked'");
        target.condition = finder.castView(view, R.id.condition, "field 'condition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.current_date, "field 'currentDate'");
        target.currentDate = finder.castView(view, R.id.current_date, "field 'currentDate'");
        view = finder.findRequiredView(source, R.id.count, "field 'count'");
        target.count = finder.castView(view, R.id.count, "field 'count'");
        view = finder.findRequiredView(source, R.id.arrow_count, "field 'arrowCount'");
        target.arrowCount = finder.castView(view, R.id.arrow_count, "field 'arrowCount'");
        view = finder.findRequiredView(source, R.id.average, "field 'average'");
        target.average = finder.castView(view, R.id.average, "field 'average'");
        view = finder.findRequiredView(source, R.id.recycler_record, "field 'recyclerRecord'");
        target.recyclerRecord = finder.castView(view, R.id.recycler_record, "field 'recyclerRecord'");
        view = finder.findRequiredView(source, R.id.go_train, "field 'goTrain' and method 'onViewClicked'");
        target.goTrain = finder.castView(view, R.id.go_train, "field 'goTrain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.chart, "field 'roundChart'");
        target.roundChart = finder.castView(view, R.id.chart, "field 'roundChart'");
        // The train-record view is looked up only to attach a click listener and has no field, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.train_record, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.date = null;
        target.condition = null;
        target.currentDate = null;
        target.count = null;
        target.arrowCount = null;
        target.average = null;
        target.recyclerRecord = null;
        target.goTrain = null;
        target.roundChart = null;
    }
}
