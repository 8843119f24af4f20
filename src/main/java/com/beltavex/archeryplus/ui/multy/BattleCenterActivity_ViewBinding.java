/*
 * Binds BattleCenterActivity's views by id and routes its clicks to the activity. The constructor
 * assigns each field and attaches debounced click listeners that all call target.onClick.
 * References to the clickable views are kept so that unbind can detach those listeners later.
 * unbind must be called only once.
 */
package com.beltavex.archeryplus.ui.multy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

/**
 * A lookup fails if the layout lacks any id, so the layout and the activity fields must change
 * together.
 */
public class BattleCenterActivity_ViewBinding implements Unbinder {
  private BattleCenterActivity target;

  /**
   * These references exist only so that unbind can remove the listeners; four of them also back a
   * target field.
   */
  private View gameBowView;

  private View gameModeView;

  private View createRoomView;

  private View startLiveView;

  private View backView;

  private View questionView;

  /**
   * With no root given, the window's decor view is searched, so the content view must already be
   * set.
   */
  public BattleCenterActivity_ViewBinding(BattleCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BattleCenterActivity_ViewBinding(final BattleCenterActivity target, View source) {
    this.target = target;

    // A single local is reused for each clickable view found in turn.
    View view;
    target.recyclerViewRoom = Utils.findRequiredViewAsType(source, R.id.recycler_view_room, "field 'recyclerViewRoom'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bowLayout = Utils.findRequiredViewAsType(source, R.id.bow_layout, "field 'bowLayout'", LinearLayout.class);
    target.modeLayout = Utils.findRequiredViewAsType(source, R.id.mode_layout, "field 'modeLayout'", LinearLayout.class);
    // findRequiredView throws if the id is absent, and castView throws if the view is not the
    // field's type.
    view = Utils.findRequiredView(source, R.id.game_bow, "field 'gameBow' and method 'onClick'");
    target.gameBow = Utils.castView(view, R.id.game_bow, "field 'gameBow'", TextView.class);
    gameBowView = view;
    // The debouncing listener drops a repeated click that arrives before the previous debounced
    // click is re-enabled. Every clickable view reaches the same onClick, which must tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_mode, "field 'gameMode' and method 'onClick'");
    target.gameMode = Utils.castView(view, R.id.game_mode, "field 'gameMode'", TextView.class);
    gameModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_room, "field 'createRoom' and method 'onClick'");
    target.createRoom = Utils.castView(view, R.id.create_room, "field 'createRoom'", ImageView.class);
    createRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout only gets a field; its listeners, if any, are set up by the activity.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.start_live, "field 'startLive' and method 'onClick'");
    target.startLive = Utils.castView(view, R.id.start_live, "field 'startLive'", ImageView.class);
    startLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and question views get listeners but no fields.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A layout without a question view makes binding fail, even though no field refers to it.
    view = Utils.findRequiredView(source, R.id.question, "method 'onClick'");
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BattleCenterActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRoom = null;
    target.title = null;
    target.bowLayout = null;
    target.modeLayout = null;
    target.gameBow = null;
    target.gameMode = null;
    target.createRoom = null;
    target.refreshLayout = null;
    target.startLive = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    gameBowView.setOnClickListener(null);
    gameBowView = null;
    gameModeView.setOnClickListener(null);
    gameModeView = null;
    createRoomView.setOnClickListener(null);
    createRoomView = null;
    startLiveView.setOnClickListener(null);
    startLiveView = null;
    backView.setOnClickListener(null);
    backView = null;
    questionView.setOnClickListener(null);
    questionView = null;
  }
}
