/*
 * Fills a grid with strings shown as given, using the same number item layout as the integer grid
 * but with no custom cell and no suffix.
 */
package com.beltavex.archeryplus.adapter.train;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.CommonAdapter;

import java.util.List;

/**
 * 常用布局，加载文字
 */
public class TrainChildGridStringAdapter extends CommonAdapter<String> {

    public TrainChildGridStringAdapter(Context context, List<String> data) {
        super(data, context);
    }

    @Override
    public ViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent,
                R.layout.recyclerview_item_train_item_number);

        TextView num = (TextView) viewHolder.findViewById(R.id.num);
        // Selection is reapplied on each bind so a reused cell does not keep an earlier highlight.
        num.setSelected(selectPosition == position);

        // The position indexes the list directly, so every cell maps to one string.
        num.setText(list.get(position));
        return viewHolder;
    }

}
