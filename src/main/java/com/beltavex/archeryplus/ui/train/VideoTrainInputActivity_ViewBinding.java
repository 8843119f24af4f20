/*
 * Binds six view fields of VideoTrainInputActivity from a root view. Clicks on back, switchVideo,
 * switchCamera and inputScore go to the activity's onViewClicked(View), while round and bottom are
 * bound as fields only. unbind clears all six fields and removes the four listeners.
 */
package com.beltavex.archeryplus.ui.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class VideoTrainInputActivity_ViewBinding implements Unbinder {
  private VideoTrainInputActivity target;

  /**
   * Kept only so unbind can detach the listeners from these four views.
   */
  private View backClick;
  private View switchVideoClick;
  private View switchCameraClick;
  private View inputScoreClick;

  /**
   * Uses the decor view as root, so it must run after the activity's content view is set.
   */
  public VideoTrainInputActivity_ViewBinding(VideoTrainInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoTrainInputActivity_ViewBinding(final VideoTrainInputActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast to its field type and given a listener. A missing id
    // or wrong view class throws IllegalStateException with the quoted description.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // The debouncing listener ignores clicks on any debounced view until its posted re-enable
    // runs, so rapid repeated taps on inputScore do not each build a popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.round = Utils.findRequiredViewAsType(source, R.id.round, "field 'round'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_video, "field 'switchVideo' and method 'onViewClicked'");
    target.switchVideo = Utils.castView(view, R.id.switch_video, "field 'switchVideo'", TextView.class);
    switchVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_camera, "field 'switchCamera' and method 'onViewClicked'");
    target.switchCamera = Utils.castView(view, R.id.switch_camera, "field 'switchCamera'", TextView.class);
    switchCameraClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_score, "field 'inputScore' and method 'onViewClicked'");
    target.inputScore = Utils.castView(view, R.id.input_score, "field 'inputScore'", TextView.class);
    inputScoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Keeping a local copy lets the method clear the field first, which makes a repeated unbind
    // throw, while still reaching the activity below.
    VideoTrainInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.round = null;
    target.switchVideo = null;
    target.switchCamera = null;
    target.inputScore = null;
    target.bottom = null;

    // The listeners capture the activity, so removing them keeps surviving views from holding it.
    backClick.setOnClickListener(null);
    backClick = null;
    switchVideoClick.setOnClickListener(null);
    switchVideoClick = null;
    switchCameraClick.setOnClickListener(null);
    switchCameraClick = null;
    inputScoreClick.setOnClickListener(null);
    inputScoreClick = null;
  }
}
