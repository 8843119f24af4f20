/*
 * Binds the views of an InputScoreControler layout into the target's fields and sends clicks on
 * the delete, last and confirm views to the target's onViewClicked. The constructor does every
 * lookup at once, so a missing or wrongly typed view fails at bind time rather than later. unbind
 * reverses that work and may run only once per instance.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.KeyBorderView;
import com.beltavex.archeryplus.widget.target.TargetScaleView;

public class InputScoreControler_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the bound fields. The first unbind sets it to null, and that is how a
   * second call is detected.
   */
  private InputScoreControler target;

  /**
   * Each view that gets a click listener is kept in one of these fields, so unbind can detach that
   * listener later.
   */
  private View view7f0902e4;

  private View view7f0904f2;

  private View view7f09028a;

  public InputScoreControler_ViewBinding(InputScoreControler target, View source) {
    this.target = target;

    View view;
    target.switchInput = Utils.findRequiredViewAsType(source, R.id.switch_input, "field 'switchInput'", CheckBox.class);
    target.targetView = Utils.findRequiredViewAsType(source, R.id.target_view, "field 'targetView'", TargetScaleView.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", KeyBorderView.class);
    target.targetContainer = Utils.findRequiredViewAsType(source, R.id.target_container, "field 'targetContainer'", FrameLayout.class);
    // The view is looked up once and then reused for the field, the kept reference and the
    // listener, so all three point at the same object.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    view7f0902e4 = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.last, "field 'last' and method 'onViewClicked'");
    target.last = Utils.castView(view, R.id.last, "field 'last'", TextView.class);
    view7f0904f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view7f09028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InputScoreControler target = this.target;
    // target is nulled before anything else, which marks the binding as spent. A repeated unbind
    // hits this check and throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchInput = null;
    target.targetView = null;
    target.keyboard = null;
    target.targetContainer = null;
    target.delete = null;
    target.last = null;
    target.confirm = null;
    target.bar = null;

    // Listeners are removed as well as fields cleared. The anonymous listeners capture target, so
    // the views would otherwise keep it reachable.
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
    view7f0904f2.setOnClickListener(null);
    view7f0904f2 = null;
    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
  }
}
