/*
 * Shows a rank table of score thresholds and medal images for one distance, which defaults to 10.
 * notifyDistance swaps in both a new distance and a new list, then redraws every row.
 */
package com.beltavex.archeryplus.adapter.rating;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.room.BattleAchivement;
import com.beltavex.archeryplus.util.tool.ProcessImage;

import java.util.List;

public class RatingRankAdapter extends BaseAdapter<BattleAchivement> {
    private int distance = 10;

    public RatingRankAdapter(Context context, List<BattleAchivement> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_rating_rank_info);
    }

    /**
     * Both fields are assigned before notifyDataSetChanged, so every rebind uses the new distance
     * together with the new list.
     */
    public void notifyDistance(int distance, List<BattleAchivement> battleAchivements) {
        this.distance = distance;
        this.list = battleAchivements;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BattleAchivement achivement = list.get(position);
        holder.getTextView(R.id.score).setText(list.get(position).getScore());
        // For example, distance 10 with achievement "B" gives "rating_10_b". A null achievement
        // throws on toLowerCase.
        String name = "rating_" + distance + "_" + achivement.getAchievement().toLowerCase();
        int resId = ProcessImage.getMipmap(context, name);
        holder.getImageView(R.id.img).setImageResource(resId);
    }
}
