/*
 * Connects RatingRankFragment to its inflated layout. The constructor finds each required view by
 * id in the source view, casts it to the field's type, and assigns it to the fragment, failing
 * with an error message that names the field if a view is missing. The head and play views also
 * get debouncing click listeners that forward to the fragment's onViewClicked. unbind clears the
 * fields and listeners and may run only once.
 */
package com.beltavex.archeryplus.ui.rating;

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

public class RatingRankFragment_ViewBinding implements Unbinder {
  private RatingRankFragment target;

  /**
   * A reference to the head view is kept here, so unbind can remove its listener after the
   * fragment's field is set to null.
   */
  private View headView;

  private View playView;

  public RatingRankFragment_ViewBinding(final RatingRankFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", XRefreshView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    // The view is looked up once and then cast, so the same instance is used for the field, the
    // stored reference and the click listener.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    headView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.medal = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medal'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RatingRankFragment target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bg = null;
    target.refreshView = null;
    target.root = null;
    target.rank = null;
    target.head = null;
    target.medal = null;
    target.name = null;
    target.rating = null;
    target.score = null;
    target.play = null;
    target.empty = null;

    // Clearing the listeners stops them from keeping a reference to the fragment after unbinding.
    headView.setOnClickListener(null);
    headView = null;
    playView.setOnClickListener(null);
    playView = null;
  }
}
