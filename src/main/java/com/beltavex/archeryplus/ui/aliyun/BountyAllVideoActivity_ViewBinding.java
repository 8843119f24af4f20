/*
 * Looks up each of the activity's views by id, stores them in its fields and routes five of them
 * to onViewClicked. unbind reverses all of this. The one-argument constructor delegates to the
 * two-argument one, using the window's decor view as the search root. Required-view lookups fail
 * with the given description when an id is absent from the layout.
 */
package com.beltavex.archeryplus.ui.aliyun;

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
import com.beltavex.archeryplus.widget.IndicatorStar;

public class BountyAllVideoActivity_ViewBinding implements Unbinder {
  private BountyAllVideoActivity target;

  /**
   * Kept only for views that received a click listener, so unbind can detach those listeners
   * later.
   */
  private View backView;

  private View lastVideoView;

  private View coverView;

  private View playView;

  private View challengeView;

  @UiThread
  public BountyAllVideoActivity_ViewBinding(BountyAllVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BountyAllVideoActivity_ViewBinding(final BountyAllVideoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, for the error message shown when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the main thread
    // has run again after the first one, which stops double taps from launching twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_video, "field 'lastVideo' and method 'onViewClicked'");
    target.lastVideo = Utils.castView(view, R.id.last_video, "field 'lastVideo'", TextView.class);
    lastVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover, "field 'cover' and method 'onViewClicked'");
    target.cover = Utils.castView(view, R.id.cover, "field 'cover'", ImageView.class);
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so lookup and cast happen in one call and no reference is kept
    // here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.indicatorStar = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicatorStar'", IndicatorStar.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.challenge, "field 'challenge' and method 'onViewClicked'");
    target.challenge = Utils.castView(view, R.id.challenge, "field 'challenge'", TextView.class);
    challengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BountyAllVideoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer references the destroyed layout.
    target.back = null;
    target.lastVideo = null;
    target.cover = null;
    target.play = null;
    target.title = null;
    target.indicatorStar = null;
    target.level = null;
    target.complete = null;
    target.recyclerView = null;
    target.challenge = null;

    // Removes each listener before dropping the view, since the listeners call back into the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    lastVideoView.setOnClickListener(null);
    lastVideoView = null;
    coverView.setOnClickListener(null);
    coverView = null;
    playView.setOnClickListener(null);
    playView = null;
    challengeView.setOnClickListener(null);
    challengeView = null;
  }
}
