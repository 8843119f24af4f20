/*
 * Connects CreateRoomActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields, and gives back, create, create_phone and see_rule a debouncing
 * listener. All four listeners pass the tapped view to the one onClick, which must tell them apart
 * by that view. unbind undoes this once: it drops the target, nulls the fields and detaches the
 * listeners.
 */
package com.beltavex.archeryplus.ui.battle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Binds CreateRoomActivity's view fields by id and routes clicks on back, create, create_phone and
 * see_rule to onClick.
 */
public class CreateRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private CreateRoomActivity target;

  /**
   * These View holders exist so unbind can detach listeners. For create_phone and see_rule they
   * are the only references the binding keeps, because no activity field receives those views.
   */
  private View backView;

  private View createView;

  private View createPhoneView;

  private View seeRuleView;

  public CreateRoomActivity_ViewBinding(CreateRoomActivity target) {
    // Starts every lookup from the window's decor view, so the activity's content view must
    // already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public CreateRoomActivity_ViewBinding(final CreateRoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description text when the id is
    // missing. castView throws when the view is not an ImageView. So a layout change fails while
    // binding, not later as a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerViews, switch_password, et_psd and both layouts are bound as fields only; taps
    // on them never reach onClick.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.create, "field 'create' and method 'onClick'");
    target.create = Utils.castView(view, R.id.create, "field 'create'", TextView.class);
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewBow = Utils.findRequiredViewAsType(source, R.id.recycler_view_bow, "field 'recyclerViewBow'", RecyclerView.class);
    target.checkPsd = Utils.findRequiredViewAsType(source, R.id.switch_password, "field 'checkPsd'", Switch.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.recyclerViewDistance = Utils.findRequiredViewAsType(source, R.id.recycler_view_distance, "field 'recyclerViewDistance'", RecyclerView.class);
    target.distanceLayout = Utils.findRequiredViewAsType(source, R.id.distance_layout, "field 'distanceLayout'", LinearLayout.class);
    target.etRoom = Utils.findRequiredViewAsType(source, R.id.et_room_name, "field 'etRoom'", EditText.class);
    // create_phone and see_rule are bound for clicks only; the binding assigns no activity field
    // for them.
    view = Utils.findRequiredView(source, R.id.create_phone, "method 'onClick'");
    createPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_rule, "method 'onClick'");
    seeRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateRoomActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.create = null;
    target.recyclerViewBow = null;
    target.checkPsd = null;
    target.etPsd = null;
    target.bottomLayout = null;
    target.recyclerViewDistance = null;
    target.distanceLayout = null;
    target.etRoom = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    backView.setOnClickListener(null);
    backView = null;
    createView.setOnClickListener(null);
    createView = null;
    createPhoneView.setOnClickListener(null);
    createPhoneView = null;
    seeRuleView.setOnClickListener(null);
    seeRuleView = null;
  }
}
