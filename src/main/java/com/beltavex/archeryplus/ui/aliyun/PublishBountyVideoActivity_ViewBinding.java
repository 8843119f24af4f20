/*
 * Binds PublishBountyVideoActivity's views by id and routes clicks on back, cover and publish to
 * its onViewClicked through DebouncingOnClickListener. unbind undoes the bindings.
 */
package com.beltavex.archeryplus.ui.aliyun;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class PublishBountyVideoActivity_ViewBinding implements Unbinder {
  private PublishBountyVideoActivity target;

  private View backClickView;

  private View coverClickView;

  private View publishClickView;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public PublishBountyVideoActivity_ViewBinding(PublishBountyVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishBountyVideoActivity_ViewBinding(final PublishBountyVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so each bound id must exist
    // in the inflated view tree.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The clicked views are kept so that unbind can remove their listeners.
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cover, "field 'cover' and method 'onViewClicked'");
    target.cover = Utils.castView(view, R.id.cover, "field 'cover'", ImageView.class);
    coverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'onViewClicked'");
    target.publish = Utils.castView(view, R.id.publish, "field 'publish'", Button.class);
    publishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishBountyVideoActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.back = null;
    target.etTitle = null;
    target.cover = null;
    target.tvTime = null;
    target.count = null;
    target.publish = null;

    // Removing the listeners stops clicks from reaching an activity that is no longer bound.
    backClickView.setOnClickListener(null);
    backClickView = null;
    coverClickView.setOnClickListener(null);
    coverClickView = null;
    publishClickView.setOnClickListener(null);
    publishClickView = null;
  }
}
