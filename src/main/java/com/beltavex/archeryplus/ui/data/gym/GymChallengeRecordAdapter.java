/*
 * Binds each challenge record to one row of a vertical list: distance, rank, bow category,
 * address, score and a relative date. Rows are read by position with no empty-state row, so an
 * empty list shows nothing.
 */
package com.beltavex.archeryplus.ui.data.gym;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.data.gym.ChallengeRecord;
import com.beltavex.archeryplus.util.tool.DateUtils;

import java.util.List;

public class GymChallengeRecordAdapter extends BaseAdapter<ChallengeRecord> {
    public GymChallengeRecordAdapter(Context context, List<ChallengeRecord> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recycler_view_item_gym_challenge_record);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChallengeRecord data = list.get(position);
        // A distance of 18 becomes 18米.
        holder.getTextView(R.id.distance).setText(data.getDistance() + "米");
        // A rank of 0 or below shows empty text, while rank 4 shows "4".
        holder.getTextView(R.id.rank).setText(data.getRank() <= 0 ? "" : data.getRank() + "");
        holder.getTextView(R.id.bow).setText(data.getBowCategory());
        holder.getTextView(R.id.gym_name).setText(data.getAddress());
        holder.getTextView(R.id.arrow_count).setText(data.getScore() + "环");
        holder.getTextView(R.id.date).setText(DateUtils.recentDate(data.getTimestamp()));
    }
}
