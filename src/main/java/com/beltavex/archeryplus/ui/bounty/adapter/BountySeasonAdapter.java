/*
 * Binds season ranking rows. Each BountyRank supplies an avatar, a user name, a rank badge looked
 * up by resource name and an achievement label. The first three positions get white rank text, and
 * only the first row gets a border around its avatar.
 */
package com.beltavex.archeryplus.ui.bounty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.bounty.BountyRank;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.ProcessImage;

import java.util.List;

public class BountySeasonAdapter extends BaseAdapter<BountyRank> {

    public BountySeasonAdapter(Context context, List<BountyRank> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent,R.layout.recycler_view_item_bounty_season_adapter);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        BountyRank bountyRank=list.get(position);
        //头像
        ImageUtils.load(getContext(),bountyRank.getUserInfo().getAvatar(),holder.getImageView(R.id.head));
        //用户名
        holder.getTextView(R.id.username).setText(bountyRank.getUserInfo().getUsername());

        //排名背景
        String rankName="rating_rank"+bountyRank.getRank();
        // The badge name is built from the rank, so rank 3 looks up "rating_rank3". A result of 0
        // is treated as no matching resource and clears the background instead of passing 0 to
        // ContextCompat.getDrawable.
        int resid = ProcessImage.getMipmap(context,rankName);
        // The border width is dip2px of 1 for position 0 and zero for every other row. Zero must
        // be set explicitly because a recycled holder keeps the border from an earlier row.
        holder.getCircleImageView(R.id.head).setBorderWidth(position==0?ScreenInfo.dip2px(getContext(),1):0);
        holder.getTextView(R.id.rank).setBackground(resid==0?null:ContextCompat.getDrawable(getContext(),resid));
        // Positions 0, 1 and 2 use white text over their badges, and position 3 onward uses
        // black_3.
        holder.getTextView(R.id.rank).setTextColor(ContextCompat.getColor(getContext(),position>2?R.color.black_3:R.color.white));
        //成就
        if (bountyRank.getUserInfo().getAchievementInfo()!=null){
            // A missing achievement info and the literal value "fail" both show the same fixed
            // label. Any other value is shown as given.
            if ("fail".equals(bountyRank.getUserInfo().getAchievementInfo().getAchievement())) {
                holder.getTextView(R.id.achivement).setText("未上榜");
            } else {
                holder.getTextView(R.id.achivement).setText(bountyRank.getUserInfo().getAchievementInfo().getAchievement());
            }
        }else {
            holder.getTextView(R.id.achivement).setText("未上榜");
        }

    }

}
