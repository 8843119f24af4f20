/*
 * Binds GroupBattleListActivity's five view fields by id and sends clicks on the back view to
 * onViewClicked; unbind clears the fields and that listener again.
 */
package com.beltavex.archeryplus.discover.topic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class GroupBattleListActivity_ViewBinding implements Unbinder {
  private GroupBattleListActivity target;

  private View backView;

  public GroupBattleListActivity_ViewBinding(GroupBattleListActivity target) {
    // With only the activity given, the window's decor view is the root in which the ids are
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public GroupBattleListActivity_ViewBinding(final GroupBattleListActivity target, View source) {
    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGroupType = Utils.findRequiredViewAsType(source, R.id.tv_group_type, "field 'tvGroupType'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GroupBattleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    this.target = null;

    target.tvGroupName = null;
    target.tvTime = null;
    target.tvGroupType = null;
    target.mRecyclerView = null;
    target.root = null;

    // Removing the listener means the back view no longer holds a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
