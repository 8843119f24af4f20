/*
 * Draws a row of progress steps for a total, where the first ceil(total / 3) steps are selected
 * and the last of them shows the total in its score layout. The total comes from the constructor
 * and is replaced through setTotal, which redraws every row. The list items' contents are not read
 * here.
 */
package com.beltavex.integral.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

import java.util.List;

public class ScoreCompleteAdapter extends BaseAdapter<String> {
    private int total;

    public ScoreCompleteAdapter(Context context, List<String> list, int total) {
        super(context, list);
        this.total = total;
    }

    public void setTotal(int total) {
        this.total = total;
        notifyDataSetChanged();
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_score_complete);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.getLinearLayout(R.id.bg).getLayoutParams();

        // one step per three of the total, rounded up
        int t = (total % 3) > 0 ? 1 : 0;
        // Ceiling of total / 3: a total of 7 gives 2 + 1 = 3, so indexes 0 to 2 are reached. A
        // total of 0 gives 0, so no step is selected or labelled.
        int maxLength = (total / 3) + t;
        params.width = ScreenInfo.dip2px(context, 30);

        if (position == maxLength - 1) {
            holder.getLinearLayout(R.id.score_layout).setVisibility(View.VISIBLE);
        } else {
            holder.getLinearLayout(R.id.score_layout).setVisibility(View.INVISIBLE);
        }
        holder.getTextView(R.id.score).setText(String.valueOf(total));
        holder.getTextView(R.id.circle).setSelected(position <= maxLength - 1);


        // The left connector is hidden before the first step and the right one after the last, so
        // the chain has no loose ends.
        if (position == 0) {
            holder.getTextView(com.xuexiang.xui.R.id.line).setVisibility(View.INVISIBLE);
        } else {
            holder.getTextView(com.xuexiang.xui.R.id.line).setVisibility(View.VISIBLE);
        }
        if (position == getItemCount() - 1) {
            holder.getTextView(R.id.line2).setVisibility(View.INVISIBLE);
        } else {
            holder.getTextView(R.id.line2).setVisibility(View.VISIBLE);
        }
        if (total < 3) {
            holder.getTextView(R.id.line2).setSelected(false);
        }else{
            holder.getTextView(R.id.line2).setSelected(position < maxLength - 1);
        }

        // The left connector is lit up to and including the last reached step. The right connector
        // below is lit only between reached steps: with maxLength 3, line2 is selected at
        // positions 0 and 1.
        if (position <= maxLength - 1) {
            holder.getTextView(com.xuexiang.xui.R.id.line).setSelected(true);
        } else {
            holder.getTextView(com.xuexiang.xui.R.id.line).setSelected(false);
        }
        if (position < maxLength - 1) {
            holder.getTextView(R.id.line2).setSelected(true);
        } else {
            holder.getTextView(R.id.line2).setSelected(false);
        }
    }
}
