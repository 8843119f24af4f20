/*
 * Wires a GiftRecordFragment to its layout by looking up the diamond and person labels and the
 * recycler view under source and storing them on the fragment. unbind clears those fields and is
 * meant to run once.
 */
package com.beltavex.archeryplus.ui.live;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class GiftRecordFragment_ViewBinding implements Unbinder {
    private GiftRecordFragment target;

    public GiftRecordFragment_ViewBinding(GiftRecordFragment target, View source) {
        this.target = target;

        target.diamond = Utils.findRequiredViewAsType(source, R.id.diamond, "field 'diamond'", TextView.class);
        target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GiftRecordFragment target = this.target;
        // A null target means the bindings were already cleared, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.diamond = null;
        target.person = null;
        target.recyclerView = null;
    }
}
