/*
 * Binds MyPostActivity's back button, recycler view, refresh layout and the content and root
 * containers to views found under a source view. Clicks on the back view call the target's
 * no-argument onViewClicked. That view is kept so unbind can remove its listener after nulling the
 * target's fields.
 */
package com.beltavex.archeryplus.discover.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class MyPostActivity_ViewBinding implements Unbinder {
  private MyPostActivity target;

  private View view2131296588;

  /**
   * Uses the window's decor view as the source, so the content view must already be set or the
   * required lookups throw.
   */
  public MyPostActivity_ViewBinding(MyPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPostActivity_ViewBinding(final MyPostActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // Back is looked up once and reused both as the field, cast to ImageView, and as the click
    // target.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPostActivity target = this.target;
    // A second call throws, so the binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.content = null;
    target.root = null;

    // Removing the listener drops the anonymous listener's reference back to the target.
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
  }
}
