/*
 * Connects an activity's two LinearLayouts, tips text, result list, search text field and three
 * image buttons to its fields, and sends clicks on search, clear and back to its onClick with the
 * clicked view. The one-argument constructor searches the activity's whole window, so the content
 * view has to be set first. The three clickable views are also kept here, so that unbind, which
 * may run only once, can detach their listeners as well as null the fields.
 */
package com.beltavex.archeryplus.fragment.find;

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

public class SearchFindActivity_ViewBinding implements Unbinder {
  private SearchFindActivity target;

  /**
   * This field and the next two are used only by unbind. backView has no matching field on the
   * activity.
   */
  private View searchView;

  private View clearView;

  private View backView;

  public SearchFindActivity_ViewBinding(SearchFindActivity target) {
    // getDecorView covers the whole window, including the content view set with setContentView. If
    // this runs before that call, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SearchFindActivity_ViewBinding(final SearchFindActivity target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    searchView = view;
    // The three listeners share onClick and pass the view that was tapped, so onClick must tell
    // search, clear and back apart by that argument.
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
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The back button is only a click target, with no field.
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
    SearchFindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind throw above.
    this.target = null;

    target.root = null;
    target.content = null;
    target.tips = null;
    target.recyclerView = null;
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
