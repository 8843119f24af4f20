/*
 * Binds WaitJoinActivity's views into its fields and sends clicks from five views (wait,
 * add_user_layout, tick_user_layout, share and back) to its one onClick, which must tell them
 * apart by view. Each clickable view is also stored in a private field here, because unbind needs
 * the View itself to remove its listener after the activity's field has been nulled. The
 * constructor must run after the layout exists, and any missing id throws during binding. unbind
 * may run only once and leaves every bound field on the activity null.
 */
package com.beltavex.archeryplus.ui.multy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class WaitJoinActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a repeated
   * call.
   */
  private WaitJoinActivity target;

  private View waitView;

  private View addUserLayoutView;

  private View tickUserLayoutView;

  private View shareView;

  private View backView;

  public WaitJoinActivity_ViewBinding(WaitJoinActivity target) {
    // The decor view is the lookup root, so ids anywhere in the window's view hierarchy are found.
    this(target, target.getWindow().getDecorView());
  }

  public WaitJoinActivity_ViewBinding(final WaitJoinActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.username, "field 'userName'", TextView.class);
    target.bowCategory = Utils.findRequiredViewAsType(source, R.id.bow_category, "field 'bowCategory'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.roundInfo = Utils.findRequiredViewAsType(source, R.id.round_info, "field 'roundInfo'", TextView.class);
    target.speak = Utils.findRequiredViewAsType(source, R.id.speak, "field 'speak'", CheckBox.class);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", TextView.class);
    // The user list is bound from recycler_view_user, a different id from the recycler_view used
    // by the other screens in this package.
    target.recyclerViewUser = Utils.findRequiredViewAsType(source, R.id.recycler_view_user, "field 'recyclerViewUser'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.wait, "field 'wait' and method 'onClick'");
    target.wait = Utils.castView(view, R.id.wait, "field 'wait'", TextView.class);
    waitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to RelativeLayout: if the view with this id is of another type, binding fails here with
    // a message naming addUserLayout.
    view = Utils.findRequiredView(source, R.id.add_user_layout, "field 'addUserLayout' and method 'onClick'");
    target.addUserLayout = Utils.castView(view, R.id.add_user_layout, "field 'addUserLayout'", RelativeLayout.class);
    addUserLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tick_user_layout, "field 'tickUserLayout' and method 'onClick'");
    target.tickUserLayout = Utils.castView(view, R.id.tick_user_layout, "field 'tickUserLayout'", RelativeLayout.class);
    tickUserLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id is share but the activity field is shareRoom; the description string names the
    // field, so an error points at shareRoom.
    view = Utils.findRequiredView(source, R.id.share, "field 'shareRoom' and method 'onClick'");
    target.shareRoom = Utils.castView(view, R.id.share, "field 'shareRoom'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has a listener but no field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitJoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes a second unbind hit the check above.
    this.target = null;

    target.title = null;
    target.userName = null;
    target.bowCategory = null;
    target.distance = null;
    target.roundInfo = null;
    target.speak = null;
    target.countdown = null;
    target.recyclerViewUser = null;
    target.wait = null;
    target.addUserLayout = null;
    target.tickUserLayout = null;
    target.shareRoom = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    waitView.setOnClickListener(null);
    waitView = null;
    addUserLayoutView.setOnClickListener(null);
    addUserLayoutView = null;
    tickUserLayoutView.setOnClickListener(null);
    tickUserLayoutView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
