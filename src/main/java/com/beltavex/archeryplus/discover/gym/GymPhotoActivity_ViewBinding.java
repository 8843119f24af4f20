/*
 * Connects GymPhotoActivity to its layout: it finds the photo grid and routes debounced clicks on
 * back to onClick. unbind clears the field and the listener, and throws if it is called twice.
 */
package com.beltavex.archeryplus.discover.gym;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class GymPhotoActivity_ViewBinding implements Unbinder {
  private GymPhotoActivity target;

  private View view2131296588;

  @UiThread
  public GymPhotoActivity_ViewBinding(GymPhotoActivity target) {
    // The window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GymPhotoActivity_ViewBinding(final GymPhotoActivity target, View source) {
    this.target = target;

    View view;
    // The field named recyclerView is bound to the id photorecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.photorecyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GymPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131296588.setOnClickListener(null);
    view2131296588 = null;
  }
}
