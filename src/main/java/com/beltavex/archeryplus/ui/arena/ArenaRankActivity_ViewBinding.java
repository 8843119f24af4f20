/*
 * Wires ArenaRankActivity's annotated fields and click handlers to views found under a root view,
 * and undoes that wiring in unbind. Each required lookup throws if the id is missing from the
 * layout, and each typed lookup also checks the view's class. Four views (back, rank, head and
 * settlement) forward debounced clicks to onViewClicked. They are kept in fields so unbind can
 * detach their listeners. unbind may run once: it clears the target, every field and every
 * listener, and a second call throws IllegalStateException.
 */
package com.beltavex.archeryplus.ui.arena;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;

public class ArenaRankActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ArenaRankActivity target;

  private View backView;

  private View rankView;

  private View headView;

  private View settlementView;

  /**
   * For an activity the search root is its window's decor view, so the content layout must already
   * be set when this runs.
   */
  public ArenaRankActivity_ViewBinding(ArenaRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArenaRankActivity_ViewBinding(final ArenaRankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The anonymous listener captures target, so it must be removed in unbind to stop the views
    // from holding on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.rank, "field 'rank' and method 'onViewClicked'");
    target.rank = Utils.castView(view, R.id.rank, "field 'rank'", TextView.class);
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.achivement = Utils.findRequiredViewAsType(source, R.id.achivement, "field 'achivement'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    // settlement is looked up only to attach the click handler; no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.settlement, "method 'onViewClicked'");
    settlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArenaRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.rank = null;
    target.head = null;
    target.username = null;
    target.achivement = null;
    target.count = null;
    target.rate = null;
    target.bg = null;

    // Listeners are removed before the view references are dropped; these fields are non-null here
    // because the constructor set all four.
    backView.setOnClickListener(null);
    backView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    headView.setOnClickListener(null);
    headView = null;
    settlementView.setOnClickListener(null);
    settlementView = null;
  }
}
