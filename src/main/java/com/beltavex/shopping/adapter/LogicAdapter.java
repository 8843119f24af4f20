/*
 * Shows logistics trace entries as a vertical timeline, with station text, a date and a time per
 * row. The first row is the latest step: it shows the big dot and darker text. The last row hides
 * the connecting line. Every branch sets both states because recycled holders keep what an earlier
 * bind set.
 */
package com.beltavex.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.shop.Logic;
import com.beltavex.archeryplus.util.tool.DateUtils;

import java.util.List;

public class LogicAdapter extends BaseAdapter<Logic> {
    public LogicAdapter(Context context, List<Logic> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_logic_detail);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Logic entity = list.get(position);
        // Both branches set the dot and both text colours, so a recycled row that was once row 0
        // loses its highlight.
        if(position == 0){
            holder.getTextView(R.id.dot_big).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.date).setTextColor(ContextCompat.getColor(context,R.color.black_3));
            holder.getTextView(R.id.detail).setTextColor(ContextCompat.getColor(context,R.color.black_3));
        } else {
            holder.getTextView(R.id.date).setTextColor(ContextCompat.getColor(context,R.color.black_9));
            holder.getTextView(R.id.detail).setTextColor(ContextCompat.getColor(context,R.color.black_9));
            holder.getTextView(R.id.dot_big).setVisibility(View.GONE);
        }
        // e.g. with 3 entries, position 2 hides the line and positions 0 and 1 show it.
        if (position == getItemCount() -1){
            holder.getTextView(R.id.line).setVisibility(View.GONE);
        }else {
            holder.getTextView(R.id.line).setVisibility(View.VISIBLE);
        }
        // The station text is shown as given, with no formatting.
        holder.getTextView(R.id.detail).setText(entity.getAcceptStation());

        // acceptTime is parsed with one pattern and shown twice, as "MM-dd" for the date and
        // "HH:mm" for the time.
        holder.getTextView(R.id.date).setText(DateUtils.strToString(entity.getAcceptTime(),"yyyy-MM-dd HH:mm:ss","MM-dd"));
        holder.getTextView(R.id.time).setText(DateUtils.strToString(entity.getAcceptTime(),"yyyy-MM-dd HH:mm:ss","HH:mm"));
    }
}
