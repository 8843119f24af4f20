/*
 * Connects the score input activity to its views. Six clickable views (discard, the video view,
 * the surface view, rule, vs and input score) each send their clicks to onViewClicked, while time
 * and container are only assigned. unbind clears the fields and detaches every stored listener,
 * and it may run only once.
 */
package com.beltavex.archeryplus.ui.arena;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.beltavex.archeryplus.R;

public class ArenaInputScoreActivity_ViewBinding implements Unbinder {
  private ArenaInputScoreActivity target;

  /**
   * Each of the six stored views is kept only so unbind can remove its click listener.
   */
  private View view7f090300;

  private View view7f090b47;

  private View view7f090944;

  private View view7f090866;

  private View view7f090b69;

  private View view7f090473;

  @UiThread
  public ArenaInputScoreActivity_ViewBinding(ArenaInputScoreActivity target) {
    // With no root given, the lookup searches the whole window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArenaInputScoreActivity_ViewBinding(final ArenaInputScoreActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw when an id is missing or the view has a different type, so no bound field is
    // null once this constructor returns.
    view = Utils.findRequiredView(source, R.id.discard, "field 'discard' and method 'onViewClicked'");
    target.discard = Utils.castView(view, R.id.discard, "field 'discard'", TextView.class);
    view7f090300 = view;
    // All six listeners call the same onViewClicked, which tells the views apart by id; the
    // debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_view, "field 'videoView' and method 'onViewClicked'");
    // The video and surface views are click targets too, so a tap on the playback area also
    // reaches onViewClicked.
    target.videoView = Utils.castView(view, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    view7f090b47 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.surface_view, "field 'surfaceView' and method 'onViewClicked'");
    target.surfaceView = Utils.castView(view, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    view7f090944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule, "field 'rule' and method 'onViewClicked'");
    target.rule = Utils.castView(view, R.id.rule, "field 'rule'", TextView.class);
    view7f090866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vs, "field 'vs' and method 'onViewClicked'");
    target.vs = Utils.castView(view, R.id.vs, "field 'vs'", TextView.class);
    view7f090b69 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_score, "field 'inputScore' and method 'onViewClicked'");
    target.inputScore = Utils.castView(view, R.id.input_score, "field 'inputScore'", TextView.class);
    view7f090473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // container gets no listener, so unbind has nothing to detach from it.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArenaInputScoreActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discard = null;
    target.time = null;
    target.videoView = null;
    target.surfaceView = null;
    target.rule = null;
    target.vs = null;
    target.inputScore = null;
    target.container = null;

    // Removing each listener breaks the link from the views back to the activity.
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
    view7f090b47.setOnClickListener(null);
    view7f090b47 = null;
    view7f090944.setOnClickListener(null);
    view7f090944 = null;
    view7f090866.setOnClickListener(null);
    view7f090866 = null;
    view7f090b69.setOnClickListener(null);
    view7f090b69 = null;
    view7f090473.setOnClickListener(null);
    view7f090473 = null;
  }
}
