/*
 * Connects CreateArenaSceneActivity's eight view fields to views found by id, and sends clicks on
 * back, add_layout, delete and add to onViewClicked. Each clickable view is also kept in a field
 * of its own, so unbind can remove its listener after the activity fields are cleared. unbind
 * releases everything once and throws if it is called again.
 */
package com.beltavex.archeryplus.ui.arena;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class CreateArenaSceneActivity_ViewBinding implements Unbinder {
  private CreateArenaSceneActivity target;

  private View backClickView;

  private View addLayoutClickView;

  private View deleteClickView;

  private View addClickView;

  public CreateArenaSceneActivity_ViewBinding(CreateArenaSceneActivity target) {
    // The single-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CreateArenaSceneActivity_ViewBinding(final CreateArenaSceneActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method, so a missing id reports what needed
    // it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so they do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // name and etScene are bound without any click handling.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.etScene = Utils.findRequiredViewAsType(source, R.id.et_scene, "field 'etScene'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_layout, "field 'addLayout' and method 'onViewClicked'");
    target.addLayout = Utils.castView(view, R.id.add_layout, "field 'addLayout'", CardView.class);
    addLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateArenaSceneActivity target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.name = null;
    target.etScene = null;
    target.addLayout = null;
    target.photo = null;
    target.delete = null;
    target.photoLayout = null;
    target.add = null;

    // Listeners are detached through the saved views, because the activity fields were set to null
    // above.
    backClickView.setOnClickListener(null);
    backClickView = null;
    addLayoutClickView.setOnClickListener(null);
    addLayoutClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
