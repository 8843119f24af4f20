/*
 * Connects TrainReviewProActivity's view fields and handlers to its inflated layout through
 * ButterKnife's ViewBinder contract. bind looks up each id through the Finder, casts the view into
 * the matching field on the target and attaches listeners. Taps on the two score selectors, the
 * date icon, share and back all go to the target's single onClick, and the five radio buttons all
 * go to its onCheckedChanged. unbind later clears the fields so the activity no longer holds the
 * views, and bind needs the layout to already exist in source.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

/**
 * T may be TrainReviewProActivity or any subclass of it; fields are written directly through
 * target, so they must be visible from this package.
 */
public class TrainReviewProActivity$$ViewBinder<T extends TrainReviewProActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws with the description string when an id is absent from source, so
     * binding stops at the first missing view. The one local view is reused for every lookup, and
     * each listener is set on the view found just before it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description text is only used in failure messages; it names both the field and the
        // handler that need this id.
        view = finder.findRequiredView(source, R.id.score_target, "field 'scoreTarget' and method 'onClick'");
        target.scoreTarget = finder.castView(view, R.id.score_target, "field 'scoreTarget'");
        // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
        // thread has run, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.score_distance, "field 'scoreDistance' and method 'onClick'");
        target.scoreDistance = finder.castView(view, R.id.score_distance, "field 'scoreDistance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // date only gets a field and no listener; the tappable part is dateSelect, bound next.
        view = finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = finder.castView(view, R.id.date, "field 'date'");
        view = finder.findRequiredView(source, R.id.date_select, "field 'dateSelect' and method 'onClick'");
        target.dateSelect = finder.castView(view, R.id.date_select, "field 'dateSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cast to CompoundButton is needed because View has no setOnCheckedChangeListener; all
        // five radio buttons share one handler, which tells them apart by getId.
        view = finder.findRequiredView(source, R.id.radio_tradition, "field 'radioTradition' and method 'onCheckedChanged'");
        target.radioTradition = finder.castView(view, R.id.radio_tradition, "field 'radioTradition'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = finder.findRequiredView(source, R.id.radio_hunting, "field 'radioHunting' and method 'onCheckedChanged'");
        target.radioHunting = finder.castView(view, R.id.radio_hunting, "field 'radioHunting'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = finder.findRequiredView(source, R.id.radio_barebow, "field 'radioBarebow' and method 'onCheckedChanged'");
        target.radioBarebow = finder.castView(view, R.id.radio_barebow, "field 'radioBarebow'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = finder.findRequiredView(source, R.id.radio_reverse, "field 'radioReverse' and method 'onCheckedChanged'");
        target.radioReverse = finder.castView(view, R.id.radio_reverse, "field 'radioReverse'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = finder.findRequiredView(source, R.id.radio_composite, "field 'radioComposite' and method 'onCheckedChanged'");
        target.radioComposite = finder.castView(view, R.id.radio_composite, "field 'radioComposite'");
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        // From here through view_pager the ids are bound as fields only, with no handlers
        // attached.
        view = finder.findRequiredView(source, R.id.bow_info, "field 'bowInfo'");
        target.bowInfo = finder.castView(view, R.id.bow_info, "field 'bowInfo'");
        view = finder.findRequiredView(source, R.id.count, "field 'count'");
        target.count = finder.castView(view, R.id.count, "field 'count'");
        view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
        target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
        view = finder.findRequiredView(source, R.id.web_detail, "field 'webDetail'");
        target.webDetail = finder.castView(view, R.id.web_detail, "field 'webDetail'");
        view = finder.findRequiredView(source, R.id.web_heart, "field 'webHeart'");
        target.webHeart = finder.castView(view, R.id.web_heart, "field 'webHeart'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        // The share id is stored as shareButton, which the activity also uses as the anchor view
        // for its share popup.
        view = finder.findRequiredView(source, R.id.share, "field 'shareButton' and method 'onClick'");
        target.shareButton = finder.castView(view, R.id.share, "field 'shareButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // back is only a click target: it gets no field, so unbind has nothing of its to clear.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears each field that bind assigned, in the same order; the listeners set in bind stay
     * attached to the views themselves.
     */
    @Override public void unbind(T target) {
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
    }
}
