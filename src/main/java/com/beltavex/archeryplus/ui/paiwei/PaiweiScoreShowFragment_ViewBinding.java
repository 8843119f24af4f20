/*
 * Binds PaiweiScoreShowFragment's recyclerView and routes btn_close clicks to its onClick; unbind
 * clears the field and the listener, and a second call throws. Only the constructor taking a root
 * view exists, so the caller must pass the fragment's inflated view.
 */
package com.beltavex.archeryplus.ui.paiwei;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class PaiweiScoreShowFragment_ViewBinding implements Unbinder {
  private PaiweiScoreShowFragment target;

  /**
   * btn_close has no field on the fragment, so the view is kept here so that unbind can detach its
   * listener.
   */
  private View closeView;

  public PaiweiScoreShowFragment_ViewBinding(final PaiweiScoreShowFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaiweiScoreShowFragment target = this.target;
    // target is nulled first, so a repeated unbind fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
