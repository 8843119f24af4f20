/*
 * Wires the views of a SeeVideoFragment to its fields and its click handler. bind looks up each
 * required view by id in the given source and casts it into the matching field. It attaches a
 * debouncing listener to head, focus, close and share, so all four taps reach the single
 * target.onClick method. unbind only clears the fifteen view fields, so the fragment stops holding
 * them. bind must run before any field is read, and every field name here must match an annotated
 * field in the fragment.
 */
package com.beltavex.archeryplus.ui.video;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class SeeVideoFragment$$ViewBinder<T extends com.beltavex.archeryplus.ui.video.SeeVideoFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws an exception naming the quoted field or method when the id
   * is missing from the inflated layout. A layout edit that drops one of these ids therefore
   * breaks binding at once rather than leaving a null field. The view local is reused for every
   * lookup, so each listener is set on the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drag_layout, "field 'dragLayout'");
    target.dragLayout = finder.castView(view, R.id.drag_layout, "field 'dragLayout'");
    view = finder.findRequiredView(source, R.id.video_layout, "field 'videoLayout'");
    target.videoLayout = finder.castView(view, R.id.video_layout, "field 'videoLayout'");
    view = finder.findRequiredView(source, R.id.video_target, "field 'videoTarget'");
    target.videoTarget = finder.castView(view, R.id.video_target, "field 'videoTarget'");
    view = finder.findRequiredView(source, R.id.video_person, "field 'videoPerson'");
    target.videoPerson = finder.castView(view, R.id.video_person, "field 'videoPerson'");
    view = finder.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    // DebouncingOnClickListener drops clicks that arrive before the next frame after an accepted
    // one, so a fast double tap on head opens one dialog rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
    // focus is both stored in a field and given a listener, so it appears in unbind as well.
    view = finder.findRequiredView(source, R.id.focus, "field 'focus' and method 'onClick'");
    target.focus = finder.castView(view, R.id.focus, "field 'focus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recycler_view_user, "field 'recyclerViewUser'");
    target.recyclerViewUser = finder.castView(view, R.id.recycler_view_user, "field 'recyclerViewUser'");
    view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.top_layout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.danmaku_container_room, "field 'danMuView'");
    target.danMuView = finder.castView(view, R.id.danmaku_container_room, "field 'danMuView'");
    view = finder.findRequiredView(source, R.id.dpv_broadcast, "field 'dpvBroadcast'");
    target.dpvBroadcast = finder.castView(view, R.id.dpv_broadcast, "field 'dpvBroadcast'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.media_controller, "field 'mediaController'");
    target.mediaController = finder.castView(view, R.id.media_controller, "field 'mediaController'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // close and share are bound only for their clicks and get no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.share, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls only the fields that bind assigned; the listeners set on the views are not removed here.
   */
  @Override public void unbind(T target) {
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
  }
}
