/*
 * Draws one indicator dot per string in the list and marks as selected only the dot whose position
 * equals selectPosition, a field inherited from BaseAdapter.
 */
package com.beltavex.archeryplus.ui.vip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class VipRightIndicatorAdapter extends BaseAdapter<String> {

    public VipRightIndicatorAdapter(Context context, List<String> list) {
        super(context,list);
    }

    @Override
    public int getItemCount() {
        // The count is the list size, so the list must not be null here.
        return list.size();
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent,R.layout.recyclerview_item_vip_right_indicator);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.getTextView(R.id.dot).setSelected(position == selectPosition);
    }
}
