/*
 * Lays out guide items so that the row at selectPosition, a field inherited from BaseAdapter, uses
 * the selected layout, while every other row uses the plain one.
 */
package com.beltavex.archeryplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class GuideAdapter extends BaseAdapter<String> {
    public GuideAdapter(Context context,  List<String> list) {
        super(context,list);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the selected row and type 1 all others; getLayoutView picks the layout from
        // these values.
        if (position==selectPosition) return 0;

        return 1;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        if (viewType==0) return getView(parent, R.layout.recycler_view_item_guide_item_select);

        return getView(parent, R.layout.recycler_view_item_guide_item);
    }

    /**
     * Nothing is bound per item, so rows differ only in which of the two layouts they were
     * inflated from.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }


}
