/*
 * Looks up SendPostActivity's widgets in the given root by id and stores them in the activity's
 * fields. It keeps its own references to the five clickable views so their listeners can be
 * removed later. Every click goes to the same onViewClicked with the clicked view, so the activity
 * tells the buttons apart by id. unbind nulls the activity fields and the listeners and can be
 * called only once.
 */
package com.beltavex.archeryplus.ui.topic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Binds SendPostActivity's view fields by id and routes clicks on send, topic, location, at and
 * back to onViewClicked.
 */
public class SendPostActivity_ViewBinding implements Unbinder {
  private SendPostActivity target;

  private View sendView;

  private View topicView;

  private View locationView;

  private View atView;

  private View backView;

  /**
   * Binds against the window's decor view, so setContentView must already have run.
   */
  public SendPostActivity_ViewBinding(SendPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendPostActivity_ViewBinding(final SendPostActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description when the id is
    // missing from the layout, and castView also checks the widget type.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // quick double tap on send reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etContent and recyclerPhoto are bound as fields only, so they get no click listener and no
    // saved view reference.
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
    target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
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
    // Back has a click handler but no field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendPostActivity target = this.target;
    // this.target is nulled before anything else, so a second unbind throws rather than running on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.send = null;
    target.etContent = null;
    target.topic = null;
    target.recyclerPhoto = null;
    target.location = null;
    target.at = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    sendView.setOnClickListener(null);
    sendView = null;
    topicView.setOnClickListener(null);
    topicView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    atView.setOnClickListener(null);
    atView = null;
    // back is cleared here as well, even though the activity has no back field.
    backView.setOnClickListener(null);
    backView = null;
  }
}
