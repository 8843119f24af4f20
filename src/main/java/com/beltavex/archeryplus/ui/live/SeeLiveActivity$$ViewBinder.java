/*
 * Connects SeeLiveActivity's backVideo, container and tips fields to their views in the inflated
 * layout through ButterKnife, casting each lookup to the field's type.
 */
package com.beltavex.archeryplus.ui.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;

public class SeeLiveActivity$$ViewBinder<T extends SeeLiveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * If any of the three ids is missing from the layout, findRequiredView fails, so the activity
   * either gets all three views or binding stops.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_video, "field 'backVideo'");
    target.backVideo = (PLVideoTextureView) finder.castView(view, R.id.back_video, "field 'backVideo'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = (TextView) finder.castView(view, R.id.tips, "field 'tips'");
  }

  /**
   * The activity's player callbacks null-check tips because this method clears it.
   */
  @Override public void unbind(T target) {
    target.backVideo = null;
    target.container = null;
    target.tips = null;
  }
}
