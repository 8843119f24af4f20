/*
 * Lists ranking-match scores, one per round, in list order. The score strings are shown unchanged
 * and the round label is worked out from the position.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;

import java.util.List;

/**
 * 排位赛成绩：每轮一行，第几轮和该轮成绩
 */
public class PaiweiResultAdapter extends BaseAdapter<String> {

    public PaiweiResultAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.item_paiwei_result);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rounds count from 1, so index 2 reads "第3轮".
        holder.getTextView(R.id.tv_round).setText("第" + (position + 1) + "轮");
        holder.getTextView(R.id.tv_score).setText(list.get(position));
    }
}
