/*
 * Binds SelectBowActivity's views by id and routes clicks on the back and confirm views to its
 * onViewClicked through debouncing listeners. unbind clears those fields and listeners, and a
 * second unbind throws.
 */
package com.beltavex.archeryplus.ui.battle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class SelectBowActivity_ViewBinding implements Unbinder {
  private SelectBowActivity target;

  private View backClickView;

  private View confirmClickView;

  public SelectBowActivity_ViewBinding(SelectBowActivity target) {
    // Without an explicit root, the activity's decor view is searched, so this constructor should
    // run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectBowActivity_ViewBinding(final SelectBowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops rapid repeat taps, so one confirm tap cannot launch the next
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing view or one of the wrong type throws, and the description string names the field
    // involved.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgBow = Utils.findRequiredViewAsType(source, R.id.img_bow, "field 'imgBow'", ImageView.class);
    target.bow = Utils.findRequiredViewAsType(source, R.id.bow, "field 'bow'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectBowActivity target = this.target;
    // Nulling target first makes any later unbind call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.title = null;
    target.imgBow = null;
    target.bow = null;
    target.tips = null;
    target.confirm = null;

    // The click views are kept in fields so their listeners can be removed here.
    backClickView.setOnClickListener(null);
    backClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
