/*
 * Wires the search screen's views into a SearchFindActivity. bind looks up each required view by
 * its resource ID in the source and casts it into the matching target field. The search, clear and
 * back views also get a debouncing click listener that forwards to target.onClick. unbind clears
 * the same fields, so bind must run before the fields are read, and unbind after they are no
 * longer needed.
 */
package com.beltavex.archeryplus.fragment.find;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class SearchFindActivity$$ViewBinder<T extends SearchFindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // The description string names both the field and the method, so a missing view reports both
    // uses; the debouncing listener drops rapid repeat taps before they reach onClick.
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = finder.castView(view, R.id.clear, "field 'clear'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    // The back view is only given a click handler, so it has no field to cast into or to clear in
    // unbind.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.search = null;
    target.clear = null;
    target.etSearch = null;
  }
}
