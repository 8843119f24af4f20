/*
 * Binds the InputScorePopupWindow layout into its fields and sends clicks on delete, last, confirm
 * and empty to onViewClicked. All lookups happen in the constructor, so a missing or wrongly typed
 * view fails at bind time. unbind clears the fields and detaches the listeners, and it may be
 * called only once.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.KeyBorderView;
import com.beltavex.archeryplus.widget.target.TargetScaleView;

public class InputScorePopupWindow_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind, which is how a second call is detected and rejected.
   */
  private InputScorePopupWindow target;

  /**
   * One field per clickable view. Each is kept only so unbind can remove its listener.
   */
  private View view7f0902e4;

  private View view7f0904f2;

  private View view7f09028a;

  private View view7f09034a;

  public InputScorePopupWindow_ViewBinding(InputScorePopupWindow target, View source) {
    this.target = target;

    View view;
    target.switchInput = Utils.findRequiredViewAsType(source, R.id.switch_input, "field 'switchInput'", CheckBox.class);
    target.targetView = Utils.findRequiredViewAsType(source, R.id.target_view, "field 'targetView'", TargetScaleView.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", KeyBorderView.class);
    target.targetContainer = Utils.findRequiredViewAsType(source, R.id.target_container, "field 'targetContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    // delete is cast to ImageView here to match the field type in the popup class. A layout
    // holding another view type would fail at this cast.
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    view7f0902e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // last receives a listener but no special handling. Its click goes to the same onViewClicked
    // as the other three views.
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
    // empty also goes to onViewClicked, which dismisses the popup for this id, so tapping it
    // closes the window.
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", TextView.class);
    view7f09034a = view;
    // Debouncing drops a second click that arrives before the first is handled, so one tap on
    // empty dismisses once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", LinearLayout.class);
    // content is bound with no listener. The popup hands it to the target view as the long-press
    // view.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    InputScorePopupWindow target = this.target;
    // Clearing target first marks the binding as used, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchInput = null;
    target.targetView = null;
    target.keyboard = null;
    target.targetContainer = null;
    target.delete = null;
    target.last = null;
    target.confirm = null;
    target.empty = null;
    target.bar = null;
    target.content = null;

    // Each listener captures target, so the listeners are detached to stop the views keeping the
    // popup reachable.
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
    view7f0904f2.setOnClickListener(null);
    view7f0904f2 = null;
    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
    view7f09034a.setOnClickListener(null);
    view7f09034a = null;
  }
}
