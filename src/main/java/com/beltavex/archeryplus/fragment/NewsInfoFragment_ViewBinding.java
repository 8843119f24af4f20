/*
 * Looks up four views by id in a NewsInfoFragment's inflated layout and stores them in its fields,
 * then clears those fields on unbind. The constructor needs the layout to exist already, because
 * each lookup is required and fails when an id is missing or the view has a different type.
 */
package com.beltavex.archeryplus.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class NewsInfoFragment_ViewBinding implements Unbinder {
  private NewsInfoFragment target;

  public NewsInfoFragment_ViewBinding(NewsInfoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsInfoFragment target = this.target;
    // Only one unbind is allowed. The target reference is dropped before the fields are cleared,
    // so any later call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.root = null;
    target.content = null;
  }
}
