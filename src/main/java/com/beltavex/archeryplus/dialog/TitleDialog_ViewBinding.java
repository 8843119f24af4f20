/*
 * Fills a TitleDialog's progressBar and progress fields from the source view and nulls them again
 * on unbind. No click listeners are involved.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class TitleDialog_ViewBinding implements Unbinder {
  private TitleDialog target;

  @UiThread
  public TitleDialog_ViewBinding(TitleDialog target) {
    // With no source given, the lookups search the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitleDialog_ViewBinding(TitleDialog target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong type, naming the field in the message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleDialog target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.progress = null;
  }
}
