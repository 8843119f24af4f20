/*
 * Looks up a fragment's pager, type selector, start button and record counter in a root view, and
 * sends clicks on two buttons to one handler on the fragment. The clicked views are also kept in
 * this class, so unbind can take their listeners off after it clears the fragment's fields. unbind
 * may run only once.
 */
package com.beltavex.archeryplus.fragment.battle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.TypeView;

public class PkFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private PkFragment target;

  private View battleGoView;

  private View battleRecordView;

  public PkFragment_ViewBinding(final PkFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'typeView'", TypeView.class);
    // battle_go is bound both as a field and as a click target. battle_record only gets a
    // listener and no field.
    view = Utils.findRequiredView(source, R.id.battle_go, "field 'battleGo' and method 'onViewClicked'");
    target.battleGo = Utils.castView(view, R.id.battle_go, "field 'battleGo'", ImageView.class);
    battleGoView = view;
    // Both buttons call the same onViewClicked and pass the clicked view, so the fragment can tell
    // battle_go from battle_record only by that argument. The debouncing wrapper ignores further
    // clicks until the main thread has handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recordCount = Utils.findRequiredViewAsType(source, R.id.record_count, "field 'recordCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.battle_record, "method 'onViewClicked'");
    battleRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call throws above and touches no view
    // again.
    this.target = null;

    target.viewPager = null;
    target.typeView = null;
    target.battleGo = null;
    target.recordCount = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    battleGoView.setOnClickListener(null);
    battleGoView = null;
    battleRecordView.setOnClickListener(null);
    battleRecordView = null;
  }
}
