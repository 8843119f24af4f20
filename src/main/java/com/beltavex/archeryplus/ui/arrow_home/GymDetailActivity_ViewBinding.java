/*
 * Wires GymDetailActivity's detail screen: fourteen view fields are filled by id. Seven views
 * (rlbg, gymadd, gymtel, album, seebinded, bindgym and back) all forward clicks to one onClick
 * method, passing the clicked view. For each clickable view the binding keeps its own reference,
 * so unbind can detach the listener after the activity's fields are nulled. The constructor needs
 * every id present, and unbind runs once.
 */
package com.beltavex.archeryplus.ui.arrow_home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class GymDetailActivity_ViewBinding implements Unbinder {
  private GymDetailActivity target;

  /**
   * One saved reference per clicked view, matching the listeners set in the constructor; for back
   * this is the only reference, since the activity has no field for it.
   */
  private View rlbgView;

  private View gymaddView;

  private View gymtelView;

  private View albumView;

  private View seebindedView;

  private View bindgymView;

  private View backView;

  public GymDetailActivity_ViewBinding(GymDetailActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // overload runs.
    this(target, target.getWindow().getDecorView());
  }

  public GymDetailActivity_ViewBinding(final GymDetailActivity target, View source) {
    this.target = target;

    View view;
    // The same steps repeat for every view that is both a field and a click target: find it once,
    // cast it for the field, keep the raw view, then attach a debouncing listener. That listener
    // drops a repeat click that arrives before its posted re-enable runs on the main thread.
    view = Utils.findRequiredView(source, R.id.rlbg, "field 'rlbg' and method 'onClick'");
    target.rlbg = Utils.castView(view, R.id.rlbg, "field 'rlbg'", ImageView.class);
    rlbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // gymadd and gymtel share onClick with rlbg; the clicked view passed as p0 is the only thing
    // that separates these calls.
    view = Utils.findRequiredView(source, R.id.gymadd, "field 'gymadd' and method 'onClick'");
    target.gymadd = Utils.castView(view, R.id.gymadd, "field 'gymadd'", TextView.class);
    gymaddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gymtel, "field 'gymtel' and method 'onClick'");
    target.gymtel = Utils.castView(view, R.id.gymtel, "field 'gymtel'", TextView.class);
    gymtelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five text fields are display-only: typed lookups with no listener and no saved view
    // reference.
    target.worktime = Utils.findRequiredViewAsType(source, R.id.worktime, "field 'worktime'", TextView.class);
    target.establishtime = Utils.findRequiredViewAsType(source, R.id.establishtime, "field 'establishtime'", TextView.class);
    target.gymarea = Utils.findRequiredViewAsType(source, R.id.gymarea, "field 'gymarea'", TextView.class);
    target.gymScale = Utils.findRequiredViewAsType(source, R.id.gymScale, "field 'gymScale'", TextView.class);
    target.gymIntroduce = Utils.findRequiredViewAsType(source, R.id.gymIntroduce, "field 'gymIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.album, "field 'album' and method 'onClick'");
    target.album = Utils.castView(view, R.id.album, "field 'album'", TextView.class);
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gymicon = Utils.findRequiredViewAsType(source, R.id.gymicon, "field 'gymicon'", ImageView.class);
    target.gymname1 = Utils.findRequiredViewAsType(source, R.id.gymname1, "field 'gymname1'", TextView.class);
    target.bindnum = Utils.findRequiredViewAsType(source, R.id.bindnum, "field 'bindnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seebinded, "field 'seebinded' and method 'onClick'");
    target.seebinded = Utils.castView(view, R.id.seebinded, "field 'seebinded'", TextView.class);
    seebindedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindgym, "field 'bindgym' and method 'onClick'");
    target.bindgym = Utils.castView(view, R.id.bindgym, "field 'bindgym'", TextView.class);
    bindgymView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field in the activity, only a click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GymDetailActivity target = this.target;
    // target doubles as the bound flag: non-null means bound, so a repeat call throws here before
    // any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity keeps no view references from this binding, and its code sees
    // null in every one of these fields.
    target.rlbg = null;
    target.gymadd = null;
    target.gymtel = null;
    target.worktime = null;
    target.establishtime = null;
    target.gymarea = null;
    target.gymScale = null;
    target.gymIntroduce = null;
    target.album = null;
    target.gymicon = null;
    target.gymname1 = null;
    target.bindnum = null;
    target.seebinded = null;
    target.bindgym = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    rlbgView.setOnClickListener(null);
    rlbgView = null;
    gymaddView.setOnClickListener(null);
    gymaddView = null;
    gymtelView.setOnClickListener(null);
    gymtelView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    seebindedView.setOnClickListener(null);
    seebindedView = null;
    bindgymView.setOnClickListener(null);
    bindgymView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
