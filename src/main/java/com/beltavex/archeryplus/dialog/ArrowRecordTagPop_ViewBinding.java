/*
 * Binds ArrowRecordTagPop's wheel and routes clicks on cancle and confirm to onViewClicked(View),
 * which tells them apart by id. unbind nulls the wheel field, detaches both listeners and throws
 * if it has already been called.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.beltavex.archeryplus.R;

public class ArrowRecordTagPop_ViewBinding implements Unbinder {
  private ArrowRecordTagPop target;

  private View cancleClick;

  private View confirmClick;

  @UiThread
  public ArrowRecordTagPop_ViewBinding(final ArrowRecordTagPop target, View source) {
    this.target = target;

    View view;
    target.wheelRound = Utils.findRequiredViewAsType(source, R.id.wheel_round, "field 'wheelRound'", WheelView.class);
    // cancle and confirm are bound for clicks only; the popup has no fields for them.
    view = Utils.findRequiredView(source, R.id.cancle, "method 'onViewClicked'");
    cancleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmClick = view;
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
    ArrowRecordTagPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelRound = null;

    // Both listeners are removed so that neither view keeps the popup reachable.
    cancleClick.setOnClickListener(null);
    cancleClick = null;
    confirmClick.setOnClickListener(null);
    confirmClick = null;
  }
}
