/*
 * Binds SeeVideoFragment's view fields to views found by id in the source layout, and sends clicks
 * on the head, focus, close and share views to the fragment's onClick. The constructor fills every
 * field and attaches four click listeners. unbind() later nulls the same fields and detaches those
 * listeners, so it must run after the constructor and only once. The four clickable views get
 * fields of their own because close and share have no field on the fragment, and unbind needs all
 * four to remove the listeners.
 */
package com.beltavex.archeryplus.ui.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuParentView;
import com.anbetter.danmuku.DanMuView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.DragLayout;
import com.ksyun.media.player.KSYTextureView;

public class SeeVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind call is detected.
   */
  private SeeVideoFragment target;

  /**
   * Held only so unbind() can detach the listener; the fragment also receives this view as its
   * head field.
   */
  private View headView;

  private View focusView;

  private View closeView;

  private View shareView;

  /**
   * When an id is absent from source, the lookup throws and names the quoted field or method, so
   * the layout must contain all of these ids; fields assigned before the failing lookup stay set.
   */
  public SeeVideoFragment_ViewBinding(final SeeVideoFragment target, View source) {
    this.target = target;

    View view;
    target.dragLayout = Utils.findRequiredViewAsType(source, R.id.drag_layout, "field 'dragLayout'", DragLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", LinearLayout.class);
    target.videoTarget = Utils.findRequiredViewAsType(source, R.id.video_target, "field 'videoTarget'", KSYTextureView.class);
    target.videoPerson = Utils.findRequiredViewAsType(source, R.id.video_person, "field 'videoPerson'", KSYTextureView.class);
    // Found as a plain View first and cast separately, so the same view can fill the head field
    // and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    headView = view;
    // Butter Knife's debouncing listener lets one click through and ignores further clicks on any
    // such listener until the main thread has run again.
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
    focusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewUser = Utils.findRequiredViewAsType(source, R.id.recycler_view_user, "field 'recyclerViewUser'", RecyclerView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.danMuView = Utils.findRequiredViewAsType(source, R.id.danmaku_container_room, "field 'danMuView'", DanMuView.class);
    target.dpvBroadcast = Utils.findRequiredViewAsType(source, R.id.dpv_broadcast, "field 'dpvBroadcast'", DanMuParentView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mediaController'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    // Close only gets a listener and the fragment keeps no field for it, so closeView is its sole
    // reference here.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeeVideoFragment target = this.target;
    // target is nulled on the first call, so a second call stops here instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dragLayout = null;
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

    // The listeners are removed too, so the views hold no reference back to the target.
    headView.setOnClickListener(null);
    headView = null;
    focusView.setOnClickListener(null);
    focusView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
