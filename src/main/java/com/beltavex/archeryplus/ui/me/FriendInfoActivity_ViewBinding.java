/*
 * Connects FriendInfoActivity's fields to views found under a root view, using ButterKnife's
 * helpers, and disconnects them again. The constructor looks up each id, checks its class and
 * assigns it to the activity's field; the clickable ones also get a debounced listener that
 * forwards the clicked view. unbind may run only once after binding: it nulls the activity's
 * fields, detaches every listener set here and throws if called again. The binding owns no views;
 * it only writes references into the activity and keeps the clickable views so it can reach them
 * later.
 */
package com.beltavex.archeryplus.ui.me;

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
import com.beltavex.archeryplus.widget.AnimationScrollView;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.RoundText;

/**
 * Binds FriendInfoActivity's view fields by id and routes clicks on back, addfriend, head,
 * tv_modify_information, iv_share, tv_bowtype and medal_layout to onViewClicked.
 */
public class FriendInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is what marks the binding as already
   * released.
   */
  private FriendInfoActivity target;

  /**
   * These View fields hold the clickable views only so that unbind can remove their listeners; the
   * activity's own fields are nulled before that step runs.
   */
  private View backView;

  private View addfriendView;

  private View headView;

  private View tvModifyInformationView;

  private View ivShareView;

  private View tvBowtypeView;

  private View medalLayoutView;

  /**
   * Searches the window's decor view, so every id in the activity's window can be found; the
   * content must already be set, or the first required lookup fails.
   */
  public FriendInfoActivity_ViewBinding(FriendInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in order; if a required id is missing or has the wrong class, ButterKnife
   * throws at that point and the fields after it stay unassigned.
   */
  public FriendInfoActivity_ViewBinding(final FriendInfoActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each view that needs both a field and a click listener.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", AnimationScrollView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    // The description string is used only in the error thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws, naming the field, if it is
    // another class.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset is posted back to the
    // main thread, so a quick double tap reaches onViewClicked once; the forwarded view lets the
    // activity tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity through the captured constructor parameter rather than this.target,
        // so clearing that field alone would not stop clicks; unbind removes the listeners as
        // well.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addfriend, "field 'addfriend' and method 'onViewClicked'");
    target.addfriend = Utils.castView(view, R.id.addfriend, "field 'addfriend'", TextView.class);
    addfriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to the next click view are bound to fields only and get no listener.
    target.medalCurrent = Utils.findRequiredViewAsType(source, R.id.medal_current, "field 'medalCurrent'", ImageView.class);
    target.medalHigh = Utils.findRequiredViewAsType(source, R.id.medal_high, "field 'medalHigh'", ImageView.class);
    target.centerBow = Utils.findRequiredViewAsType(source, R.id.center_bow, "field 'centerBow'", RoundText.class);
    target.rightbow = Utils.findRequiredViewAsType(source, R.id.right_bow, "field 'rightbow'", RoundText.class);
    target.leftBow = Utils.findRequiredViewAsType(source, R.id.left_bow, "field 'leftBow'", RoundText.class);
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vipYear = Utils.findRequiredViewAsType(source, R.id.vip_year, "field 'vipYear'", ImageView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.verify = Utils.findRequiredViewAsType(source, R.id.verify, "field 'verify'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.gym = Utils.findRequiredViewAsType(source, R.id.gym, "field 'gym'", TextView.class);
    // Both lists are only looked up here; their layout managers and adapters are set elsewhere.
    target.recyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recycler_view_video, "field 'recyclerViewVideo'", RecyclerView.class);
    target.recyclerViewMedal = Utils.findRequiredViewAsType(source, R.id.recycler_view_medal, "field 'recyclerViewMedal'", RecyclerView.class);
    target.tvInspector = Utils.findRequiredViewAsType(source, R.id.tv_inspector, "field 'tvInspector'", TextView.class);
    target.tvReferee = Utils.findRequiredViewAsType(source, R.id.tv_referee, "field 'tvReferee'", TextView.class);
    target.tvTotalCounts = Utils.findRequiredViewAsType(source, R.id.tv_total_counts, "field 'tvTotalCounts'", TextView.class);
    target.tvTrainingRank = Utils.findRequiredViewAsType(source, R.id.tv_training_rank, "field 'tvTrainingRank'", TextView.class);
    target.tvTrainingContinious = Utils.findRequiredViewAsType(source, R.id.tv_training_continious, "field 'tvTrainingContinious'", TextView.class);
    target.tvTrainingAvg = Utils.findRequiredViewAsType(source, R.id.tv_training_avg, "field 'tvTrainingAvg'", TextView.class);
    target.tvTrainingTotal = Utils.findRequiredViewAsType(source, R.id.tv_training_total, "field 'tvTrainingTotal'", TextView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_information, "field 'tvModifyInformation' and method 'onViewClicked'");
    target.tvModifyInformation = Utils.castView(view, R.id.tv_modify_information, "field 'tvModifyInformation'", TextView.class);
    tvModifyInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    target.vipLayout = Utils.findRequiredViewAsType(source, R.id.vip_layout, "field 'vipLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bowtype, "field 'tvBowType' and method 'onViewClicked'");
    target.tvBowType = Utils.castView(view, R.id.tv_bowtype, "field 'tvBowType'", TextView.class);
    tvBowtypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.challengeBounty = Utils.findRequiredViewAsType(source, R.id.challenge_bounty, "field 'challengeBounty'", TextView.class);
    target.crossRate = Utils.findRequiredViewAsType(source, R.id.cross_rate, "field 'crossRate'", TextView.class);
    target.currentLayout = Utils.findRequiredViewAsType(source, R.id.current_layout, "field 'currentLayout'", LinearLayout.class);
    target.highLayout = Utils.findRequiredViewAsType(source, R.id.high_layout, "field 'highLayout'", LinearLayout.class);
    target.winRate = Utils.findRequiredViewAsType(source, R.id.win_rate, "field 'winRate'", TextView.class);
    target.defaultBow = Utils.findRequiredViewAsType(source, R.id.default_bow, "field 'defaultBow'", TextView.class);
    target.bowLayout = Utils.findRequiredViewAsType(source, R.id.bow_layout, "field 'bowLayout'", LinearLayout.class);
    // medal_layout is bound for its click only: no activity field receives it, and medalLayoutView
    // is its only holder.
    view = Utils.findRequiredView(source, R.id.medal_layout, "method 'onViewClicked'");
    medalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying into a local before clearing the field lets the rest of the method still reach the
    // activity after the marker is reset.
    FriendInfoActivity target = this.target;
    // A second call finds the marker null and throws here, rather than going on to call
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields sees null, and the activity no longer keeps the
    // views reachable through them.
    target.scrollView = null;
    target.topBar = null;
    target.back = null;
    target.addfriend = null;
    target.medalCurrent = null;
    target.medalHigh = null;
    target.centerBow = null;
    target.rightbow = null;
    target.leftBow = null;
    target.head = null;
    target.vipYear = null;
    target.vip = null;
    target.signature = null;
    target.username = null;
    target.level = null;
    target.sex = null;
    target.verify = null;
    target.cover = null;
    target.gym = null;
    target.recyclerViewVideo = null;
    target.recyclerViewMedal = null;
    target.tvInspector = null;
    target.tvReferee = null;
    target.tvTotalCounts = null;
    target.tvTrainingRank = null;
    target.tvTrainingContinious = null;
    target.tvTrainingAvg = null;
    target.tvTrainingTotal = null;
    target.tvVideoTitle = null;
    target.tvModifyInformation = null;
    target.ivShare = null;
    target.nameLayout = null;
    target.vipLayout = null;
    target.tvBowType = null;
    target.challengeBounty = null;
    target.crossRate = null;
    target.currentLayout = null;
    target.highLayout = null;
    target.winRate = null;
    target.defaultBow = null;
    target.bowLayout = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    backView.setOnClickListener(null);
    // Each listener is removed before its holder is nulled; swapping the two lines would throw a
    // NullPointerException.
    backView = null;
    addfriendView.setOnClickListener(null);
    addfriendView = null;
    headView.setOnClickListener(null);
    headView = null;
    tvModifyInformationView.setOnClickListener(null);
    tvModifyInformationView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvBowtypeView.setOnClickListener(null);
    tvBowtypeView = null;
    medalLayoutView.setOnClickListener(null);
    medalLayoutView = null;
  }
}
