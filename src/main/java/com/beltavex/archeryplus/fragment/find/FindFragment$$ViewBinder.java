/*
 * Connects FindFragment's view pager, search icon and sliding tab layout to the views with
 * matching ids in the given source. unbind nulls those three fields so the fragment keeps no views
 * once unbound.
 */
package com.beltavex.archeryplus.fragment.find;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.beltavex.archeryplus.R;

public class FindFragment$$ViewBinder<T extends com.beltavex.archeryplus.fragment.find.FindFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted field description when the id is missing, and castView
        // casts the found view to the field's type.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.search, "field 'ivserach'");
        target.ivserach = finder.castView(view, R.id.search, "field 'ivserach'");
        view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
        target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    }

    @Override public void unbind(T target) {
        target.viewpager = null;
        target.ivserach = null;
        target.tablayout = null;
    }
}
