/*
 * Wires GymDetailActivity to its layout. Each required view is looked up by id in the source and
 * cast into the matching field. The tappable views get a debouncing listener that forwards the
 * tapped view to the activity's single onClick, which tells them apart by id. unbind clears every
 * field that bind set, so the activity holds no views after its layout is gone.
 */
package com.beltavex.archeryplus.ui.arrow_home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class GymDetailActivity$$ViewBinder<T extends GymDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The header image, address, phone, album, bound-users link and bind button all forward to the
    // same onClick, and each is also stored in a field.
    view = finder.findRequiredView(source, R.id.rlbg, "field 'rlbg' and method 'onClick'");
    target.rlbg = finder.castView(view, R.id.rlbg, "field 'rlbg'");
    // Each listener is a new anonymous instance capturing the final target; they differ only in
    // the view they are attached to.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // In onClick, gymadd leads to the map screen and gymtel to the dialer.
    view = finder.findRequiredView(source, R.id.gymadd, "field 'gymadd' and method 'onClick'");
    target.gymadd = finder.castView(view, R.id.gymadd, "field 'gymadd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gymtel, "field 'gymtel' and method 'onClick'");
    target.gymtel = finder.castView(view, R.id.gymtel, "field 'gymtel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only display data written by getArrowDetailSuccess and bindGymSuccess, so they
    // get no listener.
    view = finder.findRequiredView(source, R.id.worktime, "field 'worktime'");
    target.worktime = finder.castView(view, R.id.worktime, "field 'worktime'");
    view = finder.findRequiredView(source, R.id.establishtime, "field 'establishtime'");
    target.establishtime = finder.castView(view, R.id.establishtime, "field 'establishtime'");
    view = finder.findRequiredView(source, R.id.gymarea, "field 'gymarea'");
    target.gymarea = finder.castView(view, R.id.gymarea, "field 'gymarea'");
    view = finder.findRequiredView(source, R.id.gymScale, "field 'gymScale'");
    target.gymScale = finder.castView(view, R.id.gymScale, "field 'gymScale'");
    view = finder.findRequiredView(source, R.id.gymIntroduce, "field 'gymIntroduce'");
    target.gymIntroduce = finder.castView(view, R.id.gymIntroduce, "field 'gymIntroduce'");
    view = finder.findRequiredView(source, R.id.album, "field 'album' and method 'onClick'");
    target.album = finder.castView(view, R.id.album, "field 'album'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gymicon, "field 'gymicon'");
    target.gymicon = finder.castView(view, R.id.gymicon, "field 'gymicon'");
    view = finder.findRequiredView(source, R.id.gymname1, "field 'gymname1'");
    target.gymname1 = finder.castView(view, R.id.gymname1, "field 'gymname1'");
    view = finder.findRequiredView(source, R.id.bindnum, "field 'bindnum'");
    target.bindnum = finder.castView(view, R.id.bindnum, "field 'bindnum'");
    view = finder.findRequiredView(source, R.id.seebinded, "field 'seebinded' and method 'onClick'");
    target.seebinded = finder.castView(view, R.id.seebinded, "field 'seebinded'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bindgym, "field 'bindgym' and method 'onClick'");
    target.bindgym = finder.castView(view, R.id.bindgym, "field 'bindgym'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is bound for its click alone, with no field, which is why unbind has no
    // entry for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all fourteen fields from bind in the same order; a field added to bind needs a matching
   * line here.
   */
  @Override
  public void unbind(T target) {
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
  }
}
