/*
 * Shows each string of the list, in order, as the text of one row built from the battle-info item
 * layout. Binding sets only that single text view.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class BattleInfoAdapter extends BaseAdapter<String> {

    public BattleInfoAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_battle_info);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.getTextView(R.id.info).setText(list.get(position));
    }
}
