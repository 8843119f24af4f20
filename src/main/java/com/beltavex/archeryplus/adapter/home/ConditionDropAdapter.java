/*
 * Lists drop-down condition strings. The row whose position equals selectPosition, inherited from
 * BaseAdapter, gets a visible check image and orange text. Every other row hides the image and
 * uses dark text.
 */
package com.beltavex.archeryplus.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class ConditionDropAdapter extends BaseAdapter<String> {

    public ConditionDropAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup container, int position) {
        View view = getView(container, R.layout.recyclerview_item_condition_drop);
        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView textView = holder.getTextView(R.id.item);
        textView.setText(list.get(position));
        // Both branches set the image visibility and the text colour, so a recycled row drops the
        // selected look once it is rebound after the selection moves.
        if (selectPosition == position) {
            holder.getImageView(R.id.select).setVisibility(View.VISIBLE);
            textView.setTextColor(ContextCompat.getColor(context, R.color.orange_light));
        } else {
            holder.getImageView(R.id.select).setVisibility(View.GONE);
            textView.setTextColor(ContextCompat.getColor(context, R.color.black_3));
        }
    }

}
