/*
 * Shows at most the first two battle achievements, one per row. Each row shows the distance with a
 * unit suffix, a medal image chosen by distance and grade, and the score.
 */
package com.beltavex.archeryplus.adapter.rating;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.room.BattleAchivement;
import com.beltavex.archeryplus.util.tool.ProcessImage;

import java.util.List;

public class RateAchievementAdapter extends BaseAdapter<BattleAchivement> {

    public RateAchievementAdapter(Context context, List<BattleAchivement> list) {
        super(context, list);
    }

    @Override
    public int getItemCount() {
        // Caps the row count at two, so items after index 1 are never bound. An empty list gives
        // zero rows.
        return Math.min(super.getItemCount(),2);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_rating_achievement);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BattleAchivement battleAchivement = list.get(position);
        holder.getTextView(R.id.distance).setText(battleAchivement.getDistance()+"米");
        // The drawable name is "rating_", the distance, "_" and the lowercased achievement. For
        // example, distance 18 with "A" gives "rating_18_a". An empty or null achievement yields
        // "rating_18_", so the name ends with the underscore.
        String name = "rating_" + battleAchivement.getDistance() + "_" + (TextUtils.isEmpty(battleAchivement.getAchievement()) ? "" : battleAchivement.getAchievement().toLowerCase());
        // The drawable is looked up by the built name through ProcessImage.getMipmap, and the
        // returned id is set on the image view as it is.
        int achievement = ProcessImage.getMipmap(context,name);
        holder.getImageView(R.id.acheivment).setImageResource(achievement);
        holder.getTextView(R.id.score).setText(battleAchivement.getScore());
    }
}
