/*
 * Connects BountyRecordActivity to its layout. It finds each bound view by id, casts it, stores it
 * into the activity's fields and routes taps on the back button to onViewClicked. unbind clears
 * all of this at once and throws IllegalStateException if called twice, since target is cleared on
 * the first call.
 */
package com.beltavex.archeryplus.ui.bounty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class BountyRecordActivity_ViewBinding implements Unbinder {
  private BountyRecordActivity target;

  /**
   * Keeps the back view so unbind can remove the click listener attached to it.
   */
  private View view2131296588;

  public BountyRecordActivity_ViewBinding(BountyRecordActivity target) {
    // Uses the window's decor view, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BountyRecordActivity_ViewBinding(final BountyRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296588 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BountyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.root = null;

    view2131296588.setOnClickListener(null);
    view2131296588 = null;
  }
}
