/*
 * Connects a HomeJFBattlesFragment to its inflated layout: the constructor looks up each view by
 * id, casts it and stores it in the fragment's fields, and wires nine views to one debounced click
 * handler. unbind reverses that by clearing the fields and listeners; it may run only once per
 * binding, and the fragment's fields must not be read after it. Every lookup is required, so the
 * layout must contain each id used here.
 */
package com.beltavex.archeryplus.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Binds HomeJFBattlesFragment's view fields by id and routes clicks on btn_apply,
 * btn_go_semifinal, rl_final_group, iv_rank, iv_rule, iv_banner, tv_zong_rule, tv_check_rank and
 * tv_check_rule to onViewClicked.
 */
public class HomeJFBattlesFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private HomeJFBattlesFragment target;

  /**
   * Each click view is held in its own field so unbind can clear its listener; this matters most
   * for tv_zong_rule, tv_check_rank and tv_check_rule, which the fragment keeps no field for.
   */
  private View btnApplyView;

  private View btnGoSemifinalView;

  private View rlFinalGroupView;

  private View ivRankView;

  private View ivRuleView;

  private View ivBannerView;

  private View tvZongRuleView;

  private View tvCheckRankView;

  private View tvCheckRuleView;

  /**
   * Looks up and casts each view from source in order; a missing id or a view of the wrong class
   * makes ButterKnife throw IllegalStateException with the quoted text naming the field or method,
   * and binding stops there with the earlier fields already set.
   */
  public HomeJFBattlesFragment_ViewBinding(final HomeJFBattlesFragment target, View source) {
    this.target = target;

    // One reused local for the views that get both a field and a listener.
    View view;
    target.tvTitleDes = Utils.findRequiredViewAsType(source, R.id.tv_title_des, "field 'tvTitleDes'", TextView.class);
    target.tvApplyAccount = Utils.findRequiredViewAsType(source, R.id.tv_apply_account, "field 'tvApplyAccount'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    // Found as a plain View first because it is needed twice: cast into btnApply and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    // Stored as a TextView even though the id reads as a button; castView only checks that the
    // view is a TextView, which a Button also passes as a subclass.
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", TextView.class);
    btnApplyView = view;
    // DebouncingOnClickListener drops a repeat click that comes before the main thread re-enables
    // clicks, so a double tap runs onViewClicked once; its flag is shared by all such listeners,
    // so two different views tapped in the same frame run only the first. The clicked view is
    // forwarded so the shared handler can tell by its id which one was hit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSemifinalTime = Utils.findRequiredViewAsType(source, R.id.tv_semifinal_time, "field 'tvSemifinalTime'", TextView.class);
    target.tvSemifinalDes = Utils.findRequiredViewAsType(source, R.id.tv_semifinal_des, "field 'tvSemifinalDes'", TextView.class);
    // Here the field name btnSemifinalStatus differs from the id btn_go_semifinal; the quoted text
    // uses the field name, so an error reports btnSemifinalStatus.
    view = Utils.findRequiredView(source, R.id.btn_go_semifinal, "field 'btnSemifinalStatus' and method 'onViewClicked'");
    // Cast to Button, unlike btnApply, which is held as a TextView.
    target.btnSemifinalStatus = Utils.castView(view, R.id.btn_go_semifinal, "field 'btnSemifinalStatus'", Button.class);
    btnGoSemifinalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFinalName = Utils.findRequiredViewAsType(source, R.id.tv_final_name, "field 'tvFinalName'", TextView.class);
    target.tvFinalTime = Utils.findRequiredViewAsType(source, R.id.tv_final_time, "field 'tvFinalTime'", TextView.class);
    target.tvFinalDes = Utils.findRequiredViewAsType(source, R.id.tv_final_des, "field 'tvFinalDes'", TextView.class);
    target.llFinalNo = Utils.findRequiredViewAsType(source, R.id.ll_final_no, "field 'llFinalNo'", LinearLayout.class);
    // A RelativeLayout; setOnClickListener also marks it clickable, so the whole group responds to
    // taps.
    view = Utils.findRequiredView(source, R.id.rl_final_group, "field 'rlFinalGroup' and method 'onViewClicked'");
    target.rlFinalGroup = Utils.castView(view, R.id.rl_final_group, "field 'rlFinalGroup'", RelativeLayout.class);
    rlFinalGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFinalHave = Utils.findRequiredViewAsType(source, R.id.ll_final_have, "field 'llFinalHave'", LinearLayout.class);
    target.tvZongTime = Utils.findRequiredViewAsType(source, R.id.tv_zong_time, "field 'tvZongTime'", TextView.class);
    target.tvZongDes = Utils.findRequiredViewAsType(source, R.id.tv_zong_des, "field 'tvZongDes'", TextView.class);
    target.llZongNo = Utils.findRequiredViewAsType(source, R.id.ll_zong_no, "field 'llZongNo'", LinearLayout.class);
    target.llZongHave = Utils.findRequiredViewAsType(source, R.id.ll_zong_have, "field 'llZongHave'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_rank, "field 'ivRank' and method 'onViewClicked'");
    target.ivRank = Utils.castView(view, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    ivRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnFinalStatus and btnZongStatus are bound as TextView and get no listener, despite the btn
    // prefix.
    target.btnFinalStatus = Utils.findRequiredViewAsType(source, R.id.btn_final_status, "field 'btnFinalStatus'", TextView.class);
    target.btnZongStatus = Utils.findRequiredViewAsType(source, R.id.btn_zong_status, "field 'btnZongStatus'", TextView.class);
    // Both zong RecyclerViews are only looked up here; no adapter or layout manager is set in this
    // class.
    target.mRecyclerViewZong = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewZong, "field 'mRecyclerViewZong'", RecyclerView.class);
    target.mRecyclerViewZongMy = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewZongMy, "field 'mRecyclerViewZongMy'", RecyclerView.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rule, "field 'ivRule' and method 'onViewClicked'");
    target.ivRule = Utils.castView(view, R.id.iv_rule, "field 'ivRule'", ImageView.class);
    ivRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onViewClicked'");
    target.ivBanner = Utils.castView(view, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    ivBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvMineBattleTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_battle_title, "field 'tvMineBattleTitle'", TextView.class);
    // Field tvMineBattle1No is bound to id tv_mine_battle_no, while tvMineBattle2No uses
    // tv_mine_battle2_no; renaming either id must follow this pairing.
    target.tvMineBattle1No = Utils.findRequiredViewAsType(source, R.id.tv_mine_battle_no, "field 'tvMineBattle1No'", TextView.class);
    target.tvMineBattle2No = Utils.findRequiredViewAsType(source, R.id.tv_mine_battle2_no, "field 'tvMineBattle2No'", TextView.class);
    // Only a listener is attached; the quoted text names just the method, since the fragment has
    // no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_zong_rule, "method 'onViewClicked'");
    tvZongRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_rank, "method 'onViewClicked'");
    tvCheckRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_rule, "method 'onViewClicked'");
    tvCheckRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes the target into a local so the check and the clearing below work on one value.
    HomeJFBattlesFragment target = this.target;
    // A second unbind finds target null and fails loudly instead of touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind hits the check above.
    this.target = null;

    // Nulls every fragment field set in the constructor, so the fragment no longer holds views of
    // the old layout; code that reads these fields afterwards gets null.
    target.tvTitleDes = null;
    target.tvApplyAccount = null;
    target.tvApplyTime = null;
    target.btnApply = null;
    target.tvSemifinalTime = null;
    target.tvSemifinalDes = null;
    target.btnSemifinalStatus = null;
    target.tvFinalName = null;
    target.tvFinalTime = null;
    target.tvFinalDes = null;
    target.llFinalNo = null;
    target.rlFinalGroup = null;
    target.llFinalHave = null;
    target.tvZongTime = null;
    target.tvZongDes = null;
    target.llZongNo = null;
    target.llZongHave = null;
    target.ivRank = null;
    target.btnFinalStatus = null;
    target.btnZongStatus = null;
    target.mRecyclerViewZong = null;
    target.mRecyclerViewZongMy = null;
    target.tvHomeTitle = null;
    target.ivRule = null;
    target.ivBanner = null;
    target.mRecyclerView = null;
    target.tvMineBattleTitle = null;
    target.tvMineBattle1No = null;
    target.tvMineBattle2No = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    btnApplyView.setOnClickListener(null);
    // Each view field is nulled only after its listener is removed, because the view is still
    // needed for that call.
    btnApplyView = null;
    btnGoSemifinalView.setOnClickListener(null);
    btnGoSemifinalView = null;
    rlFinalGroupView.setOnClickListener(null);
    rlFinalGroupView = null;
    ivRankView.setOnClickListener(null);
    ivRankView = null;
    ivRuleView.setOnClickListener(null);
    ivRuleView = null;
    ivBannerView.setOnClickListener(null);
    ivBannerView = null;
    tvZongRuleView.setOnClickListener(null);
    tvZongRuleView = null;
    tvCheckRankView.setOnClickListener(null);
    tvCheckRankView = null;
    tvCheckRuleView.setOnClickListener(null);
    tvCheckRuleView = null;
  }
}
