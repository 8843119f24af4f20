/*
 * Binds a PostDetailActivity to its layout. It looks up and casts 27 view fields and gives ten
 * views a click listener that forwards to onViewClicked. Seven of the clickable views also fill
 * activity fields. back, more and at exist only in this class. The constructor does all the work
 * in one pass. unbind reverses it: it nulls the 27 fields, then detaches the ten listeners, and it
 * refuses to run twice.
 */
package com.beltavex.archeryplus.discover.topic;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.ninegridimageview.NineGridImageView;

/**
 * Binds PostDetailActivity's view fields by id and routes clicks on edit, head, focus, share,
 * deletepost, thumb_img, send, back, more and at to onViewClicked.
 */
public class PostDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; cleared by unbind, which uses that to reject a second call.
   */
  private PostDetailActivity target;

  /**
   * One field per clickable id, used only by unbind to remove the listener. edit, head, focus,
   * share, deletepost, thumbImg and send are also stored in the activity.
   */
  private View editView;

  private View headView;

  private View focusView;

  private View shareView;

  private View deletepostView;

  private View thumbImgView;

  private View sendView;

  private View backView;

  private View moreView;

  private View atView;

  /**
   * Searches the window's decor view, so the activity must have set its content view before this
   * runs.
   */
  public PostDetailActivity_ViewBinding(PostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field if its id is missing or of the wrong
   * type. Binding then stops partway, with the fields assigned before the failure left set.
   */
  public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    editView = view;
    // All ten listeners call the same onViewClicked, so the activity has to branch on the clicked
    // view's id to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain field binding checks presence and type only; no listener is attached.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.focus, "field 'focus' and method 'onViewClicked'");
    target.focus = Utils.castView(view, R.id.focus, "field 'focus'", TextView.class);
    focusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deletepost, "field 'deletepost' and method 'onViewClicked'");
    target.deletepost = Utils.castView(view, R.id.deletepost, "field 'deletepost'", TextView.class);
    deletepostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids framlelayout and singleimg feed frameLayout and imageView1, so the layout id and the
    // field name are matched only through these lines.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framlelayout, "field 'frameLayout'", FrameLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.singleimg, "field 'imageView1'", ImageView.class);
    target.ninegridlayout = Utils.findRequiredViewAsType(source, R.id.ninegridlayout, "field 'ninegridlayout'", NineGridImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    // thumb_img fills the field thumbImg, and its view is kept as thumbImgView for unbind.
    view = Utils.findRequiredView(source, R.id.thumb_img, "field 'thumbImg' and method 'onViewClicked'");
    target.thumbImg = Utils.castView(view, R.id.thumb_img, "field 'thumbImg'", ImageView.class);
    thumbImgView = view;
    // Debounced like every listener here: a tap arriving before clicks are re-enabled on the main
    // thread after the last one is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.recyclerViewReply = Utils.findRequiredViewAsType(source, R.id.recycler_view_reply, "field 'recyclerViewReply'", RecyclerView.class);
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
    // These nine containers, tabs and pager are field-only, yet a missing one still aborts the
    // whole binding.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestdcrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.recyclerViewThum = Utils.findRequiredViewAsType(source, R.id.recycler_view_thum, "field 'recyclerViewThum'", RecyclerView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.click_layout, "field 'clickLayout'", RelativeLayout.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", RelativeLayout.class);
    target.clickNum = Utils.findRequiredViewAsType(source, R.id.click_num, "field 'clickNum'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // back, more and at are click-only: the activity has no field for them, and the listener views
    // below are the only references held.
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
    // A local copy lets the field be nulled before the teardown, which still needs the activity.
    PostDetailActivity target = this.target;
    // A second unbind fails here rather than calling setOnClickListener on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 27 fields are nulled, so any activity code that runs afterwards must not expect these
    // views.
    target.edit = null;
    target.head = null;
    target.username = null;
    target.focus = null;
    target.time = null;
    target.share = null;
    target.deletepost = null;
    target.frameLayout = null;
    target.content = null;
    target.imageView1 = null;
    target.ninegridlayout = null;
    target.play = null;
    target.tag = null;
    target.thumbImg = null;
    target.address = null;
    target.recyclerViewReply = null;
    target.etComment = null;
    target.send = null;
    target.bottomBar = null;
    target.tabLayout = null;
    target.nestedScrollView = null;
    target.recyclerViewThum = null;
    target.ll1 = null;
    target.clickLayout = null;
    target.editLayout = null;
    target.clickNum = null;
    target.viewPager = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    editView.setOnClickListener(null);
    editView = null;
    headView.setOnClickListener(null);
    headView = null;
    focusView.setOnClickListener(null);
    focusView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    deletepostView.setOnClickListener(null);
    deletepostView = null;
    thumbImgView.setOnClickListener(null);
    thumbImgView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    atView.setOnClickListener(null);
    atView = null;
  }
}
