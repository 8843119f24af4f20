/*
 * Connects a VideoReplyDialog to its layout: it finds each required view by id, stores it in the
 * dialog's matching field, and routes clicks on close, tv_comment, comment and empty to
 * onViewClicked. It keeps the clicked views so that unbind can detach their listeners and null the
 * dialog's fields, after which the binding cannot be used again.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class VideoReplyDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private VideoReplyDialog target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View closeClickView;

  private View tvCommentClickView;

  private View commentClickView;

  private View emptyClickView;

  @UiThread
  public VideoReplyDialog_ViewBinding(VideoReplyDialog target) {
    // With no root given, views are looked up in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoReplyDialog_ViewBinding(final VideoReplyDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if the id is absent, and the message names the field and method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeClickView = view;
    // The debouncing listener filters out rapid repeat clicks before calling the dialog's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onViewClicked'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", ImageView.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", RelativeLayout.class);
    // The empty view has no field in the dialog; it is found here only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.empty, "method 'onViewClicked'");
    emptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoReplyDialog target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.close = null;
    target.top = null;
    target.recyclerView = null;
    target.tvComment = null;
    target.comment = null;
    target.commentLayout = null;

    // Removing the listeners drops their references to the dialog held by the views.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    tvCommentClickView.setOnClickListener(null);
    tvCommentClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    emptyClickView.setOnClickListener(null);
    emptyClickView = null;
  }
}
