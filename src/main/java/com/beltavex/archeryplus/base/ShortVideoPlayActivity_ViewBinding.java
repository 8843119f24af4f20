/*
 * ButterKnife binding for ShortVideoPlayActivity. The constructor looks up both required views
 * under the source view, which defaults to the window's decor view, and assigns them to the
 * activity's fields. A view that is missing or of the wrong type makes the lookup fail with an
 * exception naming the field. unbind nulls both fields and may be called only once.
 */
package com.beltavex.archeryplus.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;

public class ShortVideoPlayActivity_ViewBinding implements Unbinder {
  private ShortVideoPlayActivity target;

  public ShortVideoPlayActivity_ViewBinding(ShortVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShortVideoPlayActivity_ViewBinding(ShortVideoPlayActivity target, View source) {
    this.target = target;

    target.videoTextureView = Utils.findRequiredViewAsType(source, R.id.videoTextureView, "field 'videoTextureView'", PLVideoTextureView.class);
    target.jzvideoview = Utils.findRequiredViewAsType(source, R.id.jzvideoview, "field 'jzvideoview'", JZVideoPlayerStandard.class);
  }

  @Override
  public void unbind() {
    ShortVideoPlayActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoTextureView = null;
    target.jzvideoview = null;
  }
}
