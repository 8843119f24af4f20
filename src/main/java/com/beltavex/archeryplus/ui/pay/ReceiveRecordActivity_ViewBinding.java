/*
 * Connects ReceiveRecordActivity's four view fields and its back button to the activity's view
 * tree, and disconnects them in unbind.
 */
package com.beltavex.archeryplus.ui.pay;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class ReceiveRecordActivity_ViewBinding implements Unbinder {
  private ReceiveRecordActivity target;

  private View backView;

  @UiThread
  public ReceiveRecordActivity_ViewBinding(ReceiveRecordActivity target) {
    // With no source given, the window's decor view is searched. The content view must therefore
    // be set first, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveRecordActivity_ViewBinding(final ReceiveRecordActivity target, View source) {
    this.target = target;

    // Every lookup is required: ButterKnife throws IllegalStateException naming the field if an id
    // is absent or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // Debouncing drops a repeat click that arrives before the first one has been handled, so back
    // acts once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveRecordActivity target = this.target;
    // Calling unbind twice throws here. The listener is removed last, so the back view no longer
    // refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.content = null;
    target.root = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
