/*
 * Wires an ArrowSelectPop to its views. Two WheelViews and a container are looked up and stored,
 * and the cancle and confirm views are stored and given debouncing click listeners. Both listeners
 * call the same onViewClicked and pass the tapped view, so the target tells the buttons apart by
 * id. unbind clears every field and both listeners, and throws if called a second time.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.bigkoo.pickerview.lib.WheelView;

/**
 * Binds ArrowSelectPop's view fields by id and routes clicks on cancle and confirm to
 * onViewClicked.
 */
public class ArrowSelectPop_ViewBinding implements Unbinder {
  private ArrowSelectPop target;

  /**
   * cancleView and confirmView keep the clicked views so that unbind can still detach their
   * listeners after the target's fields are nulled.
   */
  private View cancleView;

  private View confirmView;

  public ArrowSelectPop_ViewBinding(final ArrowSelectPop target, View source) {
    this.target = target;

    // view is reused for each field that also carries a click binding.
    View view;
    target.wheelRound = Utils.findRequiredViewAsType(source, R.id.wheel_round, "field 'wheelRound'", WheelView.class);
    target.wheelArrow = Utils.findRequiredViewAsType(source, R.id.wheel_arrow, "field 'wheelArrow'", WheelView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArrowSelectPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later unbind call throws.
    this.target = null;

    target.wheelRound = null;
    target.wheelArrow = null;
    target.container = null;
    target.cancle = null;
    target.confirm = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    cancleView.setOnClickListener(null);
    cancleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
