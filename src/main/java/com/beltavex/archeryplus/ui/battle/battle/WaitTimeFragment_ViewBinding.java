/*
 * Connects the layout's views to WaitTimeFragment by assigning its topbar, round, progressView,
 * endEarly, speak and timeBg fields and routing taps on end_early and back to its onClick through
 * debouncing listeners. unbind clears those fields and listeners again. Butter Knife's Utils
 * lookups throw when a required view is missing, so the fragment's layout must contain each id
 * used here.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.AppCompatCheckBox;

import pl.droidsonroids.gif.GifImageView;

public class WaitTimeFragment_ViewBinding implements Unbinder {
  private WaitTimeFragment target;

  private View endEarlyClick;
  private View backClick;

  /**
   * Must run after the layout is inflated and before the fragment reads its bound fields.
   */
  public WaitTimeFragment_ViewBinding(final WaitTimeFragment target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topbar'", RelativeLayout.class);
    target.round = Utils.findRequiredViewAsType(source, R.id.round, "field 'round'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.end_early, "field 'endEarly' and method 'onClick'");
    target.endEarly = Utils.castView(view, R.id.end_early, "field 'endEarly'", TextView.class);
    endEarlyClick = view;
    // Forwards to target.onClick with the tapped view, which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.speak = Utils.findRequiredViewAsType(source, R.id.speak, "field 'speak'", AppCompatCheckBox.class);
    target.timeBg = Utils.findRequiredViewAsType(source, R.id.time_bg, "field 'timeBg'", GifImageView.class);
    // back only gets a click listener and is kept here only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitTimeFragment target = this.target;
    // Unbinding twice throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.round = null;
    target.progressView = null;
    target.endEarly = null;
    target.speak = null;
    target.timeBg = null;

    // Clearing the listeners drops the views' references to the fragment.
    endEarlyClick.setOnClickListener(null);
    endEarlyClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
