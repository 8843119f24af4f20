package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Field-only binding for the popup: count and recyclerView must both exist in the inflated layout.
 */
public class BountyChallengeUserWindow_ViewBinding implements Unbinder {
    private BountyChallengeUserWindow target;

    public BountyChallengeUserWindow_ViewBinding(BountyChallengeUserWindow target, View source) {
        this.target = target;

        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BountyChallengeUserWindow target = this.target;
        // unbind throws if called a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.count = null;
        target.recyclerView = null;
    }
}
