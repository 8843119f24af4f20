/*
 * Binds FriendListFragment's back button, add-friend button, and recycler view by id, and clears
 * them on unbind.
 */
package com.beltavex.archeryplus.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class FriendListFragment_ViewBinding implements Unbinder {
  private FriendListFragment target;

  public FriendListFragment_ViewBinding(FriendListFragment target, View source) {
    this.target = target;

    // Each lookup is type-checked, so a missing id or a mismatched view fails at bind time.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.addFriend = Utils.findRequiredViewAsType(source, R.id.add_friend, "field 'addFriend'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FriendListFragment target = this.target;
    // A second call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.addFriend = null;
    target.recyclerView = null;
  }
}
