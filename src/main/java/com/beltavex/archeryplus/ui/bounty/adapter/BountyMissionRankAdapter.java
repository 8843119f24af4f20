/*
 * Shows a bounty's ranking list in a recycler view with one extra slot at the top. With no ranks
 * the adapter yields a single empty-state item. Otherwise position 0 is a header, and positions
 * 1..n map to list entries 0..n-1. The header and the empty item both load the cover URL set by
 * setCover. Each rank row shows avatar, name, likes, an optional achievement medal and a rank
 * badge whose drawable is looked up by name.
 */
package com.beltavex.archeryplus.ui.bounty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ARouterPath;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.bounty.BountyRank;
import com.beltavex.archeryplus.entity.bounty.BountyRankUser;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.ProcessImage;

import java.util.List;

public class BountyMissionRankAdapter extends BaseAdapter<BountyRank> {

    /**
     * Cover URL shown in the header or the empty item; it is null until setCover is called.
     */
    private String cover;

    public void setCover(String cover) {
        this.cover = cover;
        // Rebinds all items so the header or empty item picks up the new cover.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One item for the header (or the empty view) plus one per rank: 3 ranks give 4 items, and
        // none give 1.
        return super.getItemCount() != 0 ? super.getItemCount() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 selects the empty layout, 0 the header at position 0, and 1 every rank row. These
        // values must match the checks in getLayoutView and onBindViewHolder.
        if (list == null || list.size() == 0) {
            return -1;
        }
        else if (position == 0) {
            return 0;
        }
        else {
            return 1;
        }
    }

    public BountyMissionRankAdapter(Context context, List<BountyRank> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            return getView(parent, R.layout.recyclerview_item_bounty_rank_empty);
        }
        if (viewType == 0) {
            return getView(parent, R.layout.recyclerview_item_bounty_mission_rank_head);
        }
        return getView(parent, R.layout.recyclerview_item_bounty_mission_rank);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (getItemViewType(position) == -1) {
//            空布局
            ImageView cover = holder.getImageView(R.id.cover);
            ImageUtils.load(getContext(), this.cover, cover);
        }else if (getItemViewType(position) == 0) {
//            头部
            ImageView cover = holder.getImageView(R.id.cover);
            ImageUtils.load(getContext(), this.cover, cover);
        }else {
//            排位列表
            final BountyRank bountyRank = list.get(position - 1);
            // The avatar, the name and the avatar's click to the user page are bound only when
            // user info exists.
            if (bountyRank.getUserInfo() != null) {
                holder.getCircleImageView(R.id.head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouterPath.goUserInfo(getContext(),bountyRank.getUserInfo().getUserId());
                    }
                });
                ImageUtils.load(getContext(), bountyRank.getUserInfo().getAvatar(), holder.getImageView(R.id.head));
                holder.getTextView(R.id.username).setText(bountyRank.getUserInfo().getUsername());
            }
            holder.getTextView(R.id.count).setText("赞 (" + bountyRank.getLike() + ")");
            // Rank 1 gets a 56dp avatar and every other rank 50dp. The border width set in these
            // branches is overwritten further down, where every positive rank gets a 1dp border
            // and zero or below gets none.
            if (bountyRank.getRank() == 1) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ScreenInfo.dip2px(context,56),ScreenInfo.dip2px(context,56));
                holder.getCircleImageView(R.id.head).setBorderWidth(ScreenInfo.dip2px(getContext(), 1));
                holder.getCircleImageView(R.id.head).setLayoutParams(linearParams);
            }else {
                holder.getCircleImageView(R.id.head).setBorderWidth(ScreenInfo.dip2px(getContext(),0));
                LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(ScreenInfo.dip2px(context,50),ScreenInfo.dip2px(context,50));
                holder.getCircleImageView(R.id.head).setLayoutParams(headParams);
            }
            BountyRankUser.AchievementInfoBean achievementInfo = bountyRank.getUserInfo() != null
                    ? bountyRank.getUserInfo().getAchievementInfo() : null;
            // A medal shows only when there is an achievement other than "fail". Its drawable name
            // is built from the distance and the lower-cased achievement, so distance 70 with
            // "Gold" looks up rating_70_gold.
            if (achievementInfo != null && !"fail".equals(achievementInfo.getAchievement())) {
                String rating = "rating_" + achievementInfo.getDistance()+"_" + achievementInfo.getAchievement().toLowerCase();

                holder.getTextView(R.id.rank).setText(String.valueOf(bountyRank.getRank()));
                int mipmapId = ProcessImage.getMipmap(context,rating);
                holder.getImageView(R.id.medal).setImageResource(mipmapId);
                holder.getImageView(R.id.medal).setVisibility(View.VISIBLE);
            }else {
                holder.getImageView(R.id.medal).setVisibility(View.GONE);
            }

            holder.getCircleImageView(R.id.head).setBorderWidth(bountyRank.getRank() > 0 ? ScreenInfo.dip2px(getContext(), 1) : 0);
            // Badge drawable name built from the rank: rank 2 gives rating_rank2. A returned id of
            // 0 clears the badge background.
            String mipmapString =  "rating_rank" + bountyRank.getRank();
            holder.getTextView(R.id.rank).setText(String.valueOf(bountyRank.getRank()));
            int id = ProcessImage.getMipmap(context,mipmapString);
            holder.getTextView(R.id.rank).setBackground(id == 0 ? null : ContextCompat.getDrawable(getContext(), id ));
            // Ranks above 3 use dark text. Ranks 1 to 3, and any rank of 0 or below, use white.
            holder.getTextView(R.id.rank).setTextColor(ContextCompat.getColor(getContext(),bountyRank.getRank() > 3 ? R.color.black_3 : R.color.white));


        }

    }
}
