/*
 * Wires TrainReviewProActivity to its layout in one pass: each view is looked up once, stored in
 * the activity's field, and given its listener before the next lookup. Two kinds of listener are
 * used: debounced click listeners that all call one onClick, and undebounced checked-change
 * listeners that all call one onCheckedChanged. The binding keeps its own reference to every view
 * that gets a listener, because unbind clears the activity's seventeen fields first and detaches
 * the listeners afterwards. A repeated unbind throws IllegalStateException.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds TrainReviewProActivity's view fields by id and routes clicks on score_target,
 * score_distance, date_select, share and back to onClick; check changes of radio_tradition,
 * radio_hunting, radio_barebow, radio_reverse and radio_composite to onCheckedChanged.
 */
public class TrainReviewProActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here means the binding has already
   * been released.
   */
  private TrainReviewProActivity target;

  /**
   * This and the following view fields hold each view that gets a listener, so unbind can still
   * detach the listener after the activity's own field has been set to null.
   */
  private View scoreTargetView;

  private View scoreDistanceView;

  private View dateSelectView;

  private View radioTraditionView;

  private View radioHuntingView;

  private View radioBarebowView;

  private View radioReverseView;

  private View radioCompositeView;

  private View shareView;

  private View backView;

  /**
   * Searches the window's decor view, so it finds the views only after the activity's content view
   * has been set; calling it earlier makes the first required lookup throw.
   */
  public TrainReviewProActivity_ViewBinding(TrainReviewProActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainReviewProActivity_ViewBinding(final TrainReviewProActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once and then used twice: castView checks that it is a TextView and
    // throws IllegalStateException naming scoreTarget if not, and the same object then gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.score_target, "field 'scoreTarget' and method 'onClick'");
    target.scoreTarget = Utils.castView(view, R.id.score_target, "field 'scoreTarget'", TextView.class);
    scoreTargetView = view;
    // DebouncingOnClickListener drops any click, on this or any other such view, that arrives
    // before the previous click's re-enable has run on the main thread; accepted clicks reach
    // onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_distance, "field 'scoreDistance' and method 'onClick'");
    target.scoreDistance = Utils.castView(view, R.id.score_distance, "field 'scoreDistance'", TextView.class);
    scoreDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // date is bound for display only and gets no listener, unlike date_select next to it.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_select, "field 'dateSelect' and method 'onClick'");
    target.dateSelect = Utils.castView(view, R.id.date_select, "field 'dateSelect'", ImageView.class);
    dateSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five radio buttons all report to one onCheckedChanged, which gets the button and its new
    // state; a change to false is reported as well as a change to true. The cast to CompoundButton
    // is needed because that is where the checked-change listener is declared, and these listeners
    // are not debounced.
    view = Utils.findRequiredView(source, R.id.radio_tradition, "field 'radioTradition' and method 'onCheckedChanged'");
    target.radioTradition = Utils.castView(view, R.id.radio_tradition, "field 'radioTradition'", RadioButton.class);
    radioTraditionView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_hunting, "field 'radioHunting' and method 'onCheckedChanged'");
    target.radioHunting = Utils.castView(view, R.id.radio_hunting, "field 'radioHunting'", RadioButton.class);
    radioHuntingView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_barebow, "field 'radioBarebow' and method 'onCheckedChanged'");
    target.radioBarebow = Utils.castView(view, R.id.radio_barebow, "field 'radioBarebow'", RadioButton.class);
    radioBarebowView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_reverse, "field 'radioReverse' and method 'onCheckedChanged'");
    target.radioReverse = Utils.castView(view, R.id.radio_reverse, "field 'radioReverse'", RadioButton.class);
    radioReverseView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_composite, "field 'radioComposite' and method 'onCheckedChanged'");
    target.radioComposite = Utils.castView(view, R.id.radio_composite, "field 'radioComposite'", RadioButton.class);
    radioCompositeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.bowInfo = Utils.findRequiredViewAsType(source, R.id.bow_info, "field 'bowInfo'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", TextView.class);
    // The two WebViews, the tabs and the pager get no listener here; they are only placed in the
    // activity's fields.
    target.webDetail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'webDetail'", WebView.class);
    target.webHeart = Utils.findRequiredViewAsType(source, R.id.web_heart, "field 'webHeart'", WebView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The id is share but the field is shareButton; the quoted text names the field, so a failed
    // lookup points to shareButton.
    view = Utils.findRequiredView(source, R.id.share, "field 'shareButton' and method 'onClick'");
    target.shareButton = Utils.castView(view, R.id.share, "field 'shareButton'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field, so only its click listener is set.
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
    TrainReviewProActivity target = this.target;
    // A second call finds target already null, because it is cleared on the next line before any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity can no longer reach any bound view through its fields. The
    // listeners are detached below through the binding's own references; the radio buttons need
    // the CompoundButton cast again, since setOnClickListener would leave their checked-change
    // listeners in place.
    target.scoreTarget = null;
    target.scoreDistance = null;
    target.date = null;
    target.dateSelect = null;
    target.radioTradition = null;
    target.radioHunting = null;
    target.radioBarebow = null;
    target.radioReverse = null;
    target.radioComposite = null;
    target.bowInfo = null;
    target.count = null;
    target.arrow = null;
    target.webDetail = null;
    target.webHeart = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.shareButton = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    scoreTargetView.setOnClickListener(null);
    scoreTargetView = null;
    scoreDistanceView.setOnClickListener(null);
    scoreDistanceView = null;
    dateSelectView.setOnClickListener(null);
    dateSelectView = null;
    ((CompoundButton) radioTraditionView).setOnCheckedChangeListener(null);
    radioTraditionView = null;
    ((CompoundButton) radioHuntingView).setOnCheckedChangeListener(null);
    radioHuntingView = null;
    ((CompoundButton) radioBarebowView).setOnCheckedChangeListener(null);
    radioBarebowView = null;
    ((CompoundButton) radioReverseView).setOnCheckedChangeListener(null);
    radioReverseView = null;
    ((CompoundButton) radioCompositeView).setOnCheckedChangeListener(null);
    radioCompositeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
