/*
 * Binds the three views of a PersonalLiveActivity layout to its fields; the one-argument
 * constructor searches the whole window's decor view, and each lookup fails when the id is absent
 * or of another type. unbind() nulls all three fields.
 */
package com.beltavex.archeryplus.ui.live;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.beltavex.archeryplus.R;

public class PersonalLiveActivity_ViewBinding implements Unbinder {
  private PersonalLiveActivity target;

  public PersonalLiveActivity_ViewBinding(PersonalLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalLiveActivity_ViewBinding(PersonalLiveActivity target, View source) {
    this.target = target;

    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", SurfaceView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.txCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'txCloudVideoView'", TXCloudVideoView.class);
  }

  @Override
  public void unbind() {
    PersonalLiveActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.container = null;
    target.txCloudVideoView = null;
  }
}
