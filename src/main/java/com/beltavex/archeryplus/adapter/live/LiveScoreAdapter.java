/*
 * Shows a round-by-round score comparison. Row i pairs ownerList[i] in owner_score with the base
 * list's item i in join_score, and labels the row "ROUND i+1". The row count is the shorter of the
 * two lists, so a round shows only once both sides have a score for it.
 */
package com.beltavex.archeryplus.adapter.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

public class LiveScoreAdapter extends BaseAdapter<String> {

    List<String> ownerList;

    public LiveScoreAdapter(Context context, List<String> list, List<String> ownerList) {
        super(context, list);
        this.ownerList = ownerList;
    }

    @Override
    public int getItemCount() {

        //判断大小,尽量选最小的，防止越界
        if (list == null || ownerList == null || list.size() == 0 || ownerList.size() == 0)
            return 0;

        // For example 3 owner scores and 2 joiner scores give 2 rows; if either list is null or
        // empty, there are 0 rows.
        return list.size() > ownerList.size() ? ownerList.size() : list.size();
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_live_score);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position <= ownerList.size() - 1)
            holder.getTextView(R.id.owner_score).setText(ownerList.get(position));
        if (position <= list.size() - 1)
            holder.getTextView(R.id.join_score).setText(list.get(position));
        // Position is 0-based, so position 0 is labelled "ROUND 1".
        holder.getTextView(R.id.round).setText("ROUND " + (position + 1));
    }
}
