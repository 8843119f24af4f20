/*
 * Shows a list of plain strings, one per row, by putting each into the province text view of a
 * shared row layout.
 */
package com.beltavex.archeryplus.adapter.info;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class CityAdapter extends BaseAdapter<String> {

    public CityAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_province);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row text is the string at the same position, with nothing else bound.
        holder.getTextView(R.id.province).setText(list.get(position));
    }
}
