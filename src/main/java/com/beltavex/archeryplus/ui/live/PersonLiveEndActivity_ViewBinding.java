/*
 * Binds the views of a PersonLiveEndActivity layout to its fields and sends clicks on the focus
 * and back-home views to the activity's one onClick(View) method. The constructor must run after
 * the layout is in place, because each lookup is required and fails when the id is absent or of
 * another type. unbind() then nulls the fields, detaches both listeners and may run only once.
 */
package com.beltavex.archeryplus.ui.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;

public class PersonLiveEndActivity_ViewBinding implements Unbinder {
  private PersonLiveEndActivity target;

  private View view7f0903b8;

  private View view7f09014d;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public PersonLiveEndActivity_ViewBinding(PersonLiveEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonLiveEndActivity_ViewBinding(final PersonLiveEndActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    // focus is both a field and a click target, so it is found once as a plain View, cast for the
    // field and kept in view7f0903b8 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.focus, "field 'focus' and method 'onClick'");
    target.focus = Utils.castView(view, R.id.focus, "field 'focus'", TextView.class);
    view7f0903b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.seeNum = Utils.findRequiredViewAsType(source, R.id.see_num, "field 'seeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_home, "field 'backHome' and method 'onClick'");
    target.backHome = Utils.castView(view, R.id.back_home, "field 'backHome'", TextView.class);
    view7f09014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonLiveEndActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.username = null;
    target.focus = null;
    target.seeNum = null;
    target.backHome = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity they captured.
    view7f0903b8.setOnClickListener(null);
    view7f0903b8 = null;
    view7f09014d.setOnClickListener(null);
    view7f09014d = null;
  }
}
