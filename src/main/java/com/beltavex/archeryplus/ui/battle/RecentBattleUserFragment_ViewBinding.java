/*
 * Binds the fragment's three view fields from the inflated layout and clears them again later. The
 * constructor looks each id up in the source view and fails if a view is missing or has the wrong
 * type. unbind sets the fields to null and may run only once.
 */
package com.beltavex.archeryplus.ui.battle;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class RecentBattleUserFragment_ViewBinding implements Unbinder {
  private RecentBattleUserFragment target;

  public RecentBattleUserFragment_ViewBinding(RecentBattleUserFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecentBattleUserFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.root = null;
  }
}
