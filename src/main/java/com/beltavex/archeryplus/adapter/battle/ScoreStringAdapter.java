/*
 * Fills a grid cell with each string from the list and marks the cell at selectPosition as
 * selected. Each row is built through the getViewHolder hook of CommonAdapter.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.CommonAdapter;

import java.util.List;

public class ScoreStringAdapter extends CommonAdapter<String> {
    public ScoreStringAdapter(List<String> list, Context context) {
        super(list, context);
    }

    @Override
    public ViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent,
                R.layout.battle_detail_child_grid_score);
        TextView tv = (TextView) holder.findViewById(R.id.score);
        // Selection is set in both branches, so a cell that is no longer at selectPosition loses
        // its highlight.
        if (selectPosition == position)
            tv.setSelected(true);
        else
            tv.setSelected(false);

        tv.setText("" + list.get(position));
        return holder;
    }


}
