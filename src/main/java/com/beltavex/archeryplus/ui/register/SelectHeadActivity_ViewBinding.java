/*
 * Binds the avatar image, camera icon, name field and next button of the select-head screen into
 * SelectHeadActivity. Clicks on the avatar and on next both go to onViewClicked, which switches on
 * the view id. The two clickable views are kept here so that unbind can clear their listeners, and
 * unbind throws if it is called a second time.
 */
package com.beltavex.archeryplus.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;

public class SelectHeadActivity_ViewBinding implements Unbinder {
  private SelectHeadActivity target;

  private View headClickView;
  private View nextClickView;

  @UiThread
  public SelectHeadActivity_ViewBinding(SelectHeadActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHeadActivity_ViewBinding(final SelectHeadActivity target, View source) {
    this.target = target;

    View view;
    // The layout id head is stored in the activity field img; the description string names both
    // the field and the handler for any error on a missing view.
    view = Utils.findRequiredView(source, R.id.head, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.head, "field 'img'", CircleImageView.class);
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", ImageView.class);
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHeadActivity target = this.target;
    // A second unbind would otherwise dereference the click-view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.camera = null;
    target.etText = null;
    target.next = null;

    // Clearing the listeners releases the anonymous listeners that capture the activity.
    headClickView.setOnClickListener(null);
    headClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
