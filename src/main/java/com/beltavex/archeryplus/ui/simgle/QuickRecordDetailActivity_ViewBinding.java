/*
 * Binds QuickRecordDetailActivity's back button, title, totals and list, and sends back taps to
 * onViewClicked() with no argument. The constructor must run after the layout is set, and unbind
 * may run only once.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class QuickRecordDetailActivity_ViewBinding implements Unbinder {
  private QuickRecordDetailActivity target;

  private View backView;

  public QuickRecordDetailActivity_ViewBinding(QuickRecordDetailActivity target) {
    // Searches from the window's decor view, so every id below must be in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public QuickRecordDetailActivity_ViewBinding(final QuickRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // back is both a field and the click target, so it is cast to ImageView after one lookup.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed because back is the only clickable view bound here.
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTotalRound = Utils.findRequiredViewAsType(source, R.id.tv_total_round, "field 'tvTotalRound'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuickRecordDetailActivity target = this.target;
    // A second unbind fails here, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvTotalRound = null;
    target.tvTotalScore = null;
    target.recyclerView = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
