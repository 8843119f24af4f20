/*
 * Shows a plain list of label strings, one per row, in the battle bow item layout;
 * BattleListAdapter fills it with bow categories followed by mode and rule tags.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class BattleBowAdapter extends BaseAdapter<String> {

    public BattleBowAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_battle_bow);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.getTextView(R.id.bow_category).setText(list.get(position));
    }

}
