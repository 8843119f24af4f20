/*
 * Fills StartLiveActivity's view fields from its layout and sends the title's focus changes and
 * five clicks to the activity. The constructor finds each view by id in a root view and stores the
 * typed view in the activity. Every view that gets a handler is also kept in a field of this
 * class, so unbind can detach it later. unbind nulls the activity's fields, then removes those
 * listeners, and may run only once.
 */
package com.beltavex.archeryplus.ui.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class StartLiveActivity_ViewBinding implements Unbinder {
  private StartLiveActivity target;

  /**
   * These five views get a listener in the constructor. Holding them here lets unbind remove it
   * without looking them up again.
   */
  private View etTitleView;

  private View closeView;

  private View changeCameraView;

  private View bottomLayoutView;

  private View startLiveView;

  /**
   * Searches the window's decor view, so the activity's content must already be set.
   */
  public StartLiveActivity_ViewBinding(StartLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartLiveActivity_ViewBinding(final StartLiveActivity target, View source) {
    this.target = target;

    View view;
    // The field container is found under the id contaniner. The two names differ, so renaming
    // either side must keep this pairing.
    target.container = Utils.findRequiredViewAsType(source, R.id.contaniner, "field 'container'", LinearLayout.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    target.share_microblog = Utils.findRequiredViewAsType(source, R.id.share_microblog, "field 'share_microblog'", TextView.class);
    target.share_wechat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'share_wechat'", TextView.class);
    target.share_friendcircle = Utils.findRequiredViewAsType(source, R.id.share_friendcircle, "field 'share_friendcircle'", TextView.class);
    target.share_qq = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'share_qq'", TextView.class);
    target.share_qqspace = Utils.findRequiredViewAsType(source, R.id.share_qqspace, "field 'share_qqspace'", TextView.class);
    target.share_link = Utils.findRequiredViewAsType(source, R.id.share_link, "field 'share_link'", TextView.class);
    // For a view that is both a field and a handler, the untyped view is found once and reused for
    // the cast and for the listener. The message names both, so a missing id points to each.
    view = Utils.findRequiredView(source, R.id.et_title, "field 'etTitle' and method 'onFocusChange'");
    target.etTitle = Utils.castView(view, R.id.et_title, "field 'etTitle'", EditText.class);
    etTitleView = view;
    // Passes on the view and whether it now has focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onclick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives in the same main-thread
    // frame as one it just handled, so a double tap runs onclick once. onclick gets the clicked
    // view as its only argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_camera, "field 'changecamera' and method 'onclick'");
    target.changecamera = Utils.castView(view, R.id.change_camera, "field 'changecamera'", ImageView.class);
    changeCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // bottom_layout and start_live have no field in the activity. They are looked up only to
    // attach the click.
    view = Utils.findRequiredView(source, R.id.bottom_layout, "method 'onclick'");
    bottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_live, "method 'onclick'");
    startLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartLiveActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.shareLayout = null;
    target.share_microblog = null;
    target.share_wechat = null;
    target.share_friendcircle = null;
    target.share_qq = null;
    target.share_qqspace = null;
    target.share_link = null;
    target.etTitle = null;
    target.close = null;
    target.location = null;
    target.changecamera = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    etTitleView.setOnFocusChangeListener(null);
    etTitleView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    changeCameraView.setOnClickListener(null);
    changeCameraView = null;
    bottomLayoutView.setOnClickListener(null);
    bottomLayoutView = null;
    startLiveView.setOnClickListener(null);
    startLiveView = null;
  }
}
