/*
 * Connects ArenaVsScoreWindow's annotated fields to views found under a given root view and sends
 * clicks on the close view to onViewClicked. The constructor looks up each view once and throws at
 * once through Utils' required lookups if an id is missing or has the wrong type. unbind reverses
 * this by nulling every field and detaching the one listener. It keeps the target and the close
 * view so that unbind can reach them, and it can be unbound only once.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;

public class ArenaVsScoreWindow_ViewBinding implements Unbinder {
  private ArenaVsScoreWindow target;

  /**
   * Kept only so that unbind can remove the listener set on it.
   */
  private View closeClick;

  @UiThread
  public ArenaVsScoreWindow_ViewBinding(final ArenaVsScoreWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is not under
    // source, so the layout must contain every bound id.
    target.ownerScore = Utils.findRequiredViewAsType(source, R.id.owner_score, "field 'ownerScore'", TextView.class);
    target.vsScore = Utils.findRequiredViewAsType(source, R.id.vs_score, "field 'vsScore'", TextView.class);
    target.joinerScore = Utils.findRequiredViewAsType(source, R.id.joiner_score, "field 'joinerScore'", TextView.class);
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'resultLayout'", LinearLayout.class);
    target.ownerWin = Utils.findRequiredViewAsType(source, R.id.owner_win, "field 'ownerWin'", ImageView.class);
    target.joinerWin = Utils.findRequiredViewAsType(source, R.id.joiner_win, "field 'joinerWin'", ImageView.class);
    // Looked up untyped first because the same view serves both as the close field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeClick = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ownerHead = Utils.findRequiredViewAsType(source, R.id.owner_head, "field 'ownerHead'", CircleImageView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
    target.vs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vs'", ImageView.class);
    target.joinerName = Utils.findRequiredViewAsType(source, R.id.joiner_name, "field 'joinerName'", TextView.class);
    target.joinerHead = Utils.findRequiredViewAsType(source, R.id.joiner_head, "field 'joinerHead'", CircleImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArenaVsScoreWindow target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ownerScore = null;
    target.vsScore = null;
    target.joinerScore = null;
    target.resultLayout = null;
    target.ownerWin = null;
    target.joinerWin = null;
    target.close = null;
    target.ownerHead = null;
    target.ownerName = null;
    target.vs = null;
    target.joinerName = null;
    target.joinerHead = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the window reachable.
    closeClick.setOnClickListener(null);
    closeClick = null;
  }
}
