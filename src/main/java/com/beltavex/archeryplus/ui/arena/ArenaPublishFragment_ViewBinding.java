/*
 * Assigns the record fragment's recycler view, refresh layout and root from its layout, and throws
 * if any of them is missing or has a different type. unbind sets them to null and throws if it is
 * called a second time.
 */
package com.beltavex.archeryplus.ui.arena;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class ArenaPublishFragment_ViewBinding implements Unbinder {
  private ArenaPublishFragment target;

  @UiThread
  public ArenaPublishFragment_ViewBinding(ArenaPublishFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArenaPublishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view tree be collected after the fragment's view is
    // destroyed.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.root = null;
  }
}
