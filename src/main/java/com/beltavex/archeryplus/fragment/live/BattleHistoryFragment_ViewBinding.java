/*
 * Takes a fragment's FrameLayout root, RelativeLayout content, list and refresh container from its
 * root view, and hooks the start_live button up to the fragment's onClick. The button is held only
 * in startLiveView, whose sole use is to let unbind remove the listener. unbind also clears the
 * four fragment fields and fails if it is repeated.
 */
package com.beltavex.archeryplus.fragment.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class BattleHistoryFragment_ViewBinding implements Unbinder {
  private BattleHistoryFragment target;

  private View startLiveView;

  public BattleHistoryFragment_ViewBinding(final BattleHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
    // root and content use different layout types here (FrameLayout and RelativeLayout) than on
    // the LinearLayout-based list screens, so the cast type has to follow this fragment's own
    // layout.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    // The button is only given a click listener here, not stored in a field.
    view = Utils.findRequiredView(source, R.id.start_live, "method 'onClick'");
    startLiveView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so rapid taps do not run onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BattleHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    target.root = null;
    target.content = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    startLiveView.setOnClickListener(null);
    startLiveView = null;
  }
}
