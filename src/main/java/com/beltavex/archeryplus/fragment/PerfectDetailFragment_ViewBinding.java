/*
 * Binds seven display views of a PerfectDetailFragment into its fields by id, with no click
 * handling; unbind nulls those fields, and a second call throws IllegalStateException.
 */
package com.beltavex.archeryplus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Holds only the target, because without listeners there are no views to keep for unbind.
 */
public class PerfectDetailFragment_ViewBinding implements Unbinder {
  private PerfectDetailFragment target;

  public PerfectDetailFragment_ViewBinding(PerfectDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or its view is not of the named class,
    // so the layout must supply all seven ids as those types.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.recyclerViewScore = Utils.findRequiredViewAsType(source, R.id.recycler_view_score, "field 'recyclerViewScore'", RecyclerView.class);
    target.targetCategory = Utils.findRequiredViewAsType(source, R.id.target_category, "field 'targetCategory'", TextView.class);
    target.round = Utils.findRequiredViewAsType(source, R.id.round, "field 'round'", TextView.class);
    target.arrows = Utils.findRequiredViewAsType(source, R.id.arrows, "field 'arrows'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
  }

  @Override
  public void unbind() {
    PerfectDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes the check above fire on a repeated unbind.
    this.target = null;

    target.img = null;
    target.total = null;
    target.recyclerViewScore = null;
    target.targetCategory = null;
    target.round = null;
    target.arrows = null;
    target.distance = null;
  }
}
