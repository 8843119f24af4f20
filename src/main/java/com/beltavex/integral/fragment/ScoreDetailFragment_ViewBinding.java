/*
 * Looks up, inside the given source view, the four views that ScoreDetailFragment declares with
 * @BindView and assigns them to its fields, then clears them on unbind. A missing or wrongly typed
 * view makes the lookup throw.
 */
package com.beltavex.integral.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class ScoreDetailFragment_ViewBinding implements Unbinder {
  private ScoreDetailFragment target;

  public ScoreDetailFragment_ViewBinding(ScoreDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    // The content id comes from the io.rong.imkit R class, matching the annotation in the
    // fragment.
    target.content = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.content, "field 'content'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScoreDetailFragment target = this.target;
    // A second unbind is rejected, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.content = null;
    target.root = null;
  }
}
