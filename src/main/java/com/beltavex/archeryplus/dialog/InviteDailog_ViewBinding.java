/*
 * Binds the invite dialog's views into its fields and sends clicks on the owner head, refuse and
 * accept views to the dialog's onViewClicked. The constructor looks up each view by id under a
 * root view, checks its type, and stores it on the target dialog. unbind undoes this once: it
 * clears the fields, detaches the three listeners and drops its own view references.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;

public class InviteDailog_ViewBinding implements Unbinder {
  /**
   * Dialog that receives the bound views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private InviteDailog target;

  /**
   * The owner head view, kept only so unbind can remove its click listener.
   */
  private View view7f090641;

  /**
   * The refuse view, kept only so unbind can remove its click listener.
   */
  private View view7f09080f;

  /**
   * The accept view, kept only so unbind can remove its click listener.
   */
  private View view7f090054;

  public InviteDailog_ViewBinding(InviteDailog target) {
    // Uses the dialog window's decor view as the lookup root, so every required id must already be
    // present in the dialog's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InviteDailog_ViewBinding(final InviteDailog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing; castView then
    // throws if the view is not a CircleImageView.
    view = Utils.findRequiredView(source, R.id.owner_head, "field 'ownerHead' and method 'onViewClicked'");
    target.ownerHead = Utils.castView(view, R.id.owner_head, "field 'ownerHead'", CircleImageView.class);
    view7f090641 = view;
    // The debouncing listener drops a repeat click that arrives before its pending re-enable has
    // run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.bowCategory = Utils.findRequiredViewAsType(source, R.id.bow_category, "field 'bowCategory'", TextView.class);
    target.mode = Utils.findRequiredViewAsType(source, R.id.mode, "field 'mode'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.roundInfo = Utils.findRequiredViewAsType(source, R.id.round_info, "field 'roundInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refuse, "field 'refuse' and method 'onViewClicked'");
    target.refuse = Utils.castView(view, R.id.refuse, "field 'refuse'", TextView.class);
    view7f09080f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept, "field 'accept' and method 'onViewClicked'");
    target.accept = Utils.castView(view, R.id.accept, "field 'accept'", TextView.class);
    view7f090054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InviteDailog target = this.target;
    // Clearing this.target before the fields means any later unbind call fails here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ownerHead = null;
    target.sex = null;
    target.userName = null;
    target.level = null;
    target.bowCategory = null;
    target.mode = null;
    target.distance = null;
    target.roundInfo = null;
    target.refuse = null;
    target.accept = null;

    // Each anonymous listener holds a reference to the dialog, so removing the listeners stops the
    // views from keeping the dialog reachable.
    view7f090641.setOnClickListener(null);
    view7f090641 = null;
    view7f09080f.setOnClickListener(null);
    view7f09080f = null;
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
  }
}
