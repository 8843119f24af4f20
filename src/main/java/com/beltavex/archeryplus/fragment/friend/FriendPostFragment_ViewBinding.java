/*
 * Binds FriendPostFragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.beltavex.archeryplus.fragment.friend;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class FriendPostFragment_ViewBinding implements Unbinder {
  private FriendPostFragment target;

  public FriendPostFragment_ViewBinding(FriendPostFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws at bind time instead of
    // leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    FriendPostFragment target = this.target;
    // The target reference is cleared first, so a second unbind call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.root = null;
    target.refreshLayout = null;
  }
}
