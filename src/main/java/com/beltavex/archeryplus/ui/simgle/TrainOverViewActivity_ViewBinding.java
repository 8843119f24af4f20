/*
 * Binds the overview screen's views into TrainOverViewActivity and sends clicks on date_select,
 * share and back to one onClick(View). date_select and share are also fields, cast to ImageView,
 * while back is only listened to. Lookups all happen in the constructor and throw on a missing id
 * or wrong type, so the layout must be set first; unbind releases the ten fields and three
 * listeners exactly once.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class TrainOverViewActivity_ViewBinding implements Unbinder {
  private TrainOverViewActivity target;

  /**
   * Held only so unbind can detach the listeners of the three clickable views.
   */
  private View dateSelectView;

  private View shareView;

  private View backView;

  public TrainOverViewActivity_ViewBinding(TrainOverViewActivity target) {
    // Uses the decor view as root; the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public TrainOverViewActivity_ViewBinding(final TrainOverViewActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // date_select serves as field and click source, so one lookup is cast for the field and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.date_select, "field 'dateSelect' and method 'onClick'");
    target.dateSelect = Utils.castView(view, R.id.date_select, "field 'dateSelect'", ImageView.class);
    dateSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", TextView.class);
    // The three WebViews are plain fields; no listener is attached to them here.
    target.webProfessional = Utils.findRequiredViewAsType(source, R.id.web_professional, "field 'webProfessional'", WebView.class);
    target.webPerfect300 = Utils.findRequiredViewAsType(source, R.id.web_perfect300, "field 'webPerfect300'", WebView.class);
    target.webHeartRate = Utils.findRequiredViewAsType(source, R.id.web_heart_rate, "field 'webHeartRate'", WebView.class);
    // The share id is stored in shareButton, a field name that differs from the id.
    view = Utils.findRequiredView(source, R.id.share, "field 'shareButton' and method 'onClick'");
    target.shareButton = Utils.castView(view, R.id.share, "field 'shareButton'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back gets no field, so only its listener is released in unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainOverViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call fails at the check above.
    this.target = null;

    target.title = null;
    target.date = null;
    target.dateSelect = null;
    target.day = null;
    target.count = null;
    target.arrow = null;
    target.webProfessional = null;
    target.webPerfect300 = null;
    target.webHeartRate = null;
    target.shareButton = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    dateSelectView.setOnClickListener(null);
    dateSelectView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
