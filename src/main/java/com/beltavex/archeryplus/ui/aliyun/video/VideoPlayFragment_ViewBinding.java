/*
 * Finds each view of a VideoPlayFragment by id and assigns it to the matching fragment field.
 * Clickable views get a debouncing listener that passes the clicked view to onViewClicked. The
 * same views are also stored here, so unbind can later remove those listeners. A binding can be
 * unbound only once: unbind drops its target, nulls the fragment's view fields, then detaches
 * every listener.
 */
package com.beltavex.archeryplus.ui.aliyun.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.ProgressLine;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * Binds VideoPlayFragment's view fields by id and routes clicks on head, share, like, unlike,
 * comment, play, cover and bg to onViewClicked.
 */
public class VideoPlayFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a repeated unbind finds null and throws.
   */
  private VideoPlayFragment target;

  /**
   * Held only so that unbind can detach the head view's listener.
   */
  private View headView;

  private View shareView;

  private View likeView;

  private View unlikeView;

  private View commentView;

  private View playView;

  private View coverView;

  /**
   * bg is clickable but has no fragment field, so this is its only reference.
   */
  private View bgView;

  public VideoPlayFragment_ViewBinding(final VideoPlayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, and the description string becomes part of
    // the error message.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    // castView throws unless the view found is a CircleImageView.
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    headView = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, handed on as is.
        target.onViewClicked(p0);
      }
    });
    // title needs no listener, so it is looked up and cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.like, "field 'like' and method 'onViewClicked'");
    target.like = Utils.castView(view, R.id.like, "field 'like'", TextView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unlike, "field 'unlike' and method 'onViewClicked'");
    target.unlike = Utils.castView(view, R.id.unlike, "field 'unlike'", TextView.class);
    unlikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onViewClicked'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onViewClicked'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover, "field 'cover' and method 'onViewClicked'");
    target.cover = Utils.castView(view, R.id.cover, "field 'cover'", ImageView.class);
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cover image, progress line and player view are display-only and get no listener.
    target.videoCover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'videoCover'", ImageView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ProgressLine.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.pl_videoview, "field 'videoView'", PLVideoTextureView.class);
    // The description names only the method, since bg is bound for its click and not to a field.
    view = Utils.findRequiredView(source, R.id.bg, "method 'onViewClicked'");
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayFragment target = this.target;
    // Guards a second unbind, which would otherwise hit the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be freed once the fragment's view is destroyed,
    // even while the fragment object remains.
    target.head = null;
    target.title = null;
    target.share = null;
    target.like = null;
    target.unlike = null;
    target.comment = null;
    target.play = null;
    target.cover = null;
    target.videoCover = null;
    target.progressView = null;
    target.videoView = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    headView.setOnClickListener(null);
    headView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    unlikeView.setOnClickListener(null);
    unlikeView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    playView.setOnClickListener(null);
    playView = null;
    coverView.setOnClickListener(null);
    coverView = null;
    bgView.setOnClickListener(null);
    // From here on, neither the binding nor the fragment fields it set point at any view.
    bgView = null;
  }
}
