/*
 * Finds the views of a SeeMultyLayerFragment inside a given root view, stores them in the
 * fragment's fields, and sends clicks on eight of them to the fragment's single onClick method. It
 * implements Butterknife's Unbinder, so unbind later clears those fields and detaches the
 * listeners. The constructor must run once, after the fragment's layout exists. unbind may then be
 * called exactly once; a second call throws.
 */
package com.beltavex.archeryplus.ui.live.multy;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.CustomRecyclerView;
import com.beltavex.archeryplus.widget.CustomViewPager;

public class SeeMultyLayerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private SeeMultyLayerFragment target;

  /**
   * Each private View field keeps a clicked view so unbind can remove its listener. For close,
   * live_score, talk and share this is the only reference, because the fragment has no field for
   * them.
   */
  private View guideLayout;

  private View send;

  private View ownerHead;

  private View joinerHead;

  private View close;

  private View live_score;

  private View talk;

  private View share;

  /**
   * Every lookup is required. If an id is missing from the layout, or its view has the wrong
   * class, Utils throws, and the quoted description names the field or method at fault, so the
   * layout must contain every id used here.
   */
  public SeeMultyLayerFragment_ViewBinding(final SeeMultyLayerFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    View view;
    // The shared local view is assigned inside the castView call, so the same view object gets the
    // fragment field, the private field and the listener.
    target.guideLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.guide_layout, "field 'guideLayout' and method 'onClick'"), R.id.guide_layout, "field 'guideLayout'", RelativeLayout.class);
    guideLayout = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // target.onClick receives the clicked view and must tell the sources apart itself, for example
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.finger = Utils.findRequiredViewAsType(source, R.id.finger, "field 'finger'", ImageView.class);
    target.round = Utils.findRequiredViewAsType(source, R.id.round, "field 'round'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
    target.recyclerViewUser = Utils.findRequiredViewAsType(source, R.id.recycler_view_user, "field 'recyclerViewUser'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.send = Utils.castView(view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'"), R.id.send, "field 'send'", TextView.class);
    send = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.checkDanmu = Utils.findRequiredViewAsType(source, R.id.check_danmu, "field 'checkDanmu'", ImageView.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", RelativeLayout.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", FrameLayout.class);
    target.danMuView = Utils.findRequiredViewAsType(source, R.id.danmaku_container_room, "field 'danMuView'", DanMuView.class);
    target.ownerHead = Utils.castView(view = Utils.findRequiredView(source, R.id.owner_head, "field 'ownerHead' and method 'onClick'"), R.id.owner_head, "field 'ownerHead'", CircleImageView.class);
    ownerHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
    target.joinerHead = Utils.castView(view = Utils.findRequiredView(source, R.id.joiner_head, "field 'joinerHead' and method 'onClick'"), R.id.joiner_head, "field 'joinerHead'", CircleImageView.class);
    joinerHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.joinerName = Utils.findRequiredViewAsType(source, R.id.joiner_name, "field 'joinerName'", TextView.class);
    target.sentiment = Utils.findRequiredViewAsType(source, R.id.sentiment, "field 'sentiment'", TextView.class);
    // These four views are only looked up to get a click listener; nothing is written into the
    // fragment for them.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_score, "method 'onClick'");
    live_score = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.talk, "method 'onClick'");
    talk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeeMultyLayerFragment target = this.target;
    // Reading target into a local and then clearing the field means any later call reaches this
    // check and fails instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nineteen view fields that the constructor filled, so the fragment no longer holds
    // views after unbind.
    target.viewPager = null;
    target.guideLayout = null;
    target.finger = null;
    target.round = null;
    target.recyclerView = null;
    target.recyclerViewUser = null;
    target.etInput = null;
    target.send = null;
    target.topLayout = null;
    target.checkDanmu = null;
    target.menuLayout = null;
    target.inputLayout = null;
    target.bottomLayout = null;
    target.danMuView = null;
    target.ownerHead = null;
    target.ownerName = null;
    target.joinerHead = null;
    target.joinerName = null;
    target.sentiment = null;

    // Listeners are set to null before the references are dropped, so a view that outlives the
    // binding cannot call back into the fragment.
    guideLayout.setOnClickListener(null);
    guideLayout = null;
    send.setOnClickListener(null);
    send = null;
    ownerHead.setOnClickListener(null);
    ownerHead = null;
    joinerHead.setOnClickListener(null);
    joinerHead = null;
    close.setOnClickListener(null);
    close = null;
    live_score.setOnClickListener(null);
    live_score = null;
    talk.setOnClickListener(null);
    talk = null;
    share.setOnClickListener(null);
    share = null;
  }
}
