/*
 * Fills BindedUserActivity's six view fields from the layout by id and forwards clicks on back to
 * the activity's onClick. Only back gets a listener, so unbind has just one listener to remove.
 * Every lookup is required, so a layout missing any of these ids makes the constructor throw.
 */
package com.beltavex.archeryplus.ui.arrow_home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class BindedUserActivity_ViewBinding implements Unbinder {
  private BindedUserActivity target;

  private View backView;

  public BindedUserActivity_ViewBinding(BindedUserActivity target) {
    // Binding against the decor view means this overload works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public BindedUserActivity_ViewBinding(final BindedUserActivity target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // back is looked up untyped and never cast, since the activity has no field for it. backView
    // is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindedUserActivity target = this.target;
    // A second unbind finds target null and throws, instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.content = null;
    target.tips = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.title = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
