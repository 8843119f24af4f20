/*
 * Binds the fragment's three views by ID onto its fields and clears them again on unbind.
 */
package com.beltavex.archeryplus.ui.rating;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class RatingConsumeRecordFragment_ViewBinding implements Unbinder {
    private RatingConsumeRecordFragment target;

    /**
     * Each lookup is a required view, so a layout lacking one of these IDs fails here with an
     * exception naming the field.
     */
    public RatingConsumeRecordFragment_ViewBinding(RatingConsumeRecordFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RatingConsumeRecordFragment target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing, because target is
        // nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.root = null;
    }
}
