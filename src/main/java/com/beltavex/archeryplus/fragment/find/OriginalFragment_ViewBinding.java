/*
 * Binds a fragment's list, refresh container and its content and root LinearLayouts from one root
 * view, without any click listeners. unbind clears those four fields and throws if the binding was
 * already cleared.
 */
package com.beltavex.archeryplus.fragment.find;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class OriginalFragment_ViewBinding implements Unbinder {
  private OriginalFragment target;

  public OriginalFragment_ViewBinding(OriginalFragment target, View source) {
    this.target = target;

    // These are the same four ids and view types as in NewsFragment_ViewBinding, so a layout
    // change to either id affects both bindings.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OriginalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws and does no further work.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.content = null;
    target.root = null;
  }
}
