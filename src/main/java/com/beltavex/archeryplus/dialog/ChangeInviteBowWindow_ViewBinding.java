/*
 * ButterKnife binding for ChangeInviteBowWindow. The constructor finds the five tick ImageViews
 * and the seven clickable views in the inflated popup, stores the ticks in the window's fields,
 * and sends every click to onViewClicked, which tells the views apart by id. ButterKnife.bind in
 * initPop creates it with the inflated root as source. The clickable views are kept in fields only
 * so that unbind can detach their listeners.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ChangeInviteBowWindow_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target means the bindings are already cleared.
   */
  private ChangeInviteBowWindow target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View cancelView;
  private View typeCompoundView;
  private View typeLightView;
  private View typeRecurveView;
  private View typePantographView;
  private View typeTraditionView;
  private View confirmView;

  public ChangeInviteBowWindow_ViewBinding(ChangeInviteBowWindow target, View source) {
    this.target = target;

    // If the layout lacks the id or the view is not an ImageView, this throws
    // IllegalStateException, and the message names the field given in the description string.
    target.tick_compound = Utils.findRequiredViewAsType(source, R.id.tick_compound, "field 'tick_compound'", ImageView.class);
    target.tick_light = Utils.findRequiredViewAsType(source, R.id.tick_light, "field 'tick_light'", ImageView.class);
    target.tick_recurve = Utils.findRequiredViewAsType(source, R.id.tick_recurve, "field 'tick_recurve'", ImageView.class);
    target.tick_pantograph = Utils.findRequiredViewAsType(source, R.id.tick_pantograph, "field 'tick_pantograph'", ImageView.class);
    target.tick_tradition = Utils.findRequiredViewAsType(source, R.id.tick_tradition, "field 'tick_tradition'", ImageView.class);
    // One variable is reused for every clickable view, and each lookup is saved to its own field
    // before the variable is reassigned.
    View view;
    // The description string is used only in the exception message if R.id.cancel is missing.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_compound, "method 'onViewClicked'");
    typeCompoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_light, "method 'onViewClicked'");
    typeLightView = view;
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
    view = Utils.findRequiredView(source, R.id.type_pantograph, "method 'onViewClicked'");
    typePantographView = view;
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
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local so the null check, the clearing of this.target and the field
    // resets all use one reference.
    ChangeInviteBowWindow target = this.target;
    // A second unbind fails here instead of calling into views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the window's references to the bound views.
    target.tick_compound = null;
    target.tick_light = null;
    target.tick_recurve = null;
    target.tick_pantograph = null;
    target.tick_tradition = null;

    // Removing the listeners cuts the links from the views back to the window, and each view field
    // is then set to null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    typeCompoundView.setOnClickListener(null);
    typeCompoundView = null;
    typeLightView.setOnClickListener(null);
    typeLightView = null;
    typeRecurveView.setOnClickListener(null);
    typeRecurveView = null;
    typePantographView.setOnClickListener(null);
    typePantographView = null;
    typeTraditionView.setOnClickListener(null);
    typeTraditionView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
