/*
 * Binds MultyVideoController's fields to views in the control bar and wires close and share to its
 * onClick through debounced listeners. unbind undoes both and may be called only once. The
 * constructor throws if any id is missing under source or the view has the wrong type.
 */
package com.beltavex.archeryplus.ui.video;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class MultyVideoController_ViewBinding implements Unbinder {
  private MultyVideoController target;

  /**
   * Cached close view, kept only so unbind can detach its listener; the next field does the same
   * for share.
   */
  private View view7f09026a;

  private View view7f0908ca;

  public MultyVideoController_ViewBinding(final MultyVideoController target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", CheckBox.class);
    // score is bound even when the controller later hides it, so the layout must still contain it.
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // share has no field on the controller; only its click is wired.
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    view7f0908ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MultyVideoController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.seekBar = null;
    target.total = null;
    target.play = null;
    target.score = null;
    target.close = null;

    // Detaching the listeners removes the views' references to the controller.
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
    view7f0908ca.setOnClickListener(null);
    view7f0908ca = null;
  }
}
