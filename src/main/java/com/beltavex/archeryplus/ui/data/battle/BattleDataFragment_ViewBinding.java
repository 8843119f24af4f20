/*
 * Binds the battle data fragment's recycler view field and sends clicks on the go-battle view to
 * its OnClick method, with unbind clearing both.
 */
package com.beltavex.archeryplus.ui.data.battle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class BattleDataFragment_ViewBinding implements Unbinder {
  private BattleDataFragment target;

  private View view2131298925;

  public BattleDataFragment_ViewBinding(final BattleDataFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no recycler_view or it is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_gobattle, "method 'OnClick'");
    view2131298925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BattleDataFragment target = this.target;
    // Clears the target first so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131298925.setOnClickListener(null);
    view2131298925 = null;
  }
}
