/*
 * Shows each string of the list in a score cell, one per row, using the same cell layout as
 * ScoreNextAdapter.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class ScoreItemAdapter extends BaseAdapter<String> {
    public ScoreItemAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup viewGroup, int i) {
        return getView(viewGroup, R.layout.recyclerview_item_score_next);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Concatenating with "" turns each entry into text before it is set on the cell.
        holder.getTextView(R.id.score).setText("" + list.get(position));
    }
}
