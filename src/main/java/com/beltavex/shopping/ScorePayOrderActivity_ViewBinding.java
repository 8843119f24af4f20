/*
 * Binds views of a ScorePayOrderActivity layout into the activity's fields and sends clicks on the
 * back, image and submit views to the activity's onViewClicked. The constructor does all lookups
 * and listener setup, and unbind undoes them once. The three view fields exist only so unbind can
 * detach those listeners. ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a
 * double tap on submit reaches onViewClicked once.
 */
package com.beltavex.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ScorePayOrderActivity_ViewBinding implements Unbinder {
  private ScorePayOrderActivity target;

  /**
   * Holds the view found at R.id.back so unbind can clear its click listener later.
   */
  private View view7f09014c;

  private View view7f090453;

  private View view7f090939;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public ScorePayOrderActivity_ViewBinding(ScorePayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScorePayOrderActivity_ViewBinding(final ScorePayOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string is used only
    // in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as back: the view is stored, cast into the field and given a listener that
    // forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view7f090453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call and need no stored reference
    // for unbind.
    target.commdityName = Utils.findRequiredViewAsType(source, R.id.commdity_name, "field 'commdityName'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.commodityLayout = Utils.findRequiredViewAsType(source, R.id.commodity_layout, "field 'commodityLayout'", ConstraintLayout.class);
    target.totalScore = Utils.findRequiredViewAsType(source, R.id.total_score, "field 'totalScore'", TextView.class);
    // Submit is the third and last clickable view; all three share onViewClicked, which must tell
    // them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.submmit, "field 'submmit' and method 'onViewClicked'");
    target.submmit = Utils.castView(view, R.id.submmit, "field 'submmit'", TextView.class);
    view7f090939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and then nulling the field makes a second unbind hit the check
    // and throw instead of clearing twice.
    ScorePayOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.img = null;
    target.commdityName = null;
    target.rule = null;
    target.num = null;
    target.score = null;
    target.commodityLayout = null;
    target.totalScore = null;
    target.submmit = null;

    // Detaching listeners stops the views holding the anonymous listeners, which still reference
    // the activity.
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
    view7f090453.setOnClickListener(null);
    view7f090453 = null;
    view7f090939.setOnClickListener(null);
    view7f090939 = null;
  }
}
