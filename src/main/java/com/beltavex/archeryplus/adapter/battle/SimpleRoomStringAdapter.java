/*
 * Shows a single-choice list of strings, starting with the first row selected, and adds an
 * optional suffix to each label.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class SimpleRoomStringAdapter extends BaseAdapter<String> {
    private String type;
    public SimpleRoomStringAdapter(Context context, List<String> list) {
        super(context, list);
        // Starting at 0 makes the first row appear selected before any choice is made.
        selectPosition = 0;

    }
    public SimpleRoomStringAdapter(Context context, List<String> list,String type) {
        super(context, list);
        selectPosition = 0;
        this.type = type;
    }

    @Override
    public View getLayoutView(ViewGroup viewGroup, int i) {
        return getView(null, R.layout.recyclerview_item_simple_bow_type);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView nameTv = holder.getTextView(R.id.name);
        if (selectPosition == position) {
            nameTv.setSelected(true);
        } else {
            nameTv.setSelected(false);
        }
        // With a non-empty type each label gets it appended, e.g. "5" and "m" give "5m"; a null or
        // empty type shows the label alone.
        if (!TextUtils.isEmpty(type)){
            nameTv.setText(list.get(position) + type);
        }else {
            nameTv.setText(list.get(position));
        }
    }
}
