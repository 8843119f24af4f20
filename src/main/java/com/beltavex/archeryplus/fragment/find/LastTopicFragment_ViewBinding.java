/*
 * Binds a fragment's list, pull-to-refresh container and post button from its root view, and
 * forwards clicks on the button to onViewClicked through a debouncing listener. The button is also
 * held in sendpostView, so unbind can detach that listener once the fragment's three fields are
 * cleared.
 */
package com.beltavex.archeryplus.fragment.find;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class LastTopicFragment_ViewBinding implements Unbinder {
  private LastTopicFragment target;

  private View sendpostView;

  public LastTopicFragment_ViewBinding(final LastTopicFragment target, View source) {
    this.target = target;

    View view;
    // These ids use the camel-case recyclerView and refreshLayout, unlike the recycler_view and
    // refresh_layout ids that several other screens use for the same kinds of view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.sendpost, "field 'sendPost' and method 'onViewClicked'");
    target.sendPost = Utils.castView(view, R.id.sendpost, "field 'sendPost'", ImageView.class);
    sendpostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LastTopicFragment target = this.target;
    // Any second unbind throws here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.sendPost = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    sendpostView.setOnClickListener(null);
    sendpostView = null;
  }
}
