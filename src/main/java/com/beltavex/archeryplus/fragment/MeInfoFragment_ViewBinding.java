/*
 * Connects a MeInfoFragment to its inflated view. The constructor looks up each required id in
 * source, stores the view in the fragment's field, and for clickable ids attaches a
 * DebouncingOnClickListener that forwards the clicked view to the fragment's single onClick(View).
 * Clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after the fragment's fields are nulled. unbind is meant to run once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.beltavex.archeryplus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.AnimationScrollView;
import com.beltavex.archeryplus.widget.CircleImageView;

/**
 * Binds MeInfoFragment's view fields by id and routes clicks on notification, head, name_authen,
 * rating_count_layout, hot_topic, vip_layout, see_competitionrecord, medal_layout, setting_layout,
 * my_friend, rl_myorder, about_us, suggest, my_new, my_topic, my_cource, mycollection, score_layout
 * and diamond_layout to onClick.
 */
public class MeInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; a null value marks the bindings as
   * cleared.
   */
  private MeInfoFragment target;

  /**
   * Click targets are retained here because several of them, from rating_count_layout onward, have
   * no field on the fragment, yet unbind still needs a reference to remove their listeners.
   */
  private View notificationView;

  private View headView;

  private View nameAuthenView;

  private View ratingCountLayoutView;

  private View hotTopicView;

  private View vipLayoutView;

  private View seeCompetitionrecordView;

  private View medalLayoutView;

  private View settingLayoutView;

  private View myFriendView;

  private View rlMyorderView;

  private View aboutUsView;

  private View myNewView;

  private View myTopicView;

  private View myCourceView;

  private View mycollectionView;

  private View scoreLayoutView;

  private View diamondLayoutView;

  private View suggestView;

  /**
   * target is final so the anonymous listeners can capture it. Every lookup is required: an id
   * absent from source makes Utils throw with the quoted description, so the layout must contain
   * all these ids.
   */
  public MeInfoFragment_ViewBinding(final MeInfoFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast to the field's class, and
    // then reused for the listener, so the field and the clicked view are the same object;
    // castView rejects a view of another class.
    view = Utils.findRequiredView(source, R.id.notification, "field 'notification' and method 'onClick'");
    target.notification = Utils.castView(view, R.id.notification, "field 'notification'", ImageView.class);
    notificationView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap runs onClick once.
    // onClick receives the clicked view, which means the fragment has to dispatch on its id, for
    // example R.id.notification.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // status_view is bound as a plain View under the field name view, with no cast and no
    // listener.
    target.view = Utils.findRequiredView(source, R.id.status_view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the dot field the views are display only: one typed lookup each, no listener,
    // and nothing to release in unbind beyond nulling the fragment field.
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", LinearLayout.class);
    target.topcover = Utils.findRequiredViewAsType(source, R.id.topcover, "field 'topcover'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", AnimationScrollView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.vipYear = Utils.findRequiredViewAsType(source, R.id.vip_year, "field 'vipYear'", ImageView.class);
    target.vipDate = Utils.findRequiredViewAsType(source, R.id.vip_date, "field 'vipDate'", TextView.class);
    target.dot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'dot'", TextView.class);
    // The id name_authen lands in the field tvNameAuthen; ids and field names do not always match,
    // so trace a view by its id.
    view = Utils.findRequiredView(source, R.id.name_authen, "field 'tvNameAuthen' and method 'onClick'");
    target.tvNameAuthen = Utils.castView(view, R.id.name_authen, "field 'tvNameAuthen'", TextView.class);
    nameAuthenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNewsTips = Utils.findRequiredViewAsType(source, R.id.iv_news_tips, "field 'ivNewsTips'", ImageView.class);
    target.recyclerViewMedal = Utils.findRequiredViewAsType(source, R.id.recycler_view_medal, "field 'recyclerViewMedal'", RecyclerView.class);
    target.tvReferee = Utils.findRequiredViewAsType(source, R.id.tv_referee, "field 'tvReferee'", TextView.class);
    target.tvInspector = Utils.findRequiredViewAsType(source, R.id.tv_inspector, "field 'tvInspector'", TextView.class);
    target.tvRatingCount = Utils.findRequiredViewAsType(source, R.id.tv_rating_count, "field 'tvRatingCount'", TextView.class);
    // From here on the views are click only. The description names just the method, nothing is
    // stored on the fragment, and this binding holds the sole reference used later by unbind.
    view = Utils.findRequiredView(source, R.id.rating_count_layout, "method 'onClick'");
    ratingCountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_topic, "method 'onClick'");
    hotTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_layout, "method 'onClick'");
    vipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_competitionrecord, "method 'onClick'");
    seeCompetitionrecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medal_layout, "method 'onClick'");
    medalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout, "method 'onClick'");
    settingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_friend, "method 'onClick'");
    myFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myorder, "method 'onClick'");
    rlMyorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_new, "method 'onClick'");
    myNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_topic, "method 'onClick'");
    myTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_cource, "method 'onClick'");
    myCourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mycollection, "method 'onClick'");
    mycollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_layout, "method 'onClick'");
    scoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diamond_layout, "method 'onClick'");
    diamondLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggest, "method 'onClick'");
    suggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling this.target before anything else makes a second unbind
    // fail at the check instead of touching the fields again.
    MeInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null, so fragment code that runs
    // after unbinding must not read them.
    target.notification = null;
    target.view = null;
    target.head = null;
    target.tvDiamond = null;
    target.tvIntegral = null;
    target.topBar = null;
    target.topcover = null;
    target.title = null;
    target.scrollView = null;
    target.cover = null;
    target.level = null;
    target.nickName = null;
    target.vip = null;
    target.sex = null;
    target.vipYear = null;
    target.vipDate = null;
    target.dot = null;
    target.tvNameAuthen = null;
    target.ivNewsTips = null;
    target.recyclerViewMedal = null;
    target.tvReferee = null;
    target.tvInspector = null;
    target.tvRatingCount = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    notificationView.setOnClickListener(null);
    // Each stored reference is dropped right after its listener is removed, so this binding keeps
    // no views either.
    notificationView = null;
    headView.setOnClickListener(null);
    headView = null;
    nameAuthenView.setOnClickListener(null);
    nameAuthenView = null;
    ratingCountLayoutView.setOnClickListener(null);
    ratingCountLayoutView = null;
    hotTopicView.setOnClickListener(null);
    hotTopicView = null;
    vipLayoutView.setOnClickListener(null);
    vipLayoutView = null;
    seeCompetitionrecordView.setOnClickListener(null);
    seeCompetitionrecordView = null;
    medalLayoutView.setOnClickListener(null);
    medalLayoutView = null;
    settingLayoutView.setOnClickListener(null);
    settingLayoutView = null;
    myFriendView.setOnClickListener(null);
    myFriendView = null;
    rlMyorderView.setOnClickListener(null);
    rlMyorderView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    myNewView.setOnClickListener(null);
    myNewView = null;
    myTopicView.setOnClickListener(null);
    myTopicView = null;
    myCourceView.setOnClickListener(null);
    myCourceView = null;
    mycollectionView.setOnClickListener(null);
    mycollectionView = null;
    scoreLayoutView.setOnClickListener(null);
    scoreLayoutView = null;
    diamondLayoutView.setOnClickListener(null);
    diamondLayoutView = null;
    suggestView.setOnClickListener(null);
    suggestView = null;
  }
}
