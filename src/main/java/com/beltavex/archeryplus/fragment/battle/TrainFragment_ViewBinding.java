/*
 * Binds a training screen's date and condition text views, summary text fields, record list, chart
 * and two image buttons from one root view. Four views (date, condition, go_train and
 * train_record) send clicks to the fragment's single onViewClicked, which receives the clicked
 * view. Each of those four is also kept in a field of this class, so that unbind can remove its
 * listener. unbind nulls every fragment field and may be called only once.
 */
package com.beltavex.archeryplus.fragment.battle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.Chart;

public class TrainFragment_ViewBinding implements Unbinder {
  private TrainFragment target;

  /**
   * This field and the next three exist only so unbind can reach the clicked views. They hold the
   * same view objects as the fragment fields, where the fragment has one.
   */
  private View dateView;

  private View conditionView;

  private View goTrainView;

  private View trainRecordView;

  public TrainFragment_ViewBinding(final TrainFragment target, View source) {
    this.target = target;

    View view;
    // The plain view from findRequiredView gets the listener. The cast copy goes to the fragment,
    // and a view that is not a TextView makes castView throw.
    view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onViewClicked'");
    target.date = Utils.castView(view, R.id.date, "field 'date'", TextView.class);
    dateView = view;
    // The debouncing listener drops clicks that come before the main thread has finished with the
    // previous one, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition, "field 'condition' and method 'onViewClicked'");
    target.condition = Utils.castView(view, R.id.condition, "field 'condition'", TextView.class);
    conditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.currentDate = Utils.findRequiredViewAsType(source, R.id.current_date, "field 'currentDate'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.arrowCount = Utils.findRequiredViewAsType(source, R.id.arrow_count, "field 'arrowCount'", TextView.class);
    target.average = Utils.findRequiredViewAsType(source, R.id.average, "field 'average'", TextView.class);
    target.recyclerRecord = Utils.findRequiredViewAsType(source, R.id.recycler_record, "field 'recyclerRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.go_train, "field 'goTrain' and method 'onViewClicked'");
    target.goTrain = Utils.castView(view, R.id.go_train, "field 'goTrain'", ImageView.class);
    goTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named roundChart but its layout id is chart, so renaming either one needs the
    // other in view.
    target.roundChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'roundChart'", Chart.class);
    // train_record is bound only for clicks and is kept in no field.
    view = Utils.findRequiredView(source, R.id.train_record, "method 'onViewClicked'");
    trainRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second call throw at the check above
    // instead of touching views again.
    this.target = null;

    target.date = null;
    target.condition = null;
    target.currentDate = null;
    target.count = null;
    target.arrowCount = null;
    target.average = null;
    target.recyclerRecord = null;
    target.goTrain = null;
    target.roundChart = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    dateView.setOnClickListener(null);
    dateView = null;
    conditionView.setOnClickListener(null);
    conditionView = null;
    goTrainView.setOnClickListener(null);
    goTrainView = null;
    trainRecordView.setOnClickListener(null);
    trainRecordView = null;
  }
}
