/*
 * Connects PaiweiBattleActivity's view fields to the views of its layout and sends clicks from
 * nine buttons to the activity's one onClick method, then undoes all of it in unbind. The
 * constructor looks up each id in the source tree, casts the view to the field's type and writes
 * it straight into the target's fields, so those fields must be reachable from this package. Each
 * clickable view is also kept in a private field here, because unbind needs it to remove the
 * listener after the target's fields are cleared. unbind can run once; a second call throws.
 */
package com.beltavex.archeryplus.ui.paiwei;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;

public class PaiweiBattleActivity_ViewBinding implements Unbinder {
  private PaiweiBattleActivity target;

  /**
   * The clickable views are kept here instead of being read back from the target, since btn_hhh,
   * btn_score, btn_arrow_start, btn_chat, btn_share and btn_finish have no field on the activity,
   * yet unbind still has to detach their listeners.
   */
  private View btnStartView;

  private View btnSecondView;

  private View btnJifenView;

  private View btnHhhView;

  private View btnScoreView;

  private View btnArrowStartView;

  private View btnChatView;

  private View btnShareView;

  private View btnFinishView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs; otherwise the required lookups find nothing and throw.
   */
  public PaiweiBattleActivity_ViewBinding(PaiweiBattleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws at once, and the
   * quoted description names the field or method involved, so a layout change fails here rather
   * than as a later null.
   */
  public PaiweiBattleActivity_ViewBinding(final PaiweiBattleActivity target, View source) {
    this.target = target;

    View view;
    // The layout id is view_view while the field is videoView; the layout must carry that exact
    // id.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.view_view, "field 'videoView'", TXCloudVideoView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.tvTockNick = Utils.findRequiredViewAsType(source, R.id.tv_tock_nick, "field 'tvTockNick'", TextView.class);
    target.tvTopDes = Utils.findRequiredViewAsType(source, R.id.tv_top_des, "field 'tvTopDes'", TextView.class);
    target.tvTopLocation = Utils.findRequiredViewAsType(source, R.id.tv_top_location, "field 'tvTopLocation'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.tbSs = Utils.findRequiredViewAsType(source, R.id.tb_ss, "field 'tbSs'", TextView.class);
    // For a view that is both a field and a click target, it is found once, cast for the field,
    // stored for unbind and then given its listener, so the field and the click source are the
    // same object.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", TextView.class);
    btnStartView = view;
    // DebouncingOnClickListener drops clicks on any debounced view until a reset it posts to the
    // main thread has run, so a fast double tap on btn_start reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine buttons call the same onClick, which has to tell them apart by the id of the
        // view passed in p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_second, "field 'tvSecond' and method 'onClick'");
    target.tvSecond = Utils.castView(view, R.id.btn_second, "field 'tvSecond'", TextView.class);
    btnSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jifen, "field 'tvJifen' and method 'onClick'");
    target.tvJifen = Utils.castView(view, R.id.btn_jifen, "field 'tvJifen'", TextView.class);
    btnJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
    target.tvGoroupIndex = Utils.findRequiredViewAsType(source, R.id.tv_goroup_index, "field 'tvGoroupIndex'", TextView.class);
    target.llFumctionBtn = Utils.findRequiredViewAsType(source, R.id.ll_fumction_btn, "field 'llFumctionBtn'", RelativeLayout.class);
    // This lookup and the four after it only route clicks, which is why the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.btn_hhh, "method 'onClick'");
    btnHhhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_score, "method 'onClick'");
    btnScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_arrow_start, "method 'onClick'");
    btnArrowStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'onClick'");
    btnChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaiweiBattleActivity target = this.target;
    // The target reference doubles as the bound flag: it is nulled before anything else, so a
    // second unbind fails this check instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's references to its views are dropped, and the activity must not use these
    // fields after unbind.
    target.videoView = null;
    target.head = null;
    target.tvTockNick = null;
    target.tvTopDes = null;
    target.tvTopLocation = null;
    target.title = null;
    target.tbSs = null;
    target.btnStart = null;
    target.tvSecond = null;
    target.tvJifen = null;
    target.ivTips = null;
    target.tvGoroupIndex = null;
    target.llFumctionBtn = null;

    // Removing each listener lets the views stop holding anonymous listeners that capture the
    // target, and each stored view is cleared afterwards.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    btnSecondView.setOnClickListener(null);
    btnSecondView = null;
    btnJifenView.setOnClickListener(null);
    btnJifenView = null;
    btnHhhView.setOnClickListener(null);
    btnHhhView = null;
    btnScoreView.setOnClickListener(null);
    btnScoreView = null;
    btnArrowStartView.setOnClickListener(null);
    btnArrowStartView = null;
    btnChatView.setOnClickListener(null);
    btnChatView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
