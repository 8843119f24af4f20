/*
 * Binds the views of TrainDetailFragment's layout into its fields, wires two click handlers, and
 * clears those fields again on unbind. bind looks up each id in the source with findRequiredView,
 * casts the result to the field's declared type and assigns it. The views with ids strentch and
 * more_info also get a listener that forwards to target.onClick. bind must run before the fragment
 * touches any of these fields, and unbind leaves them null afterwards.
 */
package com.beltavex.archeryplus.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class TrainDetailFragment$$ViewBinder<T extends com.beltavex.archeryplus.fragment.TrainDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each looked-up view just long enough to cast it and, for the
    // clickable ones, to attach a listener.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source
    // view, so every id bound here must exist there; castView likewise reports the description
    // when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.img_layout, "field 'imgLayout'");
    target.imgLayout = finder.castView(view, R.id.img_layout, "field 'imgLayout'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.recycler_view_score, "field 'recyclerViewScore'");
    target.recyclerViewScore = finder.castView(view, R.id.recycler_view_score, "field 'recyclerViewScore'");
    view = finder.findRequiredView(source, R.id.model_info, "field 'modelInfo'");
    target.modelInfo = finder.castView(view, R.id.model_info, "field 'modelInfo'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.target_category, "field 'targetCategory'");
    target.targetCategory = finder.castView(view, R.id.target_category, "field 'targetCategory'");
    view = finder.findRequiredView(source, R.id.round, "field 'round'");
    target.round = finder.castView(view, R.id.round, "field 'round'");
    view = finder.findRequiredView(source, R.id.info_layout, "field 'infoLayout'");
    target.infoLayout = finder.castView(view, R.id.info_layout, "field 'infoLayout'");
    view = finder.findRequiredView(source, R.id.arrows, "field 'arrows'");
    target.arrows = finder.castView(view, R.id.arrows, "field 'arrows'");
    view = finder.findRequiredView(source, R.id.bow_detail, "field 'bowDetail'");
    target.bowDetail = finder.castView(view, R.id.bow_detail, "field 'bowDetail'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.release_banner, "field 'releaseBanner'");
    target.releaseBanner = finder.castView(view, R.id.release_banner, "field 'releaseBanner'");
    view = finder.findRequiredView(source, R.id.arrow_detail, "field 'arrowDetail'");
    target.arrowDetail = finder.castView(view, R.id.arrow_detail, "field 'arrowDetail'");
    view = finder.findRequiredView(source, R.id.more_layout, "field 'moreLayout'");
    target.moreLayout = finder.castView(view, R.id.more_layout, "field 'moreLayout'");
    // This description names both the field and the method, because the same view is also the
    // click source for onClick.
    view = finder.findRequiredView(source, R.id.strentch, "field 'strentch' and method 'onClick'");
    target.strentch = finder.castView(view, R.id.strentch, "field 'strentch'");
    // Both listeners route to the single onClick, which tells the two views apart by id; the
    // debouncing base class drops a second click that arrives before the first has been
    // dispatched, so a fast double tap cannot toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_info, "field 'moreInfo' and method 'onClick'");
    target.moreInfo = finder.castView(view, R.id.more_info, "field 'moreInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigned so the fragment no longer holds its views; the click
    // listeners stay attached to the views themselves.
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
  }
}
