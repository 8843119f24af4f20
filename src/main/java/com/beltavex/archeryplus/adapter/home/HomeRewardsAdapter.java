/*
 * Binds reward challenges to cards that reuse the home mall item layout. The cover goes into the
 * image, the title into the name field, and the price field shows the entity's recommended level.
 * An OnBountyButtonListener can be set, with callbacks that each receive a row position and its
 * RewardsEntity. The callbacks cover starting a challenge, fetching a video and claiming a reward.
 */
package com.beltavex.archeryplus.adapter.home;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.topic.RewardsEntity;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class HomeRewardsAdapter extends BaseAdapter<RewardsEntity> {

    public interface OnBountyButtonListener{
        void startChallenge(int position, RewardsEntity bountyEntity);
        void getVideo(int position, RewardsEntity bountyEntity);
        void getBoutyReward(int position, RewardsEntity bountyEntity);
    }

    private OnBountyButtonListener onBountyButtonListener;

    public void setOnBountyButtonListener(OnBountyButtonListener onBountyButtonListener) {
        this.onBountyButtonListener = onBountyButtonListener;
    }

    public HomeRewardsAdapter(Context context, List<RewardsEntity> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup container, int position) {
        // This is the same layout HomeMallAdapter uses, so the cover, name and price ids match
        // that one.
        View view = getView(container, R.layout.recycler_view_item_home_mall);
        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RewardsEntity rewardsEntity = list.get(position);
        holder.getView(R.id.bg);
        ImageUtils.load(getContext(), rewardsEntity.getCover(), holder.getImageView(R.id.cover));
        holder.getTextView(R.id.name).setText(rewardsEntity.getTitle());

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The price view is reused for the level text, so level 3 reads 推荐段位：3级.
        holder.getTextView(R.id.price).setText("推荐段位：" + rewardsEntity.getLevel()+"级");

    }

}
