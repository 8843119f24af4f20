/*
 * Fills the nested grid of a round summary with one cell per score string, shown exactly as stored
 * in the list.
 */
package com.beltavex.archeryplus.ui.arena.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class ArenaEndScoreAddapter extends BaseAdapter<String> {
    public ArenaEndScoreAddapter(Context context, List<String> list) {
        super(context, list);

    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_arena_end_score);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.getTextView(R.id.score).setText(list.get(position));
        // The view is disabled on every bind, including for recycled cells, so the score cell
        // stays read-only.
        holder.getTextView(R.id.score).setEnabled(false);

    }
}
