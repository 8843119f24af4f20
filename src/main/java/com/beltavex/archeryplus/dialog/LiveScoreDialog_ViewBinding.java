/*
 * Connects LiveScoreDialog's @BindView fields and its close-button handler to views in a given
 * root. The two-argument constructor looks up each id in the source view and assigns it to the
 * dialog field; a missing view or a wrong type makes the lookup throw. It also routes clicks on
 * the close view to the dialog's onClick through a debouncing listener. unbind reverses this: it
 * nulls every bound field and removes the click listener, and it can run only once.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class LiveScoreDialog_ViewBinding implements Unbinder {

    private LiveScoreDialog target;

    /**
     * Keeps the close view so that unbind can remove its click listener after the dialog's fields
     * are cleared.
     */
    private View view2131296874;

    /**
     * Uses the window's decor view as the search root. That only finds the views once the dialog's
     * content has been set.
     */
    public LiveScoreDialog_ViewBinding(LiveScoreDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public LiveScoreDialog_ViewBinding(final LiveScoreDialog target, View source) {
        this.target = target;

        View view;
        target.joinName = Utils.findRequiredViewAsType(source, R.id.joiner_name, "field 'joinName'", TextView.class);
        target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ownerBow = Utils.findRequiredViewAsType(source, R.id.owner_bow, "field 'ownerBow'", TextView.class);
        target.ownerResult = Utils.findRequiredViewAsType(source, R.id.owner_result, "field 'ownerResult'", TextView.class);
        target.ownerWin = Utils.findRequiredViewAsType(source, R.id.owner_win, "field 'ownerWin'", ImageView.class);
        target.joinerBow = Utils.findRequiredViewAsType(source, R.id.joiner_bow, "field 'joinerBow'", TextView.class);
        target.joinerResult = Utils.findRequiredViewAsType(source, R.id.joiner_result, "field 'joinerResult'", TextView.class);
        target.joinerWin = Utils.findRequiredViewAsType(source, R.id.joiner_win, "field 'joinerWin'", ImageView.class);
        target.ownerDistance = Utils.findRequiredViewAsType(source, R.id.owner_distance, "field 'ownerDistance'", TextView.class);
        target.joinerDistance = Utils.findRequiredViewAsType(source, R.id.joiner_distance, "field 'joinerDistance'", TextView.class);
        // The close view is bound only for the click handler and has no field on the dialog, so
        // findRequiredView is used without a type cast.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        view2131296874 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so onClick, and
        // therefore dismiss, is not triggered twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local and the field is cleared first. A second unbind call then
        // throws instead of touching views that were already released.
        LiveScoreDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.joinName = null;
        target.ownerName = null;
        target.recyclerView = null;
        target.ownerBow = null;
        target.ownerResult = null;
        target.ownerWin = null;
        target.joinerBow = null;
        target.joinerResult = null;
        target.joinerWin = null;
        target.ownerDistance = null;
        target.joinerDistance = null;

        view2131296874.setOnClickListener(null);
        view2131296874 = null;
    }
}
