/*
 * Binds BattleUsPhoneActivity2's layout views to its fields and sends six button clicks to its
 * onClick. It looks each view up in the source view, or in the window decor view when only the
 * activity is given. Each clickable view is also kept in a view-prefixed field so unbind can
 * detach its listener later.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.DragImage;

public class BattleUsPhoneActivity2_ViewBinding implements Unbinder {
  private BattleUsPhoneActivity2 target;

  /**
   * Keeps each clickable view, here btn_wait_deal, so unbind can remove its listener even for
   * buttons that have no field on the activity.
   */
  private View view7f0901f4;

  private View view7f0901d4;

  private View view7f0901de;

  private View view7f0901df;

  private View view7f0901ef;

  private View view7f0901e8;

  public BattleUsPhoneActivity2_ViewBinding(BattleUsPhoneActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public BattleUsPhoneActivity2_ViewBinding(final BattleUsPhoneActivity2 target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.dragImage = Utils.findRequiredViewAsType(source, R.id.drag_img, "field 'dragImage'", DragImage.class);
    target.viewPlayOwner = Utils.findRequiredViewAsType(source, R.id.video_view_owner, "field 'viewPlayOwner'", TXCloudVideoView.class);
    target.viewPlayJoiner = Utils.findRequiredViewAsType(source, R.id.video_view_joiner, "field 'viewPlayJoiner'", TXCloudVideoView.class);
    target.rlWaitNoBattle = Utils.findRequiredViewAsType(source, R.id.rl_wait_no_battle, "field 'rlWaitNoBattle'", RelativeLayout.class);
    // Three buttons (btn_wait_deal, btn_daojishi, btn_huihe) are both stored on the activity and
    // wired to onClick; btn_jifen, btn_start and btn_renshu below are wired to onClick only.
    view = Utils.findRequiredView(source, R.id.btn_wait_deal, "field 'btnWaitDeal' and method 'onClick'");
    target.btnWaitDeal = Utils.castView(view, R.id.btn_wait_deal, "field 'btnWaitDeal'", TextView.class);
    view7f0901f4 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
    // target.onClick with the clicked view, so onClick must tell buttons apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_daojishi, "field 'btnDaoJishi' and method 'onClick'");
    target.btnDaoJishi = Utils.castView(view, R.id.btn_daojishi, "field 'btnDaoJishi'", TextView.class);
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_huihe, "field 'btnHuihe' and method 'onClick'");
    target.btnHuihe = Utils.castView(view, R.id.btn_huihe, "field 'btnHuihe'", TextView.class);
    view7f0901de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Described as method-only, so it gets no activity field; the kept reference is the only
    // handle unbind has for this view.
    view = Utils.findRequiredView(source, R.id.btn_jifen, "method 'onClick'");
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClick'");
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_renshu, "method 'onClick'");
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulling target first makes any later unbind throw, so bindings are cleared exactly once.
   */
  @Override
  public void unbind() {
    BattleUsPhoneActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields on the activity are nulled so it no longer holds these views after unbinding.
    target.container = null;
    target.dragImage = null;
    target.viewPlayOwner = null;
    target.viewPlayJoiner = null;
    target.rlWaitNoBattle = null;
    target.btnWaitDeal = null;
    target.btnDaoJishi = null;
    target.btnHuihe = null;

    // Listeners are removed from all six clickable views, then the references are dropped, so the
    // views no longer call into the activity.
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f0901de.setOnClickListener(null);
    view7f0901de = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
  }
}
