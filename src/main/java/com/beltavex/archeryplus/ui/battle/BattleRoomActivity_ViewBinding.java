/*
 * Connects BattleRoomActivity to its layout: seven fields are filled by id, and six views send
 * their clicks to the single onClick. bow and switch_bow are both fields and click targets; the
 * other four clicked views have no field. Each clicked view is also kept here, so unbind can clear
 * its listener after the activity's fields are nulled. unbind may be called once.
 */
package com.beltavex.archeryplus.ui.battle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

/**
 * Binds BattleRoomActivity's view fields by id and routes clicks on bow, switch_bow, arena_layout,
 * history, create_room and exit to onClick.
 */
public class BattleRoomActivity_ViewBinding implements Unbinder {
  private BattleRoomActivity target;

  /**
   * The six saved views match, one for one, the listeners set in the constructor.
   */
  private View bowView;

  private View switchBowView;

  private View arenaLayoutView;

  private View historyView;

  private View createRoomView;

  private View exitView;

  public BattleRoomActivity_ViewBinding(BattleRoomActivity target) {
    // Looks up views under the decor view, so it must run after the activity's content view is
    // set, or a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public BattleRoomActivity_ViewBinding(final BattleRoomActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bow, "field 'bow' and method 'onClick'");
    target.bow = Utils.castView(view, R.id.bow, "field 'bow'", TextView.class);
    bowView = view;
    // After one click, DebouncingOnClickListener ignores further clicks until its posted re-enable
    // runs on the main thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    // The id switch_bow binds to the field bowImage, so the description string names the field
    // rather than the id; castView uses that string in its error text.
    view = Utils.findRequiredView(source, R.id.switch_bow, "field 'bowImage' and method 'onClick'");
    target.bowImage = Utils.castView(view, R.id.switch_bow, "field 'bowImage'", ImageView.class);
    switchBowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bowLayout = Utils.findRequiredViewAsType(source, R.id.bow_layout, "field 'bowLayout'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    // arena_layout is looked up without a type because only its listener is needed; any View
    // subclass at this id works.
    view = Utils.findRequiredView(source, R.id.arena_layout, "method 'onClick'");
    arenaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'onClick'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_room, "method 'onClick'");
    createRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BattleRoomActivity target = this.target;
    // Reads the saved target first, so a repeat call throws before any field or listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bow = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.bowImage = null;
    target.bowLayout = null;
    target.rlTop = null;
    target.vip = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    bowView.setOnClickListener(null);
    bowView = null;
    switchBowView.setOnClickListener(null);
    switchBowView = null;
    arenaLayoutView.setOnClickListener(null);
    arenaLayoutView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    createRoomView.setOnClickListener(null);
    createRoomView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
