/*
 * ButterKnife binding for ShortVideoPlayKsyActivity. The constructor finds six required views
 * under the source view, which defaults to the decor view, and assigns them to the activity's
 * fields. A missing view or a wrong type fails with an exception naming the field. unbind sets
 * every field to null, including ksyPlayer, and a second call throws.
 */
package com.beltavex.archeryplus.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ksyun.media.player.KSYTextureView;
import com.beltavex.archeryplus.R;

public class ShortVideoPlayKsyActivity_ViewBinding implements Unbinder {
  private ShortVideoPlayKsyActivity target;

  public ShortVideoPlayKsyActivity_ViewBinding(ShortVideoPlayKsyActivity target) {
    // The whole window's decor view is the search root, so the ids may lie anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShortVideoPlayKsyActivity_ViewBinding(ShortVideoPlayKsyActivity target, View source) {
    this.target = target;

    // Some layout ids differ from the field names: surface is bound to ksyPlayer and seek_bar to
    // seekbar. The quoted text names the field in any lookup error.
    target.ksyPlayer = Utils.findRequiredViewAsType(source, R.id.surface, "field 'ksyPlayer'", KSYTextureView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekbar'", SeekBar.class);
    target.playbutton = Utils.findRequiredViewAsType(source, R.id.playbutton, "field 'playbutton'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ShortVideoPlayKsyActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ksyPlayer = null;
    target.progress = null;
    target.total = null;
    target.seekbar = null;
    target.playbutton = null;
    target.parent = null;
  }
}
