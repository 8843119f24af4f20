/*
 * Binds a ShowMatchDialog's img field to the required ImageView with id img, searched under a
 * given view or by default under the dialog window's decor view. unbind() clears the field and
 * works once; a second call throws IllegalStateException.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ShowMatchDialog_ViewBinding implements Unbinder {
  private ShowMatchDialog target;

  public ShowMatchDialog_ViewBinding(ShowMatchDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowMatchDialog_ViewBinding(ShowMatchDialog target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowMatchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
