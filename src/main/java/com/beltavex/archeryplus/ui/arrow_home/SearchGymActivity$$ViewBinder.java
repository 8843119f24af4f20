/*
 * Connects SearchGymActivity's view fields and click handling to a layout. bind looks up each id
 * in source and casts the view into the matching target field. It also attaches debounced click
 * listeners to the search, clear and back views, and all three call target.onClick. The back view
 * gets only a listener and no field. unbind later sets the eight fields back to null, so the
 * activity must not use them after that.
 */
package com.beltavex.archeryplus.ui.arrow_home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class SearchGymActivity$$ViewBinder<T extends SearchGymActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: the finder fails with the quoted description if the id is
        // missing from source, and the cast then assigns the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = finder.castView(view, R.id.root, "field 'root'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
        target.tips = finder.castView(view, R.id.tips, "field 'tips'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        // One lookup serves both the field and the click handler, so its description names both.
        view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
        target.search = finder.castView(view, R.id.search, "field 'search'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
        target.clear = finder.castView(view, R.id.clear, "field 'clear'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        // back is looked up only for its listener; with no field to fill, unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.root = null;
        target.content = null;
        target.tips = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.search = null;
        target.clear = null;
        target.etSearch = null;
    }
}
