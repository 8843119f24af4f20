/*
 * Binds CompetitionOrActivitiesAvtivity's views and its back-button click, and unbind undoes both.
 * The one-argument constructor uses the window's decor view as the lookup root, so the content
 * view must already be set or the required lookups throw.
 */
package com.beltavex.archeryplus.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

public class CompetitionOrActivitiesAvtivity_ViewBinding implements Unbinder {

    private CompetitionOrActivitiesAvtivity target;
    /**
     * Kept so unbind can detach the click listener, which would otherwise keep a reference to the
     * activity.
     */
    private View backButtonView;

    public CompetitionOrActivitiesAvtivity_ViewBinding(CompetitionOrActivitiesAvtivity demoActivity) {
        this(demoActivity, demoActivity.getWindow().getDecorView());
    }

    public CompetitionOrActivitiesAvtivity_ViewBinding(final CompetitionOrActivitiesAvtivity target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XRefreshView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        View backView = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(backView, R.id.back, "field 'back'", ImageView.class);
        backButtonView = backView;
        // A ButterKnife debouncing listener forwards a click to onViewClicked only if no other
        // click was just handled, so rapid taps produce a single call.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CompetitionOrActivitiesAvtivity target = this.target;
        // Unbinding twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.content = null;
        target.root = null;
        target.back = null;

        // Removing the listener before dropping the reference stops a later click from reaching an
        // unbound activity.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
