/*
 * Wires the perfect-report screen's views into a TrainAnaPerfectActivity. bind looks up each
 * required view by id, casts it into the matching field, and gives four of them a debounced click
 * listener that forwards to the target's single onClick(View). unbind nulls the eight view fields
 * that bind assigned. bind has to run before any of those fields is read.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class TrainAnaPerfectActivity$$ViewBinder<T extends com.beltavex.archeryplus.ui.simgle.TrainAnaPerfectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing from the layout. The text
    // names both the field and the method because this view is used for both.
    view = finder.findRequiredView(source, R.id.bow, "field 'bow' and method 'onClick'");
    target.bow = finder.castView(view, R.id.bow, "field 'bow'");
    // DebouncingOnClickListener drops a rapid repeat click, so onClick is not run twice for one
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
    target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
    view = finder.findRequiredView(source, R.id.best, "field 'best'");
    target.best = finder.castView(view, R.id.best, "field 'best'");
    view = finder.findRequiredView(source, R.id.web_record, "field 'webRecord'");
    target.webRecord = finder.castView(view, R.id.web_record, "field 'webRecord'");
    view = finder.findRequiredView(source, R.id.web_detail, "field 'webDetail'");
    target.webDetail = finder.castView(view, R.id.web_detail, "field 'webDetail'");
    view = finder.findRequiredView(source, R.id.share, "field 'shareButton' and method 'onClick'");
    target.shareButton = finder.castView(view, R.id.share, "field 'shareButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back and date_select are bound only for their click handler. No field is assigned, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.date_select, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners set on the views are not removed here; only the references held by the
    // activity are released.
    target.bow = null;
    target.date = null;
    target.count = null;
    target.arrow = null;
    target.best = null;
    target.webRecord = null;
    target.webDetail = null;
    target.shareButton = null;
  }
}
