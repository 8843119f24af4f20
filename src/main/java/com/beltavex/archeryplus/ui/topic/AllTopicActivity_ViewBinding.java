/*
 * Binds AllTopicActivity's back image and three layout views by id, sends back clicks to the
 * no-argument onViewClicked, and undoes both in unbind. The back view is stored in the binding as
 * well as in the activity's field, so unbind can still detach its listener after clearing that
 * field. When only the activity is passed in, the search starts at its window's decor view, so the
 * content view must already be set.
 */
package com.beltavex.archeryplus.ui.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class AllTopicActivity_ViewBinding implements Unbinder {
  private AllTopicActivity target;

  private View backView;

  public AllTopicActivity_ViewBinding(AllTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllTopicActivity_ViewBinding(final AllTopicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the clicked view is not passed on; back is the
        // only view wired to it.
        target.onViewClicked();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.root = null;
    target.content = null;
    target.recyclerView = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
