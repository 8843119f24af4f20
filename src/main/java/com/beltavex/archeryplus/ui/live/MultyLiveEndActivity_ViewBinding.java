/*
 * Fills MultyLiveEndActivity's view fields from the given root view. For the three clickable views
 * it also keeps its own reference, so unbind can detach their listeners. Built with the activity
 * alone, it searches the window's decor view. Each lookup is required: a missing id or a view of
 * the wrong type throws, and the quoted field name appears in the message. unbind can run once; it
 * nulls the activity's fields and the stored views.
 */
package com.beltavex.archeryplus.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;

/**
 * Binds MultyLiveEndActivity's view fields by id and routes clicks on focus_owner, focus_joiner
 * and back_home to onClick.
 */
public class MultyLiveEndActivity_ViewBinding implements Unbinder {
  private MultyLiveEndActivity target;

  /**
   * Held only so unbind can clear this view's listener; the same holds for the next two fields.
   */
  private View focusOwnerView;

  private View focusJoinerView;

  private View backHomeView;

  public MultyLiveEndActivity_ViewBinding(MultyLiveEndActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public MultyLiveEndActivity_ViewBinding(final MultyLiveEndActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view is not an
    // ImageView.
    target.tie = Utils.findRequiredViewAsType(source, R.id.tie, "field 'tie'", ImageView.class);
    target.ownerHead = Utils.findRequiredViewAsType(source, R.id.owner_head, "field 'ownerHead'", CircleImageView.class);
    target.owerName = Utils.findRequiredViewAsType(source, R.id.ower_name, "field 'owerName'", TextView.class);
    // Looked up once and then cast, because the same view is both a field and a click source; the
    // description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.focus_owner, "field 'focusOwner' and method 'onClick'");
    target.focusOwner = Utils.castView(view, R.id.focus_owner, "field 'focusOwner'", TextView.class);
    focusOwnerView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that comes before the previous one
    // has been handled on the main thread. All three clickable views go to the one onClick, which
    // has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ownerWin = Utils.findRequiredViewAsType(source, R.id.owner_win, "field 'ownerWin'", ImageView.class);
    target.joinerHead = Utils.findRequiredViewAsType(source, R.id.joiner_head, "field 'joinerHead'", CircleImageView.class);
    target.joinerName = Utils.findRequiredViewAsType(source, R.id.joiner_name, "field 'joinerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.focus_joiner, "field 'focusJoiner' and method 'onClick'");
    target.focusJoiner = Utils.castView(view, R.id.focus_joiner, "field 'focusJoiner'", TextView.class);
    focusJoinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.joinerWin = Utils.findRequiredViewAsType(source, R.id.joiner_win, "field 'joinerWin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_home, "field 'backHome' and method 'onClick'");
    target.backHome = Utils.castView(view, R.id.back_home, "field 'backHome'", TextView.class);
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seeNum = Utils.findRequiredViewAsType(source, R.id.see_num, "field 'seeNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MultyLiveEndActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity holds none of these views after unbind.
    target.tie = null;
    target.ownerHead = null;
    target.owerName = null;
    target.focusOwner = null;
    target.ownerWin = null;
    target.joinerHead = null;
    target.joinerName = null;
    target.focusJoiner = null;
    target.joinerWin = null;
    target.backHome = null;
    target.seeNum = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    focusOwnerView.setOnClickListener(null);
    focusOwnerView = null;
    focusJoinerView.setOnClickListener(null);
    focusJoinerView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
  }
}
