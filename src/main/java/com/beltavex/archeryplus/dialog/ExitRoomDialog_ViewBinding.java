/*
 * Hooks ExitRoomDialog's cancle and goon views to its single onClick handler. Neither view is
 * stored on the dialog, so this class alone holds them, which lets unbind remove their listeners.
 * unbind may be called once; a second call throws.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ExitRoomDialog_ViewBinding implements Unbinder {
  private ExitRoomDialog target;

  private View view7f090214;

  private View view7f0903f6;

  public ExitRoomDialog_ViewBinding(ExitRoomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExitRoomDialog_ViewBinding(final ExitRoomDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancle, "method 'onClick'");
    view7f090214 = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onClick, which has to
    // tell the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goon, "method 'onClick'");
    view7f0903f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExitRoomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f0903f6.setOnClickListener(null);
    view7f0903f6 = null;
  }
}
