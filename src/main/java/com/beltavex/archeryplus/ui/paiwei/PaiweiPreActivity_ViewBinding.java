/*
 * Binds PaiweiPreActivity's six view fields to views of its layout and routes clicks from five
 * views to onViewClicked, which tells them apart by id. The constructor resolves each id from the
 * given root and throws if a view is absent or of another class; rule and rank are click-only and
 * kept only in private fields here. unbind clears the activity's fields, removes the five
 * listeners and may be called once.
 */
package com.beltavex.archeryplus.ui.paiwei;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.AspectRatioImageView;

public class PaiweiPreActivity_ViewBinding implements Unbinder {
  private PaiweiPreActivity target;

  private View bowLayoutView;

  private View startRateView;

  private View backView;

  private View ruleView;

  private View rankView;

  /**
   * Uses the window decor view as root, so the activity's layout must be set before this binding
   * is made.
   */
  public PaiweiPreActivity_ViewBinding(PaiweiPreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaiweiPreActivity_ViewBinding(final PaiweiPreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bow_layout, "field 'bowlayout' and method 'onViewClicked'");
    target.bowlayout = Utils.castView(view, R.id.bow_layout, "field 'bowlayout'", RelativeLayout.class);
    bowLayoutView = view;
    // Debounced: a second tap that arrives before the main thread clears the debounce state is
    // dropped, so a double tap on start_rate starts one permission check, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bow = Utils.findRequiredViewAsType(source, R.id.bowtype, "field 'bow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_rate, "field 'startRate' and method 'onViewClicked'");
    target.startRate = Utils.castView(view, R.id.start_rate, "field 'startRate'", Button.class);
    startRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", AspectRatioImageView.class);
    target.bowImg = Utils.findRequiredViewAsType(source, R.id.bow_img, "field 'bowImg'", ImageView.class);
    // rule and rank have no field on the activity; they are bound only so their clicks reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rule, "method 'onViewClicked'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank, "method 'onViewClicked'");
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaiweiPreActivity target = this.target;
    // target is nulled before cleanup, so a second unbind throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bowlayout = null;
    target.bow = null;
    target.startRate = null;
    target.back = null;
    target.cover = null;
    target.bowImg = null;

    bowLayoutView.setOnClickListener(null);
    bowLayoutView = null;
    startRateView.setOnClickListener(null);
    startRateView = null;
    backView.setOnClickListener(null);
    backView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    rankView.setOnClickListener(null);
    rankView = null;
  }
}
