/*
 * Looks up the container and drag image by id and assigns them to the BattleActivity fields,
 * searching the window's decor view when no source view is given. unbind nulls both fields and
 * throws IllegalStateException if it is called a second time.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.DragImage;

public class BattleActivity_ViewBinding implements Unbinder {
  private BattleActivity target;

  public BattleActivity_ViewBinding(BattleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BattleActivity_ViewBinding(BattleActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.dragImage = Utils.findRequiredViewAsType(source, R.id.drag_img, "field 'dragImage'", DragImage.class);
  }

  @Override
  public void unbind() {
    BattleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.dragImage = null;
  }
}
