/*
 * Connects a SignDialog to its img, sign and close views and routes clicks on sign and close to
 * onViewClicked, which tells them apart by id. The constructor requires each view and keeps the
 * two clickable ones, so unbind() can detach their listeners. unbind() also nulls the three target
 * fields and may run only once.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.RoundCornerImage;

public class SignDialog_ViewBinding implements Unbinder {
  private SignDialog target;

  private View view2131297396;

  private View view2131296874;

  /**
   * Without an explicit source, views are searched under the dialog window's decor view, so the
   * dialog's content must already be set.
   */
  public SignDialog_ViewBinding(SignDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignDialog_ViewBinding(final SignDialog target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sign, "field 'sign' and method 'onViewClicked'");
    target.sign = Utils.castView(view, R.id.sign, "field 'sign'", TextView.class);
    view2131297396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", RoundCornerImage.class);
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the stored target first makes a second call throw instead of detaching listeners
    // twice.
    SignDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.sign = null;
    target.close = null;

    view2131297396.setOnClickListener(null);
    view2131297396 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
  }
}
