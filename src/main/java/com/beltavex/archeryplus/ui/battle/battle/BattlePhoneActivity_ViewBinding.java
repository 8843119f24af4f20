/*
 * Links BattlePhoneActivity's two bound views, container and drag_img, to its fields. It looks
 * them up from the given source view, or from the window's decor view when only the activity is
 * given.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.DragImage;

public class BattlePhoneActivity_ViewBinding implements Unbinder {
  private BattlePhoneActivity target;

  public BattlePhoneActivity_ViewBinding(BattlePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BattlePhoneActivity_ViewBinding(BattlePhoneActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.dragImage = Utils.findRequiredViewAsType(source, R.id.drag_img, "field 'dragImage'", DragImage.class);
  }

  /**
   * Clears both fields; a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    BattlePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.dragImage = null;
  }
}
