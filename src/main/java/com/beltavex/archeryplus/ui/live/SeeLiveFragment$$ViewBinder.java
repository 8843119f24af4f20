/*
 * Connects SeeLiveFragment's view fields and click handling to its inflated layout through
 * ButterKnife. bind looks up each id with findRequiredView, which fails when the id is absent,
 * casts the result with castView, and stores it on the target. The send, head, focus, close, talk
 * and share views also get a DebouncingOnClickListener that forwards to the fragment's single
 * onClick with the clicked view. unbind nulls the stored fields but leaves the click listeners on
 * the views.
 */
package com.beltavex.archeryplus.ui.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.anbetter.danmuku.DanMuView;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.DragLayout;

public class SeeLiveFragment$$ViewBinder<T extends SeeLiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_view_user, "field 'recyclerViewUser'");
    target.recyclerViewUser = (RecyclerView) finder.castView(view, R.id.recycler_view_user, "field 'recyclerViewUser'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = (EditText) finder.castView(view, R.id.et_input, "field 'etInput'");
    // The description names both the field and the method because this view is stored and also
    // gets a listener; the string only appears in a lookup failure message.
    view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = (TextView) finder.castView(view, R.id.send, "field 'send'");
    // DebouncingOnClickListener swallows a second click that arrives in the same burst, so a quick
    // double tap on send reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drag_layout, "field 'dragLayout'");
    target.dragLayout = (DragLayout) finder.castView(view, R.id.drag_layout, "field 'dragLayout'");
    view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.topLayout = (LinearLayout) finder.castView(view, R.id.top_layout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.check_danmu, "field 'checkDanmu'");
    target.checkDanmu = (ImageView) finder.castView(view, R.id.check_danmu, "field 'checkDanmu'");
    view = finder.findRequiredView(source, R.id.menu_layout, "field 'menuLayout'");
    target.menuLayout = (RelativeLayout) finder.castView(view, R.id.menu_layout, "field 'menuLayout'");
    view = finder.findRequiredView(source, R.id.input_layout, "field 'inputLayout'");
    target.inputLayout = (RelativeLayout) finder.castView(view, R.id.input_layout, "field 'inputLayout'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = (FrameLayout) finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    // The field danMuView is bound from the danmaku_container_room id; the names differ, so search
    // by id when editing the layout.
    view = finder.findRequiredView(source, R.id.danmaku_container_room, "field 'danMuView'");
    target.danMuView = (DanMuView) finder.castView(view, R.id.danmaku_container_room, "field 'danMuView'");
    view = finder.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    target.head = (CircleImageView) finder.castView(view, R.id.head, "field 'head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = (TextView) finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = (TextView) finder.castView(view, R.id.level, "field 'level'");
    view = finder.findRequiredView(source, R.id.focus, "field 'focus' and method 'onClick'");
    target.focus = (TextView) finder.castView(view, R.id.focus, "field 'focus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // dragVideoView is a PLVideoTextureView in the fragment's own layout.
    view = finder.findRequiredView(source, R.id.dragVideoView, "field 'dragVideoView'");
    target.dragVideoView = (PLVideoTextureView) finder.castView(view, R.id.dragVideoView, "field 'dragVideoView'");
    view = finder.findRequiredView(source, R.id.sentiment, "field 'sentiment'");
    target.sentiment = (TextView) finder.castView(view, R.id.sentiment, "field 'sentiment'");
    // close, talk and share are looked up only to attach a listener, so no field keeps them and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.talk, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay on the views and still hold target, so a click
   * after unbind still calls target.onClick.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.recyclerViewUser = null;
    target.etInput = null;
    target.send = null;
    target.dragLayout = null;
    target.topLayout = null;
    target.checkDanmu = null;
    target.menuLayout = null;
    target.inputLayout = null;
    target.bottomLayout = null;
    target.danMuView = null;
    target.head = null;
    target.username = null;
    target.level = null;
    target.focus = null;
    target.dragVideoView = null;
    target.sentiment = null;
  }
}
