/*
 * Binds the seven views in PerfectDetailFragment's layout to the fragment's fields and later
 * clears them again. bind finds each view by its resource id through the finder, casts it to the
 * field's type and assigns it; unbind sets the same seven fields back to null. bind must run
 * before the fragment touches any of these fields. A field added to or removed from one method
 * needs the same change in the other.
 */
package com.beltavex.archeryplus.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltavex.archeryplus.R;

public class PerfectDetailFragment$$ViewBinder<T extends PerfectDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text passed with each id names the target field, so the error findRequiredView raises
    // for a missing id points to that field.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.recycler_view_score, "field 'recyclerViewScore'");
    target.recyclerViewScore = finder.castView(view, R.id.recycler_view_score, "field 'recyclerViewScore'");
    view = finder.findRequiredView(source, R.id.target_category, "field 'targetCategory'");
    target.targetCategory = finder.castView(view, R.id.target_category, "field 'targetCategory'");
    view = finder.findRequiredView(source, R.id.round, "field 'round'");
    target.round = finder.castView(view, R.id.round, "field 'round'");
    view = finder.findRequiredView(source, R.id.arrows, "field 'arrows'");
    target.arrows = finder.castView(view, R.id.arrows, "field 'arrows'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the fragment's references to the views once they are no
    // longer bound.
    target.img = null;
    target.total = null;
    target.recyclerViewScore = null;
    target.targetCategory = null;
    target.round = null;
    target.arrows = null;
    target.distance = null;
  }
}
