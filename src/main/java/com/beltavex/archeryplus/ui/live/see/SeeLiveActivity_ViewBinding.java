/*
 * Finds SeeLiveActivity's four layout views and stores them in its fields, either from the
 * window's decor view or from a given root. unbind nulls the fields, and a second call throws.
 */
package com.beltavex.archeryplus.ui.live.see;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;

public class SeeLiveActivity_ViewBinding implements Unbinder {
  private SeeLiveActivity target;

  public SeeLiveActivity_ViewBinding(SeeLiveActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SeeLiveActivity_ViewBinding(SeeLiveActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is the wrong class.
    target.backVideo = Utils.findRequiredViewAsType(source, R.id.back_video, "field 'backVideo'", PLVideoTextureView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
  }

  @Override
  public void unbind() {
    SeeLiveActivity target = this.target;
    // The target is cleared first, so any repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backVideo = null;
    target.container = null;
    target.progressBar = null;
    target.tips = null;
  }
}
