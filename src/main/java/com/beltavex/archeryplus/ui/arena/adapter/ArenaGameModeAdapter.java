/*
 * Lists the arena game rules as choices, each showing an ArenaRule title and description with a
 * check box. The check box is disabled and only mirrors selectPosition. The choice is made through
 * the adapter's selection, and each rebind checks just that one row.
 */
package com.beltavex.archeryplus.ui.arena.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.arena.ArenaRule;
import com.beltavex.archeryplus.widget.OrangeCheckBox;

import java.util.List;

/**
 * 竞技对局
 */
public class ArenaGameModeAdapter extends BaseAdapter<ArenaRule> {
    public ArenaGameModeAdapter(Context context, List<ArenaRule> list) {
        super(context, list);

    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_arena_game_mode);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ArenaRule bean = list.get(position);
        holder.getTextView(R.id.title).setText(bean.getTitle());
        holder.getTextView(R.id.detail).setText(bean.getDescription());
        OrangeCheckBox checkBox=(OrangeCheckBox) holder.findViewById(R.id.check_box);
        // Disabling stops taps on the box from toggling it apart from selectPosition.
        checkBox.setEnabled(false);
        // Rows other than the selected one are unchecked explicitly, so recycled rows drop an old
        // check.
        checkBox.setChecked(selectPosition==position);
    }
}
