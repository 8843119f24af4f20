/*
 * Fills GymFragment's eight view fields from a root view that the caller supplies. There is no
 * single-argument constructor, so the caller must pass the fragment's inflated view. unbind nulls
 * the fields, detaches the one listener and refuses a second call.
 */
package com.beltavex.archeryplus.ui.arrow_home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds GymFragment's view fields by id and routes clicks on city to onViewClicked.
 */
public class GymFragment_ViewBinding implements Unbinder {
  private GymFragment target;

  private View cityView;

  /**
   * source must contain every id below; if one is missing, construction throws and leaves the
   * fields set so far in place.
   */
  public GymFragment_ViewBinding(final GymFragment target, View source) {
    this.target = target;

    View view;
    // city is the only view stored twice, as the fragment's field and as cityView, so its listener
    // can still be removed after the field is nulled.
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onViewClicked'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the layout id differ here; renaming either side means updating this pair
    // together.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyalerview, "field 'recyclerView'", RecyclerView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.gymname = Utils.findRequiredViewAsType(source, R.id.gymname, "field 'gymname'", TextView.class);
    target.rlselectgym = Utils.findRequiredViewAsType(source, R.id.rlselectgym, "field 'rlselectgym'", RelativeLayout.class);
    target.cordinlayout = Utils.findRequiredViewAsType(source, R.id.cordinlayout, "field 'cordinlayout'", CoordinatorLayout.class);
    target.applayout = Utils.findRequiredViewAsType(source, R.id.applayout, "field 'applayout'", AppBarLayout.class);
    target.gymicon = Utils.findRequiredViewAsType(source, R.id.gymicon, "field 'gymicon'", ImageView.class);
  }

  @Override
  public void unbind() {
    GymFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city = null;
    target.recyclerView = null;
    target.background = null;
    target.gymname = null;
    target.rlselectgym = null;
    target.cordinlayout = null;
    target.applayout = null;
    target.gymicon = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    cityView.setOnClickListener(null);
    cityView = null;
  }
}
