/*
 * Connects DryGoodsDetailActivity to its layout in one pass and undoes it in unbind. The
 * constructor fills ten view fields, among them a WebView of the com.tencent.smtt.sdk type rather
 * than the platform one, and keeps the seven clickable views in its own fields. unbind may run
 * only once; afterwards the activity's fields and the kept views are all null.
 */
package com.beltavex.archeryplus.ui.drygoods;

import android.view.View;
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
import com.tencent.smtt.sdk.WebView;

/**
 * Binds DryGoodsDetailActivity's view fields by id and routes clicks on tv_check_more, back,
 * share, comment_layout, thum_layout, comment and collect_layout to onViewClicked.
 */
public class DryGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private DryGoodsDetailActivity target;

  /**
   * References to the seven clickable views. Only tv_check_more is also an activity field; the
   * other six are held here alone, so unbind needs these to detach their listeners.
   */
  private View tvCheckMoreView;

  private View backView;

  private View shareView;

  private View commentLayoutView;

  private View thumLayoutView;

  private View commentView;

  private View collectLayoutView;

  public DryGoodsDetailActivity_ViewBinding(DryGoodsDetailActivity target) {
    // Searches from the window's decor view, which needs the content view already set. A missing
    // required id makes the lookup throw, and the quoted description names the field or method in
    // the message.
    this(target, target.getWindow().getDecorView());
  }

  public DryGoodsDetailActivity_ViewBinding(final DryGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The cast is checked against the SDK's WebView class, so the layout's web element must be of
    // that type.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", NestedScrollView.class);
    target.thum = Utils.findRequiredViewAsType(source, R.id.thum, "field 'thum'", ImageView.class);
    target.replyCount = Utils.findRequiredViewAsType(source, R.id.reply_count, "field 'replyCount'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", RelativeLayout.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'replyLayout'", LinearLayout.class);
    // tv_check_more is cast to LinearLayout, so the element with that id must be a LinearLayout or
    // a subclass of it; it is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_check_more, "field 'tv_check_more' and method 'onViewClicked'");
    target.tv_check_more = Utils.castView(view, R.id.tv_check_more, "field 'tv_check_more'", LinearLayout.class);
    tvCheckMoreView = view;
    // All seven listeners forward to onViewClicked with the clicked view, so one method serves
    // them all and tells them apart by the view passed in. The debouncing wrapper keeps a fast
    // double tap from calling it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back, share, comment_layout, thum_layout, comment and collect_layout are looked up only for
    // their clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_layout, "method 'onViewClicked'");
    commentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thum_layout, "method 'onViewClicked'");
    thumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'onViewClicked'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_layout, "method 'onViewClicked'");
    collectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DryGoodsDetailActivity target = this.target;
    // Calling unbind a second time throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not touch these fields.
    target.web = null;
    target.title = null;
    target.content = null;
    target.thum = null;
    target.replyCount = null;
    target.collect = null;
    target.recyclerView = null;
    target.bottomBar = null;
    target.replyLayout = null;
    target.tv_check_more = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    tvCheckMoreView.setOnClickListener(null);
    tvCheckMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    commentLayoutView.setOnClickListener(null);
    commentLayoutView = null;
    thumLayoutView.setOnClickListener(null);
    thumLayoutView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;
  }
}
