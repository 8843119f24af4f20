/*
 * Binds the views of a PersonalLiveFrament layout to the fragment's fields and routes clicks on
 * the close and msg views to its single onClick(View), which has to tell them apart by view. The
 * caller supplies the fragment's root view, and every lookup is required, so a layout missing any
 * of these ids or holding the wrong view type fails during binding. unbind() clears every field
 * and both listeners and may run only once.
 */
package com.beltavex.archeryplus.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuParentView;
import com.anbetter.danmuku.DanMuView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.ui.gift.ClickLayout;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.RadioCheckButton;

public class PersonalLiveFrament_ViewBinding implements Unbinder {
  private PersonalLiveFrament target;

  private View view7f09026a;

  private View view7f0905c8;

  /**
   * Only a root-view constructor exists, so the caller must pass the fragment's inflated view.
   */
  public PersonalLiveFrament_ViewBinding(final PersonalLiveFrament target, View source) {
    this.target = target;

    View view;
    // Each description string ends up in the exception message when an id is missing or of the
    // wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.big = Utils.findRequiredViewAsType(source, R.id.big, "field 'big'", ImageView.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.click_layout, "field 'clickLayout'", ClickLayout.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", RelativeLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", LinearLayout.class);
    target.rbGift = Utils.findRequiredViewAsType(source, R.id.gift, "field 'rbGift'", RadioCheckButton.class);
    target.rbTheme = Utils.findRequiredViewAsType(source, R.id.theme, "field 'rbTheme'", RadioCheckButton.class);
    target.rbMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'rbMore'", RadioCheckButton.class);
    target.recyclerViewUser = Utils.findRequiredViewAsType(source, R.id.recycler_view_user, "field 'recyclerViewUser'", RecyclerView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.seeNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'seeNum'", TextView.class);
    target.danMuView = Utils.findRequiredViewAsType(source, R.id.danmaku_container_room, "field 'danMuView'", DanMuView.class);
    target.dpvBroadcast = Utils.findRequiredViewAsType(source, R.id.dpv_broadcast, "field 'dpvBroadcast'", DanMuParentView.class);
    // close is needed both as a field and as a click target, so it is found once, cast for the
    // field, and kept in view7f09026a so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view7f09026a = view;
    // The debouncing listener drops rapid repeat clicks, so close does not trigger onClick twice
    // for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.giftContent = Utils.findRequiredViewAsType(source, R.id.gift_content, "field 'giftContent'", LinearLayout.class);
    // msg has no field; it is found only to attach its click listener and is remembered in
    // view7f0905c8 for unbind.
    view = Utils.findRequiredView(source, R.id.msg, "method 'onClick'");
    view7f0905c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: a second unbind finds it null and throws.
    PersonalLiveFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.big = null;
    target.clickLayout = null;
    target.menuLayout = null;
    target.head = null;
    target.username = null;
    target.radioGroup = null;
    target.rbGift = null;
    target.rbTheme = null;
    target.rbMore = null;
    target.recyclerViewUser = null;
    target.topLayout = null;
    target.seeNum = null;
    target.danMuView = null;
    target.dpvBroadcast = null;
    target.close = null;
    target.viewPager = null;
    target.giftContent = null;

    // Detaching the listeners drops their captured reference to the fragment, so the views no
    // longer hold on to it.
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
    view7f0905c8.setOnClickListener(null);
    view7f0905c8 = null;
  }
}
