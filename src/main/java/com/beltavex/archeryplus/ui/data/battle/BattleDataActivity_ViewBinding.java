/*
 * Connects the battle data screen's back and share views to its onViewClicked handler. Both views
 * are looked up under the given root view, and references to them are kept so that unbind can
 * detach the listeners later. Unbind may run only once per binding.
 */
package com.beltavex.archeryplus.ui.data.battle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class BattleDataActivity_ViewBinding implements Unbinder {
  private BattleDataActivity target;

  private View view2131296588;

  private View view2131297462;

  public BattleDataActivity_ViewBinding(BattleDataActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BattleDataActivity_ViewBinding(final BattleDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view2131297462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BattleDataActivity target = this.target;
    // A second unbind call fails here instead of dereferencing cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
  }
}
