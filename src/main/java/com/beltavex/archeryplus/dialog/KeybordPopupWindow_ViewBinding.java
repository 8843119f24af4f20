package com.beltavex.archeryplus.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.KeyBorderView;

/**
 * Finds the score grid and keyboard in the inflated popup view; neither has a click binding, so
 * unbind() only clears fields.
 */
public class KeybordPopupWindow_ViewBinding implements Unbinder {
  private KeybordPopupWindow target;

  public KeybordPopupWindow_ViewBinding(KeybordPopupWindow target, View source) {
    this.target = target;

    // Throws if the layout is missing the id or the view has another type, so a layout mismatch
    // fails at construction.
    target.scoreRecycler = Utils.findRequiredViewAsType(source, R.id.score_recycler, "field 'scoreRecycler'", RecyclerView.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", KeyBorderView.class);
  }

  @Override
  public void unbind() {
    KeybordPopupWindow target = this.target;
    // A repeated unbind() throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreRecycler = null;
    target.keyboard = null;
  }
}
