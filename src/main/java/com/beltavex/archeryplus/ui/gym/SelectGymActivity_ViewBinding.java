/*
 * Looks up SelectGymActivity's five bound views by id in the inflated layout and assigns them to
 * its fields; unbind clears them again. Each lookup fails with an exception naming the field if
 * the id is missing or the view has another type.
 */
package com.beltavex.archeryplus.ui.gym;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.beltavex.archeryplus.R;

public class SelectGymActivity_ViewBinding implements Unbinder {
  private SelectGymActivity target;

  public SelectGymActivity_ViewBinding(SelectGymActivity target) {
    // Searches from the window's decor view, so the content layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SelectGymActivity_ViewBinding(SelectGymActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.cordinlayout = Utils.findRequiredViewAsType(source, R.id.cordinlayout, "field 'cordinlayout'", CoordinatorLayout.class);
    target.applayout = Utils.findRequiredViewAsType(source, R.id.applayout, "field 'applayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    SelectGymActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer references its views after unbinding.
    target.recyclerView = null;
    target.cordinlayout = null;
    target.applayout = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
  }
}
