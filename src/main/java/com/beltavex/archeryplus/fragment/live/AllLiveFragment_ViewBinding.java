/*
 * Binds AllLiveFragment's four view fields by looking each id up in the inflated view and casting
 * it to the field's type. unbind clears the same four fields again.
 */
package com.beltavex.archeryplus.fragment.live;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class AllLiveFragment_ViewBinding implements Unbinder {
  private AllLiveFragment target;

  public AllLiveFragment_ViewBinding(AllLiveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or of another type; the quoted field name
    // identifies the field in that error.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    AllLiveFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.content = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
