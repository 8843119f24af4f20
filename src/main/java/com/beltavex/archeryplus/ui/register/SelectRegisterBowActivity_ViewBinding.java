/*
 * Binds the recycler view and the next button of the bow-selection screen into
 * SelectRegisterBowActivity. Clicks on next call the activity's no-argument onViewClicked. The
 * next view is kept here so unbind can remove its listener; unbind nulls both fields and throws if
 * it is called twice.
 */
package com.beltavex.archeryplus.ui.register;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class SelectRegisterBowActivity_ViewBinding implements Unbinder {
  private SelectRegisterBowActivity target;

  private View nextClickView;

  @UiThread
  public SelectRegisterBowActivity_ViewBinding(SelectRegisterBowActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRegisterBowActivity_ViewBinding(final SelectRegisterBowActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRegisterBowActivity target = this.target;
    // The guard stops a second unbind from calling setOnClickListener on the already-nulled
    // nextClickView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.next = null;

    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
