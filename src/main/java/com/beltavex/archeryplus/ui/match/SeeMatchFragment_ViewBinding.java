/*
 * The constructor finds each view in the source root, casts it and stores it in a SeeMatchFragment
 * field. Each clickable view gets a DebouncingOnClickListener that passes the clicked view to
 * target.onClick. The clickable views are also kept in fields here, because close, share, score,
 * talk and report have no field on the fragment. unbind uses these fields to remove the listeners.
 * unbind clears everything in reverse, and calling it a second time throws.
 */
package com.beltavex.archeryplus.ui.match;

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
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;

/**
 * Binds SeeMatchFragment's view fields by id and routes clicks on head, focus, send, check_danmu,
 * close, share, score, talk and report to onClick.
 */
public class SeeMatchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind uses that null to throw.
   */
  private SeeMatchFragment target;

  /**
   * This field and the ones below keep each clicked view so unbind can detach its listener.
   */
  private View headView;

  private View focusView;

  private View sendView;

  private View checkDanmuView;

  private View closeView;

  private View shareView;

  private View scoreView;

  private View talkView;

  private View reportView;

  /**
   * source must contain every id used below; ButterKnife's required lookups throw if an id is
   * missing, and the description string names the field or method in that error.
   */
  public SeeMatchFragment_ViewBinding(final SeeMatchFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    // castView checks the type; for example, the head view must be a CircleImageView or binding
    // fails.
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    headView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while a previous click is
    // still pending, which drops rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners forward to the same onClick, so the fragment must tell them apart by
        // the view's id.
        target.onClick(p0);
      }
    });
    // A view with no click handler is found and cast in one call, with no listener and no extra
    // view field.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.focus, "field 'focus' and method 'onClick'");
    target.focus = Utils.castView(view, R.id.focus, "field 'focus'", TextView.class);
    focusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.recyclerViewUser = Utils.findRequiredViewAsType(source, R.id.recycler_view_user, "field 'recyclerViewUser'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", FrameLayout.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", RelativeLayout.class);
    target.sentiment = Utils.findRequiredViewAsType(source, R.id.sentiment, "field 'sentiment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_danmu, "field 'checkDanmu' and method 'onClick'");
    target.checkDanmu = Utils.castView(view, R.id.check_danmu, "field 'checkDanmu'", ImageView.class);
    checkDanmuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.danMuView = Utils.findRequiredViewAsType(source, R.id.danmaku_container_room, "field 'danMuView'", DanMuView.class);
    // close is only wired for clicks; the fragment has no field for it, so only closeView keeps
    // it.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score, "method 'onClick'");
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.talk, "method 'onClick'");
    talkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "method 'onClick'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeeMatchFragment target = this.target;
    // The target is read into a local before the field is cleared, so the nulling below still has
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views after unbind.
    target.head = null;
    target.etInput = null;
    target.focus = null;
    target.username = null;
    target.level = null;
    target.recyclerViewUser = null;
    target.recyclerView = null;
    target.send = null;
    target.topLayout = null;
    target.menuLayout = null;
    target.bottomLayout = null;
    target.inputLayout = null;
    target.sentiment = null;
    target.checkDanmu = null;
    target.danMuView = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    headView.setOnClickListener(null);
    // The view references are dropped as well as the listeners.
    headView = null;
    focusView.setOnClickListener(null);
    focusView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    checkDanmuView.setOnClickListener(null);
    checkDanmuView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    talkView.setOnClickListener(null);
    talkView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
