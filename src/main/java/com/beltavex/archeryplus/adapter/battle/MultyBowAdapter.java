/*
 * Shows bow-type names as toggle cells. The selection is a map from list index to Boolean that the
 * caller passes in and reads back through getMap, so both sides share its state. setBow rebuilds
 * the map from a list of names. A tap flips one entry and redraws only that cell.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;
import java.util.Map;

/**
 * 创建房间时“允许加入的弓种”多选：map 里记每个位置是否选中，点一下切换。
 */
public class MultyBowAdapter extends BaseAdapter<String> {

    /**
     * Keyed by index, not name, so a selection stays at its index if the list is reordered. A
     * missing key means unselected.
     */
    private Map<Integer, Boolean> map;

    public MultyBowAdapter(Context c, List<String> l, Map<Integer, Boolean> map) {
        super(c, l);
        this.map = map;
    }

    public Map<Integer, Boolean> getMap() {
        return map;
    }

    /**
     * 修改房间时按房间已允许的弓种勾选
     */
    public void setBow(List<String> bows) {
        // null keeps the current selection, while an empty list unchecks every cell.
        if (bows == null) {
            return;
        }
        map.clear();
        for (int i = 0; i < list.size(); i++) {
            // Names are matched with equals. For example, list [A, B, C] and bows [C] give {0:
            // false, 1: false, 2: true}.
            map.put(i, bows.contains(list.get(i)));
        }
        notifyDataSetChanged();
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_battle_check);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TextView tips = holder.getTextView(R.id.tips);
        tips.setText(list.get(position));
        tips.setSelected(map.get(position) != null && map.get(position));
        tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos < 0) {
                    return;
                }
                // A missing or false entry becomes true and a true entry becomes false.
                // notifyItemChanged then rebinds the cell so setSelected shows the new state.
                map.put(pos, !(map.get(pos) != null && map.get(pos)));
                notifyItemChanged(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
