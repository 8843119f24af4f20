/*
 * Binds back, recycler_view and start_base_train into a TrainHomeActivity. It also attaches a
 * debounced click listener to back, start_base_train, rank and train_analise, and each listener
 * passes the tapped view to onViewClicked. Every lookup is required and throws if its id is
 * missing from the layout. unbind nulls the three fields, removes all four listeners and can run
 * only once.
 */
package com.beltavex.archeryplus.ui.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class TrainHomeActivity_ViewBinding implements Unbinder {
  private TrainHomeActivity target;

  private View backView;

  private View startBaseTrainView;

  private View rankView;

  private View trainAnaliseView;

  @UiThread
  public TrainHomeActivity_ViewBinding(TrainHomeActivity target) {
    // Lookups start from the window's decor view, so they cover the whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainHomeActivity_ViewBinding(final TrainHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.start_base_train, "field 'startBaseTrain' and method 'onViewClicked'");
    target.startBaseTrain = Utils.castView(view, R.id.start_base_train, "field 'startBaseTrain'", TextView.class);
    startBaseTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rank and train_analise are bound only for their clicks. They are not cast or stored on the
    // activity, and their views are kept here just so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.rank, "method 'onViewClicked'");
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_analise, "method 'onViewClicked'");
    trainAnaliseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainHomeActivity target = this.target;
    // A null target means bindings were already cleared, and nulling target just below makes a
    // repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.startBaseTrain = null;

    // Each listener holds the activity, so all four must be removed for the activity to be
    // released after unbind.
    backView.setOnClickListener(null);
    backView = null;
    startBaseTrainView.setOnClickListener(null);
    startBaseTrainView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    trainAnaliseView.setOnClickListener(null);
    trainAnaliseView = null;
  }
}
