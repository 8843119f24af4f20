/*
 * Binds MatchReportDialog's radio buttons, radio group, other label and text box to views in a
 * root view. It also wires the cancel and confirm views both as fields and as click sources for
 * onViewClicked, each through a debouncing listener. Any missing view or wrong type makes the
 * lookup throw while binding. unbind nulls all seven fields and detaches both listeners, and a
 * second call throws.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class MatchReportDialog_ViewBinding implements Unbinder {

    private MatchReportDialog target;

    /**
     * These keep the cancel and confirm views so unbind can remove their listeners after the
     * dialog's fields are nulled.
     */
    private View view7f090214;

    private View view7f09028a;

    public MatchReportDialog_ViewBinding(MatchReportDialog target) {
        // Searches the window's decor view, so the dialog's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MatchReportDialog_ViewBinding(final MatchReportDialog target, View source) {
        this.target = target;

        View view;
        target.cheat = Utils.findRequiredViewAsType(source, R.id.cheat, "field 'cheat'", RadioButton.class);
        target.negative = Utils.findRequiredViewAsType(source, R.id.negative, "field 'negative'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // cancle is both a field and a click target, so the view is found once, then cast to
        // TextView for the field, stored for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
        target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
        view7f090214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // confirm follows the same pattern: one lookup serves the field, the stored view and the
        // click routing.
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
        view7f09028a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied and the field cleared first, so only the first unbind call releases
        // the views.
        MatchReportDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cheat = null;
        target.negative = null;
        target.radioGroup = null;
        target.other = null;
        target.etContent = null;
        target.cancle = null;
        target.confirm = null;

        view7f090214.setOnClickListener(null);
        view7f090214 = null;
        view7f09028a.setOnClickListener(null);
        view7f09028a = null;
    }
}
