/*
 * Connects BountyRankFragment to its inflated view. Each bound id is looked up in source, checked
 * against the field's type and stored into the fragment's fields, and an exception is thrown if
 * one is absent. unbind nulls those fields and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.beltavex.archeryplus.ui.bounty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class BountyRankFragment_ViewBinding implements Unbinder {
  private BountyRankFragment target;

  public BountyRankFragment_ViewBinding(BountyRankFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshView'", XRefreshView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BountyRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes the null check above catch a repeated unbind.
    this.target = null;

    target.recyclerView = null;
    target.refreshView = null;
    target.root = null;
    target.content = null;
    target.bg = null;
  }
}
