/*
 * Connects TrainOverViewActivity's views to the layout and routes its clicks. bind looks up each
 * required view by id in source, casts it and stores it in the activity's matching field. For the
 * date picker icon, the share icon and the back button it also sets a debouncing click listener
 * that forwards to the activity's single onClick, which switches on the view id. unbind clears the
 * same fields. Because the fields are assigned directly from here, they must stay non-private and
 * in this package.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class TrainOverViewActivity$$ViewBinder<T extends TrainOverViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from the inflated layout, and the quoted text
   * names the field or method in that error. A layout change that drops one of these ids therefore
   * fails at bind time rather than as a later null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.date_select, "field 'dateSelect' and method 'onClick'");
    target.dateSelect = finder.castView(view, R.id.date_select, "field 'dateSelect'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // handled, then passes the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.day, "field 'day'");
    target.day = finder.castView(view, R.id.day, "field 'day'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
    target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
    view = finder.findRequiredView(source, R.id.web_professional, "field 'webProfessional'");
    target.webProfessional = finder.castView(view, R.id.web_professional, "field 'webProfessional'");
    view = finder.findRequiredView(source, R.id.web_perfect300, "field 'webPerfect300'");
    target.webPerfect300 = finder.castView(view, R.id.web_perfect300, "field 'webPerfect300'");
    view = finder.findRequiredView(source, R.id.web_heart_rate, "field 'webHeartRate'");
    target.webHeartRate = finder.castView(view, R.id.web_heart_rate, "field 'webHeartRate'");
    view = finder.findRequiredView(source, R.id.share, "field 'shareButton' and method 'onClick'");
    target.shareButton = finder.castView(view, R.id.share, "field 'shareButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has only a click binding and no field, which is why unbind leaves it out.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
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
  }
}
