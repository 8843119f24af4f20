/*
 * Binds the leaderboard screen's views to TrainRankActivity's fields. Clicks on five of them
 * (back, share, the time tab, the place tab and the avatar) go to one onViewClicked method, which
 * tells them apart by view id. Construction must happen after the layout is inflated, because each
 * lookup is required and fails on a missing or wrongly typed view. unbind undoes everything once:
 * it clears the target, nulls all bound fields and detaches the five listeners.
 */
package com.beltavex.archeryplus.ui.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.CircleStarView;

public class TrainRankActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null first, so a repeated call is detected.
   */
  private TrainRankActivity target;

  /**
   * The five view fields keep the clickable views so their listeners can still be removed after
   * the activity's fields are nulled.
   */
  private View view2131297321;

  private View view2131297322;

  private View view2131298663;

  private View view2131298659;

  private View view2131298492;

  public TrainRankActivity_ViewBinding(TrainRankActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TrainRankActivity_ViewBinding(final TrainRankActivity target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    // A clickable view is fetched untyped, cast for the field, then kept and given a listener;
    // plain fields use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131297321 = view;
    // Each listener forwards the clicked view to onViewClicked and filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view2131297322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvTime and tvPlace are the label texts the activity edits, while clicks are taken on the
    // tab_time and tab_place containers.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_time, "field 'tabTime' and method 'onViewClicked'");
    target.tabTime = Utils.castView(view, R.id.tab_time, "field 'tabTime'", LinearLayout.class);
    view2131298663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.place, "field 'tvPlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_place, "field 'tabPlace' and method 'onViewClicked'");
    target.tabPlace = Utils.castView(view, R.id.tab_place, "field 'tabPlace'", LinearLayout.class);
    view2131298659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    // head must be a CircleImageView, which the activity relies on for setBorderWidth.
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    view2131298492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", CircleStarView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.arrowCount = Utils.findRequiredViewAsType(source, R.id.arrow_count, "field 'arrowCount'", TextView.class);
    target.avg = Utils.findRequiredViewAsType(source, R.id.avg, "field 'avg'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    TrainRankActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.content = null;
    target.back = null;
    target.share = null;
    target.tvTime = null;
    target.tabTime = null;
    target.tvPlace = null;
    target.tabPlace = null;
    target.tabLayout = null;
    target.rank = null;
    target.head = null;
    target.star = null;
    target.username = null;
    target.arrowCount = null;
    target.avg = null;
    target.recyclerView = null;
    target.bg = null;
    target.refreshLayout = null;

    // Detaching the listeners releases the anonymous classes that hold the activity as their
    // target.
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131298663.setOnClickListener(null);
    view2131298663 = null;
    view2131298659.setOnClickListener(null);
    view2131298659 = null;
    view2131298492.setOnClickListener(null);
    view2131298492 = null;
  }
}
