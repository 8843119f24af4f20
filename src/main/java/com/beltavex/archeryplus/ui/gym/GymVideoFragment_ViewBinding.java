/*
 * Looks up the video view and play image by id in the given source view and assigns them to
 * GymVideoFragment's fields. unbind nulls both fields and throws IllegalStateException if called a
 * second time.
 */
package com.beltavex.archeryplus.ui.gym;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoView;
import com.beltavex.archeryplus.R;

public class GymVideoFragment_ViewBinding implements Unbinder {
  private GymVideoFragment target;

  /**
   * No listeners are attached here, since the fragment wires its own in afterBindView, so unbind
   * only has fields to clear.
   */
  @UiThread
  public GymVideoFragment_ViewBinding(GymVideoFragment target, View source) {
    this.target = target;

    target.plVideoView = Utils.findRequiredViewAsType(source, R.id.pl_videoview, "field 'plVideoView'", PLVideoView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GymVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plVideoView = null;
    target.play = null;
  }
}
