/*
 * Binds the views of a SeeLiveFragment's layout to that fragment's fields and sends clicks on
 * seven views to its single onClick method. The constructor finds each view by id under source,
 * casts it to the field's type and stores it on the target. Views that take clicks are also kept
 * in private fields, so unbind can remove their listeners later. unbind clears every field it set
 * and every listener it attached. It works once only, because it nulls the target reference first.
 */
package com.beltavex.archeryplus.ui.live.see;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuView;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.ui.gift.ClickLayout;
import com.beltavex.archeryplus.widget.CircleImageView;
import com.beltavex.archeryplus.widget.DragLayout;

public class SeeLiveFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs and is null afterwards, which is how a second unbind call
   * is detected.
   */
  private SeeLiveFragment target;

  /**
   * This and the six bound…View fields below keep each view that got a click listener, so unbind
   * can remove that listener even for views the fragment has no field for.
   */
  private View boundSendView;

  private View boundHeadView;

  private View boundFocusView;

  private View boundCloseView;

  private View boundTalkView;

  private View boundGiftView;

  private View boundShareView;

  /**
   * source is the root of the inflated layout. Each required lookup throws if its id is absent or
   * the view has the wrong type, so the layout must contain every id used here.
   */
  public SeeLiveFragment_ViewBinding(final SeeLiveFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewUser = Utils.findRequiredViewAsType(source, R.id.recycler_view_user, "field 'recyclerViewUser'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // The view is looked up once and then cast, because the same object is needed both for the
    // fragment's field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    boundSendView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables. Every
    // listener in this constructor calls the same target.onClick, which must tell the views apart
    // by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dragLayout = Utils.findRequiredViewAsType(source, R.id.drag_layout, "field 'dragLayout'", DragLayout.class);
    target.big = Utils.findRequiredViewAsType(source, R.id.big, "field 'big'", ImageView.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.click_layout, "field 'clickLayout'", ClickLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", RelativeLayout.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", FrameLayout.class);
    target.danMuView = Utils.findRequiredViewAsType(source, R.id.danmaku_container_room, "field 'danMuView'", DanMuView.class);
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    boundHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.focus, "field 'focus' and method 'onClick'");
    target.focus = Utils.castView(view, R.id.focus, "field 'focus'", TextView.class);
    boundFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dragVideoView = Utils.findRequiredViewAsType(source, R.id.dragVideoView, "field 'dragVideoView'", PLVideoTextureView.class);
    target.sentiment = Utils.findRequiredViewAsType(source, R.id.sentiment, "field 'sentiment'", TextView.class);
    target.giftContent = Utils.findRequiredViewAsType(source, R.id.gift_content, "field 'giftContent'", LinearLayout.class);
    // close, talk, gift and share get only a click listener and no fragment field, so these
    // private fields are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    boundCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.talk, "method 'onClick'");
    boundTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift, "method 'onClick'");
    boundGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    boundShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so a repeated
    // call fails on the null check instead of running again.
    SeeLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be released while the fragment
    // object itself still exists.
    target.recyclerView = null;
    target.recyclerViewUser = null;
    target.etInput = null;
    target.send = null;
    target.dragLayout = null;
    target.big = null;
    target.clickLayout = null;
    target.topLayout = null;
    target.menuLayout = null;
    target.inputLayout = null;
    target.bottomLayout = null;
    target.danMuView = null;
    target.head = null;
    target.username = null;
    target.level = null;
    target.focus = null;
    target.dragVideoView = null;
    target.sentiment = null;
    target.giftContent = null;

    // Removing the listeners drops each view's reference to the anonymous listener, and through it
    // to the fragment.
    boundSendView.setOnClickListener(null);
    boundSendView = null;
    boundHeadView.setOnClickListener(null);
    boundHeadView = null;
    boundFocusView.setOnClickListener(null);
    boundFocusView = null;
    boundCloseView.setOnClickListener(null);
    boundCloseView = null;
    boundTalkView.setOnClickListener(null);
    boundTalkView = null;
    boundGiftView.setOnClickListener(null);
    boundGiftView = null;
    boundShareView.setOnClickListener(null);
    boundShareView = null;
  }
}
