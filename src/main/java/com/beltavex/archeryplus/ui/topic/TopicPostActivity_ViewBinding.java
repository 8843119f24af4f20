/*
 * Binds TopicPostActivity's back button, its content and root layouts and its title text to the
 * activity's fields by id, and routes back clicks to the no-argument onViewClicked. unbind clears
 * those fields and the back listener, and throws if called again.
 */
package com.beltavex.archeryplus.ui.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class TopicPostActivity_ViewBinding implements Unbinder {
  private TopicPostActivity target;

  private View backView;

  /**
   * Uses the window's decor view as root, so the layout must be set first.
   */
  public TopicPostActivity_ViewBinding(TopicPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicPostActivity_ViewBinding(final TopicPostActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because only back is routed here and onViewClicked
        // needs no id to decide.
        target.onViewClicked();
      }
    });
    // The two layout fields and the title have no listener, so unbind only nulls them.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.content = null;
    target.root = null;
    target.title = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
