/*
 * Binds MissionActivity's views in ButterKnife fashion. The constructor finds the back button,
 * list and refresh layout by id in source, casts them, and stores them in the target's fields. It
 * also sends debounced taps on back to onViewClicked. unbind reverses this and may run only once
 * per binding.
 */
package com.beltavex.integral;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

/**
 * Binds MissionActivity's view fields by id and routes clicks on back to onViewClicked.
 */
public class MissionActivity_ViewBinding implements Unbinder {
  private MissionActivity target;

  private View backView;

  public MissionActivity_ViewBinding(MissionActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MissionActivity_ViewBinding(final MissionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. Its text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind can remove the click listener later.
    backView = view;
    // DebouncingOnClickListener ignores further taps that come right after a handled one, so
    // onViewClicked is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    MissionActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
