/*
 * Binds BattleLiveFragment's root, content, recycler view and refresh layout fields to their
 * layout ids, and unbind nulls all four. No click handler is connected here.
 */
package com.beltavex.archeryplus.fragment.live;

import android.view.View;

import butterknife.ButterKnife;

import com.beltavex.archeryplus.R;

public class BattleLiveFragment$$ViewBinder<T extends BattleLiveFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.root, "field 'root'");
        // castView checks the found view against the field's type, so the layout's views must
        // match the fragment's field types; here root and content are LinearLayouts.
        target.root = finder.castView(view, R.id.root, "field 'root'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.root = null;
        target.content = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
