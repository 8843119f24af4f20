/*
 * Binds ArenaDetailActivity's views from its layout and later releases them. The constructor looks
 * up each required view by id and assigns it to the activity field. Only back gets a debouncing
 * click listener, which calls onViewClicked. unbind nulls every field and detaches that listener.
 * The one-argument form searches the window's decor view, so the content view must already be set.
 */
package com.beltavex.archeryplus.ui.arena;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;

public class ArenaDetailActivity_ViewBinding implements Unbinder {
  private ArenaDetailActivity target;

  /**
   * Kept so unbind can detach the back listener after the field is nulled.
   */
  private View backView;

  @UiThread
  public ArenaDetailActivity_ViewBinding(ArenaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArenaDetailActivity_ViewBinding(final ArenaDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // The remaining views have no click handling and are only looked up and cast. A missing id
    // throws during binding.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.scene = Utils.findRequiredViewAsType(source, R.id.scene, "field 'scene'", TextView.class);
    target.descripition = Utils.findRequiredViewAsType(source, R.id.descripition, "field 'descripition'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.challengeCount = Utils.findRequiredViewAsType(source, R.id.challenge_count, "field 'challengeCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArenaDetailActivity target = this.target;
    // A second unbind call fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.img = null;
    target.scene = null;
    target.descripition = null;
    target.rule = null;
    target.challengeCount = null;
    target.recyclerView = null;
    target.head = null;
    target.username = null;
    target.score = null;
    target.time = null;

    // Detaching the listener drops the view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
