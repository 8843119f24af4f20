/*
 * Binds a RuleDialog to its views. It sets ruleSix, ruleGold, space and close, failing if any is
 * missing or of the wrong type, and sends debounced taps on close to onViewClicked. unbind nulls
 * all four fields and the listener, and a second call throws.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class RuleDialog_ViewBinding implements Unbinder {
  private RuleDialog target;

  /**
   * Holds the close view separately so unbind can remove its listener after target.close is
   * cleared.
   */
  private View closeView;

  /**
   * Uses the dialog window's decor view as the search root, so the layout must already be set with
   * setContentView before this constructor runs, or the lookups fail.
   */
  public RuleDialog_ViewBinding(RuleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RuleDialog_ViewBinding(RuleDialog target, View source) {
    this.target = target;

    View view;
    target.ruleSix = Utils.findRequiredViewAsType(source, R.id.rule_six, "field 'ruleSix'", LinearLayout.class);
    target.ruleGold = Utils.findRequiredViewAsType(source, R.id.rule_gold, "field 'ruleGold'", LinearLayout.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RuleDialog target = this.target;
    // The first unbind nulls target, so calling unbind again throws here instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ruleSix = null;
    target.ruleGold = null;
    target.space = null;
    target.close = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
