/*
 * Binds each earned medal in a horizontal strip: an icon looked up from distance and achievement,
 * the bow category, and either the rank or an unranked label.
 */
package com.beltavex.archeryplus.discover.rate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.discover.rate.MedalMapHelp;
import com.beltavex.archeryplus.discover.rate.entity.MineRate;

import java.util.List;

public class MineRateMedalAdapter extends BaseAdapter<MineRate.AllAchievementsBean> {

    public MineRateMedalAdapter(Context mContext, List<MineRate.AllAchievementsBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_minerate_medalgot);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        MineRate.AllAchievementsBean allAchievementsBean = list.get(position);
        int distance = allAchievementsBean.getDistance();
        String achievement = allAchievementsBean.getAchievement();
        // A null achievement contributes an empty suffix to the key; a key without a mapping
        // clears the icon.
        String key = distance + (achievement == null ? "" : achievement.toLowerCase());
        // Kept as an Integer so a missing key yields null here instead of failing on unboxing; for
        // example, distance 30 and "SS1" look up "30ss1".
        Integer icon = MedalMapHelp.arrayMap.get(key);
        viewHolder.getImageView(R.id.medalicon).setImageResource(icon != null ? icon : 0);
        viewHolder.getTextView(R.id.tv_bowtype).setText(allAchievementsBean.getBowCategory());

        // Empty or "fail" in any case counts as unranked, and the two rank-label views are removed
        // from layout with GONE, not just hidden.
        if (TextUtils.isEmpty(achievement) || "fail".equalsIgnoreCase(achievement)) {
            viewHolder.getTextView(R.id.tv_rate).setText("未上榜");
            viewHolder.getTextView(R.id.tv_rate0).setVisibility(View.GONE);
            viewHolder.getTextView(R.id.tv_rate1).setVisibility(View.GONE);
        } else {
            // For any other achievement the numeric rank is shown, 0 included, and both labels are
            // made visible again because the holder may last have shown an unranked medal.
            String rank = String.valueOf(allAchievementsBean.getRank());
            viewHolder.getTextView(R.id.tv_rate).setText(rank);
            viewHolder.getTextView(R.id.tv_rate0).setVisibility(View.VISIBLE);
            viewHolder.getTextView(R.id.tv_rate1).setVisibility(View.VISIBLE);
        }
    }

}
