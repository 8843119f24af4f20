/*
 * Connects BattleUsPhoneActivity to its layout. Every view is required: a missing id or wrong
 * widget type throws while binding. Eleven views get a debouncing listener that passes the tapped
 * view to the activity's single onClick, which tells them apart by that view. Six of them also
 * become fields; the other five are click-only. unbind runs once: it nulls every field, then
 * detaches all eleven listeners.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.view.DragViewDismiss;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binds BattleUsPhoneActivity's view fields by id and routes clicks on video_view_joiner,
 * video_view_owner, btn_jifen, btn_renshu, btn_wait_deal, btn_start, btn_chat, tv_fenxiang,
 * tv_finish, btn_speak and btn_hhh to onClick.
 */
public class BattleUsPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  private BattleUsPhoneActivity target;

  /**
   * Kept only so unbind can remove listeners. For btn_chat, tv_fenxiang, tv_finish, btn_speak and
   * btn_hhh these are the sole references, since no activity field holds them.
   */
  private View videoViewJoinerView;

  private View videoViewOwnerView;

  private View btnJifenView;

  private View btnRenshuView;

  private View btnWaitDealView;

  private View btnStartView;

  private View btnChatView;

  private View tvFenxiangView;

  private View tvFinishView;

  private View btnSpeakView;

  private View btnHhhView;

  public BattleUsPhoneActivity_ViewBinding(BattleUsPhoneActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public BattleUsPhoneActivity_ViewBinding(final BattleUsPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // Both video views take clicks. video_view_joiner is stored in viewPlayFront and
    // video_view_owner in viewPlayBack, so field and id names differ. castView throws unless each
    // is a TXCloudVideoView.
    view = Utils.findRequiredView(source, R.id.video_view_joiner, "field 'viewPlayFront' and method 'onClick'");
    target.viewPlayFront = Utils.castView(view, R.id.video_view_joiner, "field 'viewPlayFront'", TXCloudVideoView.class);
    videoViewJoinerView = view;
    // The debouncing listener drops repeat taps until its posted re-enable runs, so onClick fires
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_view_owner, "field 'viewPlayBack' and method 'onClick'");
    target.viewPlayBack = Utils.castView(view, R.id.video_view_owner, "field 'viewPlayBack'", TXCloudVideoView.class);
    videoViewOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The top text views are fields without listeners; tapping them does nothing here.
    target.tvTopDes = Utils.findRequiredViewAsType(source, R.id.tv_top_des, "field 'tvTopDes'", TextView.class);
    target.tvTopLocation = Utils.findRequiredViewAsType(source, R.id.tv_top_location, "field 'tvTopLocation'", TextView.class);
    target.tvTockNick = Utils.findRequiredViewAsType(source, R.id.tv_tock_nick, "field 'tvTockNick'", TextView.class);
    // title is cast to LinearLayout in this activity, so replacing it with a TextView in the
    // layout would throw at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    // btn_huihe is field-only, while btn_jifen below also routes clicks to onClick.
    target.btnHuihe = Utils.findRequiredViewAsType(source, R.id.btn_huihe, "field 'btnHuihe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jifen, "field 'btnJifen' and method 'onClick'");
    target.btnJifen = Utils.castView(view, R.id.btn_jifen, "field 'btnJifen'", TextView.class);
    btnJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_daojishi is stored in btnDaoJishi (capital J) and has no listener.
    target.btnDaoJishi = Utils.findRequiredViewAsType(source, R.id.btn_daojishi, "field 'btnDaoJishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_renshu, "field 'btnRenshu' and method 'onClick'");
    target.btnRenshu = Utils.castView(view, R.id.btn_renshu, "field 'btnRenshu'", TextView.class);
    btnRenshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wait_deal, "field 'btnWaitDeal' and method 'onClick'");
    target.btnWaitDeal = Utils.castView(view, R.id.btn_wait_deal, "field 'btnWaitDeal'", TextView.class);
    btnWaitDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", TextView.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views, the score labels, head and dragView are display-only fields. head and dragView
    // must be the project's CircleImageView and DragViewDismiss classes.
    target.dialogProgress = Utils.findRequiredViewAsType(source, R.id.pb_dialog_progress, "field 'dialogProgress'", ProgressBar.class);
    target.rlWaitNoBattle = Utils.findRequiredViewAsType(source, R.id.rl_wait_no_battle, "field 'rlWaitNoBattle'", RelativeLayout.class);
    // iv_speaks fills the field speak; the separate btn_speak is bound further down as a
    // click-only target.
    target.speak = Utils.findRequiredViewAsType(source, R.id.iv_speaks, "field 'speak'", ImageView.class);
    target.tvScoreResultLeft = Utils.findRequiredViewAsType(source, R.id.tv_score_result_left, "field 'tvScoreResultLeft'", TextView.class);
    target.tvScoreResultRight = Utils.findRequiredViewAsType(source, R.id.tv_score_result_right, "field 'tvScoreResultRight'", TextView.class);
    target.tvScoreResultLeftName = Utils.findRequiredViewAsType(source, R.id.tv_score_result_left_name, "field 'tvScoreResultLeftName'", TextView.class);
    target.tvScoreResultRightName = Utils.findRequiredViewAsType(source, R.id.tv_score_result_right_name, "field 'tvScoreResultRightName'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.tvStartTip = Utils.findRequiredViewAsType(source, R.id.tv_start_tip, "field 'tvStartTip'", TextView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", DragViewDismiss.class);
    // From here on the views are click-only: no activity field is assigned, only the holder kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'onClick'");
    btnChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenxiang, "method 'onClick'");
    tvFenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_speak is distinct from the iv_speaks image held in speak; only btn_speak takes clicks.
    view = Utils.findRequiredView(source, R.id.btn_speak, "method 'onClick'");
    btnSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hhh, "method 'onClick'");
    btnHhhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BattleUsPhoneActivity target = this.target;
    // Throws on a second unbind, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields sees null, so it must not run UI work
    // past unbind.
    target.container = null;
    target.viewPlayFront = null;
    target.viewPlayBack = null;
    target.tvTopDes = null;
    target.tvTopLocation = null;
    target.tvTockNick = null;
    target.title = null;
    target.btnHuihe = null;
    target.btnJifen = null;
    target.btnDaoJishi = null;
    target.btnRenshu = null;
    target.btnWaitDeal = null;
    target.btnStart = null;
    target.dialogProgress = null;
    target.rlWaitNoBattle = null;
    target.speak = null;
    target.tvScoreResultLeft = null;
    target.tvScoreResultRight = null;
    target.tvScoreResultLeftName = null;
    target.tvScoreResultRightName = null;
    target.head = null;
    target.tvStartTip = null;
    target.dragView = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    videoViewJoinerView.setOnClickListener(null);
    videoViewJoinerView = null;
    videoViewOwnerView.setOnClickListener(null);
    videoViewOwnerView = null;
    btnJifenView.setOnClickListener(null);
    btnJifenView = null;
    btnRenshuView.setOnClickListener(null);
    btnRenshuView = null;
    btnWaitDealView.setOnClickListener(null);
    btnWaitDealView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    btnChatView.setOnClickListener(null);
    btnChatView = null;
    tvFenxiangView.setOnClickListener(null);
    tvFenxiangView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    btnSpeakView.setOnClickListener(null);
    btnSpeakView = null;
    btnHhhView.setOnClickListener(null);
    btnHhhView = null;
  }
}
