/*
 * Binds GaoDeActivity's back button, title and map view by id, and forwards back clicks to the
 * activity's onClick. unbind clears those fields and the back listener, and may run only once.
 */
package com.beltavex.archeryplus.ui.arrow_home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.beltavex.archeryplus.R;

public class GaoDeActivity_ViewBinding implements Unbinder {
  private GaoDeActivity target;

  private View backView;

  public GaoDeActivity_ViewBinding(GaoDeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GaoDeActivity_ViewBinding(final GaoDeActivity target, View source) {
    this.target = target;

    View view;
    // The same view is stored as mBack and also given the click listener, so it is looked up once
    // and then cast to ImageView. A different widget type at this id makes castView throw.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    GaoDeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind call throws even if a step below fails.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMapView = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
