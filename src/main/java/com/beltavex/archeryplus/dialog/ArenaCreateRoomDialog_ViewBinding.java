/*
 * Connects ArenaCreateRoomDialog's close and create-room fields to their views by id and sends
 * clicks on both to onViewClicked. unbind clears the fields and listeners, and a second call
 * throws.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ArenaCreateRoomDialog_ViewBinding implements Unbinder {
  private ArenaCreateRoomDialog target;

  private View view7f09026a;

  private View view7f0902ba;

  public ArenaCreateRoomDialog_ViewBinding(ArenaCreateRoomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife.bind(this, view) in the dialog reaches this constructor with the inflated layout.
   */
  public ArenaCreateRoomDialog_ViewBinding(final ArenaCreateRoomDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view7f09026a = view;
    // The debouncing listener hands the tapped view to onViewClicked, which tells the buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_room, "field 'createRoom' and method 'onViewClicked'");
    target.createRoom = Utils.castView(view, R.id.create_room, "field 'createRoom'", Button.class);
    view7f0902ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArenaCreateRoomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.createRoom = null;

    // The stored views let unbind remove the listeners that point back to the dialog.
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
  }
}
