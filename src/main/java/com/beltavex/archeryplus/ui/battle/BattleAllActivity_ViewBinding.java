/*
 * Connects BattleAllActivity's views. It looks up the title text into tvTitle and routes clicks on
 * the back view through a DebouncingOnClickListener to onViewClicked. It keeps the back view so
 * unbind can detach that listener. The one-argument constructor searches the window's decor view.
 */
package com.beltavex.archeryplus.ui.battle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class BattleAllActivity_ViewBinding implements Unbinder {
  private BattleAllActivity target;

  private View backView;

  @UiThread
  public BattleAllActivity_ViewBinding(BattleAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BattleAllActivity_ViewBinding(final BattleAllActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    BattleAllActivity target = this.target;
    // A second call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
