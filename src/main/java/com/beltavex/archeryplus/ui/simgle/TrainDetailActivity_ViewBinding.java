/*
 * Binds TrainDetailActivity's back button, score text and view pager, sending back taps to its
 * no-argument onClick; unbind undoes this once.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class TrainDetailActivity_ViewBinding implements Unbinder {
  private TrainDetailActivity target;

  private View backView;

  public TrainDetailActivity_ViewBinding(TrainDetailActivity target) {
    // Looks views up from the decor view, so call this after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public TrainDetailActivity_ViewBinding(final TrainDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // back is cast to ImageView from the same lookup that gets the listener.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    // view_pager must be an androidx ViewPager, or the cast throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TrainDetailActivity target = this.target;
    // A repeated unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.score = null;
    target.viewPager = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
