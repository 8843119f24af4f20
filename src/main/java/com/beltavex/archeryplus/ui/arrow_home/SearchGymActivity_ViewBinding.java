/*
 * Binds SearchGymActivity's list screen and search bar by id, and forwards clicks on search, clear
 * and back to onClick. root, content, tips, the list and its refresh layout are plain fields.
 * search and clear are both fields and click targets; back is a click target only. The binding
 * keeps its own references to the three clicked views, so unbind can detach listeners after
 * nulling the activity's fields. A second unbind throws.
 */
package com.beltavex.archeryplus.ui.arrow_home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class SearchGymActivity_ViewBinding implements Unbinder {
  private SearchGymActivity target;

  private View searchView;

  private View clearView;

  private View backView;

  public SearchGymActivity_ViewBinding(SearchGymActivity target) {
    // Uses the decor view as root, so the content view must already be set or a required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public SearchGymActivity_ViewBinding(final SearchGymActivity target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    // search and clear each pass one found view to castView for the field and reuse it for the
    // listener. If the widget at that id is not an ImageView, construction fails before the
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etSearch is bound as a field only; this binding attaches no listener to it.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The back view is only clicked, never stored in a field.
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
    SearchGymActivity target = this.target;
    // The guard reads the saved target, so calling unbind twice throws rather than clearing views
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.content = null;
    target.tips = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.search = null;
    target.clear = null;
    target.etSearch = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    searchView.setOnClickListener(null);
    searchView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
