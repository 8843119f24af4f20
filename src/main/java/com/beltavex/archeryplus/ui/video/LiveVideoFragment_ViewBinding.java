/*
 * Wires a LiveVideoFragment to the views of an inflated layout. The constructor finds each
 * required view by id, casts it to the field's type and stores it on the fragment. It also
 * attaches debounced click listeners that pass the clicked view to the fragment's onClick. Five
 * clickable views are kept in private fields so unbind can detach their listeners later. The
 * constructor must run before the fragment touches those fields. unbind may run only once, and it
 * nulls every bound field and listener so the fragment no longer holds the views.
 */
package com.beltavex.archeryplus.ui.video;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuParentView;
import com.anbetter.danmuku.DanMuView;
import com.ksyun.media.player.KSYTextureView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;

public class LiveVideoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private LiveVideoFragment target;

  /**
   * Holds the score view so unbind can remove its click listener; the view fields below do the
   * same for share, owner head, report and close, in that order.
   */
  private View view7f090881;

  private View view7f0908ca;

  private View view7f090641;

  private View view7f09081a;

  private View view7f09026a;

  public LiveVideoFragment_ViewBinding(final LiveVideoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // requested class; the quoted string names the field in that error.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'mPlay'", CheckBox.class);
    // A view that is both a field and a click target is fetched once, then cast, cached and given
    // a listener, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.score, "field 'score' and method 'onClick'");
    target.score = Utils.castView(view, R.id.score, "field 'score'", ImageView.class);
    view7f090881 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the current one
    // has been handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners go to the same onClick, which tells them apart by the view id.
        target.onClick(p0);
      }
    });
    target.mMediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mMediaController'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'onClick'");
    target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", ImageView.class);
    view7f0908ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", KSYTextureView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.owner_head, "field 'ownerHead' and method 'onClick'");
    target.ownerHead = Utils.castView(view, R.id.owner_head, "field 'ownerHead'", CircleImageView.class);
    view7f090641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
    target.recyclerViewUser = Utils.findRequiredViewAsType(source, R.id.recycler_view_user, "field 'recyclerViewUser'", RecyclerView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.danMuView = Utils.findRequiredViewAsType(source, R.id.danmaku_container_room, "field 'danMuView'", DanMuView.class);
    target.dpvBroadcast = Utils.findRequiredViewAsType(source, R.id.dpv_broadcast, "field 'dpvBroadcast'", DanMuParentView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    // report and close have no field on the fragment; only their listener is bound, and the view
    // is cached just so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.report, "method 'onClick'");
    view7f09081a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveVideoFragment target = this.target;
    // A second unbind fails fast here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy.
    target.mProgress = null;
    target.mSeekBar = null;
    target.mTotal = null;
    target.mPlay = null;
    target.score = null;
    target.mMediaController = null;
    target.mShare = null;
    target.videoPlayer = null;
    target.progressBar = null;
    target.ownerHead = null;
    target.ownerName = null;
    target.recyclerViewUser = null;
    target.topLayout = null;
    target.danMuView = null;
    target.dpvBroadcast = null;
    target.recyclerView = null;
    target.layout = null;

    // Listeners are removed before the cached views are dropped, because each anonymous listener
    // holds the target and would keep it reachable from the view.
    view7f090881.setOnClickListener(null);
    view7f090881 = null;
    view7f0908ca.setOnClickListener(null);
    view7f0908ca = null;
    view7f090641.setOnClickListener(null);
    view7f090641 = null;
    view7f09081a.setOnClickListener(null);
    view7f09081a = null;
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
  }
}
