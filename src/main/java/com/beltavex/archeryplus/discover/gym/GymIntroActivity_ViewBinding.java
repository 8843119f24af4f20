/*
 * Connects GymIntroActivity to its layout. The constructor assigns the banner, name, indicator and
 * introduce views and makes a debounced click on back_layout call onViewClicked. unbind clears
 * those fields and detaches that listener. A missing id or a wrong view type makes the constructor
 * throw.
 */
package com.beltavex.archeryplus.discover.gym;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.discover.gym.banner.BannerLayout;

public class GymIntroActivity_ViewBinding implements Unbinder {
  private GymIntroActivity target;

  private View view2131296590;

  @UiThread
  public GymIntroActivity_ViewBinding(GymIntroActivity target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GymIntroActivity_ViewBinding(final GymIntroActivity target, View source) {
    this.target = target;

    View view;
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerLayout'", BannerLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClicked'");
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GymIntroActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerLayout = null;
    target.name = null;
    target.indicator = null;
    target.introduce = null;

    // Removing the listener drops the back view's reference to the target.
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
  }
}
