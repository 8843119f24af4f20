/*
 * Declares a Drawable list adapter that inflates the bow-category item layout; binding leaves the
 * inflated view as it is.
 */
package com.beltavex.archeryplus.adapter.train;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

public class BowCategoryAdapter extends BaseAdapter<Drawable> {

    /**
     * Passes null context and list to BaseAdapter; being protected, it can only be called from
     * this package or a subclass.
     */
    protected BowCategoryAdapter() {
        super(null, null);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_bowcategory);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }
}
