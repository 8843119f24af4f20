/*
 * Connects the live info dialog's views to its fields and sends clicks on the head, focus, close
 * and home views to the dialog's onViewClicked. The close and home views are only looked up to
 * attach listeners and are not stored on the dialog. Every clicked view is kept here so that
 * unbind can detach it later. unbind runs once: it clears the eleven dialog fields and the four
 * listeners.
 */
package com.beltavex.archeryplus.dialog;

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

  /**
   * The head view, kept so unbind can remove its click listener.
   */
  private View view7f09042a;

  /**
   * The focus view, kept so unbind can remove its click listener.
   */
  private View view7f0903b8;

  /**
   * The close view. This reference is the only place it is stored.
   */
  private View view7f09026a;

  /**
   * The home view. This reference is the only place it is stored.
   */
  private View view7f090437;

  public LiveInfoDialog_ViewBinding(LiveInfoDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set when this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  public LiveInfoDialog_ViewBinding(final LiveInfoDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing, and castView
    // throws if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    view7f09042a = view;
    // Debouncing drops a repeat click that arrives before the re-enable has run, so a double tap
    // sends a single call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.elevation = Utils.findRequiredViewAsType(source, R.id.elevation, "field 'elevation'", TextView.class);
    target.uid = Utils.findRequiredViewAsType(source, R.id.uid, "field 'uid'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.focus, "field 'focus' and method 'onViewClicked'");
    target.focus = Utils.castView(view, R.id.focus, "field 'focus'", TextView.class);
    view7f0903b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.focusNum = Utils.findRequiredViewAsType(source, R.id.focus_num, "field 'focusNum'", TextView.class);
    target.fansNum = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'fansNum'", TextView.class);
    // Fetched only for its click listener; the dialog has no field for close or home.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home, "method 'onViewClicked'");
    view7f090437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LiveInfoDialog target = this.target;
    // The target is cleared first, so calling unbind a second time throws here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.sign = null;
    target.elevation = null;
    target.uid = null;
    target.sex = null;
    target.focus = null;
    target.location = null;
    target.distance = null;
    target.focusNum = null;
    target.fansNum = null;

    // Removing the listeners breaks each anonymous listener's reference to the dialog. The view
    // references are then cleared as well.
    view7f09042a.setOnClickListener(null);
    view7f09042a = null;
    view7f0903b8.setOnClickListener(null);
    view7f0903b8 = null;
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
    view7f090437.setOnClickListener(null);
    view7f090437 = null;
  }
}
