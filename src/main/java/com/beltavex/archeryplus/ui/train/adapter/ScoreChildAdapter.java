/*
 * ListView-style adapter that shows one score string per cell, highlighting the cell at
 * selectPosition and disabling every cell once the group is complete.
 */
package com.beltavex.archeryplus.ui.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.CommonAdapter;

import java.util.List;

public class ScoreChildAdapter extends CommonAdapter<String> {
    boolean complete;

    public ScoreChildAdapter(List<String> list, Context context, boolean complete) {
        super(list, context);
        this.complete = complete;
    }

    @Override
    public ViewHolder getViewHolder(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder.get(context, convertView, parent,
                R.layout.recyclerview_item_train_score_child);
        TextView score = (TextView) holder.findViewById(R.id.score);

        if (selectPosition == position) {
            score.setSelected(true);
        } else {
            score.setSelected(false);
        }

        // The enabled state is set on every bind, so a complete group stays read-only even after
        // views are reused.
        score.setEnabled(!complete);
        // Concatenating with an empty string turns a null entry into the text "null" rather than
        // failing.
        score.setText("" + list.get(position));

        return holder;
    }
}
