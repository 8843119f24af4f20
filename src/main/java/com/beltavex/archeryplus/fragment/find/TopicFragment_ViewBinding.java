/*
 * Binds a fragment's list, refresh container, RelativeLayout root and a floating action button,
 * and forwards the button's clicks to onViewClicked through a debouncing listener. The button view
 * is held separately in sendpostView, so unbind can take its listener off once the fragment's
 * fields are cleared. A second unbind throws.
 */
package com.beltavex.archeryplus.fragment.find;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TopicFragment_ViewBinding implements Unbinder {
  private TopicFragment target;

  private View sendpostView;

  public TopicFragment_ViewBinding(final TopicFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", XRefreshView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sendpost, "field 'sendPost' and method 'onViewClicked'");
    // LastTopicFragment binds the same sendpost id as an ImageView, but here the view has to be a
    // FloatingActionButton or castView throws.
    target.sendPost = Utils.castView(view, R.id.sendpost, "field 'sendPost'", FloatingActionButton.class);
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
    TopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this binding single-use, so any later unbind fails at the check
    // above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.root = null;
    target.sendPost = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    sendpostView.setOnClickListener(null);
    sendpostView = null;
  }
}
