/*
 * Binds a JfGroupBattleListActivity's views and click handlers to views found under a source view,
 * and clears them again in unbind. The constructor looks up the title text and the recycler view.
 * It then sends clicks on the back and rule views to the target's onViewClicked, passing the
 * clicked view so the target can tell the two apart. Both clickable views are kept in fields so
 * unbind can detach their listeners.
 */
package com.beltavex.archeryplus.discover.topic;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class JfGroupBattleListActivity_ViewBinding implements Unbinder {
  private JfGroupBattleListActivity target;

  private View view2131296588;

  private View view2131297640;

  /**
   * Uses the window's decor view as the source, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public JfGroupBattleListActivity_ViewBinding(JfGroupBattleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JfGroupBattleListActivity_ViewBinding(final JfGroupBattleListActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'topTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Required lookups throw if the id is missing, naming the field or method in the message.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_rule, "method 'onViewClicked'");
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JfGroupBattleListActivity target = this.target;
    // A second call throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous listeners' references back to the target.
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
  }
}
