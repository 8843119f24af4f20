/*
 * Connects DrygoodsCollectionFragment's three view fields to views found by id in the inflated
 * layout, and clears them again in unbind.
 */
package com.beltavex.archeryplus.discover.topic;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.beltavex.archeryplus.R;

public class DrygoodsCollectionFragment_ViewBinding implements Unbinder {
  private DrygoodsCollectionFragment target;

  public DrygoodsCollectionFragment_ViewBinding(DrygoodsCollectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DrygoodsCollectionFragment target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.root = null;
  }
}
