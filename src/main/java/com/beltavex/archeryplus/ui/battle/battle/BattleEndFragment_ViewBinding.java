/*
 * Connects a BattleEndFragment target to views found in an inflated layout, assigning seventeen
 * typed fields and wiring six of them to forward clicks to target.onClick. Construction requires
 * every referenced ID to be present with a compatible view type, or it throws. The six click
 * sources are stored locally because unbind, which may be called only once, needs them to detach
 * listeners after clearing the target's fields.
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

public class BattleEndFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind reads it, then nulls it to block
   * repeated cleanup.
   */
  private BattleEndFragment target;

  /**
   * Like the other five View fields, this retains a clickable view solely for listener removal in
   * unbind.
   */
  private View viewBack;

  private View viewReport;

  private View viewJoinerImg;

  private View viewOwnerImg;

  private View viewExitRoom;

  private View viewEnd;

  public BattleEndFragment_ViewBinding(final BattleEndFragment target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw when the ID is missing or the type does not match, naming
    // the field in the message passed as the third argument.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topbar'", RelativeLayout.class);
    // The untyped view is fetched first because it is both cast for the target field and stored
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // A debouncing listener ignores clicks that arrive in quick succession, protecting against
    // duplicate actions from one tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every click route ends in the same onClick, so adding a new clickable view means
        // handling its ID there.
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
    // Display-only views such as score, line and joinerName get no listener and need no stored
    // reference for unbind.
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
    // The layout must declare a RecyclerView under expandable_listview, since the cast is to
    // RecyclerView.
    target.expandableListview = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'expandableListview'", RecyclerView.class);
    target.endLayout = Utils.findRequiredViewAsType(source, R.id.end_layout, "field 'endLayout'", LinearLayout.class);
    target.activityBattleDetail = Utils.findRequiredViewAsType(source, R.id.activity_battle_detail, "field 'activityBattleDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BattleEndFragment target = this.target;
    // Guards against double unbinding by throwing IllegalStateException once target has been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means any later unbind call hits the guard even if cleanup
    // below throws.
    this.target = null;

    // Setting these fields to null releases the fragment's hold on views that belong to a
    // torn-down layout.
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

    // Detaching listeners breaks the reference each anonymous listener holds to the target before
    // the view field itself is dropped.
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
