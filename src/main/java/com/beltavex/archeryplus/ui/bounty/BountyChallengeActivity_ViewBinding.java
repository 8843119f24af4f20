/*
 * Looks up the challenge screen's views under a root view, stores them in the activity's fields,
 * and sends clicks on discard, mission and end to its onViewClicked. unbind reverses this once,
 * clearing the fields and click listeners; a second call throws.
 */
package com.beltavex.archeryplus.ui.bounty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;

public class BountyChallengeActivity_ViewBinding implements Unbinder {
  private BountyChallengeActivity target;

  private View discardView;

  private View missionView;

  private View endView;

  public BountyChallengeActivity_ViewBinding(BountyChallengeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BountyChallengeActivity_ViewBinding(final BountyChallengeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has another type, naming
    // the field in the message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", PLVideoTextureView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discard, "field 'discard' and method 'onViewClicked'");
    target.discard = Utils.castView(view, R.id.discard, "field 'discard'", TextView.class);
    // Kept only so unbind can detach the listener.
    discardView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
    // clicking after a handled one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mission, "field 'mission' and method 'onViewClicked'");
    target.mission = Utils.castView(view, R.id.mission, "field 'mission'", TextView.class);
    missionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end, "field 'end' and method 'onViewClicked'");
    target.end = Utils.castView(view, R.id.end, "field 'end'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BountyChallengeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call hits the check above.
    this.target = null;

    target.videoView = null;
    target.time = null;
    target.discard = null;
    target.mission = null;
    target.end = null;

    discardView.setOnClickListener(null);
    discardView = null;
    missionView.setOnClickListener(null);
    missionView = null;
    endView.setOnClickListener(null);
    endView = null;
  }
}
