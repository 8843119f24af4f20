/*
 * Binds BattleScoreActivity's list, refresh layout, root, content and title views to its fields
 * through ButterKnife's Utils lookups. It also routes clicks on the back view to target.onClick().
 * unbind() clears those fields and removes the back listener it kept in view2131296588.
 */
package com.beltavex.archeryplus.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class BattleScoreActivity_ViewBinding implements Unbinder {
  private BattleScoreActivity target;

  private View view2131296588;

  /**
   * Searches the window's decor view, so the activity's layout must be inflated before this
   * constructor runs.
   */
  public BattleScoreActivity_ViewBinding(BattleScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BattleScoreActivity_ViewBinding(final BattleScoreActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    // The back view has no field on the activity. It is found only so its click can be routed, and
    // it is kept here just for unbind().
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296588 = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a double tap on back calls
    // onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BattleScoreActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.root = null;
    target.content = null;
    target.titleView = null;

    // Detaching the listener releases the reference the anonymous class holds to the activity.
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
  }
}
