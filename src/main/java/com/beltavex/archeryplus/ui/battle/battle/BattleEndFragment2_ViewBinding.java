/*
 * Binds the views of a fragment's layout to the fields of a BattleEndFragment2 target and routes
 * six clickable views to the target's single onClick method. The constructor must run on an
 * inflated layout that contains every listed ID. unbind then reverses the work exactly once: it
 * nulls the target's view fields and detaches the click listeners, keeping the six clickable views
 * in private fields until then so the listeners can be removed.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class BattleEndFragment2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects that
   * bindings were already released.
   */
  private BattleEndFragment2 target;

  /**
   * This field and the five below hold the clickable views only so that unbind can later call
   * setOnClickListener(null) on them.
   */
  private View viewBack;

  private View viewReport;

  private View viewJoinerImg;

  private View viewOwnerImg;

  private View viewExitRoom;

  private View viewEnd;

  public BattleEndFragment2_ViewBinding(final BattleEndFragment2 target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the ID is absent from source or the view is not a
    // RelativeLayout, so binding fails fast on a mismatched layout.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topbar'", RelativeLayout.class);
    // Lookup and cast are split here so the plain View can be kept in viewBack and given a
    // listener, while the typed ImageView goes to the target.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on
    // back does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call the same target.onClick, which must tell the buttons apart by the
        // clickedView it receives.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onClick'");
    target.report = Utils.castView(view, R.id.report, "field 'report'", TextView.class);
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.joiner_img, "field 'joinerImg' and method 'onClick'");
    target.joinerImg = Utils.castView(view, R.id.joiner_img, "field 'joinerImg'", ImageView.class);
    viewJoinerImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.joinerName = Utils.findRequiredViewAsType(source, R.id.joiner_name, "field 'joinerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.owner_img, "field 'ownerImg' and method 'onClick'");
    target.ownerImg = Utils.castView(view, R.id.owner_img, "field 'ownerImg'", ImageView.class);
    viewOwnerImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The field and ID are spelled owerName and ower_name, and both must match the target class
    // and layout for the binding to compile and resolve.
    target.owerName = Utils.findRequiredViewAsType(source, R.id.ower_name, "field 'owerName'", TextView.class);
    target.ownerWin = Utils.findRequiredViewAsType(source, R.id.owner_win, "field 'ownerWin'", ImageView.class);
    target.joinerWin = Utils.findRequiredViewAsType(source, R.id.joiner_win, "field 'joinerWin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.exit_room, "field 'exitRoom' and method 'onClick'");
    target.exitRoom = Utils.castView(view, R.id.exit_room, "field 'exitRoom'", TextView.class);
    viewExitRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.fail = Utils.findRequiredViewAsType(source, R.id.fail, "field 'fail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end, "field 'end' and method 'onClick'");
    target.end = Utils.castView(view, R.id.end, "field 'end'", TextView.class);
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound as a RecyclerView despite the field name, so the layout element with this ID must be a
    // RecyclerView.
    target.expandableListview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListview'", RecyclerView.class);
    target.endLayout = Utils.findRequiredViewAsType(source, R.id.end_layout, "field 'endLayout'", LinearLayout.class);
    target.activityBattleDetail = Utils.findRequiredViewAsType(source, R.id.activity_battle_detail, "field 'activityBattleDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BattleEndFragment2 target = this.target;
    // A second unbind call fails loudly instead of repeating the cleanup on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view hierarchy without holding
    // references to destroyed views.
    target.topbar = null;
    target.back = null;
    target.report = null;
    target.joinerImg = null;
    target.score = null;
    target.line = null;
    target.joinerName = null;
    target.ownerImg = null;
    target.owerName = null;
    target.ownerWin = null;
    target.joinerWin = null;
    target.exitRoom = null;
    target.fail = null;
    target.end = null;
    target.expandableListview = null;
    target.endLayout = null;
    target.activityBattleDetail = null;

    // Removing each listener drops the anonymous class's captured reference to the target, and
    // only then is the stored view reference released.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewJoinerImg.setOnClickListener(null);
    viewJoinerImg = null;
    viewOwnerImg.setOnClickListener(null);
    viewOwnerImg = null;
    viewExitRoom.setOnClickListener(null);
    viewExitRoom = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
  }
}
