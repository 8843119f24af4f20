/*
 * Binds a ReportVideoPopupWindow to its layout. It fills the recyclerView, cancle and bg fields,
 * failing on a missing view or wrong type, and gives both cancle and bg a debounced listener. That
 * listener passes the tapped view to onViewClicked, which tells the two apart by id. unbind clears
 * the fields and both listeners, and throws on a second call.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ReportVideoPopupWindow_ViewBinding implements Unbinder {
  private ReportVideoPopupWindow target;

  /**
   * This and bgView keep the clickable views so their listeners can be detached after the target
   * fields are nulled.
   */
  private View cancleView;

  private View bgView;

  public ReportVideoPopupWindow_ViewBinding(ReportVideoPopupWindow target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for the second clickable view; cancleView already holds the first
    // one.
    view = Utils.findRequiredView(source, R.id.bg, "field 'bg' and method 'onViewClicked'");
    target.bg = Utils.castView(view, R.id.bg, "field 'bg'", ConstraintLayout.class);
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportVideoPopupWindow target = this.target;
    // Because target is nulled just below, only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cancle = null;
    target.bg = null;

    cancleView.setOnClickListener(null);
    cancleView = null;
    bgView.setOnClickListener(null);
    bgView = null;
  }
}
