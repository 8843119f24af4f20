/*
 * A ButterKnife view binding for VideoRecommendFragment. The constructor assigns four views, found
 * by id under source, to the fragment's fields. It also attaches a debouncing click listener on
 * start_live that calls the fragment's onClick. The start_live view is kept so unbind can remove
 * that listener. unbind nulls the fields and clears the target, and a second call throws.
 */
package com.beltavex.archeryplus.fragment.battle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class VideoRecommendFragment_ViewBinding implements Unbinder {
  private VideoRecommendFragment target;

  private View startLiveView;

  public VideoRecommendFragment_ViewBinding(final VideoRecommendFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    View view;
    // start_live gets no field on the fragment. It is only found so a listener can be attached,
    // and the message names the onClick method for a failed lookup.
    view = Utils.findRequiredView(source, R.id.start_live, "method 'onClick'");
    startLiveView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view on to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.content = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // view.
    startLiveView.setOnClickListener(null);
    startLiveView = null;
  }
}
