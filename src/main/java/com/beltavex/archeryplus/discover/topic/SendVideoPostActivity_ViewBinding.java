/*
 * Binds a SendVideoPostActivity to its layout. Nine fields are looked up and cast: send,
 * etContent, topic, location, at, rl1, imageView, video_duration and addVideo. Eight views forward
 * taps to onViewClicked: the five of them that have fields, plus back, play and delete, which are
 * held only here. unbind runs once. It nulls the fields first, then detaches all eight listeners.
 */
package com.beltavex.archeryplus.discover.topic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Binds SendVideoPostActivity's view fields by id and routes clicks on send, topic, location, at,
 * addvideo, back, play and delete to onViewClicked.
 */
public class SendVideoPostActivity_ViewBinding implements Unbinder {
  /**
   * Bound flag: set here and cleared by unbind, which throws if it is already null.
   */
  private SendVideoPostActivity target;

  /**
   * Listener views are kept solely so unbind can clear their click listeners.
   */
  private View sendView;

  private View topicView;

  private View locationView;

  private View atView;

  private View addvideoView;

  private View backView;

  private View playView;

  private View deleteView;

  /**
   * Looks views up under the decor view, so setContentView must already have run.
   */
  public SendVideoPostActivity_ViewBinding(SendVideoPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type throws IllegalStateException naming the field, and fields
   * bound before it stay set.
   */
  public SendVideoPostActivity_ViewBinding(final SendVideoPostActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    // Every listener forwards to the one onViewClicked, which must branch on the view id.
    // Debouncing drops a tap that arrives before clicks are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.topic, "field 'topic' and method 'onViewClicked'");
    target.topic = Utils.castView(view, R.id.topic, "field 'topic'", TextView.class);
    topicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at, "field 'at' and method 'onViewClicked'");
    target.at = Utils.castView(view, R.id.at, "field 'at'", ImageView.class);
    atView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    // The id image fills the field imageView, so the layout id and the field name are tied only by
    // this line.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.video_duration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'video_duration'", TextView.class);
    // addvideo fills the field addVideo and is kept as addvideoView for unbind.
    view = Utils.findRequiredView(source, R.id.addvideo, "field 'addVideo' and method 'onViewClicked'");
    target.addVideo = Utils.castView(view, R.id.addvideo, "field 'addVideo'", ImageView.class);
    addvideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back, play and delete have no activity fields; only the click route and the held view exist.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "method 'onViewClicked'");
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared before the remaining teardown.
    SendVideoPostActivity target = this.target;
    // Rejects a second unbind instead of calling setOnClickListener on views already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are nulled, so activity code that touches them afterwards sees null.
    target.send = null;
    target.etContent = null;
    target.topic = null;
    target.location = null;
    target.at = null;
    target.rl1 = null;
    target.imageView = null;
    target.video_duration = null;
    target.addVideo = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    sendView.setOnClickListener(null);
    sendView = null;
    topicView.setOnClickListener(null);
    topicView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    atView.setOnClickListener(null);
    atView = null;
    addvideoView.setOnClickListener(null);
    addvideoView = null;
    backView.setOnClickListener(null);
    backView = null;
    playView.setOnClickListener(null);
    playView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
