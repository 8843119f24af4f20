/*
 * Wires a SetMedalShowActivity to the views of its layout and detaches it again. Six display views
 * are looked up by id and stored as fields. The setShow and close views get click listeners that
 * both call the activity's onViewClicked, which switches on the view id. unbind nulls the fields,
 * removes both listeners and throws if called a second time.
 */
package com.beltavex.archeryplus.discover.rate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class SetMedalShowActivity_ViewBinding implements Unbinder {
    private SetMedalShowActivity target;

    /**
     * Held only so unbind can detach the listener set on the setShow view.
     */
    private View view7f0908bf;
    private View view7f09026a;

    public SetMedalShowActivity_ViewBinding(SetMedalShowActivity target) {
        // Searches the whole window from its decor view, so the layout must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public SetMedalShowActivity_ViewBinding(final SetMedalShowActivity target, View source) {
        this.target = target;

        View view;
        target.medalView = Utils.findRequiredViewAsType(source, R.id.medalView, "field 'medalView'", ImageView.class);
        target.gradeView = Utils.findRequiredViewAsType(source, R.id.grade, "field 'gradeView'", ImageView.class);
        target.rankView = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rankView'", TextView.class);
        target.descripitionView = Utils.findRequiredViewAsType(source, R.id.descripition, "field 'descripitionView'", TextView.class);
        target.gettimeView = Utils.findRequiredViewAsType(source, R.id.gettime, "field 'gettimeView'", TextView.class);
        target.getnumberView = Utils.findRequiredViewAsType(source, R.id.getnumber, "field 'getnumberView'", TextView.class);
        // setShow is both a field and a click target, so it is found once, cast to TextView for
        // the field and also kept for listener removal.
        view = Utils.findRequiredView(source, R.id.setShow, "field 'setShowView' and method 'onViewClicked'");
        target.setShowView = Utils.castView(view, R.id.setShow, "field 'setShowView'", TextView.class);
        view7f0908bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // close has no field in the activity; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        view7f09026a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetMedalShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later call fail at the null check above.
        this.target = null;

        target.medalView = null;
        target.gradeView = null;
        target.rankView = null;
        target.descripitionView = null;
        target.gettimeView = null;
        target.getnumberView = null;
        target.setShowView = null;

        // The listeners hold the final target reference, so detaching them releases the activity
        // from these views.
        view7f0908bf.setOnClickListener(null);
        view7f0908bf = null;
        view7f09026a.setOnClickListener(null);
        view7f09026a = null;
    }
}
