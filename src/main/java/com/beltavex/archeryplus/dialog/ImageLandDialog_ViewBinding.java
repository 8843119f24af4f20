/*
 * Wires ImageLandDialog's fields and click handling to views found under a root view, and undoes
 * that wiring on unbind. The image view and the background view each get a debouncing listener
 * that forwards to onViewClicked. Both views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ImageLandDialog_ViewBinding implements Unbinder {
  private ImageLandDialog target;

  private View imgClickView;
  private View bgClickView;

  public ImageLandDialog_ViewBinding(ImageLandDialog target) {
    // This form searches the dialog window's decor view, so it only finds the views after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ImageLandDialog_ViewBinding(final ImageLandDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, when the id is missing, instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg, "field 'bg' and method 'onViewClicked'");
    target.bg = Utils.castView(view, R.id.bg, "field 'bg'", FrameLayout.class);
    bgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ImageLandDialog target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.bg = null;

    imgClickView.setOnClickListener(null);
    imgClickView = null;
    bgClickView.setOnClickListener(null);
    bgClickView = null;
  }
}
