/*
 * Binds ReportLiveDialog's recycler view and its cancel and confirm labels from a source view, and
 * routes taps on the labels to its onClick through debounced listeners. unbind clears all of this,
 * and it may be called only once.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ReportLiveDialog_ViewBinding implements Unbinder {
  private ReportLiveDialog target;

  private View cancleView;
  private View confirmView;

  /**
   * The default source is the dialog window's decor view.
   */
  public ReportLiveDialog_ViewBinding(ReportLiveDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportLiveDialog_ViewBinding(final ReportLiveDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Fails if the id is missing, naming the field and method in the error.
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onClick'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    // Debounced, so a rapid second tap on confirm does not reach onClick while the first is
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportLiveDialog target = this.target;
    // The first call nulls target, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cancle = null;
    target.confirm = null;

    // Listeners are detached so the views stop referencing the dialog.
    cancleView.setOnClickListener(null);
    cancleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
