/*
 * Connects OpponentDialog's annotated fields and its click handler to the views found under a
 * source view, and undoes this in unbind. The constructor looks up each required view by id, casts
 * it to the field's type and assigns it. The three clickable views also get a debounced listener
 * that forwards to the dialog's onClick. The View references for those three are kept only so that
 * unbind can detach their listeners.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class OpponentDialog_ViewBinding implements Unbinder {
  private OpponentDialog target;

  private View attentView;
  private View addoppView;
  private View cancleView;

  /**
   * With no explicit source, views are searched under the dialog window's decor view, so the
   * content view must already be set.
   */
  public OpponentDialog_ViewBinding(OpponentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpponentDialog_ViewBinding(final OpponentDialog target, View source) {
    this.target = target;

    View view;
    target.oppicon = Utils.findRequiredViewAsType(source, R.id.oppicon, "field 'oppicon'", ImageView.class);
    target.oppname = Utils.findRequiredViewAsType(source, R.id.oppname, "field 'oppname'", TextView.class);
    target.oppsign = Utils.findRequiredViewAsType(source, R.id.oppsign, "field 'oppsign'", TextView.class);
    target.floweenum = Utils.findRequiredViewAsType(source, R.id.floweenum, "field 'floweenum'", TextView.class);
    target.flowernum = Utils.findRequiredViewAsType(source, R.id.flowernum, "field 'flowernum'", TextView.class);
    target.oppnum = Utils.findRequiredViewAsType(source, R.id.oppnum, "field 'oppnum'", TextView.class);
    // findRequiredView fails when the id is absent; the description string names the field and
    // method in that failure message.
    view = Utils.findRequiredView(source, R.id.attent, "field 'attent' and method 'onClick'");
    target.attent = Utils.castView(view, R.id.attent, "field 'attent'", TextView.class);
    attentView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addopp, "field 'addopp' and method 'onClick'");
    target.addopp = Utils.castView(view, R.id.addopp, "field 'addopp'", TextView.class);
    addoppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    // The cancel view has a click binding but no field, so it is fetched without a cast.
    view = Utils.findRequiredView(source, R.id.cancle, "method 'onClick'");
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpponentDialog target = this.target;
    // The first call clears target, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oppicon = null;
    target.oppname = null;
    target.oppsign = null;
    target.floweenum = null;
    target.flowernum = null;
    target.oppnum = null;
    target.attent = null;
    target.addopp = null;
    target.sex = null;

    // Removing the listeners stops the views from holding a reference back to the dialog.
    attentView.setOnClickListener(null);
    attentView = null;
    addoppView.setOnClickListener(null);
    addoppView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
  }
}
