/*
 * Copies the three views of SeeLiveActivity's layout into the activity's fields, each found by id
 * in a root view and checked against its field's type. unbind sets those fields back to null.
 */
package com.beltavex.archeryplus.ui.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class SeeLiveActivity_ViewBinding implements Unbinder {
  private SeeLiveActivity target;

  /**
   * Searches the window's decor view, so the activity's content must already be in place.
   */
  public SeeLiveActivity_ViewBinding(SeeLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeeLiveActivity_ViewBinding(SeeLiveActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at once, and the message names the field.
    target.backVideo = Utils.findRequiredViewAsType(source, R.id.back_video, "field 'backVideo'", PLVideoTextureView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    SeeLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backVideo = null;
    target.container = null;
    target.tips = null;
  }
}
