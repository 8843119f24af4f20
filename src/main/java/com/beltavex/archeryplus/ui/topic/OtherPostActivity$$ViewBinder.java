/*
 * Connects OtherPostActivity to its layout: bind looks up six views by resource id, stores each in
 * the activity's matching field and routes clicks on the back view to onViewClicked, while unbind
 * clears the same six fields. Every lookup is required, so bind must run once the layout is in
 * place, or the finder throws for the first absent id.
 */
package com.beltavex.archeryplus.ui.topic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class OtherPostActivity$$ViewBinder<T extends com.beltavex.archeryplus.ui.topic.OtherPostActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only feeds the finder's error message; the same view serves as
        // both the back field and the click target.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself
        // on the next main-thread message, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'textView'");
        target.textView = finder.castView(view, R.id.title, "field 'textView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        target.root = finder.castView(view, R.id.root, "field 'root'");
    }

    /**
     * Only the fields are cleared; the click listener set in bind stays on the back view.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.textView = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.content = null;
        target.root = null;
    }
}
