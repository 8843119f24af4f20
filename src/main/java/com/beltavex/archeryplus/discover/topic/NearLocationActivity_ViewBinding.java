/*
 * Connects a NearLocationActivity to its layout. The search field, result list, root, and the
 * cancle, clear and search views are cast into the activity's fields. Those three buttons plus
 * complete send taps to onViewClicked. The four clickable views are also held here, so that unbind
 * can detach their listeners after clearing the fields. unbind may run only once.
 */
package com.beltavex.archeryplus.discover.topic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Binds NearLocationActivity's view fields by id and routes clicks on cancle, clear, search and
 * complete to onViewClicked.
 */
public class NearLocationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and rejects any second call.
   */
  private NearLocationActivity target;

  private View cancleView;

  private View clearView;

  private View searchView;

  private View completeView;

  /**
   * Uses the decor view, so the content view must be set first or the first lookup throws.
   */
  public NearLocationActivity_ViewBinding(NearLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearLocationActivity_ViewBinding(final NearLocationActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if et_search is missing or is not an EditText.
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    cancleView = view;
    // The debouncing listener ignores a tap that lands before clicks are re-enabled on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id and the field name differ here, so the id must stay exactly as the layout
    // declares it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyalerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // complete has no activity field, so completeView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.complete, "method 'onViewClicked'");
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first while the teardown still reaches the
    // activity.
    NearLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that reads these fields after unbind sees null.
    target.editText = null;
    target.cancle = null;
    target.recyclerView = null;
    target.clear = null;
    target.root = null;
    target.search = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    cancleView.setOnClickListener(null);
    cancleView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
