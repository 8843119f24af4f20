/*
 * Works like the integer variant but for string options. Each row shows its string, with type
 * appended when non-empty, and the selected row follows selectPosition. The two-argument
 * constructor leaves type null, which selects the bow-type layout and adds no suffix.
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

public class SimpleRoomStringAdapter extends BaseAdapter<String>{

    private String type;

    public SimpleRoomStringAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public SimpleRoomStringAdapter(Context context, List<String> list, String type) {
        super(context, list);
        this.type = type;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        // equals is called on the literal, so a null type falls through to the else branch instead
        // of throwing.
        if("回合".equals(type)){
            return getView(null, R.layout.recyclerview_item_simple_bow);
        }else{
            return getView(null, R.layout.recyclerview_item_simple_bow_type);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        TextView simple_name = holder.getTextView(R.id.name);
        simple_name.setSelected(selectPosition==position);
        if(!TextUtils.isEmpty(type)){
            // The suffix is appended directly, with no separator.
            simple_name.setText(list.get(position)+type);
        }else{
            simple_name.setText(list.get(position));
        }
    }
}
