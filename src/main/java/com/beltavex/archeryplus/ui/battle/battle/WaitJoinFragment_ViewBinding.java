/*
 * Connects a WaitJoinFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's fields. It also gives five views debouncing click
 * listeners, and each listener forwards to the fragment's single onClick, which tells the views
 * apart by id. unbind reverses all of this by nulling the fragment's fields and detaching the
 * listeners. It is meant to run once after construction; a second call throws
 * IllegalStateException because the target has already been cleared.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.AppCompatCheckBox;

/**
 * Binds WaitJoinFragment's view fields by id and routes clicks on see_rule, wait, share, setting
 * and back to onClick.
 */
public class WaitJoinFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind, so a null value here means the
   * binding has already been released.
   */
  private WaitJoinFragment target;

  /**
   * Each clickable view is kept in its own field only so that unbind can remove its listener
   * later; the next four fields follow the same pattern.
   */
  private View seeRuleView;

  private View waitView;

  private View shareView;

  private View settingView;

  /**
   * The back view has no matching field in the fragment, so this field is the only reference the
   * binding keeps to it.
   */
  private View backView;

  public WaitJoinFragment_ViewBinding(final WaitJoinFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the looked-up view while that view is cast into the
    // fragment field, remembered and given its listener.
    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view has a different type, so the layout and the fragment's fields must stay in step.
    target.recyclerViewUser = Utils.findRequiredViewAsType(source, R.id.recycler_view_user, "field 'recyclerViewUser'", RecyclerView.class);
    target.recyclerViewInfo = Utils.findRequiredViewAsType(source, R.id.recycler_view_info, "field 'recyclerViewInfo'", RecyclerView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.see_rule, "field 'seeRule' and method 'onClick'");
    target.seeRule = Utils.castView(view, R.id.see_rule, "field 'seeRule'", TextView.class);
    seeRuleView = view;
    // DebouncingOnClickListener filters out repeated rapid clicks, so a burst of taps reaches the
    // fragment's onClick once instead of several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait, "field 'wait' and method 'onClick'");
    target.wait = Utils.castView(view, R.id.wait, "field 'wait'", TextView.class);
    waitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topbar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topbar'", RelativeLayout.class);
    target.speak = Utils.findRequiredViewAsType(source, R.id.speak, "field 'speak'", AppCompatCheckBox.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'shareRoom' and method 'onClick'");
    target.shareRoom = Utils.castView(view, R.id.share, "field 'shareRoom'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vsImage = Utils.findRequiredViewAsType(source, R.id.vs_img, "field 'vsImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.psd = Utils.findRequiredViewAsType(source, R.id.psd, "field 'psd'", TextView.class);
    // Only a listener is bound for back; the fragment declares no field for this view.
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
    WaitJoinFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the already nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail at the check above.
    this.target = null;

    // Nulling these fields lets the fragment let go of its views when its view hierarchy is
    // destroyed while the fragment object itself lives on.
    target.recyclerViewUser = null;
    target.recyclerViewInfo = null;
    target.rule = null;
    target.title = null;
    target.seeRule = null;
    target.wait = null;
    target.topbar = null;
    target.speak = null;
    target.tvDistance = null;
    target.shareRoom = null;
    target.vsImage = null;
    target.setting = null;
    target.psd = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    seeRuleView.setOnClickListener(null);
    seeRuleView = null;
    waitView.setOnClickListener(null);
    waitView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
