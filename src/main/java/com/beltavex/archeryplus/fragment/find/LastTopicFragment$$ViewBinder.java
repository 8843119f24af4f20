/*
 * Connects LastTopicFragment's recycler view, refresh layout and send button to the views with
 * matching ids, and routes send-button clicks to onViewClicked. unbind nulls the three fields.
 */
package com.beltavex.archeryplus.fragment.find;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class LastTopicFragment$$ViewBinder<T extends com.beltavex.archeryplus.fragment.find.LastTopicFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing, and castView
        // casts the view to the field's type.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.sendpost, "field 'sendPost' and method 'onViewClicked'");
        target.sendPost = finder.castView(view, R.id.sendpost, "field 'sendPost'");
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The click listener set in bind stays on the view; only the fields are cleared.
     */
    @Override public void unbind(T target) {
        target.recyclerView = null;
        target.refreshLayout = null;
        target.sendPost = null;
    }
}
