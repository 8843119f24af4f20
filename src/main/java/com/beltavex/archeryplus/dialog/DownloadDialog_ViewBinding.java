/*
 * Connects a DownloadDialog to its title, content, button, title-row and progress bar views by id.
 * Clicks on confirm and cancel go through debouncing listeners to the dialog's onClick. The click
 * views are kept here so unbind can detach them, and unbind may run only once, leaving the
 * dialog's bound fields null.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class DownloadDialog_ViewBinding implements Unbinder {
  private DownloadDialog target;

  private View confirmClickView;

  private View cancleClickView;

  public DownloadDialog_ViewBinding(DownloadDialog target) {
    // Searches from the decor view, so the dialog's content must already be in the window or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadDialog_ViewBinding(final DownloadDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    View view;
    // Fetched as a plain View so the same reference both fills the field and gets the listener; a
    // missing id throws with the quoted names.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Rapid repeated taps on cancel are collapsed by the debouncing listener, like those on
    // confirm.
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onClick'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    cancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DownloadDialog target = this.target;
    // A second call throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.confirm = null;
    target.cancle = null;
    target.titleLayout = null;
    target.progressBar = null;

    // Clearing the listeners drops the views' reference to the dialog held by each anonymous
    // listener.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    cancleClickView.setOnClickListener(null);
    cancleClickView = null;
  }
}
