/*
 * Attaches ScanActivity's view fields to its layout. Plain fields are looked up and cast in one
 * step. The three clickable views are also kept in this object, so their listeners can be removed
 * later. unbind() clears both the activity fields and those listeners, and a second call throws.
 */
package com.beltavex.archeryplus.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.beltavex.archeryplus.R;

/**
 * Binds ScanActivity's view fields by id and routes clicks on go, back and tv_bow to onClick.
 */
public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View goView;

  private View backView;

  private View tvBowView;

  public ScanActivity_ViewBinding(ScanActivity target) {
    // Searching from the decor view covers every id in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call. It throws with the field name if the id
    // is missing or the view is not a ZXingView.
    target.zXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zXingView'", ZXingView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top, "field 'topLayout'", RelativeLayout.class);
    target.game = Utils.findRequiredViewAsType(source, R.id.game, "field 'game'", TextView.class);
    // Clickable views go through findRequiredView and castView as separate steps, so the plain
    // View can be stored for unbind().
    view = Utils.findRequiredView(source, R.id.go, "field 'go' and method 'onClick'");
    target.go = Utils.castView(view, R.id.go, "field 'go'", TextView.class);
    goView = view;
    // Debounced, so a burst of taps before the main thread re-enables clicks reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bow, "field 'tvBow' and method 'onClick'");
    target.tvBow = Utils.castView(view, R.id.tv_bow, "field 'tvBow'", TextView.class);
    tvBowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.rbGym = Utils.findRequiredViewAsType(source, R.id.rb_gym, "field 'rbGym'", RadioButton.class);
    target.rbRate = Utils.findRequiredViewAsType(source, R.id.rb_rate, "field 'rbRate'", RadioButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // target is cleared right after this check, which makes a repeated unbind() fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from touching views after unbinding.
    target.zXingView = null;
    target.topLayout = null;
    target.game = null;
    target.go = null;
    target.back = null;
    target.tvBow = null;
    target.radioGroup = null;
    target.rbGym = null;
    target.rbRate = null;
    target.title = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    goView.setOnClickListener(null);
    goView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvBowView.setOnClickListener(null);
    tvBowView = null;
  }
}
