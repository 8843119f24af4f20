/*
 * Connects SharePostPopupWindow's views to its fields and click handler, and takes that apart
 * again on unbind. The constructor finds each required view in the inflated layout, stores it in
 * the matching field, and gives it a debouncing listener that forwards to onViewClicked. unbind
 * may run once; it clears the fields, removes every listener and drops the kept views.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class SharePostPopupWindow_ViewBinding implements Unbinder {
  private SharePostPopupWindow target;

  /**
   * Each clickable view is kept here so unbind can remove its listener.
   */
  private View viewShareFriend;

  private View viewShareFriendcircle;

  private View viewShareWeibo;

  private View viewCollect;

  private View viewReport;

  private View viewCancle;

  private View viewShareQq;

  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here, with the
   * description string naming the field or method in the error.
   */
  public SharePostPopupWindow_ViewBinding(final SharePostPopupWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.share_friend, "field 'shareFriend' and method 'onViewClicked'");
    target.shareFriend = Utils.castView(view, R.id.share_friend, "field 'shareFriend'", TextView.class);
    viewShareFriend = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friendcircle, "field 'shareFriendcircle' and method 'onViewClicked'");
    target.shareFriendcircle = Utils.castView(view, R.id.share_friendcircle, "field 'shareFriendcircle'", TextView.class);
    viewShareFriendcircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weibo, "field 'shareWeibo' and method 'onViewClicked'");
    target.shareWeibo = Utils.castView(view, R.id.share_weibo, "field 'shareWeibo'", TextView.class);
    viewShareWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", TextView.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onViewClicked'");
    target.report = Utils.castView(view, R.id.report, "field 'report'", TextView.class);
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    viewCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // collect_layout is only stored in a field and gets no click listener.
    target.collectLayout = Utils.findRequiredViewAsType(source, R.id.collect_layout, "field 'collectLayout'", LinearLayout.class);
    // share_qq gets a click listener but no field, so the popup holds no reference to this view.
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onViewClicked'");
    viewShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SharePostPopupWindow target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Target is cleared first so any later unbind fails fast.
    this.target = null;

    target.shareFriend = null;
    target.shareFriendcircle = null;
    target.shareWeibo = null;
    target.collect = null;
    target.report = null;
    target.cancle = null;
    target.collectLayout = null;

    // Removing the listeners stops these views from calling into the popup after unbind.
    viewShareFriend.setOnClickListener(null);
    viewShareFriend = null;
    viewShareFriendcircle.setOnClickListener(null);
    viewShareFriendcircle = null;
    viewShareWeibo.setOnClickListener(null);
    viewShareWeibo = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewCancle.setOnClickListener(null);
    viewCancle = null;
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
  }
}
