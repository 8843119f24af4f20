/*
 * Connects ArenaConfirmDialog's annotated fields to views found by id under a source view, and
 * sends clicks on share and dismiss to its onViewClicked. The one-argument constructor uses the
 * dialog window's decor view as the source. unbind clears each field and both click listeners, and
 * it may run only once.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;

public class ArenaConfirmDialog_ViewBinding implements Unbinder {
  private ArenaConfirmDialog target;

  /**
   * Keeps the share view so unbind can remove its click listener.
   */
  private View view7f0908ca;

  /**
   * Keeps the dismiss view so unbind can remove its click listener.
   */
  private View view7f090305;

  public ArenaConfirmDialog_ViewBinding(ArenaConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife.bind(this, view) in the dialog arrives here with the inflated layout as the
   * source. A view that is missing or of the wrong type makes the lookup fail right away instead
   * of leaving the field null.
   */
  public ArenaConfirmDialog_ViewBinding(final ArenaConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    view7f0908ca = view;
    // The debouncing listener passes the tapped view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.dismiss, "field 'dismiss' and method 'onViewClicked'");
    target.dismiss = Utils.castView(view, R.id.dismiss, "field 'dismiss'", ImageView.class);
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.scene = Utils.findRequiredViewAsType(source, R.id.scene, "field 'scene'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.descripition = Utils.findRequiredViewAsType(source, R.id.descripition, "field 'descripition'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
  }

  /**
   * A second call throws, because the target is set to null on the first call.
   */
  @Override
  public void unbind() {
    ArenaConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.result = null;
    target.score = null;
    target.share = null;
    target.top = null;
    target.dismiss = null;
    target.head = null;
    target.username = null;
    target.location = null;
    target.scene = null;
    target.rule = null;
    target.descripition = null;
    target.bg = null;

    // Removing the listeners drops their references to the dialog held through the views.
    view7f0908ca.setOnClickListener(null);
    view7f0908ca = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
  }
}
