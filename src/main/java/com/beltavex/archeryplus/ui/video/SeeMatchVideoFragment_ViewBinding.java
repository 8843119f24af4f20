/*
 * Connects SeeMatchVideoFragment's annotated fields to views in its inflated layout and routes
 * clicks on head, focus, report, close and share to its onClick. The constructor looks up each
 * view by id through ButterKnife's Utils, which throws when a view is missing or has the wrong
 * type. Each click goes through a DebouncingOnClickListener. unbind clears the fields and detaches
 * the listeners, and it may run only once.
 */
package com.beltavex.archeryplus.ui.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuParentView;
import com.anbetter.danmuku.DanMuView;
import com.ksyun.media.player.KSYTextureView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;

public class SeeMatchVideoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null to mark the binding as cleared.
   */
  private SeeMatchVideoFragment target;

  /**
   * This and the next four fields keep each clickable view so unbind can detach its listener.
   */
  private View view7f09042a;

  private View view7f0903b8;

  private View view7f09081a;

  private View view7f09026a;

  private View view7f0908ca;

  @UiThread
  public SeeMatchVideoFragment_ViewBinding(final SeeMatchVideoFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails immediately if the layout lacks this id or the view isn't a LinearLayout.
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", LinearLayout.class);
    target.videoTarget = Utils.findRequiredViewAsType(source, R.id.video_target, "field 'videoTarget'", KSYTextureView.class);
    target.videoPerson = Utils.findRequiredViewAsType(source, R.id.video_person, "field 'videoPerson'", KSYTextureView.class);
    // head is needed both as a field and as a click source, so it is found once and then cast with
    // a type check.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    view7f09042a = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.focus, "field 'focus' and method 'onClick'");
    target.focus = Utils.castView(view, R.id.focus, "field 'focus'", TextView.class);
    view7f0903b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewUser = Utils.findRequiredViewAsType(source, R.id.recycler_view_user, "field 'recyclerViewUser'", RecyclerView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.danMuView = Utils.findRequiredViewAsType(source, R.id.danmaku_container_room, "field 'danMuView'", DanMuView.class);
    target.dpvBroadcast = Utils.findRequiredViewAsType(source, R.id.dpv_broadcast, "field 'dpvBroadcast'", DanMuParentView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mediaController'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    // report, close and share have no fields; they are looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.report, "method 'onClick'");
    view7f09081a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    view7f0908ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeMatchVideoFragment target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views from the destroyed layout.
    target.videoLayout = null;
    target.videoTarget = null;
    target.videoPerson = null;
    target.head = null;
    target.username = null;
    target.level = null;
    target.focus = null;
    target.recyclerViewUser = null;
    target.topLayout = null;
    target.danMuView = null;
    target.dpvBroadcast = null;
    target.recyclerView = null;
    target.mediaController = null;
    target.layout = null;

    // Removing the listeners stops the views from holding a reference back to the fragment.
    view7f09042a.setOnClickListener(null);
    view7f09042a = null;
    view7f0903b8.setOnClickListener(null);
    view7f0903b8 = null;
    view7f09081a.setOnClickListener(null);
    view7f09081a = null;
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
    view7f0908ca.setOnClickListener(null);
    view7f0908ca = null;
  }
}
