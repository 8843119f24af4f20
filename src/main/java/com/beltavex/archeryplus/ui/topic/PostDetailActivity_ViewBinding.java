/*
 * Ties PostDetailActivity to its layout: nineteen views go into the activity's fields, eleven
 * views get click listeners, and every click, from head through send to deletepost, goes to one
 * onViewClicked that receives the clicked view. Each clicked view is also stored in a binding
 * field, because unbind nulls the activity's fields before it detaches the listeners. When the
 * window is the search root, construction must follow the setting of the content view. unbind may
 * be called once; a second call throws IllegalStateException.
 */
package com.beltavex.archeryplus.ui.topic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.jaeger.ninegridimageview.NineGridImageView;

public class PostDetailActivity_ViewBinding implements Unbinder {
  private PostDetailActivity target;

  /**
   * These eleven fields hold the views that get listeners; unbind uses them to remove those
   * listeners.
   */
  private View headView;

  private View focusView;

  private View shareView;

  private View thumbImgView;

  private View commentView;

  private View thumbView;

  private View sendView;

  private View deletepostView;

  private View backView;

  private View moreView;

  private View atView;

  /**
   * Searches the window's decor view, so it finds the views only after the content view is set;
   * before that, the first required lookup throws.
   */
  public PostDetailActivity_ViewBinding(PostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once, checked to be a CircleImageView, stored in head, and then given
    // the listener; a type mismatch throws IllegalStateException naming field 'head'.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click in this class reaches the same onViewClicked, so the passed view, here head,
        // is what distinguishes this click.
        target.onViewClicked(p0);
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.focus, "field 'focus' and method 'onViewClicked'");
    target.focus = Utils.castView(view, R.id.focus, "field 'focus'", TextView.class);
    focusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // content is a TextView here, unlike the LinearLayout content fields bound elsewhere in this
    // package.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thumb_img, "field 'thumbImg' and method 'onViewClicked'");
    target.thumbImg = Utils.castView(view, R.id.thumb_img, "field 'thumbImg'", ImageView.class);
    thumbImgView = view;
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
    view = Utils.findRequiredView(source, R.id.thumb, "field 'thumb' and method 'onViewClicked'");
    target.thumb = Utils.castView(view, R.id.thumb, "field 'thumb'", TextView.class);
    thumbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment list and the comment input are bound without listeners; only send reacts to
    // clicks.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ninegridlayout = Utils.findRequiredViewAsType(source, R.id.ninegridlayout, "field 'ninegridlayout'", NineGridImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deletepost, "field 'deletepost' and method 'onViewClicked'");
    target.deletepost = Utils.castView(view, R.id.deletepost, "field 'deletepost'", TextView.class);
    deletepostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is nestdcrollview and the field is nestedScrollView; the quoted text uses the field
    // name, as it does for singleimg bound to imageView1.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestdcrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.singleimg, "field 'imageView1'", ImageView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    // back, more and at get click handlers but no field, so the activity cannot reach these
    // views through fields.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at, "method 'onViewClicked'");
    atView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostDetailActivity target = this.target;
    // target is nulled on the next line, so a repeated call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen fields are nulled before any listener is detached, which is why the binding
    // keeps its own view references for the steps below.
    target.head = null;
    target.username = null;
    target.time = null;
    target.focus = null;
    target.content = null;
    target.tag = null;
    target.share = null;
    target.thumbImg = null;
    target.comment = null;
    target.thumb = null;
    target.recyclerView = null;
    target.etComment = null;
    target.send = null;
    target.ninegridlayout = null;
    target.address = null;
    target.deletepost = null;
    target.nestedScrollView = null;
    target.imageView1 = null;
    target.ll1 = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    headView.setOnClickListener(null);
    headView = null;
    focusView.setOnClickListener(null);
    focusView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    thumbImgView.setOnClickListener(null);
    thumbImgView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    thumbView.setOnClickListener(null);
    thumbView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    deletepostView.setOnClickListener(null);
    deletepostView = null;
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    atView.setOnClickListener(null);
    atView = null;
  }
}
