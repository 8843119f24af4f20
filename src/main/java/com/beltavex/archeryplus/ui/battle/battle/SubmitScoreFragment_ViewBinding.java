/*
 * Connects SubmitScoreFragment to its inflated layout, including its speak check box. The
 * constructor finds each required view by id and assigns it to the fragment's field, and sends
 * back-view clicks to the fragment's onClick. unbind nulls the fields and removes the listener,
 * and after that the fragment's view fields are null.
 */
package com.beltavex.archeryplus.ui.battle.battle;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.AppCompatCheckBox;
import com.beltavex.archeryplus.widget.KeyBorderView;

public class SubmitScoreFragment_ViewBinding implements Unbinder {
  private SubmitScoreFragment target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View backView;

  public SubmitScoreFragment_ViewBinding(final SubmitScoreFragment target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topbar'", RelativeLayout.class);
    // Throws if the speak id is absent or is not this check box type; the same holds for every
    // required lookup here.
    target.speak = Utils.findRequiredViewAsType(source, R.id.speak, "field 'speak'", AppCompatCheckBox.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.scoreRecycler = Utils.findRequiredViewAsType(source, R.id.score_keybord, "field 'scoreRecycler'", KeyBorderView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Taps arriving before the previous one is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitScoreFragment target = this.target;
    // Calling unbind twice throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.speak = null;
    target.title = null;
    target.score = null;
    target.tvTime = null;
    target.recyclerView = null;
    target.scoreRecycler = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
