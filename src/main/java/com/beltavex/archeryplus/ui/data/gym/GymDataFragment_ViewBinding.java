/*
 * Looks up the fragment's two radio buttons, its radio group and its two recycler views in the
 * given root view, and stores them in its fields. unbind clears those fields again.
 */
package com.beltavex.archeryplus.ui.data.gym;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class GymDataFragment_ViewBinding implements Unbinder {
    private GymDataFragment target;

    public GymDataFragment_ViewBinding(GymDataFragment target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view has another type, and
        // names the field in its message.
        target.rbTen = Utils.findRequiredViewAsType(source, R.id.rb_ten, "field 'rbTen'", RadioButton.class);
        target.rbEight = Utils.findRequiredViewAsType(source, R.id.rb_eight, "field 'rbEight'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        target.recyclerViewGym = Utils.findRequiredViewAsType(source, R.id.recycler_view_gym, "field 'recyclerViewGym'", RecyclerView.class);
        target.recyclerViewChallenge = Utils.findRequiredViewAsType(source, R.id.recycler_view_challenge, "field 'recyclerViewChallenge'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GymDataFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's hold on the destroyed view hierarchy.
        target.rbTen = null;
        target.rbEight = null;
        target.radioGroup = null;
        target.recyclerViewGym = null;
        target.recyclerViewChallenge = null;
    }
}
