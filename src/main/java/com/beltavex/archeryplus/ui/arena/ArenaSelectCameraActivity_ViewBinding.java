/*
 * Connects ArenaSelectCameraActivity's views to its fields and its click handler. The constructor
 * looks up required views under the decor view or the given root and assigns back and
 * recyclerViewPersonal. It routes clicks on back, buy and complete to onViewClicked. It keeps
 * those three views so unbind can clear their listeners. unbind works once, and a second call
 * throws IllegalStateException.
 */
package com.beltavex.archeryplus.ui.arena;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ArenaSelectCameraActivity_ViewBinding implements Unbinder {
  private ArenaSelectCameraActivity target;

  private View view7f09014c;

  private View view7f0901fd;

  private View view7f090281;

  /**
   * Uses the window's decor view as the root, so the layout must already be set. findRequiredView
   * throws when an id is missing.
   */
  public ArenaSelectCameraActivity_ViewBinding(ArenaSelectCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArenaSelectCameraActivity_ViewBinding(final ArenaSelectCameraActivity target,
      View source) {
    this.target = target;

    View view;
    // back is both a field and a click target. The description string is used in the error message
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09014c = view;
    // DebouncingOnClickListener drops extra clicks until the main thread re-enables clicking, so a
    // double tap on complete does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerViewPersonal = Utils.findRequiredViewAsType(source, R.id.recycler_view_personal, "field 'recyclerViewPersonal'", RecyclerView.class);
    // buy and complete are click targets only, with no fields in the activity.
    view = Utils.findRequiredView(source, R.id.buy, "method 'onViewClicked'");
    view7f0901fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "method 'onViewClicked'");
    view7f090281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ArenaSelectCameraActivity target = this.target;
    // target is cleared first, so a second unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerViewPersonal = null;

    // Removing the listeners means the views no longer hold the activity through the click
    // callbacks.
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f090281.setOnClickListener(null);
    view7f090281 = null;
  }
}
