/*
 * Wires a ShareVideoPopWindow to views found under a source view. Seven views (share_friend,
 * share_friendcircle, share_weibo, cancle, share_qq, report and download) all send their clicks to
 * the target's one onClick(View), and the first four are also stored in the target's fields. The
 * constructor looks up each view, keeps it in a field of its own and attaches a debouncing
 * listener. unbind() undoes this by nulling the target's fields, detaching every listener and
 * dropping the kept views. The binding is single use, since a second unbind() throws
 * IllegalStateException.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ShareVideoPopWindow_ViewBinding implements Unbinder {
  private ShareVideoPopWindow target;

  private View view2131297064;

  private View view2131297063;

  private View view2131297067;

  private View view2131296843;

  private View view2131297065;

  private View view2131296896;

  private View view2131296872;

  /**
   * Each lookup is required, so a layout lacking any of the seven ids makes construction fail,
   * with the quoted field or method description in the error. target is final because every
   * anonymous listener captures it.
   */
  public ShareVideoPopWindow_ViewBinding(final ShareVideoPopWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.share_friend, "field 'shareFriend' and method 'onClick'");
    target.shareFriend = Utils.castView(view, R.id.share_friend, "field 'shareFriend'", TextView.class);
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friendcircle, "field 'shareFriendcircle' and method 'onClick'");
    target.shareFriendcircle = Utils.castView(view, R.id.share_friendcircle, "field 'shareFriendcircle'", TextView.class);
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weibo, "field 'shareWeibo' and method 'onClick'");
    target.shareWeibo = Utils.castView(view, R.id.share_weibo, "field 'shareWeibo'", TextView.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onClick'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get a listener but no target field, so the target's onClick can tell them
    // apart only by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onClick'");
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "method 'onClick'");
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "method 'onClick'");
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before any clearing, which is what
    // makes a repeated call hit the exception above.
    ShareVideoPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareFriend = null;
    target.shareFriendcircle = null;
    target.shareWeibo = null;
    target.cancle = null;

    // Listeners are removed because each one holds the target, and a view that outlives the window
    // would otherwise keep the target reachable.
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
  }
}
