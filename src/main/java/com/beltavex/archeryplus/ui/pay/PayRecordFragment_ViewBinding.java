/*
 * Connects PayRecordFragment's four view fields to views in its inflated layout, and disconnects
 * them again in unbind.
 */
package com.beltavex.archeryplus.ui.pay;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class PayRecordFragment_ViewBinding implements Unbinder {
  private PayRecordFragment target;

  @UiThread
  public PayRecordFragment_ViewBinding(PayRecordFragment target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws IllegalStateException naming the field if the id
    // is missing or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayRecordFragment target = this.target;
    // A second unbind fails here. The target is cleared before its fields, so the binding keeps no
    // reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.content = null;
    target.root = null;
  }
}
