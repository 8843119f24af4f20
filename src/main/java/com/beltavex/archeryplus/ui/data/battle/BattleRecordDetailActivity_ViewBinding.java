/*
 * Binds BattleRecordDetailActivity's view fields to its layout and routes clicks to onViewClicked.
 * The constructor looks up each required view by id in the source view, casts it into the
 * activity's field, and gives the five clickable views a debouncing listener. It also keeps
 * references to those five views so that unbind can detach their listeners. unbind nulls every
 * bound field and listener, and it can succeed only once per binding.
 */
package com.beltavex.archeryplus.ui.data.battle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;

public class BattleRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private BattleRecordDetailActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View backClickView;

  private View ownerImgClickView;

  private View joinerImgClickView;

  private View detailClickView;

  private View videoClickView;

  public BattleRecordDetailActivity_ViewBinding(BattleRecordDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the activity's
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BattleRecordDetailActivity_ViewBinding(final BattleRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, using the quoted description in
    // its message. Each lookup that also needs a click listener goes through this path, then
    // castView checks the type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks and passes the tapped view to
    // doClick, which forwards it to the activity's single handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.owner_img, "field 'ownerImg' and method 'onViewClicked'");
    target.ownerImg = Utils.castView(view, R.id.owner_img, "field 'ownerImg'", CircleImageView.class);
    ownerImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call and are not kept for
    // unbinding.
    target.ownerWin = Utils.findRequiredViewAsType(source, R.id.owner_win, "field 'ownerWin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.joiner_img, "field 'joinerImg' and method 'onViewClicked'");
    target.joinerImg = Utils.castView(view, R.id.joiner_img, "field 'joinerImg'", CircleImageView.class);
    joinerImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.joinerWin = Utils.findRequiredViewAsType(source, R.id.joiner_win, "field 'joinerWin'", ImageView.class);
    target.vs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vs'", ImageView.class);
    target.owerName = Utils.findRequiredViewAsType(source, R.id.ower_name, "field 'owerName'", TextView.class);
    target.joinerName = Utils.findRequiredViewAsType(source, R.id.joiner_name, "field 'joinerName'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.fail = Utils.findRequiredViewAsType(source, R.id.fail, "field 'fail'", TextView.class);
    target.expandableListview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.detail, "field 'detail' and method 'onViewClicked'");
    target.detail = Utils.castView(view, R.id.detail, "field 'detail'", TextView.class);
    detailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'onViewClicked'");
    target.video = Utils.castView(view, R.id.video, "field 'video'", TextView.class);
    videoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.endLayout = Utils.findRequiredViewAsType(source, R.id.end_layout, "field 'endLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BattleRecordDetailActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as cleared from this point on.
    this.target = null;

    target.back = null;
    target.ownerImg = null;
    target.ownerWin = null;
    target.joinerImg = null;
    target.joinerWin = null;
    target.vs = null;
    target.owerName = null;
    target.joinerName = null;
    target.score = null;
    target.fail = null;
    target.expandableListview = null;
    target.detail = null;
    target.video = null;
    target.endLayout = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    ownerImgClickView.setOnClickListener(null);
    ownerImgClickView = null;
    joinerImgClickView.setOnClickListener(null);
    joinerImgClickView = null;
    detailClickView.setOnClickListener(null);
    detailClickView = null;
    videoClickView.setOnClickListener(null);
    videoClickView = null;
  }
}
