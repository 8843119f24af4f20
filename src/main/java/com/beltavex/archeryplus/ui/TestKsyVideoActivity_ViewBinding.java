/*
 * Connects TestKsyVideoActivity to its layout: it binds the video view and four buttons to fields
 * and attaches click listeners to five buttons. All five listeners pass the clicked view to
 * onViewClicked(), which switches on its id. unbind() clears the fields and removes every
 * listener.
 */
package com.beltavex.archeryplus.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;

public class TestKsyVideoActivity_ViewBinding implements Unbinder {
  private TestKsyVideoActivity target;

  private View btnOneClickView;
  private View btnTwoClickView;
  private View btnThreeClickView;
  private View btnFourClickView;
  /**
   * Each clicked view is kept here so that unbind() can detach its listener, including btn_five,
   * which has no field in the activity.
   */
  private View btnFiveClickView;

  public TestKsyVideoActivity_ViewBinding(TestKsyVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestKsyVideoActivity_ViewBinding(final TestKsyVideoActivity target, View source) {
    this.target = target;

    View view;
    // The video view is bound for its field only and gets no click listener.
    target.videoTarget = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoTarget'", PLVideoTextureView.class);
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btnOne' and method 'onViewClicked'");
    target.btnOne = Utils.castView(view, R.id.btn_one, "field 'btnOne'", Button.class);
    btnOneClickView = view;
    // Each listener forwards the clicked view as p0, so the activity can tell the buttons apart by
    // id. The debouncing base class filters rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'btnTwo' and method 'onViewClicked'");
    target.btnTwo = Utils.castView(view, R.id.btn_two, "field 'btnTwo'", Button.class);
    btnTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'btnThree' and method 'onViewClicked'");
    target.btnThree = Utils.castView(view, R.id.btn_three, "field 'btnThree'", Button.class);
    btnThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_four, "field 'btnFour' and method 'onViewClicked'");
    target.btnFour = Utils.castView(view, R.id.btn_four, "field 'btnFour'", Button.class);
    btnFourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_five is looked up only for its click method, so no cast and no field assignment follow.
    view = Utils.findRequiredView(source, R.id.btn_five, "method 'onViewClicked'");
    btnFiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestKsyVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` first makes a second unbind() throw instead of touching released views.
    this.target = null;

    target.videoTarget = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.btnFour = null;

    // Listeners are removed from all five stored views, btn_five included, and each reference is
    // then dropped.
    btnOneClickView.setOnClickListener(null);
    btnOneClickView = null;
    btnTwoClickView.setOnClickListener(null);
    btnTwoClickView = null;
    btnThreeClickView.setOnClickListener(null);
    btnThreeClickView = null;
    btnFourClickView.setOnClickListener(null);
    btnFourClickView = null;
    btnFiveClickView.setOnClickListener(null);
    btnFiveClickView = null;
  }
}
