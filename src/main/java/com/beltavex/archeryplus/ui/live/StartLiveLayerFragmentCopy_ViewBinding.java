/*
 * Each view of StartLiveLayerFragmentCopy is found by id in the root view the caller passes, cast
 * to its field's type and stored in the fragment. The five clickable views are also held here, so
 * unbind can take their listeners off again. unbind first nulls the fragment's fields and may run
 * only once. No constructor searches a window, so the caller must supply the fragment's own view.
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

/**
 * Binds StartLiveLayerFragmentCopy's view fields by id and routes clicks on close, change_camera,
 * beauty, bottom_layout and start_live to onclick.
 */
public class StartLiveLayerFragmentCopy_ViewBinding implements Unbinder {
  private StartLiveLayerFragmentCopy target;

  /**
   * Views that got a listener in the constructor, kept only for unbind.
   */
  private View closeView;

  private View changeCameraView;

  private View beautyView;

  private View bottomLayoutView;

  private View startLiveView;

  /**
   * A missing id or a view of the wrong type throws at once. The message names the field or
   * method, for example "field 'close' and method 'onclick'".
   */
  public StartLiveLayerFragmentCopy_ViewBinding(final StartLiveLayerFragmentCopy target, View source) {
    this.target = target;

    View view;
    // close and change_camera are both fields and clickable, so the untyped view is found once and
    // reused for the cast and the listener.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onclick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // Every click here goes to the same onclick, which gets the clicked view as its only argument.
    // Debouncing drops a click that comes in the same main-thread frame as one just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_camera, "field 'changecamera' and method 'onclick'");
    target.changecamera = Utils.castView(view, R.id.change_camera, "field 'changecamera'", ImageView.class);
    changeCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These seven views only fill fields. et_title gets no listener.
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.share_wechat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'share_wechat'", TextView.class);
    target.share_friendcircle = Utils.findRequiredViewAsType(source, R.id.share_friendcircle, "field 'share_friendcircle'", TextView.class);
    target.share_qq = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'share_qq'", TextView.class);
    target.share_microblog = Utils.findRequiredViewAsType(source, R.id.share_microblog, "field 'share_microblog'", TextView.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // beauty, bottom_layout and start_live have no field in the fragment. Code there reaches them
    // only through onclick's argument.
    view = Utils.findRequiredView(source, R.id.beauty, "method 'onclick'");
    beautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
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
    StartLiveLayerFragmentCopy target = this.target;
    // Calling unbind twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.changecamera = null;
    target.location = null;
    target.share_wechat = null;
    target.share_friendcircle = null;
    target.share_qq = null;
    target.share_microblog = null;
    target.shareLayout = null;
    target.etTitle = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    closeView.setOnClickListener(null);
    closeView = null;
    changeCameraView.setOnClickListener(null);
    changeCameraView = null;
    beautyView.setOnClickListener(null);
    beautyView = null;
    bottomLayoutView.setOnClickListener(null);
    bottomLayoutView = null;
    startLiveView.setOnClickListener(null);
    startLiveView = null;
  }
}
