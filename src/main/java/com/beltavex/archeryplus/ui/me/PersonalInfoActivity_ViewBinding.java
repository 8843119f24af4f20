/*
 * Connects PersonalInfoActivity's annotated fields and click handler to the views of its layout.
 * The constructor finds each view by id in the given root, assigns the fields, and gives ten views
 * a debouncing click listener that forwards to the activity's onClick. sex_layout is both a field
 * and a click target. unbind reverses this once, clearing fields and listeners.
 */
package com.beltavex.archeryplus.ui.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the marker that the bindings were already cleared.
   */
  private PersonalInfoActivity target;

  /**
   * Click-target views are kept so unbind can remove their listeners.
   */
  private View sexLayoutView;
  private View backView;
  private View headLayoutView;
  private View nameLayoutView;
  private View locationLayoutView;
  private View verifyLayoutView;
  private View gymLayoutView;
  private View signLayoutView;
  private View addressLayoutView;
  private View bowLayoutView;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the string
    // names the field in that error.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.name, "field 'nickName'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.verify = Utils.findRequiredViewAsType(source, R.id.verify, "field 'verify'", TextView.class);
    target.gym = Utils.findRequiredViewAsType(source, R.id.gym, "field 'gym'", TextView.class);
    target.bowCategory = Utils.findRequiredViewAsType(source, R.id.bow_category, "field 'bowCategory'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.sign, "field 'signature'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing sex_layout reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onClick'");
    target.sexLayout = Utils.castView(view, R.id.sex_layout, "field 'sexLayout'", RelativeLayout.class);
    sexLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining targets are bound only for clicks and are not stored in activity fields.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_layout, "method 'onClick'");
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_layout, "method 'onClick'");
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_layout, "method 'onClick'");
    locationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_layout, "method 'onClick'");
    verifyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gym_layout, "method 'onClick'");
    gymLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_layout, "method 'onClick'");
    signLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'onClick'");
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bow_layout, "method 'onClick'");
    bowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this object no longer holds the activity.
    this.target = null;

    target.head = null;
    target.nickName = null;
    target.sex = null;
    target.verify = null;
    target.gym = null;
    target.bowCategory = null;
    target.signature = null;
    target.location = null;
    target.sexLayout = null;

    // Listeners are removed because each one captures the activity as its click target.
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    locationLayoutView.setOnClickListener(null);
    locationLayoutView = null;
    verifyLayoutView.setOnClickListener(null);
    verifyLayoutView = null;
    gymLayoutView.setOnClickListener(null);
    gymLayoutView = null;
    signLayoutView.setOnClickListener(null);
    signLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    bowLayoutView.setOnClickListener(null);
    bowLayoutView = null;
  }
}
