/*
 * Connects AllGymActivity's four annotated view fields and both click handlers to views found
 * under a root view, and removes them again in unbind. Clicks on the city label and the back
 * button pass through DebouncingOnClickListener to the activity's onClick. unbind works once; a
 * second call throws.
 */
package com.beltavex.archeryplus.discover.gym;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class AllGymActivity_ViewBinding implements Unbinder {
  private AllGymActivity target;

  private View selectCityView;


  private View backView;

  public AllGymActivity_ViewBinding(AllGymActivity target) {
    // Uses the activity's decor view as the search root, so the activity's layout must already be
    // set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AllGymActivity_ViewBinding(AllGymActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.selectcity, "field 'selectcity' and method 'onClick'");
    target.selectcity = Utils.castView(view, R.id.selectcity, "field 'selectcity'", TextView.class);
    // Kept so that unbind can remove this listener.
    selectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshView'", XRefreshView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // The back button has no field and is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AllGymActivity target = this.target;
    // target is nulled below, so this guard makes each binding unbindable exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectcity = null;
    target.refreshView = null;
    target.recyclerview = null;
    target.tips = null;

    // Listeners are detached before the view references are dropped, so the views stop calling
    // into the activity.
    selectCityView.setOnClickListener(null);
    selectCityView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
