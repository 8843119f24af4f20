/*
 * Binds a LiveInfoDialog's fields to views found by id and routes clicks on head, focus, friend,
 * close and home to its onViewClicked method. A view that is both a field and a click target is
 * looked up once, cast to the field's type and then given a DebouncingOnClickListener; the other
 * fields are found and cast in one step. Each click view is also kept in a private field, so
 * unbind can remove its listener after nulling every bound field of the dialog.
 */
package com.beltavex.archeryplus.dialog.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;

public class LiveInfoDialog_ViewBinding implements Unbinder {
  private LiveInfoDialog target;

  private View view2131296874;

  private View view2131297208;

  private View view2131297228;

  private View view2131297322;

  private View view2131297335;

  /**
   * Uses the dialog window's decor view as the search root, so this form only works after the
   * content view has been set. LiveInfoDialog itself binds against its inflated content view
   * instead.
   */
  public LiveInfoDialog_ViewBinding(LiveInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveInfoDialog_ViewBinding(final LiveInfoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not of the
    // field's type. Each error message names the field.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    view2131297322 = view;
    // All five click views go through the same listener type, and each one ends up calling the
    // single onViewClicked method, which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.elevation = Utils.findRequiredViewAsType(source, R.id.elevation, "field 'elevation'", TextView.class);
    target.uid = Utils.findRequiredViewAsType(source, R.id.uid, "field 'uid'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.focus, "field 'focus' and method 'onViewClicked'");
    target.focus = Utils.castView(view, R.id.focus, "field 'focus'", TextView.class);
    view2131297208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.focusNum = Utils.findRequiredViewAsType(source, R.id.focus_num, "field 'focusNum'", TextView.class);
    target.fansNum = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'fansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.friend, "field 'tvfriend' and method 'onViewClicked'");
    target.tvfriend = Utils.castView(view, R.id.friend, "field 'tvfriend'", TextView.class);
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home, "method 'onViewClicked'");
    view2131297335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so its fields can still be cleared after this.target is
    // nulled. A second call throws.
    LiveInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.elevation = null;
    target.uid = null;
    target.sex = null;
    target.focus = null;
    target.location = null;
    target.focusNum = null;
    target.fansNum = null;
    target.tvfriend = null;

    // Removing the listeners drops the views' references to the dialog that the listeners held.
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
  }
}
