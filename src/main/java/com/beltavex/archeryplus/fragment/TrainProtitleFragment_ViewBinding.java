/*
 * Binds the bow label and the two count views of a TrainProtitleFragment by id, failing on any
 * missing or mismatched view. unbind nulls them again, which is what the fragment's null check on
 * count relies on.
 */
package com.beltavex.archeryplus.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class TrainProtitleFragment_ViewBinding implements Unbinder {
  private TrainProtitleFragment target;

  public TrainProtitleFragment_ViewBinding(TrainProtitleFragment target, View source) {
    this.target = target;

    target.bowInfo = Utils.findRequiredViewAsType(source, R.id.bow_info, "field 'bowInfo'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainProtitleFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bowInfo = null;
    target.count = null;
    target.arrow = null;
  }
}
