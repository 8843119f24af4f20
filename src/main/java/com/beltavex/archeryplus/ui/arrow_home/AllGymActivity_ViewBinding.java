/*
 * Connects AllGymActivity to its layout. Each field is found by id under a root view and cast to
 * its declared type. Clicks on selectcity and back go to the activity's onClick. The constructor
 * must run after the layout is in place. unbind undoes every assignment once, and a second call
 * throws.
 */
package com.beltavex.archeryplus.ui.arrow_home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class AllGymActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private AllGymActivity target;

  private View selectcityView;

  private View backView;

  public AllGymActivity_ViewBinding(AllGymActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AllGymActivity_ViewBinding(final AllGymActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if no view has this id, and the description
    // string names the missing field and method in the error text.
    view = Utils.findRequiredView(source, R.id.selectcity, "field 'selectcity' and method 'onClick'");
    target.selectcity = Utils.castView(view, R.id.selectcity, "field 'selectcity'", TextView.class);
    selectcityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshView'", XRefreshView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllGymActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectcity = null;
    target.refreshView = null;
    target.recyclerview = null;
    target.tips = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    selectcityView.setOnClickListener(null);
    selectcityView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
