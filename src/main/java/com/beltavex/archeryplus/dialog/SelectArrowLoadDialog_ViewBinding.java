/*
 * Connects a SelectArrowLoadDialog to its layout by giving the btn_commit view a debounced
 * listener that passes the tapped view to onViewClicked. unbind removes that listener once, and a
 * second call throws.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class SelectArrowLoadDialog_ViewBinding implements Unbinder {
  private SelectArrowLoadDialog target;

  private View commitView;

  /**
   * Searches from the dialog's decor view, so the content must already be set.
   */
  public SelectArrowLoadDialog_ViewBinding(SelectArrowLoadDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectArrowLoadDialog_ViewBinding(final SelectArrowLoadDialog target, View source) {
    this.target = target;

    View view;
    // No field is assigned, only the click handler, which is why unbind has no target fields to
    // null.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectArrowLoadDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    commitView.setOnClickListener(null);
    commitView = null;
  }
}
