/*
 * Binds the title, the search box and the list of NearLocationActivity, and sends clicks on
 * complete and cancel to onViewClicked. complete and cancel have no field on the activity, so the
 * binding's completeView and cancelView are the only references through which unbind can remove
 * their listeners. The one-argument constructor searches the window's decor view, so it belongs
 * after the content view is set.
 */
package com.beltavex.archeryplus.ui.topic;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Binds NearLocationActivity's view fields by id and routes clicks on complete and cancel to
 * onViewClicked.
 */
public class NearLocationActivity_ViewBinding implements Unbinder {
  private NearLocationActivity target;

  private View completeView;

  private View cancelView;

  public NearLocationActivity_ViewBinding(NearLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearLocationActivity_ViewBinding(final NearLocationActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyalerview, "field 'recyclerView'", RecyclerView.class);
    // Only the click handler is bound for complete and cancel, but findRequiredView still throws
    // IllegalStateException when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.complete, "method 'onViewClicked'");
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers pass the clicked view, which lets one onViewClicked serve both complete
        // and cancel.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NearLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.editText = null;
    target.recyclerView = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    completeView.setOnClickListener(null);
    completeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
