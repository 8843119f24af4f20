/*
 * Shows a list of score strings, one cell per entry, with the text taken directly from the list.
 */
package com.beltavex.archeryplus.ui.arena.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;
import java.util.Map;

public class ArenaInputScoreAdapter extends BaseAdapter<String> {
    Map<String, Integer> scoreMap;

    /**
     * Keeps scoreMap alongside the list of scores.
     */
    public ArenaInputScoreAdapter(Context context, List<String> list, Map<String, Integer> scoreMap) {
        super(context, list);
        this.scoreMap = scoreMap;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_arena_input_score);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The cell shows the raw string at this position, without going through scoreMap.
        holder.getTextView(R.id.score).setText(list.get(position));

    }
}
