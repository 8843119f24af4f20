/*
 * Binds TrainVideoActivity's back and recyclerView fields from a root view and sends back clicks
 * to the activity's no-argument onViewClicked. unbind clears both fields and the listener.
 */
package com.beltavex.archeryplus.ui.train;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class TrainVideoActivity_ViewBinding implements Unbinder {
  private TrainVideoActivity target;

  private View backClick;

  /**
   * Searches from the window decor view, so the activity's content must already be set.
   */
  public TrainVideoActivity_ViewBinding(TrainVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainVideoActivity_ViewBinding(final TrainVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrainVideoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;

    // Detaching the listener releases the activity that it captures.
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
