/*
 * Shows CityEntity entries as province rows through the shared BaseAdapter, which receives the
 * context and list from the constructor. Each row inflates the province layout, and binding puts
 * the entity's name into the province text view.
 */
package com.beltavex.archeryplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.city.CityEntity;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter<CityEntity> {
    public ProvinceAdapter(Context context, List<CityEntity> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_province);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,int position){
        // Reads the entry at this position from the list field inherited from BaseAdapter.
        holder.getTextView(R.id.province).setText(list.get(position).getName());
    }
}
