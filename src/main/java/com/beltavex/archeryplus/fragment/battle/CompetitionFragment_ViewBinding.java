/*
 * A ButterKnife view binding for CompetitionFragment. The constructor finds six views by id under
 * source and assigns them to the fragment's package-visible fields. findRequiredViewAsType throws
 * if an id is missing or its view has the wrong type. unbind clears the same fields and drops the
 * target reference.
 */
package com.beltavex.archeryplus.fragment.battle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class CompetitionFragment_ViewBinding implements Unbinder {
  private CompetitionFragment target;

  /**
   * Runs once the fragment's view is inflated. Each field names itself in the message text so a
   * failed lookup reports which binding broke.
   */
  public CompetitionFragment_ViewBinding(CompetitionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.top_bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'top_bar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompetitionFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.content = null;
    target.root = null;
    target.title = null;
    target.top_bar = null;
  }
}
