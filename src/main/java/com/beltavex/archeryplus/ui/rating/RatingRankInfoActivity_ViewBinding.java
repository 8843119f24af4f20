/*
 * Connects `RatingRankInfoActivity`'s view fields to views in a layout through ButterKnife's
 * `Unbinder`. The constructor looks up each id under `source`, type-checks it and stores it in the
 * target. It also attaches debounced click listeners on `back` and `change_bow` that both call
 * `onViewClicked`. unbind undoes all of this once, and a second call throws.
 */
package com.beltavex.archeryplus.ui.rating;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Binds RatingRankInfoActivity's view fields by id and routes clicks on back and change_bow to
 * onViewClicked.
 */
public class RatingRankInfoActivity_ViewBinding implements Unbinder {
  private RatingRankInfoActivity target;

  private View backView;

  private View changeBowView;

  public RatingRankInfoActivity_ViewBinding(RatingRankInfoActivity target) {
    // Using the window's decor view as root means the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RatingRankInfoActivity_ViewBinding(final RatingRankInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView fails if the view found under `back` is not an `ImageView`.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The view is kept so that unbind can detach its listener later.
    backView = view;
    // ButterKnife's `DebouncingOnClickListener` drops a click that arrives before the previous
    // debounced click has been released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvBow = Utils.findRequiredViewAsType(source, R.id.tv_bow, "field 'tvBow'", TextView.class);
    target.bowScore = Utils.findRequiredViewAsType(source, R.id.bow_score, "field 'bowScore'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.rbEight = Utils.findRequiredViewAsType(source, R.id.rb_eight, "field 'rbEight'", RadioButton.class);
    target.rbTen = Utils.findRequiredViewAsType(source, R.id.rb_ten, "field 'rbTen'", RadioButton.class);
    // `change_bow` is bound only for its click, not stored in a field, so only `changeBowView`
    // keeps hold of it.
    view = Utils.findRequiredView(source, R.id.change_bow, "method 'onViewClicked'");
    changeBowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RatingRankInfoActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind fails loudly instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled after `this.target` is cleared, using the local copy taken above.
    target.back = null;
    target.title = null;
    target.tvBow = null;
    target.bowScore = null;
    target.recyclerView = null;
    target.radioGroup = null;
    target.rbEight = null;
    target.rbTen = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    backView.setOnClickListener(null);
    backView = null;
    changeBowView.setOnClickListener(null);
    changeBowView = null;
  }
}
