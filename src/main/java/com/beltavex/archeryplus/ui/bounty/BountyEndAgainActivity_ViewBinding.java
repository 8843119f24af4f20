/*
 * Looks up the end-again screen's views under a root view, stores them in the activity's fields,
 * and sends clicks on back, again and complete to its onViewClicked. unbind clears the fields and
 * listeners and throws if called a second time.
 */
package com.beltavex.archeryplus.ui.bounty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;

public class BountyEndAgainActivity_ViewBinding implements Unbinder {
  private BountyEndAgainActivity target;

  private View backView;

  private View againView;

  private View completeView;

  public BountyEndAgainActivity_ViewBinding(BountyEndAgainActivity target) {
    // Binds against the window's decor view, so the layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BountyEndAgainActivity_ViewBinding(final BountyEndAgainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind can remove the listener.
    backView = view;
    // Clicks that arrive before the main thread re-enables clicking after a handled one are
    // ignored, so a double tap on complete submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The video view gets no listener, only a typed lookup.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", PLVideoTextureView.class);
    view = Utils.findRequiredView(source, R.id.again, "field 'again' and method 'onViewClicked'");
    target.again = Utils.castView(view, R.id.again, "field 'again'", TextView.class);
    againView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BountyEndAgainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the check above.
    this.target = null;

    target.back = null;
    target.videoView = null;
    target.again = null;
    target.complete = null;

    backView.setOnClickListener(null);
    backView = null;
    againView.setOnClickListener(null);
    againView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
