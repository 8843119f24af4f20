/*
 * Connects TestActivity to its layout: it binds the record button to its field and routes its
 * clicks to onViewClicked(). unbind() clears the field and detaches the listener.
 */
package com.beltavex.archeryplus.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.RecordButton;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  private View recordButtonClickView;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.record_button, "field 'recordButton' and method 'onViewClicked'");
    target.recordButton = Utils.castView(view, R.id.record_button, "field 'recordButton'", RecordButton.class);
    recordButtonClickView = view;
    // The debouncing listener filters rapid repeated taps before calling onViewClicked(), so a
    // double tap does not start and stop recording at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordButton = null;

    // The view is kept in its own field so that unbind() can remove the listener after the
    // activity's field is cleared.
    recordButtonClickView.setOnClickListener(null);
    recordButtonClickView = null;
  }
}
