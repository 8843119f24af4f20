/*
 * Connects ProfitFragment's parent and getdiamond fields to its layout, and sends taps on the
 * profit record view to onViewClicked.
 */
package com.beltavex.archeryplus.ui.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ProfitFragment_ViewBinding implements Unbinder {
  private ProfitFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View profitRecordView;

  @UiThread
  public ProfitFragment_ViewBinding(final ProfitFragment target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.getdiamond = Utils.findRequiredViewAsType(source, R.id.getdiamond, "field 'getdiamond'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.profit_record, "method 'onViewClicked'");
    profitRecordView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first has been
    // handled, so one quick double tap opens one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.getdiamond = null;

    // Removing the listener stops the view from holding the fragment after unbind.
    profitRecordView.setOnClickListener(null);
    profitRecordView = null;
  }
}
