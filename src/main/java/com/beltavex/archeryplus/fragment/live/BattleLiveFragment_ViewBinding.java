/*
 * Binds a fragment's root and content LinearLayouts, list and refresh container from its root
 * view, with no click handling. Each lookup throws on a missing id or a wrong view type, so a
 * layout that lacks any of the four cannot be bound at all.
 */
package com.beltavex.archeryplus.fragment.live;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class BattleLiveFragment_ViewBinding implements Unbinder {
  private BattleLiveFragment target;

  public BattleLiveFragment_ViewBinding(BattleLiveFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    BattleLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null here is what makes a second unbind throw at the line above.
    this.target = null;

    target.root = null;
    target.content = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
