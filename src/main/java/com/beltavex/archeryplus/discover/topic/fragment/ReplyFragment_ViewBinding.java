/*
 * Wires ReplyFragment's recyclerView to the child with id recycler_view when built, and sets it
 * back to null in unbind.
 */
package com.beltavex.archeryplus.discover.topic.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Binds ReplyFragment's view field by id; each lookup is required.
 */
public class ReplyFragment_ViewBinding implements Unbinder {
  private ReplyFragment target;

  public ReplyFragment_ViewBinding(ReplyFragment target, View source) {
    this.target = target;

    // Utils throws if source has no recycler_view or it is not a RecyclerView, so a layout change
    // fails here rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a second unbind call throw instead of running twice.
    this.target = null;

    target.recyclerView = null;
  }
}
