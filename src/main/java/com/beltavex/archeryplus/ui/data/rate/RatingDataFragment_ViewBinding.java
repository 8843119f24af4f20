/*
 * Looks up each of the fragment's bound views by id in the given source view, assigns them to its
 * fields with a type check, and connects rate_season clicks to onViewClicked. A missing id or
 * wrong view type makes the lookup fail at bind time. unbind nulls those fields and detaches the
 * click listener so the fragment keeps no views after its layout is gone, and it may run only once
 * per binding. Direct assignment here needs the fragment's fields to be non-private and in the
 * same package.
 */
package com.beltavex.archeryplus.ui.data.rate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class RatingDataFragment_ViewBinding implements Unbinder {
  private RatingDataFragment target;

  private View rateSeasonView;

  public RatingDataFragment_ViewBinding(final RatingDataFragment target, View source) {
    this.target = target;

    View view;
    target.ratingGame = Utils.findRequiredViewAsType(source, R.id.rating_game, "field 'ratingGame'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.rbTen = Utils.findRequiredViewAsType(source, R.id.rb_ten, "field 'rbTen'", RadioButton.class);
    target.rbEight = Utils.findRequiredViewAsType(source, R.id.rb_eight, "field 'rbEight'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    // rate_season is used twice: found once, cast to TextView for the field, and kept as a plain
    // View in rateSeasonView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rate_season, "field 'rateSeason' and method 'onViewClicked'");
    target.rateSeason = Utils.castView(view, R.id.rate_season, "field 'rateSeason'", TextView.class);
    rateSeasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the binding's own reference can be cleared before the fragment's fields
    // are nulled.
    RatingDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingGame = null;
    target.date = null;
    target.rbTen = null;
    target.rbEight = null;
    target.radioGroup = null;
    target.recyclerView = null;
    target.content = null;
    target.root = null;
    target.rateSeason = null;

    // Removing the listener drops the view's hold on the anonymous class, which captured the
    // fragment.
    rateSeasonView.setOnClickListener(null);
    rateSeasonView = null;
  }
}
