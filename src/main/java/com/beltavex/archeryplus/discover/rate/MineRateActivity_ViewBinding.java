/*
 * Wires a MineRateActivity to the views of its layout and detaches it again. The constructor looks
 * up each required view by id under a source view and stores it in a field of the activity. It
 * also routes clicks on the back and history views to the activity's single onViewClicked handler,
 * which must tell them apart by view id. unbind clears those fields and listeners and works once
 * per binding; a second call throws.
 */
package com.beltavex.archeryplus.discover.rate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class MineRateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private MineRateActivity target;

    /**
     * Kept only so unbind can remove the listener it attached to the back view.
     */
    private View view7f09014c;
    private View view7f090435;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the whole
     * activity window; the views must already be in that hierarchy or the required lookups below
     * throw.
     */
    public MineRateActivity_ViewBinding(MineRateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineRateActivity_ViewBinding(final MineRateActivity target, View source) {
        this.target = target;

        View view;
        // Throws if no view with this id exists under source; the text names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f09014c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
        target.ratingGame = Utils.findRequiredViewAsType(source, R.id.rating_game, "field 'ratingGame'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.rbTen = Utils.findRequiredViewAsType(source, R.id.rb_ten, "field 'rbTen'", RadioButton.class);
        target.rbEight = Utils.findRequiredViewAsType(source, R.id.rb_eight, "field 'rbEight'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        // Only the click handler is bound here; no field of the activity holds this view.
        view = Utils.findRequiredView(source, R.id.history, "method 'onViewClicked'");
        view7f090435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineRateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeated call fail at the null check above.
        this.target = null;

        target.back = null;
        target.content = null;
        target.root = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.ratingGame = null;
        target.date = null;
        target.rbTen = null;
        target.rbEight = null;
        target.radioGroup = null;

        // The anonymous listeners capture target, so removing them stops these views from keeping
        // the activity reachable.
        view7f09014c.setOnClickListener(null);
        view7f09014c = null;
        view7f090435.setOnClickListener(null);
        view7f090435 = null;
    }
}
