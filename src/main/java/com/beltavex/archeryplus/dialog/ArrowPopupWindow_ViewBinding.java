/*
 * Binds ArrowPopupWindow's four menu TextViews and its news marker to its fields, and routes
 * clicks on the four entries to onViewClicked(View), which switches on the clicked view's id. Each
 * click view is kept so that unbind can detach its listener. unbind also nulls every bound field
 * and throws if called twice. Every id must exist under the given root, or the constructor throws.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ArrowPopupWindow_ViewBinding implements Unbinder {
  private ArrowPopupWindow target;

  private View scanClick;

  private View addClick;

  private View friendNoticeClick;

  private View connectServiceClick;

  @UiThread
  public ArrowPopupWindow_ViewBinding(final ArrowPopupWindow target, View source) {
    this.target = target;

    View view;
    // The description string is the text Utils puts into the exception message when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onViewClicked'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", TextView.class);
    scanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so a new entry also needs
        // a matching case in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    addClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_notice, "field 'friendNotice' and method 'onViewClicked'");
    target.friendNotice = Utils.castView(view, R.id.friend_notice, "field 'friendNotice'", TextView.class);
    friendNoticeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.connect_service, "field 'connectService' and method 'onViewClicked'");
    target.connectService = Utils.castView(view, R.id.connect_service, "field 'connectService'", TextView.class);
    connectServiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivNewsTips has no click handler, so it is only assigned here and nulled in unbind.
    target.ivNewsTips = Utils.findRequiredViewAsType(source, R.id.iv_news_tips, "field 'ivNewsTips'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrowPopupWindow target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scan = null;
    target.add = null;
    target.friendNotice = null;
    target.connectService = null;
    target.ivNewsTips = null;

    // Detaching each listener releases the anonymous class's hold on target.
    scanClick.setOnClickListener(null);
    scanClick = null;
    addClick.setOnClickListener(null);
    addClick = null;
    friendNoticeClick.setOnClickListener(null);
    friendNoticeClick = null;
    connectServiceClick.setOnClickListener(null);
    connectServiceClick = null;
  }
}
