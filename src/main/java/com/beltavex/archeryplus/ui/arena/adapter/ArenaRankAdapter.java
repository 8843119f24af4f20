/*
 * Binds leaderboard rows, each showing the user's name, win count, win rate, avatar and an
 * optional achievement badge. It also shows the rank number on a background drawable looked up by
 * resource name. Rank 1 gets a 1dp border on the circular avatar. Ranks up to 2 get white rank
 * text and higher ranks get black_3. Tapping the avatar opens that user's profile.
 */
package com.beltavex.archeryplus.ui.arena.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ARouterPath;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.arena.ArenaRankUser;
import com.beltavex.archeryplus.entity.room.BattleAchivement;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.ProcessImage;

import java.util.List;

public class ArenaRankAdapter extends BaseAdapter<ArenaRankUser> {

    public ArenaRankAdapter(Context context, List<ArenaRankUser> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int position) {
        return getView(parent, R.layout.recyclerview_item_arena_rank);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ArenaRankUser singleRank = list.get(position);
        // Stays 0 and serves as the border width for every rank other than 1.
        int ranking = 0;
        holder.getTextView(R.id.username).setText(singleRank.getUserInfo().getUsername());
        holder.getTextView(R.id.count).setText(singleRank.getWinCount() + "胜");
        holder.getTextView(R.id.rate).setText(singleRank.getWinRate() + "%胜率");
        ImageUtils.load(getContext(), singleRank.getUserInfo().getAvatar(), holder.getImageView(R.id.head));
        BattleAchivement achievementInfo = singleRank.getAchievementInfo();
        // The badge is hidden when there is no achievement or the achievement is fail. Otherwise
        // its resource name is built from distance and lowercased achievement; for example,
        // distance 30 and Gold give rating_30_gold.
        if (achievementInfo == null || "fail".equals(achievementInfo.getAchievement())) {
            holder.getImageView(R.id.achivement).setVisibility(View.GONE);
        } else {
            holder.getImageView(R.id.achivement).setVisibility(View.VISIBLE);
            String mipMap = "rating_" + achievementInfo.getDistance() + "_" + achievementInfo.getAchievement().toLowerCase();
            int drawbleId = ProcessImage.getMipmap(context, mipMap);
            holder.getImageView(R.id.achivement).setImageResource(drawbleId);
        }
        // Both this listener and the one below target the same R.id.head view, reached through the
        // circle and plain image-view getters, and both open the ranked user's profile.
        holder.getCircleImageView(R.id.head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterPath.goUserInfo(getContext(), singleRank.getUserInfo().getUserId());
            }
        });
        // The rank background is looked up by name; for example, rank 3 becomes rating_rank3. A
        // result of 0 means no such resource, and the background is then cleared below.
        String mipMap = "rating_rank" + singleRank.getRank();
        holder.getTextView(R.id.rank).setText(String.valueOf(singleRank.getRank()));
        int drawbleId = ProcessImage.getMipmap(context, mipMap);
        holder.getImageView(R.id.head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterPath.goUserInfo(getContext(), singleRank.getUserInfo().getUserId());
            }
        });
        // Rank 1 gets 1dp converted to pixels as the border width. Every other rank gets 0, which
        // also clears a border left on a recycled row.
        holder.getCircleImageView(R.id.head).setBorderWidth(singleRank.getRank() == 1 ? ScreenInfo.dip2px(getContext(), 1) : ranking);
        holder.getTextView(R.id.rank).setBackground(drawbleId == 0 ? null : ContextCompat.getDrawable(getContext(), drawbleId));
        // Only ranks above 2 use black_3 text. Ranks 1 and 2, or any value at or below 2, get
        // white.
        holder.getTextView(R.id.rank).setTextColor(ContextCompat.getColor(getContext(), singleRank.getRank() > 2 ? R.color.black_3 : R.color.white));
    }
}
