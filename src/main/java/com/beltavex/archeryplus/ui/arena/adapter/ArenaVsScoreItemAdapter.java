/*
 * Fills one grid cell per score string. ArenaVsScoreAdapter uses it as the nested adapter for each
 * side's arrows in a round.
 */
package com.beltavex.archeryplus.ui.arena.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class ArenaVsScoreItemAdapter extends BaseAdapter<String> {

    public ArenaVsScoreItemAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int position) {
        return getView(parent, R.layout.recycler_view_item_arena_vs_score_item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.getTextView(R.id.score).setText(list.get(position));
        // The selected state is cleared on every bind, so a recycled cell never keeps it.
        holder.getTextView(R.id.score).setSelected(false);
    }
}
