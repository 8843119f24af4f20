/*
 * Wires the training-preparation screen's views into TrainPrepareActivity's fields. Clicks on the
 * back image and the start button go to the activity's onViewClicked method. The constructor must
 * run after the activity's layout is set, because every lookup is required and fails when a view
 * is absent. unbind reverses the work once: it nulls the fields and removes both listeners.
 */
package com.beltavex.archeryplus.ui.train;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.beltavex.archeryplus.R;

public class TrainPrepareActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null target marks the bindings as already
   * cleared.
   */
  private TrainPrepareActivity target;

  /**
   * Kept only so unbind can detach the back view's click listener after the activity's field is
   * nulled.
   */
  private View view2131297321;

  private View view2131298508;

  public TrainPrepareActivity_ViewBinding(TrainPrepareActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public TrainPrepareActivity_ViewBinding(final TrainPrepareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131297321 = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewBamian = Utils.findRequiredViewAsType(source, R.id.recycler_view_bamian, "field 'recyclerViewBamian'", RecyclerView.class);
    // recyclerPersonal and recyclerViewTag are typed as SwipeMenuRecyclerView, so the layout must
    // use that class for these ids or the cast fails.
    target.recyclerPersonal = Utils.findRequiredViewAsType(source, R.id.recycler_view_arrow, "field 'recyclerPersonal'", SwipeMenuRecyclerView.class);
    target.recyclerViewProfessional = Utils.findRequiredViewAsType(source, R.id.recycler_view_professional, "field 'recyclerViewProfessional'", RecyclerView.class);
    target.recyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recyclerViewTag, "field 'recyclerViewTag'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.start_train, "field 'startTrain' and method 'onViewClicked'");
    target.startTrain = Utils.castView(view, R.id.start_train, "field 'startTrain'", Button.class);
    view2131298508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TrainPrepareActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.recyclerViewBamian = null;
    target.recyclerPersonal = null;
    target.recyclerViewProfessional = null;
    target.recyclerViewTag = null;
    target.startTrain = null;

    // Listeners are removed through the kept view references, because the matching fields on the
    // activity were already set to null above.
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131298508.setOnClickListener(null);
    view2131298508 = null;
  }
}
