/*
 * Concrete binding for the simulation list layout. The static sViewsWithIds table assigns each
 * view id a slot from 1 to 7 in the array that mapBindings fills, and slot 0 holds the root
 * LinearLayout. The constructor passes those slots to the superclass and marks every binding
 * dirty. The class has no variables and no observable fields. Because of that, setVariable and
 * onFieldChange change nothing, and executeBindings only clears the dirty flags.
 */
package com.beltavex.archeryplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltavex.archeryplus.R;

public class ActivitySimulationListBindingImpl extends ActivitySimulationListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the index read in the private constructor. For example, bow
        // is put at 5 and read back as bindings[5]. Changing one without the other hands a view to
        // the wrong field or fails the cast.
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.exit, 2);
        sViewsWithIds.put(R.id.history, 3);
        sViewsWithIds.put(R.id.bow_layout, 4);
        sViewsWithIds.put(R.id.bow, 5);
        sViewsWithIds.put(R.id.switch_bow, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set, so a binding counts as pending until executeBindings first clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public ActivitySimulationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers the root at slot 0 plus the seven ids at slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySimulationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag from the layout. setRootTag then stores this binding on the root
        // so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The dirty flags are read and written only while holding this object's lock, because
        // requestRebind may lead to executeBindings later.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist in the layout, so clearing the flags is the whole bind.
            mDirtyFlags = 0;
        }
    }
}
