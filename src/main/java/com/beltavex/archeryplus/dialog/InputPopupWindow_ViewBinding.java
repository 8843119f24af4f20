/*
 * Binds InputPopupWindow's input field and send view under an explicit root view and forwards send
 * clicks, through a debouncing listener, to the no-argument onViewClicked. The only constructor
 * takes that root, which matches the inflated view the popup passes to ButterKnife.bind.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class InputPopupWindow_ViewBinding implements Unbinder {
  private InputPopupWindow target;

  private View sendClickView;

  public InputPopupWindow_ViewBinding(final InputPopupWindow target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InputPopupWindow target = this.target;
    // Can run only once; it removes the send listener and nulls both bound fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.send = null;

    sendClickView.setOnClickListener(null);
    sendClickView = null;
  }
}
