/*
 * Shows distance options with an M suffix, e.g. 70 shows as 70M, and marks each one selected from
 * a map of booleans keyed by position.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;
import java.util.Map;

public class BattleDistanceAdapter extends BaseAdapter<String> {

    private Map<Integer, Boolean> map;

    public BattleDistanceAdapter(Context c, List<String> l, Map<Integer, Boolean> map) {
        super(c, l);
        this.map = map;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_battle_distance);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.getTextView(R.id.distance).setText(list.get(position) + "M");
        // A position missing from the map counts as selected, so rows start selected until the map
        // stores false for them.
        holder.getTextView(R.id.distance).setSelected(map.get(position) == null ? true : map.get(position));
    }
}
