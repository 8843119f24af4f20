/*
 * Connects a TrainRecordActivity to its layout: the constructor looks up five views by id into the
 * activity's fields and sends clicks on back and date_select to the activity's onClick, and unbind
 * undoes both. The binding keeps the target and the two clicked views in its own fields, because
 * back and date_select have no field on the activity and unbind still has to reach them to remove
 * their listeners. The constructor must run once the layout is in place, and unbind may run only
 * once.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TrainRecordActivity_ViewBinding implements Unbinder {
  private TrainRecordActivity target;

  private View backView;

  private View dateSelectView;

  /**
   * Uses the window's decor view as the search root, so views are found only after the activity's
   * content view has been set; before that, the required lookups throw.
   */
  public TrainRecordActivity_ViewBinding(TrainRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainRecordActivity_ViewBinding(final TrainRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or, for the typed form, if the view is of another class.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // onClick receives the clicked view, which is how one method serves both back and date_select.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_select, "method 'onClick'");
    dateSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainRecordActivity target = this.target;
    // target is cleared before any field, so a second unbind finds it null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.content = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.date = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    backView.setOnClickListener(null);
    backView = null;
    dateSelectView.setOnClickListener(null);
    dateSelectView = null;
  }
}
