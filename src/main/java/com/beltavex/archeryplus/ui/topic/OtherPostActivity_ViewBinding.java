/*
 * Connects OtherPostActivity to its layout: six views go into its fields, clicks on the back image
 * reach the no-argument onViewClicked, and unbind reverses this. The binding holds its own
 * reference to the back view because unbind nulls the activity's back field before it removes the
 * listener. Lookup failures throw IllegalStateException naming the field, and the one-argument
 * constructor searches the window's decor view, so the content view must already be set.
 */
package com.beltavex.archeryplus.ui.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class OtherPostActivity_ViewBinding implements Unbinder {
  private OtherPostActivity target;

  private View backView;

  public OtherPostActivity_ViewBinding(OtherPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherPostActivity_ViewBinding(final OtherPostActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its re-enable has run on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The title id is bound to a field named textView; the quoted text names the field, so errors
    // refer to textView, not title.
    target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OtherPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.textView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.content = null;
    target.root = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
