/*
 * Connects SubmitScoreFragment2 to its inflated layout. The constructor looks up each required
 * view by id, stores it in the matching fragment field, and routes clicks on the back view to the
 * fragment's onClick. unbind clears those fields and the click listener, so the fragment must not
 * use the views afterwards.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.KeyBorderView;

public class SubmitScoreFragment2_ViewBinding implements Unbinder {
  private SubmitScoreFragment2 target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View backView;

  public SubmitScoreFragment2_ViewBinding(final SubmitScoreFragment2 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has another type, naming the
    // quoted field in the message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topbar'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.scoreRecycler = Utils.findRequiredViewAsType(source, R.id.score_keybord, "field 'scoreRecycler'", KeyBorderView.class);
    target.activitySubmitScore = Utils.findRequiredViewAsType(source, R.id.activity_submit_score, "field 'activitySubmitScore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores a tap that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitScoreFragment2 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.title = null;
    target.score = null;
    target.tvTime = null;
    target.recyclerView = null;
    target.scoreRecycler = null;
    target.activitySubmitScore = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
