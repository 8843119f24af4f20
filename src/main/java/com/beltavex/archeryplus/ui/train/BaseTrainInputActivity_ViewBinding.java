/*
 * Binds the views of a BaseTrainInputActivity layout into the activity's fields and routes taps on
 * the back view to onViewClicked. unbind later clears those fields and the listener. Every lookup
 * is required and throws if its id is absent, so the layout must contain back, title, bow,
 * recycler_view and root. unbind can run only once per binding.
 */
package com.beltavex.archeryplus.ui.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class BaseTrainInputActivity_ViewBinding implements Unbinder {
  private BaseTrainInputActivity target;

  private View backView;

  @UiThread
  public BaseTrainInputActivity_ViewBinding(BaseTrainInputActivity target) {
    // Searching from the window's decor view lets the lookups reach any view the activity has set
    // as its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTrainInputActivity_ViewBinding(final BaseTrainInputActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so one quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bow = Utils.findRequiredViewAsType(source, R.id.bow, "field 'bow'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The content field is filled from the view with id root, so the field name and the id differ.
    target.content = Utils.findRequiredViewAsType(source, R.id.root, "field 'content'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTrainInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any second unbind hit the exception
    // above.
    this.target = null;

    target.back = null;
    target.title = null;
    target.bow = null;
    target.recyclerView = null;
    target.content = null;

    // backView is kept only so its listener can be removed here. That listener holds the activity,
    // and removing it lets the activity be released.
    backView.setOnClickListener(null);
    backView = null;
  }
}
