/*
 * ButterKnife binding for ChangeRoomBowWindow. It fills the cancel field and the five amount
 * TextView fields from the inflated popup, and sends clicks from cancel and the five type rows to
 * onViewClicked, which dispatches by view id. ButterKnife.bind in initPop creates it with the
 * inflated root. The row views are kept so that unbind can detach their listeners, and unbind also
 * clears every field it set on the window.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ChangeRoomBowWindow_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and null means the bindings were already cleared.
   */
  private ChangeRoomBowWindow target;

  private View cancelView;
  private View typeCompoundView;
  private View typeBarebowView;
  private View typeRecurveView;
  private View typeHuntingView;
  private View typeTraditionView;

  public ChangeRoomBowWindow_ViewBinding(ChangeRoomBowWindow target, View source) {
    this.target = target;

    View view;
    // cancel is both a field and a click source, so one lookup serves both, and the description
    // names both for the error message.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view with id R.id.cancel is not a TextView.
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // Debounced, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount views take no clicks; they are stored only so that getRoomAmountSuccess can write
    // into them.
    target.amountCompound = Utils.findRequiredViewAsType(source, R.id.amount_compound, "field 'amountCompound'", TextView.class);
    target.amountBarebow = Utils.findRequiredViewAsType(source, R.id.amount_barebow, "field 'amountBarebow'", TextView.class);
    target.amountRecurve = Utils.findRequiredViewAsType(source, R.id.amount_recurve, "field 'amountRecurve'", TextView.class);
    target.amountHunting = Utils.findRequiredViewAsType(source, R.id.amount_hunting, "field 'amountHunting'", TextView.class);
    target.amountTradition = Utils.findRequiredViewAsType(source, R.id.amount_tradition, "field 'amountTradition'", TextView.class);
    // The type rows are not fields of the window; they are looked up here only to carry click
    // listeners.
    view = Utils.findRequiredView(source, R.id.type_compound, "method 'onViewClicked'");
    typeCompoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_barebow, "method 'onViewClicked'");
    typeBarebowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_recurve, "method 'onViewClicked'");
    typeRecurveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_hunting, "method 'onViewClicked'");
    typeHuntingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_tradition, "method 'onViewClicked'");
    typeTraditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeRoomBowWindow target = this.target;
    // Prevents a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the window's references to the bound views.
    target.cancel = null;
    target.amountCompound = null;
    target.amountBarebow = null;
    target.amountRecurve = null;
    target.amountHunting = null;
    target.amountTradition = null;

    // Detaching the listeners stops later clicks from reaching the window.
    cancelView.setOnClickListener(null);
    cancelView = null;
    typeCompoundView.setOnClickListener(null);
    typeCompoundView = null;
    typeBarebowView.setOnClickListener(null);
    typeBarebowView = null;
    typeRecurveView.setOnClickListener(null);
    typeRecurveView = null;
    typeHuntingView.setOnClickListener(null);
    typeHuntingView = null;
    typeTraditionView.setOnClickListener(null);
    typeTraditionView = null;
  }
}
