/*
 * Binds the views of ProfessionTrainActivity into its fields and routes taps on the back view to
 * its no-argument onClick. The constructor does all lookups at once, so the layout must already be
 * set on the activity; unbind undoes them, nulling every bound field and detaching the one
 * listener, and it may run only once per binding.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.view.View;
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

public class ProfessionTrainActivity_ViewBinding implements Unbinder {
  private ProfessionTrainActivity target;

  private View backView;

  /**
   * Uses the window's decor view as the search root, which only works after setContentView has
   * inflated the layout.
   */
  public ProfessionTrainActivity_ViewBinding(ProfessionTrainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfessionTrainActivity_ViewBinding(final ProfessionTrainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field in its message, if the id is
    // absent or the view is of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rbProfessional = Utils.findRequiredViewAsType(source, R.id.rb_professional, "field 'rbProfessional'", RadioButton.class);
    target.rbQuick = Utils.findRequiredViewAsType(source, R.id.rb_quick, "field 'rbQuick'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.targetView = Utils.findRequiredViewAsType(source, R.id.target_view, "field 'targetView'", TargetView.class);
    target.recyclerViewScore = Utils.findRequiredViewAsType(source, R.id.recycler_view_score, "field 'recyclerViewScore'", RecyclerView.class);
    target.recyclerViewBow = Utils.findRequiredViewAsType(source, R.id.recycler_view_bow, "field 'recyclerViewBow'", RecyclerView.class);
    target.contaniner = Utils.findRequiredViewAsType(source, R.id.contaniner, "field 'contaniner'", RelativeLayout.class);
    // The back view gets no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // Kept only so unbind can detach the listener later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfessionTrainActivity target = this.target;
    // target doubles as the bound flag: it is cleared before anything else, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rbProfessional = null;
    target.rbQuick = null;
    target.radioGroup = null;
    target.targetView = null;
    target.recyclerViewScore = null;
    target.recyclerViewBow = null;
    target.contaniner = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
