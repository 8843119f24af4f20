/*
 * Binds the BountyCameraFragment views from a root view and sends clicks on the connect view to
 * onViewClicked; unbind undoes both. ButterKnife's findRequiredView throws when an id is missing
 * from the layout, so the layout must contain all four ids.
 */
package com.beltavex.archeryplus.ui.aliyun;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.beltavex.archeryplus.R;

public class BountyCameraFragment_ViewBinding implements Unbinder {
  private BountyCameraFragment target;

  private View viewConnect;

  public BountyCameraFragment_ViewBinding(final BountyCameraFragment target, View source) {
    this.target = target;

    View view;
    target.plVideoview = Utils.findRequiredViewAsType(source, R.id.pl_videoview, "field 'plVideoview'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.connect, "field 'connect' and method 'onViewClicked'");
    target.connect = Utils.castView(view, R.id.connect, "field 'connect'", TextView.class);
    // Kept so unbind can clear the click listener after the fragment fields are nulled.
    viewConnect = view;
    // The debouncing listener drops a click that comes too soon after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.connectLayout = Utils.findRequiredViewAsType(source, R.id.connect_layout, "field 'connectLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BountyCameraFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plVideoview = null;
    target.connect = null;
    target.tvTime = null;
    target.connectLayout = null;

    viewConnect.setOnClickListener(null);
    viewConnect = null;
  }
}
