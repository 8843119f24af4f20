/*
 * Binds the quick-training screen's views into QuickTrainActivity and makes back the one clickable
 * view, calling the no-argument onClick. All lookups happen when the binding is built, from the
 * window's decor view unless another root is given, so the layout must be inflated first; unbind
 * clears every field and the listener and throws if run again.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.TargetView;

public class QuickTrainActivity_ViewBinding implements Unbinder {
  private QuickTrainActivity target;

  private View backView;

  public QuickTrainActivity_ViewBinding(QuickTrainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuickTrainActivity_ViewBinding(final QuickTrainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // One lookup serves both the field and the listener; the cast to ImageView throws if back is
    // some other view type.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick gets no view, as back is its only click source here.
        target.onClick();
      }
    });
    target.currentRound = Utils.findRequiredViewAsType(source, R.id.current_round, "field 'currentRound'", TextView.class);
    target.totalRound = Utils.findRequiredViewAsType(source, R.id.total_round, "field 'totalRound'", TextView.class);
    target.rbProfessional = Utils.findRequiredViewAsType(source, R.id.rb_professional, "field 'rbProfessional'", RadioButton.class);
    target.rbQuick = Utils.findRequiredViewAsType(source, R.id.rb_quick, "field 'rbQuick'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.targetView = Utils.findRequiredViewAsType(source, R.id.target_view, "field 'targetView'", TargetView.class);
    // The container field is filled from the id contaniner; field name and id differ, so a rename
    // of either must keep the two paired.
    target.container = Utils.findRequiredViewAsType(source, R.id.contaniner, "field 'container'", RelativeLayout.class);
    // Likewise, bowRecyclerView and scoreRecyclerView come from recycler_view_bow and
    // recycler_view_score.
    target.bowRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_bow, "field 'bowRecyclerView'", RecyclerView.class);
    target.scoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_score, "field 'scoreRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuickTrainActivity target = this.target;
    // target is the only flag for a live binding; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.currentRound = null;
    target.totalRound = null;
    target.rbProfessional = null;
    target.rbQuick = null;
    target.radioGroup = null;
    target.score = null;
    target.targetView = null;
    target.container = null;
    target.bowRecyclerView = null;
    target.scoreRecyclerView = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
