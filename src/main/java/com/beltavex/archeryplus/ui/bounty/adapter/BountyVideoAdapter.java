/*
 * Binds bounty video cards with a cover image, a reward time and one of two overlay looks. The
 * look depends on whether the item has any finished video. Each branch sets the visibility and
 * background of every overlay view, so a recycled holder never keeps the previous card's state.
 */
package com.beltavex.archeryplus.ui.bounty.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.bounty.BountyVideo;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class BountyVideoAdapter extends BaseAdapter<BountyVideo> {
    public BountyVideoAdapter(Context context, List<BountyVideo> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recycler_view_item_bounty_video);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BountyVideo bountyVideo = list.get(position);
        ImageUtils.load(getContext(), bountyVideo.getCover(), holder.getImageView(R.id.cover));
        holder.getTextView(R.id.time).setText(bountyVideo.getRewardTime());

        ImageView play = holder.getImageView(R.id.play);
        // A finished count above zero shows the play icon, hides both prompts and uses a lighter
        // overlay. Zero or below falls to the no-video look.
        if (bountyVideo.getFinishedCount() > 0) {
            //有视频
            play.setImageResource(R.mipmap.gym_play);
            holder.getTextView(R.id.no_video).setVisibility(View.GONE);
            holder.getTextView(R.id.go).setVisibility(View.GONE);
            // Alpha 0x4D is 77 of 255, about 30% black, compared with 0x7F (127, about 50%) for
            // cards without a video.
            holder.getTextView(R.id.bg).setBackgroundColor(Color.parseColor("#4D000000"));

        } else { //没视频
            play.setImageResource(R.mipmap.bounty_no_video);
            // The no-video text always shows in this branch. The go prompt appears only when
            // isCurrent() is true, so past items without a video show the text alone.
            holder.getTextView(R.id.no_video).setVisibility(View.VISIBLE);
            //未完成 可以去完成
            if (bountyVideo.isCurrent()){
                holder.getTextView(R.id.go).setVisibility(View.VISIBLE);
            }else {
                holder.getTextView(R.id.go).setVisibility(View.GONE);
            }

            holder.getTextView(R.id.bg).setBackgroundColor(Color.parseColor("#7F000000"));

        }
    }
}
