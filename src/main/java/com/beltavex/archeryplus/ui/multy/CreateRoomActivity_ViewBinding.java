/*
 * Binds CreateRoomActivity's views by id. Six views feed one check-change handler, and two views
 * feed one debounced click handler. Eighteen fields are assigned, several of them views that get
 * no listener here. The clickable views are kept so that unbind can null every field and detach
 * every listener. Each id must exist with a matching type, and unbind may run only once.
 */
package com.beltavex.archeryplus.ui.multy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Any layout id change has to be mirrored here and in the activity, or binding throws at startup.
 */
public class CreateRoomActivity_ViewBinding implements Unbinder {
  private CreateRoomActivity target;

  /**
   * Kept so that unbind can reach these views; for the check-change views, unbind casts them to
   * CompoundButton again.
   */
  private View tvBowCategoryView;

  private View tvGameModeView;

  private View tvRoundNumView;

  private View tvArrowNumView;

  private View tvTimeView;

  private View switchButtonView;

  private View backView;

  private View createView;

  /**
   * The default root is the window's decor view, so the content view must already be set.
   */
  public CreateRoomActivity_ViewBinding(CreateRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateRoomActivity_ViewBinding(final CreateRoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; castView throws if the view is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.tv_bow_category, "field 'tvBowCategory' and method 'onCheckedChanged'");
    target.tvBowCategory = Utils.castView(view, R.id.tv_bow_category, "field 'tvBowCategory'", CheckBox.class);
    tvBowCategoryView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Each of these CheckBoxes forwards the button and its new state to
        // target.onCheckedChanged, which must branch on the view id. The callback also fires when
        // the activity calls setChecked and the state changes, not only on taps.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_mode, "field 'tvGameMode' and method 'onCheckedChanged'");
    target.tvGameMode = Utils.castView(view, R.id.tv_game_mode, "field 'tvGameMode'", CheckBox.class);
    tvGameModeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_round_num, "field 'tvRoundNum' and method 'onCheckedChanged'");
    target.tvRoundNum = Utils.castView(view, R.id.tv_round_num, "field 'tvRoundNum'", CheckBox.class);
    tvRoundNumView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arrow_num, "field 'tvArrowNum' and method 'onCheckedChanged'");
    target.tvArrowNum = Utils.castView(view, R.id.tv_arrow_num, "field 'tvArrowNum'", CheckBox.class);
    tvArrowNumView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onCheckedChanged'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", CheckBox.class);
    tvTimeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The distance list, bottom area, the five bow-type CheckBoxes, their container and the five
    // option lists get fields but no listener here.
    target.recyclerViewDistance = Utils.findRequiredViewAsType(source, R.id.recycler_view_distance, "field 'recyclerViewDistance'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.checkBarebow = Utils.findRequiredViewAsType(source, R.id.check_barebow, "field 'checkBarebow'", CheckBox.class);
    target.checkComposite = Utils.findRequiredViewAsType(source, R.id.check_composite, "field 'checkComposite'", CheckBox.class);
    target.checkHunting = Utils.findRequiredViewAsType(source, R.id.check_hunting, "field 'checkHunting'", CheckBox.class);
    target.checkReverse = Utils.findRequiredViewAsType(source, R.id.check_reverse, "field 'checkReverse'", CheckBox.class);
    target.checkTradition = Utils.findRequiredViewAsType(source, R.id.check_tradition, "field 'checkTradition'", CheckBox.class);
    target.checkboxLayout = Utils.findRequiredViewAsType(source, R.id.checkbox_layout, "field 'checkboxLayout'", LinearLayout.class);
    target.recyclerViewBow = Utils.findRequiredViewAsType(source, R.id.recycler_view_bow, "field 'recyclerViewBow'", RecyclerView.class);
    target.recyclerViewMode = Utils.findRequiredViewAsType(source, R.id.recycler_view_mode, "field 'recyclerViewMode'", RecyclerView.class);
    target.recyclerViewRound = Utils.findRequiredViewAsType(source, R.id.recycler_view_round, "field 'recyclerViewRound'", RecyclerView.class);
    target.recyclerViewArrow = Utils.findRequiredViewAsType(source, R.id.recycler_view_arrow, "field 'recyclerViewArrow'", RecyclerView.class);
    target.recyclerViewTime = Utils.findRequiredViewAsType(source, R.id.recycler_view_time, "field 'recyclerViewTime'", RecyclerView.class);
    // switch_button has no field; its listener is the only link to the activity. The view must be
    // a CompoundButton, or the cast on the next line throws.
    view = Utils.findRequiredView(source, R.id.switch_button, "method 'onCheckedChanged'");
    switchButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // Back and create both reach target.onClick, debounced, so a quick double tap on create is
    // suppressed.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create, "method 'onClick'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateRoomActivity target = this.target;
    // A second unbind throws, which flags lifecycle code that releases the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields first lets the activity release its view references even if a later step
    // fails.
    target.tvBowCategory = null;
    target.tvGameMode = null;
    target.tvRoundNum = null;
    target.tvArrowNum = null;
    target.tvTime = null;
    target.recyclerViewDistance = null;
    target.bottomLayout = null;
    target.checkBarebow = null;
    target.checkComposite = null;
    target.checkHunting = null;
    target.checkReverse = null;
    target.checkTradition = null;
    target.checkboxLayout = null;
    target.recyclerViewBow = null;
    target.recyclerViewMode = null;
    target.recyclerViewRound = null;
    target.recyclerViewArrow = null;
    target.recyclerViewTime = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    ((CompoundButton) tvBowCategoryView).setOnCheckedChangeListener(null);
    // The view reference is nulled only after its listener is cleared, so the view keeps no
    // handler pointing back to the activity.
    tvBowCategoryView = null;
    ((CompoundButton) tvGameModeView).setOnCheckedChangeListener(null);
    tvGameModeView = null;
    ((CompoundButton) tvRoundNumView).setOnCheckedChangeListener(null);
    tvRoundNumView = null;
    ((CompoundButton) tvArrowNumView).setOnCheckedChangeListener(null);
    tvArrowNumView = null;
    ((CompoundButton) tvTimeView).setOnCheckedChangeListener(null);
    tvTimeView = null;
    ((CompoundButton) switchButtonView).setOnCheckedChangeListener(null);
    switchButtonView = null;
    // Plain click views are cleared with setOnClickListener(null); the check-change views above
    // need the CompoundButton cast to clear theirs.
    backView.setOnClickListener(null);
    backView = null;
    createView.setOnClickListener(null);
    createView = null;
  }
}
