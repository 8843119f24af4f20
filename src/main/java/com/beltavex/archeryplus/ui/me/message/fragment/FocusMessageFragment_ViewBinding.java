package com.beltavex.archeryplus.ui.me.message.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

/**
 * Binds FocusMessageFragment's view fields by id; each lookup is required.
 */
public class FocusMessageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null here is the only record that unbind has already run.
   */
  private FocusMessageFragment target;

  /**
   * The fields are assigned directly from this class, so they cannot be private in
   * FocusMessageFragment. source must be the fragment's inflated view.
   */
  public FocusMessageFragment_ViewBinding(FocusMessageFragment target, View source) {
    this.target = target;

    // findRequiredView fails if the layout lacks this id. Every one of the four views is
    // mandatory.
    // castView checks that the found view fits the field's declared type.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    FocusMessageFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that runs once its view is gone must
    // check them.
    target.root = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.refreshLayout = null;
  }
}
