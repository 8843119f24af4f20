/*
 * Binds a TrainDataFragment's record list field and routes taps on the go-train view to its
 * OnClick method through a debouncing listener. unbind clears the field and the listener so no
 * bound views remain referenced after the fragment's view is gone.
 */
package com.beltavex.archeryplus.ui.data.train;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class TrainDataFragment_ViewBinding implements Unbinder {
  private TrainDataFragment target;

  private View gotrainView;

  @UiThread
  public TrainDataFragment_ViewBinding(final TrainDataFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewRecord = Utils.findRequiredViewAsType(source, R.id.recycler_view_record, "field 'recyclerViewRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_gotrain, "method 'OnClick'");
    gotrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled so its view field can still be
    // cleared; a second unbind throws.
    TrainDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRecord = null;

    gotrainView.setOnClickListener(null);
    gotrainView = null;
  }
}
