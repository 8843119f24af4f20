/*
 * Shows numbers as toggle cells labelled with a unit. The selection map from list index to Boolean
 * is shared with the caller through the constructor and getMap. Each tap flips one entry, redraws
 * that cell and then calls OnCheckChangeListener, which reads the result from the map.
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
 * 数字多选（如允许加入的距离），每项显示“数字 + 单位”，点一下切换选中并通知 OnCheckChangeListener。
 */
public class MultyIntegerAdapter extends BaseAdapter<Integer> {

    /**
     * Keyed by list index, not by the number. With [30, 50, 70], choosing 50 stores key 1.
     */
    private Map<Integer, Boolean> map;
    private String unit;
    private OnCheckChangeListener onCheckChangeListener;

    public MultyIntegerAdapter(Context c, List<Integer> l, Map<Integer, Boolean> map, String unit) {
        super(c, l);
        this.map = map;
        this.unit = unit;
    }

    public Map<Integer, Boolean> getMap() {
        return map;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_battle_check);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TextView tips = holder.getTextView(R.id.tips);
        // The unit is appended as given: 70 with "米" reads "70米".
        tips.setText(list.get(position) + unit);
        tips.setSelected(map.get(position) != null && map.get(position));
        tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos < 0) {
                    return;
                }
                // The map is updated before the listener runs, so onCheck already sees the new
                // state.
                map.put(pos, !(map.get(pos) != null && map.get(pos)));
                notifyItemChanged(pos);
                if (onCheckChangeListener != null) {
                    onCheckChangeListener.onCheck();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Carries no data. The listener reads the selection through getMap.
     */
    public interface OnCheckChangeListener {
        void onCheck();
    }
}
