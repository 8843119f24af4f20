/*
 * Binds a ReportPostPopupWindow to its layout. It sets its recyclerView and cancle fields from the
 * source view, failing on a missing view or a wrong type, and sends debounced cancel taps to
 * onViewClicked. unbind clears those fields and the listener, and throws if called again.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ReportPostPopupWindow_ViewBinding implements Unbinder {
  private ReportPostPopupWindow target;

  /**
   * Held so the listener can be removed in unbind even though target.cancle is nulled first.
   */
  private View cancleView;

  public ReportPostPopupWindow_ViewBinding(ReportPostPopupWindow target, View source) {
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
    ReportPostPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cancle = null;

    cancleView.setOnClickListener(null);
    cancleView = null;
  }
}
