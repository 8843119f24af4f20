/*
 * Binds the back view and the recycler_view_personal list of a TrainCameraActivity and sends back
 * taps, with the tapped view, to onViewClicked. unbind nulls both fields and removes the listener.
 * A missing required id makes either constructor throw, and a second unbind throws.
 */
package com.beltavex.archeryplus.ui.train;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class TrainCameraActivity_ViewBinding implements Unbinder {
  private TrainCameraActivity target;

  private View backView;

  @UiThread
  public TrainCameraActivity_ViewBinding(TrainCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainCameraActivity_ViewBinding(final TrainCameraActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that onViewClicked can choose its action by the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewPersonal = Utils.findRequiredViewAsType(source, R.id.recycler_view_personal, "field 'recyclerViewPersonal'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainCameraActivity target = this.target;
    // A null target means unbind already ran, and nulling it right after enforces a single unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerViewPersonal = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
