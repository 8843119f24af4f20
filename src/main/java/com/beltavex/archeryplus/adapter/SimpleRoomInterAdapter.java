/*
 * Renders a selectable list of integer options, each followed by the type string as a suffix. The
 * type also picks the layout: one literal chooses the simple bow layout, and anything else,
 * including null, chooses the bow-type layout.
 */
package com.beltavex.archeryplus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class SimpleRoomInterAdapter extends BaseAdapter<Integer>{

    private String type;

    public SimpleRoomInterAdapter(Context context, List<Integer> list, String type) {
        super(context, list);
        this.type = type;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        if("回合".equals(type)){
            return getView(null, R.layout.recyclerview_item_simple_bow);
        }else{
            return getView(null, R.layout.recyclerview_item_simple_bow_type);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        TextView simple_name = holder.getTextView(R.id.name);
        // Selected state follows the base adapter's selectPosition, so only the matching row shows
        // as selected.
        simple_name.setSelected(selectPosition==position);
        if(!TextUtils.isEmpty(type)){
            // With type set, a value of 3 shows as 3 followed directly by the type text; with a
            // null or empty type, only the number is shown.
            simple_name.setText(String.valueOf(list.get(position))+type);
        }else{
            simple_name.setText(String.valueOf(list.get(position)));
        }
    }
}
