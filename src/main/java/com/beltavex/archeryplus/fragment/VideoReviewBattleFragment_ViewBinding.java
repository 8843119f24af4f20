/*
 * Binds the root, content, list and refresh views of a VideoReviewBattleFragment by id into its
 * fields, casting each one and failing when an id is missing or has the wrong type. unbind sets
 * all four back to null.
 */
package com.beltavex.archeryplus.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class VideoReviewBattleFragment_ViewBinding implements Unbinder {
  private VideoReviewBattleFragment target;

  public VideoReviewBattleFragment_ViewBinding(VideoReviewBattleFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    VideoReviewBattleFragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind finds null here and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.content = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
