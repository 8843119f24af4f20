/*
 * Binds the views of TrainAnaPerfectActivity and routes clicks on bow, share, back and date_select
 * to one onClick(View), which can tell them apart by id. bow and share are also assigned to
 * fields, while back and date_select are only listened to. The constructor does every lookup, so
 * the layout must be set first; unbind nulls the eight fields and detaches all four listeners
 * once.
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

public class TrainAnaPerfectActivity_ViewBinding implements Unbinder {
  private TrainAnaPerfectActivity target;

  /**
   * These four keep the clickable views until unbind removes their listeners.
   */
  private View bowView;

  private View shareView;

  private View backView;

  private View dateSelectView;

  public TrainAnaPerfectActivity_ViewBinding(TrainAnaPerfectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainAnaPerfectActivity_ViewBinding(final TrainAnaPerfectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bow, "field 'bow' and method 'onClick'");
    // The single lookup is cast to TextView for the field and reused for the listener.
    target.bow = Utils.castView(view, R.id.bow, "field 'bow'", TextView.class);
    bowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so the same handler serves all four click sources.
        target.onClick(p0);
      }
    });
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", TextView.class);
    target.best = Utils.findRequiredViewAsType(source, R.id.best, "field 'best'", TextView.class);
    // Both WebViews must be present under these ids, or construction throws IllegalStateException
    // naming the field.
    target.webRecord = Utils.findRequiredViewAsType(source, R.id.web_record, "field 'webRecord'", WebView.class);
    target.webDetail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'webDetail'", WebView.class);
    // The share id fills the field shareButton; the description string carries the field name, not
    // the id.
    view = Utils.findRequiredView(source, R.id.share, "field 'shareButton' and method 'onClick'");
    target.shareButton = Utils.castView(view, R.id.share, "field 'shareButton'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back and date_select only get click handlers, because the activity declares no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_select, "method 'onClick'");
    dateSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainAnaPerfectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any second call into the exception above.
    this.target = null;

    target.bow = null;
    target.date = null;
    target.count = null;
    target.arrow = null;
    target.best = null;
    target.webRecord = null;
    target.webDetail = null;
    target.shareButton = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    bowView.setOnClickListener(null);
    bowView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
    dateSelectView.setOnClickListener(null);
    dateSelectView = null;
  }
}
