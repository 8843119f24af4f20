/*
 * Binds HomeBattlesFragment's views from an inflated layout and routes their clicks to the
 * fragment's onViewClicked. The constructor finds each required view and casts it into the
 * matching fragment field. For clickable views it also keeps the view in a private field, so that
 * unbind can later remove the listener. unbind is the counterpart and may run once: it nulls every
 * fragment view field and detaches every listener, so the fragment keeps no view references after
 * its view is destroyed.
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

public class HomeBattlesFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind turns a second call into an
   * IllegalStateException.
   */
  private HomeBattlesFragment target;

  /**
   * These views are kept only so that unbind can clear their listeners. tv_check_rank has no
   * fragment field, so this is its only reference.
   */
  private View ivRuleClick;
  private View ivRankClick;
  private View ivBannerClick;
  private View btnApplyClick;
  private View btnSemifinalClick;
  private View rlFinalGroupClick;
  private View tvCheckRankClick;

  /**
   * Each findRequiredView throws if the id is absent from source, so a layout missing any of these
   * views fails here rather than later with a null field. The description string names the field
   * and method in that error message.
   */
  public HomeBattlesFragment_ViewBinding(final HomeBattlesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_rule, "field 'ivRule' and method 'onViewClicked'");
    target.ivRule = Utils.castView(view, R.id.iv_rule, "field 'ivRule'", ImageView.class);
    ivRuleClick = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread runs its posted re-enable, so a fast double tap cannot navigate twice. It
    // passes the clicked view on, and onViewClicked switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank, "field 'ivRank' and method 'onViewClicked'");
    target.ivRank = Utils.castView(view, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    ivRankClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onViewClicked'");
    target.ivBanner = Utils.castView(view, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    ivBannerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only written to, not clicked, use findRequiredViewAsType, which finds and
    // casts in one step.
    target.tvTitleDes = Utils.findRequiredViewAsType(source, R.id.tv_title_des, "field 'tvTitleDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", TextView.class);
    btnApplyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApplyAccount = Utils.findRequiredViewAsType(source, R.id.tv_apply_account, "field 'tvApplyAccount'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_semifinal, "field 'btnSemifinalStatus' and method 'onViewClicked'");
    // btnSemifinalStatus is the only view cast to Button; if the layout has an element of another
    // type under this id, the cast fails here at bind time.
    target.btnSemifinalStatus = Utils.castView(view, R.id.btn_go_semifinal, "field 'btnSemifinalStatus'", Button.class);
    btnSemifinalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSemifinalTime = Utils.findRequiredViewAsType(source, R.id.tv_semifinal_time, "field 'tvSemifinalTime'", TextView.class);
    target.tvSemifinalDes = Utils.findRequiredViewAsType(source, R.id.tv_semifinal_des, "field 'tvSemifinalDes'", TextView.class);
    target.tvFinalName = Utils.findRequiredViewAsType(source, R.id.tv_final_name, "field 'tvFinalName'", TextView.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_final_group, "field 'rlFinalGroup' and method 'onViewClicked'");
    target.rlFinalGroup = Utils.castView(view, R.id.rl_final_group, "field 'rlFinalGroup'", RelativeLayout.class);
    rlFinalGroupClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llFinalHave = Utils.findRequiredViewAsType(source, R.id.ll_final_have, "field 'llFinalHave'", LinearLayout.class);
    target.llFinalNo = Utils.findRequiredViewAsType(source, R.id.ll_final_no, "field 'llFinalNo'", LinearLayout.class);
    target.btnFinalStatus = Utils.findRequiredViewAsType(source, R.id.btn_final_status, "field 'btnFinalStatus'", TextView.class);
    target.tvFinalTime = Utils.findRequiredViewAsType(source, R.id.tv_final_time, "field 'tvFinalTime'", TextView.class);
    // tv_check_rank is bound only for its click, which reaches the same onViewClicked branch as
    // iv_rank.
    view = Utils.findRequiredView(source, R.id.tv_check_rank, "method 'onViewClicked'");
    tvCheckRankClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target and clears it first, so a second call sees null and throws instead of nulling
    // the fields again.
    HomeBattlesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set, so the fragment keeps no references into the
    // destroyed view hierarchy.
    target.ivRule = null;
    target.ivRank = null;
    target.ivBanner = null;
    target.tvTitleDes = null;
    target.btnApply = null;
    target.tvApplyAccount = null;
    target.tvApplyTime = null;
    target.btnSemifinalStatus = null;
    target.tvSemifinalTime = null;
    target.tvSemifinalDes = null;
    target.tvFinalName = null;
    target.tvHomeTitle = null;
    target.rlFinalGroup = null;
    target.mRecyclerView = null;
    target.llFinalHave = null;
    target.llFinalNo = null;
    target.btnFinalStatus = null;
    target.tvFinalTime = null;

    // Removing each listener drops the anonymous class's reference to target, so these views can
    // no longer call into the fragment.
    ivRuleClick.setOnClickListener(null);
    ivRuleClick = null;
    ivRankClick.setOnClickListener(null);
    ivRankClick = null;
    ivBannerClick.setOnClickListener(null);
    ivBannerClick = null;
    btnApplyClick.setOnClickListener(null);
    btnApplyClick = null;
    btnSemifinalClick.setOnClickListener(null);
    btnSemifinalClick = null;
    rlFinalGroupClick.setOnClickListener(null);
    rlFinalGroupClick = null;
    tvCheckRankClick.setOnClickListener(null);
    tvCheckRankClick = null;
  }
}
