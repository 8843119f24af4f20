/*
 * Binds the fragment's views from its layout and wires three of them to its onClick. The
 * constructor looks up each required view by id, casts it and stores it in the matching fragment
 * field. The city, locate and search_layout views also get debouncing click listeners that forward
 * to onClick. unbind reverses this once by nulling the fields and removing the listeners, and it
 * throws if called again.
 */
package com.beltavex.archeryplus.ui.gym;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class SelectGymFragment_ViewBinding implements Unbinder {
  private SelectGymFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view instance it was set on.
   */
  private View view2131296850;

  private View view2131298456;

  private View view2131297629;

  public SelectGymFragment_ViewBinding(final SelectGymFragment target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    // Looked up once and used for both the field and the listener; if the view is missing, the
    // lookup fails with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.city, "field 'tvCity'", TextView.class);
    view2131296850 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched,
    // then passes the view to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'locationLayout'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.locate, "field 'locate' and method 'onClick'");
    target.locate = Utils.castView(view, R.id.locate, "field 'locate'", ImageView.class);
    view2131297629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onClick'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    view2131298456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectGymFragment target = this.target;
    // The target is cleared first, so a second unbind fails here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.tvCity = null;
    target.locationLayout = null;
    target.tvAddress = null;
    target.locate = null;
    target.content = null;
    target.searchLayout = null;
    target.recyclerView = null;

    // Listeners are removed through the kept references, since the fragment fields were already
    // nulled above.
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131297629.setOnClickListener(null);
    view2131297629 = null;
    view2131298456.setOnClickListener(null);
    view2131298456 = null;
  }
}
