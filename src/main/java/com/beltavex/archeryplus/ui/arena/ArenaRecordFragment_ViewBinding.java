/*
 * Binds ArenaRecordFragment's list, refresh layout and root container to views under the given
 * source view, and clears them in unbind; no click listeners are attached. Each lookup throws if
 * its id is missing or the view has the wrong type.
 */
package com.beltavex.archeryplus.ui.arena;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class ArenaRecordFragment_ViewBinding implements Unbinder {
  private ArenaRecordFragment target;

  public ArenaRecordFragment_ViewBinding(ArenaRecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArenaRecordFragment target = this.target;
    // Only one unbind is allowed, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.root = null;
  }
}
