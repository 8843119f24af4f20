/*
 * Binds BattleDetailActivity's views to its fields through ButterKnife's Utils lookups and routes
 * clicks on the back view to target.onClick(). The constructor searches a source view for each id,
 * and a required view that is missing or of the wrong type makes the lookup fail. The back view is
 * kept in view2131296588 so that unbind() can detach its listener. unbind() then clears every
 * bound field on the activity.
 */
package com.beltavex.archeryplus.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;

public class BattleDetailActivity_ViewBinding implements Unbinder {
  private BattleDetailActivity target;

  private View view2131296588;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public BattleDetailActivity_ViewBinding(BattleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BattleDetailActivity_ViewBinding(final BattleDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a bound field and a click target, so it is looked up once and then
    // cast, rather than found twice.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296588 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on back calls
    // onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.joinerImg = Utils.findRequiredViewAsType(source, R.id.joiner_img, "field 'joinerImg'", CircleImageView.class);
    target.joinerName = Utils.findRequiredViewAsType(source, R.id.joiner_name, "field 'joinerName'", TextView.class);
    target.ownerImg = Utils.findRequiredViewAsType(source, R.id.owner_img, "field 'ownerImg'", CircleImageView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.fail = Utils.findRequiredViewAsType(source, R.id.fail, "field 'fail'", TextView.class);
    target.owerName = Utils.findRequiredViewAsType(source, R.id.ower_name, "field 'owerName'", TextView.class);
    target.expandableListview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BattleDetailActivity target = this.target;
    // The binding can be cleared only once, and a second call throws instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.joinerImg = null;
    target.joinerName = null;
    target.ownerImg = null;
    target.score = null;
    target.fail = null;
    target.owerName = null;
    target.expandableListview = null;

    // The listener is removed so the view no longer holds a reference to the cleared activity.
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
  }
}
