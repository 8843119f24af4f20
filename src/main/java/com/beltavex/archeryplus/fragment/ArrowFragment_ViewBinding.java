/*
 * Wires an ArrowFragment to its layout. The constructor looks up each view by id inside source,
 * casts it to the field's type and stores it on the fragment. It also attaches click listeners
 * that all forward to target.onViewClicked. Views used only for clicks are held here instead of on
 * the fragment, so their listeners can be removed later. unbind should run once; it clears every
 * fragment field assigned here and every listener, and a second call throws.
 */
package com.beltavex.archeryplus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.TopLayout;
import com.beltavex.archeryplus.widget.card.CardView;
import com.youth.banner.Banner;

public class ArrowFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here marks the binding as spent, so a repeated unbind
   * fails fast.
   */
  private ArrowFragment target;

  /**
   * Each of these twelve fields holds a view that got a click listener, kept only so unbind can
   * detach it. The anonymous listeners capture the fragment, so a listener left attached would
   * keep the fragment reachable from its view.
   */
  private View bowTitleClick;
  private View cardClick;
  private View menuAddClick;
  private View missionClick;
  private View bowLayoutClick;
  private View dataClick;
  private View goPingjiClick;
  private View allBountyClick;
  private View goDuizhanClick;
  private View goXunlianClick;
  private View goZhiboClick;
  private View addClick;

  public ArrowFragment_ViewBinding(ArrowFragment target, View source) {
    this.target = target;

    // Reused for each view that needs a listener. Each lookup overwrites it before use.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is not found in source, and
    // the quoted text only appears in that message. Every id bound here must therefore exist in
    // the fragment's layout.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar, "field 'barLayout'", TopLayout.class);
    view = Utils.findRequiredView(source, R.id.bow_title, "field 'bowTitle' and method 'onViewClicked'");
    // The cast is a separate step from the lookup because the same untyped view is still needed
    // below for its listener. A view of the wrong class fails here with an exception that names
    // the field.
    target.bowTitle = Utils.castView(view, R.id.bow_title, "field 'bowTitle'", TextView.class);
    bowTitleClick = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once. The clicked view v is passed
    // through so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // statusBar stays a plain View, so findRequiredView is enough and no cast is needed.
    target.statusBar = Utils.findRequiredView(source, R.id.status_view, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.card, "field 'cardView' and method 'onViewClicked'");
    target.cardView = Utils.castView(view, R.id.card, "field 'cardView'", CardView.class);
    cardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.achievement = Utils.findRequiredViewAsType(source, R.id.achievement, "field 'achievement'", ImageView.class);
    target.tvBow = Utils.findRequiredViewAsType(source, R.id.tv_bow, "field 'tvBow'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.menu, "field 'menuAdd' and method 'onViewClicked'");
    target.menuAdd = Utils.castView(view, R.id.menu, "field 'menuAdd'", ImageView.class);
    menuAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewPagerBounty = Utils.findRequiredViewAsType(source, R.id.view_pager_bounty, "field 'viewPagerBounty'", ViewPager.class);
    target.csGroupBounty = Utils.findRequiredViewAsType(source, R.id.cs_group_bounty, "field 'csGroupBounty'", ConstraintLayout.class);
    target.homeRecycleView = Utils.findRequiredViewAsType(source, R.id.home_recycleView, "field 'homeRecycleView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", XRefreshView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news_tips, "field 'ivNewsTips'", ImageView.class);
    // From here on, views are bound only for clicks and have no field on the fragment. The holder
    // field in this class is the only reference unbind can use to detach them.
    view = Utils.findRequiredView(source, R.id.mission, "method 'onViewClicked'");
    missionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bow_layout, "method 'onViewClicked'");
    bowLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.data, "method 'onViewClicked'");
    dataClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_pingji, "method 'onViewClicked'");
    goPingjiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_bounty, "method 'onViewClicked'");
    allBountyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_duizhan, "method 'onViewClicked'");
    goDuizhanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_xunlian, "method 'onViewClicked'");
    goXunlianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_zhibo, "method 'onViewClicked'");
    goZhiboClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    addClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before nulling the field. The rest of the method can still reach
    // the fragment, while a repeated call sees null and throws.
    ArrowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fourteen fragment fields assigned in the constructor are cleared. Views bound only
    // for clicks were never stored on the fragment.
    target.scrollView = null;
    target.barLayout = null;
    target.bowTitle = null;
    target.statusBar = null;
    target.cardView = null;
    target.achievement = null;
    target.tvBow = null;
    target.banner = null;
    target.menuAdd = null;
    target.viewPagerBounty = null;
    target.csGroupBounty = null;
    target.homeRecycleView = null;
    target.xRefreshView = null;
    target.ivNews = null;

    // Each listener is removed before its holder is nulled, because the view is unreachable from
    // here once the holder is gone. The constructor either assigns all twelve holders or throws,
    // so none of them is null on the first call.
    bowTitleClick.setOnClickListener(null);
    bowTitleClick = null;
    cardClick.setOnClickListener(null);
    cardClick = null;
    menuAddClick.setOnClickListener(null);
    menuAddClick = null;
    missionClick.setOnClickListener(null);
    missionClick = null;
    bowLayoutClick.setOnClickListener(null);
    bowLayoutClick = null;
    dataClick.setOnClickListener(null);
    dataClick = null;
    goPingjiClick.setOnClickListener(null);
    goPingjiClick = null;
    allBountyClick.setOnClickListener(null);
    allBountyClick = null;
    goDuizhanClick.setOnClickListener(null);
    goDuizhanClick = null;
    goXunlianClick.setOnClickListener(null);
    goXunlianClick = null;
    goZhiboClick.setOnClickListener(null);
    goZhiboClick = null;
    addClick.setOnClickListener(null);
    addClick = null;
  }
}
