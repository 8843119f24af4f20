/*
 * The constructor looks up each required view under the given root and stores it on the activity.
 * It wires give_up and next to the activity's single onClick, where the clicked view tells them
 * apart. unbind reverses this: it drops the target reference first, nulls every bound field, then
 * detaches both listeners.
 */
package com.beltavex.archeryplus.ui.multy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Binds ReceiveScoreActivity's view fields by id and routes clicks on give_up and next to onClick.
 */
public class ReceiveScoreActivity_ViewBinding implements Unbinder {
  private ReceiveScoreActivity target;

  private View giveUpView;

  private View nextView;

  public ReceiveScoreActivity_ViewBinding(ReceiveScoreActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveScoreActivity_ViewBinding(final ReceiveScoreActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.username, "field 'userName'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.bowCategory = Utils.findRequiredViewAsType(source, R.id.bow_category, "field 'bowCategory'", TextView.class);
    target.roundInfo = Utils.findRequiredViewAsType(source, R.id.round_info, "field 'roundInfo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // give_up is looked up once as a plain View, so the same object is both cast into the giveUp
    // field and kept in giveUpView for detaching later.
    view = Utils.findRequiredView(source, R.id.give_up, "field 'giveUp' and method 'onClick'");
    target.giveUp = Utils.castView(view, R.id.give_up, "field 'giveUp'", TextView.class);
    giveUpView = view;
    // DebouncingOnClickListener filters a rapid repeated tap, then forwards the clicked view;
    // give_up and next share one handler on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    // speak is bound as a CheckBox, so a view of another type under R.id.speak fails the cast at
    // bind time.
    target.speak = Utils.findRequiredViewAsType(source, R.id.speak, "field 'speak'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ReceiveScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails fast at the check above.
    this.target = null;

    target.title = null;
    target.userName = null;
    target.distance = null;
    target.bowCategory = null;
    target.roundInfo = null;
    target.recyclerView = null;
    target.giveUp = null;
    target.next = null;
    target.tips = null;
    target.tvTime = null;
    target.speak = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    giveUpView.setOnClickListener(null);
    giveUpView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
