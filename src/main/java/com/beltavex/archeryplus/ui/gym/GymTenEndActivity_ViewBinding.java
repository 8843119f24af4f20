/*
 * Binds GymTenEndActivity's views by id from a source view and wires its four clickable views to
 * onViewClicked; unbind undoes both. The one-argument constructor uses the activity's decor view
 * as the source. Each findRequired lookup fails with an exception naming the quoted field when the
 * id is absent or the view has another type. unbind may run only once: it nulls every bound field,
 * removes the four click listeners and throws IllegalStateException on a second call.
 */
package com.beltavex.archeryplus.ui.gym;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;

public class GymTenEndActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private GymTenEndActivity target;

  /**
   * view7f0908ab, view7f0901d1, view7f0901ed and view7f0908ca keep the views that got click
   * listeners, so unbind can clear exactly those.
   */
  private View view7f0908ab;

  private View view7f0901d1;

  private View view7f0901ed;

  private View view7f0908ca;

  @UiThread
  public GymTenEndActivity_ViewBinding(GymTenEndActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GymTenEndActivity_ViewBinding(final GymTenEndActivity target, View source) {
    this.target = target;

    View view;
    target.gym = Utils.findRequiredViewAsType(source, R.id.gym, "field 'gym'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'tvDistance'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Clickable views are first fetched as plain View so the listener can be attached, then cast
    // for the typed field.
    view = Utils.findRequiredView(source, R.id.see_rank, "field 'seeRank' and method 'onViewClicked'");
    target.seeRank = Utils.castView(view, R.id.see_rank, "field 'seeRank'", TextView.class);
    view7f0908ab = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so one tap cannot start two shares or binds.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked, which tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    view7f0901d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.bowCategory = Utils.findRequiredViewAsType(source, R.id.bow_category, "field 'bowCategory'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view7f0908ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.qrcodeLayout = Utils.findRequiredViewAsType(source, R.id.qrcode_layout, "field 'qrcodeLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GymTenEndActivity target = this.target;
    // A second unbind lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gym = null;
    target.tvDistance = null;
    target.recyclerView = null;
    target.seeRank = null;
    target.btnContinue = null;
    target.relativeLayout = null;
    target.bowCategory = null;
    target.score = null;
    target.head = null;
    target.userName = null;
    target.logo = null;
    target.download = null;
    target.btnShare = null;
    target.bg = null;
    target.share = null;
    target.bottomLayout = null;
    target.qrcodeLayout = null;

    // Listeners are cleared so the views no longer reference the activity through the anonymous
    // listeners.
    view7f0908ab.setOnClickListener(null);
    view7f0908ab = null;
    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
    view7f0908ca.setOnClickListener(null);
    view7f0908ca = null;
  }
}
