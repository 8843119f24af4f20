/*
 * Connects AllTopicActivity's annotated fields to views in its layout. The constructor finds each
 * view by id in a source view, assigns it to the target's field and routes clicks on the back view
 * to onViewClicked. unbind undoes this by nulling the fields and removing the click listener, and
 * it may run only once.
 */
package com.beltavex.archeryplus.discover.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class AllTopicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null to mark the bindings as
   * cleared.
   */
  private AllTopicActivity target;

  /**
   * Keeps the back view so unbind can remove the click listener that was attached to it.
   */
  private View view7f0800f3;

  public AllTopicActivity_ViewBinding(AllTopicActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public AllTopicActivity_ViewBinding(final AllTopicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0800f3 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so one tap
    // triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // A second call fails fast here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.root = null;
    target.content = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer points back to it.
    view7f0800f3.setOnClickListener(null);
    view7f0800f3 = null;
  }
}
