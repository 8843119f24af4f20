/*
 * Binds the four view fields of LastTopicFragment from the inflated layout and sends taps on the
 * add button to onViewClicked through ButterKnife's debouncing listener, which drops rapid repeat
 * taps. unbind clears those fields and the listener. Calling unbind a second time throws
 * IllegalStateException, because the first call nulls target.
 */
package com.beltavex.archeryplus.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class LastTopicFragment_ViewBinding implements Unbinder {
  private LastTopicFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View addView;

  @UiThread
  public LastTopicFragment_ViewBinding(final LastTopicFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has the wrong type; the quoted text names the
    // field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", XRefreshView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeat call fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.add = null;
    target.rl_head = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
