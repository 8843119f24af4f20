/*
 * Binds ArenaEndActivity's layout views into its fields and routes clicks on discard, next and
 * game_rule to onViewClicked. The constructor looks up each view under the given root and also
 * keeps the three clickable ones in private fields. unbind clears the activity's fields and
 * detaches those listeners. Binding must finish before the activity uses the fields, and unbind
 * may run only once.
 */
package com.beltavex.archeryplus.ui.arena;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class ArenaEndActivity_ViewBinding implements Unbinder {
  private ArenaEndActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View view7f090300;

  private View view7f090602;

  private View view7f0903d4;

  public ArenaEndActivity_ViewBinding(ArenaEndActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ArenaEndActivity_ViewBinding(final ArenaEndActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, naming the field and the
    // method in its message.
    view = Utils.findRequiredView(source, R.id.discard, "field 'discard' and method 'onViewClicked'");
    target.discard = Utils.castView(view, R.id.discard, "field 'discard'", TextView.class);
    view7f090300 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view7f090602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", TextView.class);
    target.mode = Utils.findRequiredViewAsType(source, R.id.mode, "field 'mode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_rule, "field 'gameRule' and method 'onViewClicked'");
    target.gameRule = Utils.castView(view, R.id.game_rule, "field 'gameRule'", TextView.class);
    view7f0903d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
  }

  @Override
  public void unbind() {
    ArenaEndActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discard = null;
    target.recyclerView = null;
    target.next = null;
    target.img = null;
    target.place = null;
    target.mode = null;
    target.gameRule = null;
    target.rule = null;

    // Detaching the listeners drops their references to the activity.
    view7f090300.setOnClickListener(null);
    view7f090300 = null;
    view7f090602.setOnClickListener(null);
    view7f090602 = null;
    view7f0903d4.setOnClickListener(null);
    view7f0903d4 = null;
  }
}
