/*
 * Binds BountyVideoActivity's views and routes its taps. The constructor looks up the two players
 * and six text buttons by id, stores them in the activity's fields, and points each button's click
 * at onViewClicked, which tells them apart by view id. The button views are also kept here so that
 * unbind can detach their listeners. unbind clears both the activity's fields and these, and may
 * run only once.
 */
package com.beltavex.archeryplus.ui.bounty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;

public class BountyVideoActivity_ViewBinding implements Unbinder {
  private BountyVideoActivity target;

  private View likeView;

  private View unlikeView;

  private View discardView;

  private View reportView;

  private View ruleView;

  private View rankView;

  /**
   * Uses the window's decor view as the root for every lookup, so each id must exist somewhere in
   * the activity's layout.
   */
  public BountyVideoActivity_ViewBinding(BountyVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BountyVideoActivity_ViewBinding(final BountyVideoActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id, or a view of another type, fails at once with the quoted
    // field name in the message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", PLVideoTextureView.class);
    target.videoViewSmall = Utils.findRequiredViewAsType(source, R.id.video_view_small, "field 'videoViewSmall'", PLVideoTextureView.class);
    view = Utils.findRequiredView(source, R.id.like, "field 'like' and method 'onViewClicked'");
    target.like = Utils.castView(view, R.id.like, "field 'like'", TextView.class);
    likeView = view;
    // The debouncing listener drops further clicks on any bound button until a re-enable step
    // queued on the main thread has run. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unlike, "field 'unlike' and method 'onViewClicked'");
    target.unlike = Utils.castView(view, R.id.unlike, "field 'unlike'", TextView.class);
    unlikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discard, "field 'discard' and method 'onViewClicked'");
    target.discard = Utils.castView(view, R.id.discard, "field 'discard'", TextView.class);
    discardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onViewClicked'");
    target.report = Utils.castView(view, R.id.report, "field 'report'", TextView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule, "field 'rule' and method 'onViewClicked'");
    target.rule = Utils.castView(view, R.id.rule, "field 'rule'", TextView.class);
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank, "field 'rank' and method 'onViewClicked'");
    target.rank = Utils.castView(view, R.id.rank, "field 'rank'", TextView.class);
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
    // The local copy lets the field be cleared first; a second call then finds null and throws.
    BountyVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.videoViewSmall = null;
    target.like = null;
    target.unlike = null;
    target.discard = null;
    target.report = null;
    target.rule = null;
    target.rank = null;

    // Listeners are removed through the saved button views, which stay reachable after the
    // activity's fields were nulled above.
    likeView.setOnClickListener(null);
    likeView = null;
    unlikeView.setOnClickListener(null);
    unlikeView = null;
    discardView.setOnClickListener(null);
    discardView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    rankView.setOnClickListener(null);
    rankView = null;
  }
}
