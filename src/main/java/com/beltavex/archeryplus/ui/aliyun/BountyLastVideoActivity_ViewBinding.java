/*
 * Binds the BountyLastVideoActivity views and sends clicks on the back view to onViewClicked;
 * unbind removes the listener and nulls the fields. ButterKnife's findRequiredView throws when an
 * id is missing, so the layout must hold all four ids.
 */
package com.beltavex.archeryplus.ui.aliyun;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class BountyLastVideoActivity_ViewBinding implements Unbinder {
  private BountyLastVideoActivity target;

  private View viewBack;

  public BountyLastVideoActivity_ViewBinding(BountyLastVideoActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BountyLastVideoActivity_ViewBinding(final BountyLastVideoActivity target, View source) {
    this.target = target;

    View view;
    // The back view is found once and then cast, because it is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BountyLastVideoActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.root = null;

    // Clearing the listener drops its reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
