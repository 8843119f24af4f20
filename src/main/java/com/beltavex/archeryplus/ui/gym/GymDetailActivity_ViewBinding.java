/*
 * The constructor finds each required view in the source view and writes it straight into
 * GymDetailActivity's fields. Those fields therefore must not be private, and this class must stay
 * in the activity's package. Each clickable view is also kept in a field here so unbind can detach
 * its listener. unbind nulls every target field, removes those listeners and rejects a second
 * call. Build it after the activity's content view is set, and call unbind once when done.
 */
package com.beltavex.archeryplus.ui.gym;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.SixLineImage;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binds GymDetailActivity's view fields by id and routes clicks on cover, gym_address, num,
 * gym_detail, join, tradition_img, hunting_img, barebow_img, challenge, phone, composite_img and
 * reverse_img to onViewClicked.
 */
public class GymDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private GymDetailActivity target;

  /**
   * Each View field here holds a clickable view only so unbind can clear its click listener later.
   */
  private View coverView;

  private View gymAddressView;

  private View numView;

  private View gymDetailView;

  private View joinView;

  private View traditionImgView;

  private View huntingImgView;

  private View barebowImgView;

  private View challengeView;

  private View phoneView;

  private View compositeImgView;

  private View reverseImgView;

  public GymDetailActivity_ViewBinding(GymDetailActivity target) {
    // Uses the window's decor view as the root, so every id below must already be in the content
    // view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GymDetailActivity_ViewBinding(final GymDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the given type. The
    // quoted text names the field in that error.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.CollapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // Clickable views are found as plain Views first and then cast. The same view thus fills the
    // field, is saved for unbind and gets the listener. The message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.cover, "field 'cover' and method 'onViewClicked'");
    target.cover = Utils.castView(view, R.id.cover, "field 'cover'", ImageView.class);
    coverView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the first one's handling is
    // posted back, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this one onViewClicked, which must tell them apart from the
        // view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as cover: the address text is both bound and clickable.
    view = Utils.findRequiredView(source, R.id.gym_address, "field 'gymAddress' and method 'onViewClicked'");
    target.gymAddress = Utils.castView(view, R.id.gym_address, "field 'gymAddress'", TextView.class);
    gymAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only, with no listener, so it needs no saved view and no listener removal in unbind.
    target.gymDistance = Utils.findRequiredViewAsType(source, R.id.gym_distance, "field 'gymDistance'", TextView.class);
    // num is a clickable TextView, handled like the address.
    view = Utils.findRequiredView(source, R.id.num, "field 'num' and method 'onViewClicked'");
    target.num = Utils.castView(view, R.id.num, "field 'num'", TextView.class);
    numView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gymTime is display-only.
    target.gymTime = Utils.findRequiredViewAsType(source, R.id.gym_time, "field 'gymTime'", TextView.class);
    // gymDetail is another clickable TextView sharing onViewClicked.
    view = Utils.findRequiredView(source, R.id.gym_detail, "field 'gymDetail' and method 'onViewClicked'");
    target.gymDetail = Utils.castView(view, R.id.gym_detail, "field 'gymDetail'", TextView.class);
    gymDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These tradition, hunting and barebow name and score views are bound for display only.
    target.traditionName = Utils.findRequiredViewAsType(source, R.id.tradition_name, "field 'traditionName'", TextView.class);
    target.traditionScore = Utils.findRequiredViewAsType(source, R.id.tradition_score, "field 'traditionScore'", TextView.class);
    target.huntingName = Utils.findRequiredViewAsType(source, R.id.hunting_name, "field 'huntingName'", TextView.class);
    target.huntingScore = Utils.findRequiredViewAsType(source, R.id.hunting_score, "field 'huntingScore'", TextView.class);
    target.barebowName = Utils.findRequiredViewAsType(source, R.id.barebow_name, "field 'barebowName'", TextView.class);
    target.barebowScore = Utils.findRequiredViewAsType(source, R.id.barebow_score, "field 'barebowScore'", TextView.class);
    // join is clickable and routed to the shared handler.
    view = Utils.findRequiredView(source, R.id.join, "field 'join' and method 'onViewClicked'");
    target.join = Utils.castView(view, R.id.join, "field 'join'", TextView.class);
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tradition_img, "field 'traditionImg' and method 'onViewClicked'");
    // Cast to SixLineImage. A view of any other type under this id fails here, at bind time.
    target.traditionImg = Utils.castView(view, R.id.tradition_img, "field 'traditionImg'", SixLineImage.class);
    traditionImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // hunting_img follows the tradition_img pattern.
    view = Utils.findRequiredView(source, R.id.hunting_img, "field 'huntingImg' and method 'onViewClicked'");
    target.huntingImg = Utils.castView(view, R.id.hunting_img, "field 'huntingImg'", SixLineImage.class);
    huntingImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // barebow_img follows the same pattern.
    view = Utils.findRequiredView(source, R.id.barebow_img, "field 'barebowImg' and method 'onViewClicked'");
    target.barebowImg = Utils.castView(view, R.id.barebow_img, "field 'barebowImg'", SixLineImage.class);
    barebowImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // challenge is bound as a Button, while the other clickable views are text or image views.
    view = Utils.findRequiredView(source, R.id.challenge, "field 'challenge' and method 'onViewClicked'");
    target.challenge = Utils.castView(view, R.id.challenge, "field 'challenge'", Button.class);
    challengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // phone is a clickable ImageView.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", ImageView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // coverImg is bound as a TextView.
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'", TextView.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", RelativeLayout.class);
    // recyclerView is only bound here. No adapter or layout manager is set in this class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.traditionBow = Utils.findRequiredViewAsType(source, R.id.tradition_bow, "field 'traditionBow'", TextView.class);
    target.traditionScoreLayout = Utils.findRequiredViewAsType(source, R.id.tradition_score_layout, "field 'traditionScoreLayout'", LinearLayout.class);
    target.huntingBow = Utils.findRequiredViewAsType(source, R.id.hunting_bow, "field 'huntingBow'", TextView.class);
    target.huntingScoreLayout = Utils.findRequiredViewAsType(source, R.id.hunting_score_layout, "field 'huntingScoreLayout'", LinearLayout.class);
    target.barebowBow = Utils.findRequiredViewAsType(source, R.id.barebow_bow, "field 'barebowBow'", TextView.class);
    target.barebowScoreLayout = Utils.findRequiredViewAsType(source, R.id.barebow_score_layout, "field 'barebowScoreLayout'", LinearLayout.class);
    target.compositeName = Utils.findRequiredViewAsType(source, R.id.composite_name, "field 'compositeName'", TextView.class);
    target.compositeScore = Utils.findRequiredViewAsType(source, R.id.composite_score, "field 'compositeScore'", TextView.class);
    // composite_img follows the SixLineImage pattern.
    view = Utils.findRequiredView(source, R.id.composite_img, "field 'compositeImg' and method 'onViewClicked'");
    target.compositeImg = Utils.castView(view, R.id.composite_img, "field 'compositeImg'", SixLineImage.class);
    compositeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views for the composite bow and its score row.
    target.compositeBow = Utils.findRequiredViewAsType(source, R.id.composite_bow, "field 'compositeBow'", TextView.class);
    target.compositeScoreLayout = Utils.findRequiredViewAsType(source, R.id.composite_score_layout, "field 'compositeScoreLayout'", LinearLayout.class);
    target.reverseName = Utils.findRequiredViewAsType(source, R.id.reverse_name, "field 'reverseName'", TextView.class);
    target.reverseScore = Utils.findRequiredViewAsType(source, R.id.reverse_score, "field 'reverseScore'", TextView.class);
    // reverse_img follows the SixLineImage pattern.
    view = Utils.findRequiredView(source, R.id.reverse_img, "field 'reverseImg' and method 'onViewClicked'");
    target.reverseImg = Utils.castView(view, R.id.reverse_img, "field 'reverseImg'", SixLineImage.class);
    reverseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views for the reverse bow and its score row.
    target.reverseBow = Utils.findRequiredViewAsType(source, R.id.reverse_bow, "field 'reverseBow'", TextView.class);
    target.reverseScoreLayout = Utils.findRequiredViewAsType(source, R.id.reverse_score_layout, "field 'reverseScoreLayout'", LinearLayout.class);
    // rbEight and rbTen are bound separately from rbDistance, which is their RadioGroup.
    target.rbEight = Utils.findRequiredViewAsType(source, R.id.rb_eight, "field 'rbEight'", RadioButton.class);
    target.rbTen = Utils.findRequiredViewAsType(source, R.id.rb_ten, "field 'rbTen'", RadioButton.class);
    target.rbDistance = Utils.findRequiredViewAsType(source, R.id.rb_distance, "field 'rbDistance'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the field can be cleared at once while the views are still released
    // through it.
    GymDetailActivity target = this.target;
    // After the first unbind the field is null, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views of this layout.
    target.bg = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.cover = null;
    target.gymAddress = null;
    target.gymDistance = null;
    target.num = null;
    target.gymTime = null;
    target.gymDetail = null;
    target.traditionName = null;
    target.traditionScore = null;
    target.huntingName = null;
    target.huntingScore = null;
    target.barebowName = null;
    target.barebowScore = null;
    target.join = null;
    target.traditionImg = null;
    target.huntingImg = null;
    target.barebowImg = null;
    target.challenge = null;
    target.phone = null;
    target.coverImg = null;
    target.detailLayout = null;
    target.recyclerView = null;
    target.traditionBow = null;
    target.traditionScoreLayout = null;
    target.huntingBow = null;
    target.huntingScoreLayout = null;
    target.barebowBow = null;
    target.barebowScoreLayout = null;
    target.compositeName = null;
    target.compositeScore = null;
    target.compositeImg = null;
    target.compositeBow = null;
    target.compositeScoreLayout = null;
    target.reverseName = null;
    target.reverseScore = null;
    target.reverseImg = null;
    target.reverseBow = null;
    target.reverseScoreLayout = null;
    target.rbEight = null;
    target.rbTen = null;
    // The target fields are cleared in the same order the constructor set them. A view added there
    // needs a matching line here.
    target.rbDistance = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    coverView.setOnClickListener(null);
    // Each saved view is cleared right after its listener is removed, since it is no longer
    // needed.
    coverView = null;
    gymAddressView.setOnClickListener(null);
    gymAddressView = null;
    numView.setOnClickListener(null);
    numView = null;
    gymDetailView.setOnClickListener(null);
    gymDetailView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    traditionImgView.setOnClickListener(null);
    traditionImgView = null;
    huntingImgView.setOnClickListener(null);
    huntingImgView = null;
    barebowImgView.setOnClickListener(null);
    barebowImgView = null;
    challengeView.setOnClickListener(null);
    challengeView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    compositeImgView.setOnClickListener(null);
    compositeImgView = null;
    reverseImgView.setOnClickListener(null);
    // Only the twelve clickable views have entries here, matching the twelve listeners set in the
    // constructor.
    reverseImgView = null;
  }
}
