/*
 * Binds ActivityFragment's view fields by looking up each id under the given root view; unbind
 * clears them so the fragment stops holding its views.
 */
package com.beltavex.archeryplus.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class ActivityFragment_ViewBinding implements Unbinder {

    private ActivityFragment target;

    public ActivityFragment_ViewBinding(ActivityFragment fragment, View source) {
        this.target = fragment;

        // Each lookup is required: ButterKnife throws an IllegalStateException if the id is absent
        // or, for typed lookups, if the view has another type. back is taken as a plain View.
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
        fragment.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        fragment.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        fragment.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    }

    @Override
    public void unbind() {
        ActivityFragment target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.content = null;
        target.root = null;
        target.back = null;
    }
}
