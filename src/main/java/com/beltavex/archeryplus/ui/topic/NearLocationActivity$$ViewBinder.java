/*
 * Finds the title, search field and list views of NearLocationActivity and stores them in its
 * fields, then wires the complete and cancel buttons to the one onViewClicked(View), which tells
 * them apart by the clicked view's ID. unbind clears the three fields; the buttons keep no field
 * and are reached only through their listeners.
 */
package com.beltavex.archeryplus.ui.topic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class NearLocationActivity$$ViewBinder<T extends NearLocationActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.title = finder.castView(
                (view = finder.findRequiredView(source, R.id.title, "field 'title'")), R.id.title, "field 'title'");
        target.editText = finder
                .castView((view = finder.findRequiredView(source, R.id.et_search, "field 'editText'")), R.id
                                .et_search,
                        "field 'editText'");
        target.recyclerView = finder
                .castView((view = finder.findRequiredView(source, R.id.recyalerview, "field " +
                        "'recyclerView'")), R.id.recyalerview,
                        "field 'recyclerView'");
        // Only the method is named in the description because no field holds this button.
        view = finder.findRequiredView(source, R.id.complete, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // Passing the clicked view lets onViewClicked switch on its ID.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    public void unbind(T target) {
        target.title = null;
        target.editText = null;
        target.recyclerView = null;
    }
}
