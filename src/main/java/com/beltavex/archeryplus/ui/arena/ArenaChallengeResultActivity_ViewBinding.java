/*
 * Binds the result activity's views and click handlers from its layout and later releases them.
 * The constructor looks up each required view by id and assigns it to the matching activity field.
 * Clicks on report, video, rule and back are routed to onViewClicked through debouncing listeners.
 * unbind nulls the fields and detaches those listeners. The one-argument constructor searches the
 * window's decor view, so the layout must already be set when it runs.
 */
package com.beltavex.archeryplus.ui.arena;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;

public class ArenaChallengeResultActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which also marks the bindings as cleared.
   */
  private ArenaChallengeResultActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View reportView;

  private View videoView;

  private View ruleView;

  private View backView;

  @UiThread
  public ArenaChallengeResultActivity_ViewBinding(ArenaChallengeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArenaChallengeResultActivity_ViewBinding(final ArenaChallengeResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and this description names
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onViewClicked'");
    target.report = Utils.castView(view, R.id.report, "field 'report'", TextView.class);
    reportView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open two dialogs or routes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step, with no listener attached.
    target.ownerImg = Utils.findRequiredViewAsType(source, R.id.owner_img, "field 'ownerImg'", CircleImageView.class);
    target.ownerWin = Utils.findRequiredViewAsType(source, R.id.owner_win, "field 'ownerWin'", ImageView.class);
    target.joinerImg = Utils.findRequiredViewAsType(source, R.id.joiner_img, "field 'joinerImg'", CircleImageView.class);
    target.joinerWin = Utils.findRequiredViewAsType(source, R.id.joiner_win, "field 'joinerWin'", ImageView.class);
    target.owerName = Utils.findRequiredViewAsType(source, R.id.ower_name, "field 'owerName'", TextView.class);
    target.joinerName = Utils.findRequiredViewAsType(source, R.id.joiner_name, "field 'joinerName'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.fail = Utils.findRequiredViewAsType(source, R.id.fail, "field 'fail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'onViewClicked'");
    target.video = Utils.castView(view, R.id.video, "field 'video'", TextView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.rule, "field 'tvRule'", TextView.class);
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expandableListview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListview'", ExpandableListView.class);
    // back has no field in the activity and serves only as a click target, so this view is held
    // solely in backView.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    ArenaChallengeResultActivity target = this.target;
    // A second unbind call fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.report = null;
    target.ownerImg = null;
    target.ownerWin = null;
    target.joinerImg = null;
    target.joinerWin = null;
    target.owerName = null;
    target.joinerName = null;
    target.score = null;
    target.fail = null;
    target.video = null;
    target.tvRule = null;
    target.expandableListview = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    reportView.setOnClickListener(null);
    reportView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
