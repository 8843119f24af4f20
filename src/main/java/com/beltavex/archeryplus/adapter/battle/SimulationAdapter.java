/*
 * Shows one row per NpcConfig entry, labelled with the banner text of that entry's nested config.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.simulation.NpcConfig;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class SimulationAdapter extends BaseAdapter<NpcConfig> {
    public SimulationAdapter(Context context, List<NpcConfig> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup viewGroup, int i) {
        return getView(viewGroup, R.layout.item_simulation);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The text comes from getNpcConfig().getBanner() of the row's entry, so that nested config
        // must be non-null for the bind to succeed.
        holder.getTextView(R.id.tv_name).setText(list.get(position).getNpcConfig().getBanner());
    }
}
