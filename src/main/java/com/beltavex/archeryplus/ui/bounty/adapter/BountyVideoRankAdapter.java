/*
 * Binds video ranking rows with like and unlike counts, an avatar and name, and a numeric rank
 * with a badge found by resource name. The row whose position equals the inherited selectPosition
 * is highlighted. Tapping the avatar opens that user's details through ARouterPath.
 */
package com.beltavex.archeryplus.ui.bounty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ARouterPath;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.bounty.BountyRank;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.ProcessImage;

import java.util.List;

public class BountyVideoRankAdapter extends BaseAdapter<BountyRank> {
    public BountyVideoRankAdapter(Context context, List<BountyRank> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recycler_view_item_bounty_rank_video);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final BountyRank bountyRank = list.get(position);

        // Counts are wrapped in parentheses, so a like count of 12 reads "(12)".
        holder.getTextView(R.id.like).setText("(" + bountyRank.getLike() + ")");
        holder.getTextView(R.id.unlike).setText("(" + bountyRank.getUnlike() + ")");

        //头像
        ImageUtils.load(getContext(), bountyRank.getUserInfo().getAvatar(), holder.getImageView(R.id.head));
        //用户名
        holder.getTextView(R.id.username).setText(bountyRank.getUserInfo().getUsername());

        // A new listener is set on every bind and captures this row's final bountyRank. A recycled
        // holder therefore opens the user of the row it now shows.
        holder.getCircleImageView(R.id.head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去用户详情
                ARouterPath.goUserInfo(getContext(), bountyRank.getUserInfo().getUserId());
            }
        });

        String rankName = "rating_rank" + bountyRank.getRank();
        //排名
        holder.getTextView(R.id.rank).setText(String.valueOf(bountyRank.getRank()));
        // Rank 2 resolves "rating_rank2", and a result of 0 means no such resource, which clears
        // the background. Unlike the season list, the rank number is also written as text.
        int resid = ProcessImage.getMipmap(context, rankName);
        holder.getTextView(R.id.rank).setBackground(resid == 0 ? null : ContextCompat.getDrawable(getContext(), resid));

        // Both count views are selected only on the selected row and are reset on every other row,
        // so state-aware drawables follow the selection.
        holder.getTextView(R.id.like).setSelected(selectPosition == position);
        holder.getTextView(R.id.unlike).setSelected(selectPosition == position);


        // The background must be cleared on unselected rows, or a recycled holder would keep the
        // highlight.
        if (selectPosition == position) {
            holder.getView(R.id.bg).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.video_selected_bg));
        } else {
            holder.getView(R.id.bg).setBackground(null);
        }
    }
}
