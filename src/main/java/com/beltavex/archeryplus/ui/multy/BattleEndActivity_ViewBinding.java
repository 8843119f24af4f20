/*
 * Binds BattleEndActivity's views by id. The constructor fills sixteen fields and hooks six
 * clickable views to one debounced target.onClick. References to those six views are kept so that
 * unbind can null the fields and detach every listener. The same contract applies: every id must
 * exist, each cast must match, and unbind runs once.
 */
package com.beltavex.archeryplus.ui.multy;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Adding or renaming an id in the layout requires matching changes here and in the activity's
 * fields.
 */
public class BattleEndActivity_ViewBinding implements Unbinder {
  private BattleEndActivity target;

  /**
   * References kept only so that unbind can detach the listeners; each of these views also has a
   * target field.
   */
  private View backView;

  private View reportView;

  private View joinerImgView;

  private View ownerImgView;

  private View elevateView;

  private View endView;

  /**
   * The default root is the window's decor view, so setContentView must have run first.
   */
  public BattleEndActivity_ViewBinding(BattleEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BattleEndActivity_ViewBinding(final BattleEndActivity target, View source) {
    this.target = target;

    View view;
    // back is both a field and a click source, so the same view gets a field assignment and a
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All six click handlers forward to target.onClick, which branches on the view id; a new
    // clickable view needs a case there.
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onClick'");
    target.report = Utils.castView(view, R.id.report, "field 'report'", TextView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.joiner_img, "field 'joinerImg' and method 'onClick'");
    target.joinerImg = Utils.castView(view, R.id.joiner_img, "field 'joinerImg'", ImageView.class);
    joinerImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are display-only: they get fields but no listeners.
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.joinerName = Utils.findRequiredViewAsType(source, R.id.joiner_name, "field 'joinerName'", TextView.class);
    target.ownerWin = Utils.findRequiredViewAsType(source, R.id.owner_win, "field 'ownerWin'", ImageView.class);
    target.joinerWin = Utils.findRequiredViewAsType(source, R.id.joiner_win, "field 'joinerWin'", ImageView.class);
    target.balt = Utils.findRequiredViewAsType(source, R.id.balt, "field 'balt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.owner_img, "field 'ownerImg' and method 'onClick'");
    target.ownerImg = Utils.castView(view, R.id.owner_img, "field 'ownerImg'", ImageView.class);
    ownerImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and id are used exactly as the layout and the activity spell them.
    target.owerName = Utils.findRequiredViewAsType(source, R.id.ower_name, "field 'owerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.elevate, "field 'elevate' and method 'onClick'");
    target.elevate = Utils.castView(view, R.id.elevate, "field 'elevate'", TextView.class);
    elevateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fail = Utils.findRequiredViewAsType(source, R.id.fail, "field 'fail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end, "field 'end' and method 'onClick'");
    target.end = Utils.castView(view, R.id.end, "field 'end'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A wrong view type at any of these ids makes the checked cast throw during binding.
    target.expandableListview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListview'", ExpandableListView.class);
    target.endLayout = Utils.findRequiredViewAsType(source, R.id.end_layout, "field 'endLayout'", LinearLayout.class);
    // The activity_battle_detail view is bound as a RelativeLayout; the layout must declare it as
    // one.
    target.activityBattleDetail = Utils.findRequiredViewAsType(source, R.id.activity_battle_detail, "field 'activityBattleDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BattleEndActivity target = this.target;
    // A repeated unbind throws, which exposes lifecycle code that unbinds twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after the views are destroyed.
    target.back = null;
    target.report = null;
    target.joinerImg = null;
    target.score = null;
    target.joinerName = null;
    target.ownerWin = null;
    target.joinerWin = null;
    target.balt = null;
    target.ownerImg = null;
    target.owerName = null;
    target.elevate = null;
    target.fail = null;
    target.end = null;
    target.expandableListview = null;
    target.endLayout = null;
    target.activityBattleDetail = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    backView.setOnClickListener(null);
    backView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    joinerImgView.setOnClickListener(null);
    joinerImgView = null;
    ownerImgView.setOnClickListener(null);
    ownerImgView = null;
    elevateView.setOnClickListener(null);
    elevateView = null;
    endView.setOnClickListener(null);
    endView = null;
  }
}
