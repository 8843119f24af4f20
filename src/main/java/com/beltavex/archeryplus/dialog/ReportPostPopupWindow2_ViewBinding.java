/*
 * Connects a ReportPostPopupWindow2 to its inflated layout. The constructor looks up the recycler
 * and cancel views, failing if either is missing or of the wrong type, and sends debounced cancel
 * clicks to onViewClicked. unbind reverses this exactly once.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ReportPostPopupWindow2_ViewBinding implements Unbinder {
  private ReportPostPopupWindow2 target;

  /**
   * Kept so unbind can still detach the click listener after the target's fields have been
   * cleared.
   */
  private View cancleView;

  public ReportPostPopupWindow2_ViewBinding(ReportPostPopupWindow2 target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReportPostPopupWindow2 target = this.target;
    // The target is nulled on the first call, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cancle = null;

    cancleView.setOnClickListener(null);
    cancleView = null;
  }
}
