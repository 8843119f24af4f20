/*
 * Connects BattlelLiveActivity to its layout. Clicks go to onViewClicked rather than onClick.
 * btn_huihe, btn_daojishi, head, btn_score and location are fields that also take debounced
 * clicks. The camera SurfaceView, the TXCloudVideoView, the receive-score list and the other views
 * are plain fields. unbind may run once: it nulls the fourteen fields and detaches the five
 * listeners.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.DragImage;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binds BattlelLiveActivity's view fields by id and routes clicks on btn_huihe, btn_daojishi,
 * head, btn_score and location to onViewClicked.
 */
public class BattlelLiveActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a later unbind throw.
   */
  private BattlelLiveActivity target;

  /**
   * Held only so unbind can detach the listener from each clickable view.
   */
  private View btnHuiheView;

  private View btnDaojishiView;

  private View headView;

  private View btnScoreView;

  private View locationView;

  public BattlelLiveActivity_ViewBinding(BattlelLiveActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BattlelLiveActivity_ViewBinding(final BattlelLiveActivity target, View source) {
    this.target = target;

    View view;
    // A missing btn_huihe throws IllegalStateException with this description. A view that is not a
    // TextView fails in castView.
    view = Utils.findRequiredView(source, R.id.btn_huihe, "field 'btnHuihe' and method 'onViewClicked'");
    target.btnHuihe = Utils.castView(view, R.id.btn_huihe, "field 'btnHuihe'", TextView.class);
    btnHuiheView = view;
    // Repeat taps are dropped until the debouncer's posted re-enable runs, so onViewClicked fires
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the field is btnDaojishi with a lower-case j, and unlike BattleUsPhoneActivity this
    // view also takes clicks.
    view = Utils.findRequiredView(source, R.id.btn_daojishi, "field 'btnDaojishi' and method 'onViewClicked'");
    target.btnDaojishi = Utils.castView(view, R.id.btn_daojishi, "field 'btnDaojishi'", TextView.class);
    btnDaojishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cameraView is a plain SurfaceView field with no listener.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'cameraView'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName and tvDes are display-only; of this group only head and btn_score reach
    // onViewClicked.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_score, "field 'btnScore' and method 'onViewClicked'");
    target.btnScore = Utils.castView(view, R.id.btn_score, "field 'btnScore'", TextView.class);
    btnScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // The receive-score panel and its list are plain fields. drag_img must be the project's
    // DragImage.
    target.llReceiveScore = Utils.findRequiredViewAsType(source, R.id.ll_receive_score, "field 'llReceiveScore'", LinearLayout.class);
    target.recyclerViewReceiveScore = Utils.findRequiredViewAsType(source, R.id.recycler_view_receive_score, "field 'recyclerViewReceiveScore'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.dragImg = Utils.findRequiredViewAsType(source, R.id.drag_img, "field 'dragImg'", DragImage.class);
    // video_view is stored in txCloudVideoView and takes no clicks.
    target.txCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'txCloudVideoView'", TXCloudVideoView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    // location is bound last but, like the four views above, also routes taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BattlelLiveActivity target = this.target;
    // Throws on a repeated unbind before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnHuihe = null;
    target.btnDaojishi = null;
    target.cameraView = null;
    target.head = null;
    target.tvName = null;
    target.btnScore = null;
    target.tvDes = null;
    target.llReceiveScore = null;
    target.recyclerViewReceiveScore = null;
    target.container = null;
    target.dragImg = null;
    target.txCloudVideoView = null;
    target.rlMain = null;
    target.location = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    btnHuiheView.setOnClickListener(null);
    btnHuiheView = null;
    btnDaojishiView.setOnClickListener(null);
    btnDaojishiView = null;
    headView.setOnClickListener(null);
    headView = null;
    btnScoreView.setOnClickListener(null);
    btnScoreView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
