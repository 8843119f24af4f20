/*
 * Looks up the views of the battle history screen under a root view, stores them in the activity's
 * fields and routes clicks on the back, see-rule and video views to onViewClicked. Back and
 * see-rule are both a field and a click target; video is a click target only. Unbind clears every
 * field and listener and may run only once.
 */
package com.beltavex.archeryplus.ui.data.battle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class BattleHistoryUserActivity_ViewBinding implements Unbinder {
  private BattleHistoryUserActivity target;

  private View view2131296588;

  private View view2131298476;

  private View view2131299127;

  public BattleHistoryUserActivity_ViewBinding(BattleHistoryUserActivity target) {
    // Without an explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BattleHistoryUserActivity_ViewBinding(final BattleHistoryUserActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws, naming the field and method, when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is stored.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view2131296588 = view;
    // The debouncing listener ignores further clicks on any view it guards until a task posted to
    // the main thread re-enables them, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topbar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topbar'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.see_rule, "field 'seeRule' and method 'onViewClicked'");
    target.seeRule = Utils.castView(view, R.id.see_rule, "field 'seeRule'", TextView.class);
    view2131298476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.recyclerViewInfo = Utils.findRequiredViewAsType(source, R.id.recycler_view_info, "field 'recyclerViewInfo'", RecyclerView.class);
    target.psd = Utils.findRequiredViewAsType(source, R.id.psd, "field 'psd'", TextView.class);
    target.recyclerViewUser = Utils.findRequiredViewAsType(source, R.id.recycler_view_user, "field 'recyclerViewUser'", RecyclerView.class);
    target.vsImg = Utils.findRequiredViewAsType(source, R.id.vs_img, "field 'vsImg'", ImageView.class);
    // video has no field in the activity, so only its view reference is kept, for removing the
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.video, "method 'onViewClicked'");
    view2131299127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BattleHistoryUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.topbar = null;
    target.title = null;
    target.rule = null;
    target.seeRule = null;
    target.tvDistance = null;
    target.recyclerViewInfo = null;
    target.psd = null;
    target.recyclerViewUser = null;
    target.vsImg = null;

    // Listeners are removed so the views stop holding the cleared activity through their click
    // callbacks.
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131298476.setOnClickListener(null);
    view2131298476 = null;
    view2131299127.setOnClickListener(null);
    view2131299127 = null;
  }
}
