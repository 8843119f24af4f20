/*
 * Wires a CommentActivity to its inflated layout. The constructor looks up each view id and casts
 * it into the activity's field. Taps on the five clickable views all go to the activity's single
 * onViewClicked, which must tell them apart by the View it receives. The activity and those five
 * views are this class's only state until unbind clears them. Construction must follow setting the
 * layout, and unbind may run only once.
 */
package com.beltavex.archeryplus.discover.topic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;

/**
 * Binds CommentActivity's view fields by id and routes clicks on back, at, send, head and report
 * to onViewClicked.
 */
public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the bound flag: non-null from construction until unbind nulls it, and a second unbind
   * is rejected because of that.
   */
  private CommentActivity target;

  /**
   * Kept only so unbind can detach the listener; the same view is also stored in target.back.
   */
  private View backView;

  private View atView;

  private View sendView;

  private View headView;

  private View reportView;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set or the first required lookup throws.
   */
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, and
    // castView throws if the view is not an ImageView, so a layout mismatch fails here rather than
    // later as a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a click that arrives before clicks are re-enabled on the
    // main thread after the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only bindings like this check presence and type but install no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at, "field 'at' and method 'onViewClicked'");
    target.at = Utils.castView(view, R.id.at, "field 'at'", ImageView.class);
    atView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.toptitile = Utils.findRequiredViewAsType(source, R.id.toptitile, "field 'toptitile'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestdcrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // report has no activity field, only a click route, so reportView is the only reference kept
    // to it.
    view = Utils.findRequiredView(source, R.id.report, "method 'onViewClicked'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the teardown below still reaches
    // the activity.
    CommentActivity target = this.target;
    // Fails fast on a second call instead of dereferencing views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled, so activity code that reads one of them after unbind gets null.
    target.back = null;
    target.title = null;
    target.editLayout = null;
    target.at = null;
    target.etComment = null;
    target.send = null;
    target.toptitile = null;
    target.root = null;
    target.head = null;
    target.recyclerView = null;
    target.time = null;
    target.username = null;
    target.nestedScrollView = null;
    target.content = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    backView.setOnClickListener(null);
    backView = null;
    atView.setOnClickListener(null);
    atView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    headView.setOnClickListener(null);
    headView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
