/*
 * Binds ArenaVideoActivity's views and routes their clicks to onViewClicked. The constructor finds
 * each required view under source, casts it to the field's type, assigns it to the target and
 * attaches a debounced listener that forwards the click. Each clicked view is also kept in its own
 * field so unbind can detach the listener later. container gets a field but no listener, and cover
 * gets a listener but no field. unbind clears everything and may run once per binding.
 */
package com.beltavex.archeryplus.ui.arena;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;

public class ArenaVideoActivity_ViewBinding implements Unbinder {
  /**
   * This is nulled by unbind, which is how a second unbind call is detected.
   */
  private ArenaVideoActivity target;

  /**
   * These are kept only so unbind can remove the listeners attached in the constructor.
   */
  private View videoViewClickTarget;
  private View videoViewSmallClickTarget;
  private View likeClickTarget;
  private View unlikeClickTarget;
  private View discardClickTarget;
  private View reportClickTarget;
  private View ruleClickTarget;
  private View scoreVsClickTarget;
  private View challengeUserClickTarget;
  private View coverClickTarget;

  public ArenaVideoActivity_ViewBinding(ArenaVideoActivity target) {
    // Uses the window's decor view as the root to search, so every id must be in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ArenaVideoActivity_ViewBinding(final ArenaVideoActivity target, View source) {
    this.target = target;

    View view;
    // This view gets only a field and no click listener, so clicks on it never reach
    // onViewClicked.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.video_view, "field 'videoView' and method 'onViewClicked'");
    // castView fails if the layout's view is not a PLVideoTextureView.
    target.videoView = Utils.castView(view, R.id.video_view, "field 'videoView'", PLVideoTextureView.class);
    videoViewClickTarget = view;
    // Each listener is ButterKnife's debouncing type, so a rapid second tap on any bound view is
    // dropped. It is also an anonymous class holding the target activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_view_small, "field 'videoViewSmall' and method 'onViewClicked'");
    target.videoViewSmall = Utils.castView(view, R.id.video_view_small, "field 'videoViewSmall'", PLVideoTextureView.class);
    videoViewSmallClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.like, "field 'like' and method 'onViewClicked'");
    target.like = Utils.castView(view, R.id.like, "field 'like'", TextView.class);
    likeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unlike, "field 'unlike' and method 'onViewClicked'");
    target.unlike = Utils.castView(view, R.id.unlike, "field 'unlike'", TextView.class);
    unlikeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discard, "field 'discard' and method 'onViewClicked'");
    target.discard = Utils.castView(view, R.id.discard, "field 'discard'", TextView.class);
    discardClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onViewClicked'");
    target.report = Utils.castView(view, R.id.report, "field 'report'", TextView.class);
    reportClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule, "field 'rule' and method 'onViewClicked'");
    target.rule = Utils.castView(view, R.id.rule, "field 'rule'", TextView.class);
    ruleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_vs, "field 'scoreVs' and method 'onViewClicked'");
    target.scoreVs = Utils.castView(view, R.id.score_vs, "field 'scoreVs'", TextView.class);
    scoreVsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.challenge_user, "field 'challengeUser' and method 'onViewClicked'");
    target.challengeUser = Utils.castView(view, R.id.challenge_user, "field 'challengeUser'", TextView.class);
    challengeUserClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id has no field in the activity, only the click handler, so nothing is cast.
    view = Utils.findRequiredView(source, R.id.cover, "method 'onViewClicked'");
    coverClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArenaVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity no longer refers to the views after unbinding.
    target.container = null;
    target.videoView = null;
    target.videoViewSmall = null;
    target.like = null;
    target.unlike = null;
    target.discard = null;
    target.report = null;
    target.rule = null;
    target.scoreVs = null;
    target.challengeUser = null;

    // Removing each listener drops the anonymous class that captured the activity, and clearing
    // the field releases the view.
    videoViewClickTarget.setOnClickListener(null);
    videoViewClickTarget = null;
    videoViewSmallClickTarget.setOnClickListener(null);
    videoViewSmallClickTarget = null;
    likeClickTarget.setOnClickListener(null);
    likeClickTarget = null;
    unlikeClickTarget.setOnClickListener(null);
    unlikeClickTarget = null;
    discardClickTarget.setOnClickListener(null);
    discardClickTarget = null;
    reportClickTarget.setOnClickListener(null);
    reportClickTarget = null;
    ruleClickTarget.setOnClickListener(null);
    ruleClickTarget = null;
    scoreVsClickTarget.setOnClickListener(null);
    scoreVsClickTarget = null;
    challengeUserClickTarget.setOnClickListener(null);
    challengeUserClickTarget = null;
    coverClickTarget.setOnClickListener(null);
    coverClickTarget = null;
  }
}
