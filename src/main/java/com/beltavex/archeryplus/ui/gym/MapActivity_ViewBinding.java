/*
 * Connects MapActivity's annotated fields and its back-button handler to views in the inflated
 * layout, and undoes this on unbind. The constructor looks up each id in the source view and fails
 * if one is missing or has the wrong type. It keeps the back view so that its listener can be
 * removed later.
 */
package com.beltavex.archeryplus.ui.gym;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.beltavex.archeryplus.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View backView;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set
   * when this runs.
   */
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.activityMap = Utils.findRequiredViewAsType(source, R.id.activity_map, "field 'activityMap'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMapView = null;
    target.activityMap = null;

    // The listener is cleared on the stored view so that the view no longer holds the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
