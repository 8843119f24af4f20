/*
 * Attaches a TrainDetailFragment to its inflated layout. Fifteen display views go straight into
 * its fields through typed lookups, while strentch and more_info are also cast into fields and
 * given debounced listeners that call the fragment's onClick(View). Those two views are kept here
 * so unbind can remove their listeners after all seventeen fragment fields are nulled. A second
 * unbind throws IllegalStateException because target is already null.
 */
package com.beltavex.archeryplus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Binds TrainDetailFragment's view fields by id and routes clicks on strentch and more_info to
 * onClick.
 */
public class TrainDetailFragment_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind; null means the bindings were already cleared.
   */
  private TrainDetailFragment target;

  /**
   * Kept separately so unbind can still reach this view after target.strentch has been nulled.
   */
  private View strentchView;

  private View moreInfoView;

  /**
   * target is final so the two anonymous listeners can capture it. Both pass the clicked view to
   * the same onClick, so the fragment has to tell strentch from more_info by the view's id.
   */
  public TrainDetailFragment_ViewBinding(final TrainDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // the layout must provide every one of these ids with a matching type.
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.recyclerViewScore = Utils.findRequiredViewAsType(source, R.id.recycler_view_score, "field 'recyclerViewScore'", RecyclerView.class);
    target.modelInfo = Utils.findRequiredViewAsType(source, R.id.model_info, "field 'modelInfo'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.targetCategory = Utils.findRequiredViewAsType(source, R.id.target_category, "field 'targetCategory'", TextView.class);
    target.round = Utils.findRequiredViewAsType(source, R.id.round, "field 'round'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.arrows = Utils.findRequiredViewAsType(source, R.id.arrows, "field 'arrows'", TextView.class);
    target.bowDetail = Utils.findRequiredViewAsType(source, R.id.bow_detail, "field 'bowDetail'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.releaseBanner = Utils.findRequiredViewAsType(source, R.id.release_banner, "field 'releaseBanner'", TextView.class);
    target.arrowDetail = Utils.findRequiredViewAsType(source, R.id.arrow_detail, "field 'arrowDetail'", TextView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    // The view is looked up once, then stored as the typed field and given the listener, so the
    // field and the click target are the same object.
    view = Utils.findRequiredView(source, R.id.strentch, "field 'strentch' and method 'onClick'");
    target.strentch = Utils.castView(view, R.id.strentch, "field 'strentch'", ImageView.class);
    strentchView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on strentch reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_info, "field 'moreInfo' and method 'onClick'");
    target.moreInfo = Utils.castView(view, R.id.more_info, "field 'moreInfo'", TextView.class);
    moreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above instead of
    // running again.
    this.target = null;

    target.imgLayout = null;
    target.img = null;
    target.total = null;
    target.recyclerViewScore = null;
    target.modelInfo = null;
    target.address = null;
    target.targetCategory = null;
    target.round = null;
    target.infoLayout = null;
    target.arrows = null;
    target.bowDetail = null;
    target.distance = null;
    target.releaseBanner = null;
    target.arrowDetail = null;
    target.moreLayout = null;
    target.strentch = null;
    target.moreInfo = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    strentchView.setOnClickListener(null);
    // Removing the listener before dropping the reference leaves neither the view nor this binding
    // pointing at the fragment.
    strentchView = null;
    moreInfoView.setOnClickListener(null);
    moreInfoView = null;
  }
}
