/*
 * Shows strings as drop-down options and colours the option at selectPosition, held by
 * BaseAdapter, orange_light. Every other option is black_3.
 */
package com.beltavex.archeryplus.adapter.rating;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class RatingDropAdapter extends BaseAdapter<String> {

    public RatingDropAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_rating_drop);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView item = holder.getTextView(R.id.item);
        item.setText(list.get(position));
        // Both branches set a colour, so a recycled row that was once selected goes back to
        // black_3 when it no longer matches.
        if(selectPosition == position){
            item.setTextColor(ContextCompat.getColor(context,R.color.orange_light));
        }else {
            item.setTextColor(ContextCompat.getColor(context,R.color.black_3));
        }
    }
}
