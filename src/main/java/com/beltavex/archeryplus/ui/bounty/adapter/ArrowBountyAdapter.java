/*
 * Binds bounty rewards to pager pages. For each position, the base pager adapter inflates the
 * layout from getLayoutId and hands the page to setData. setData fills in the cover, points,
 * remaining time, recommended level, number, description and difficulty stars. Tapping any page
 * opens the bounty home screen. getItemPosition makes the pager rebuild every page whenever the
 * data set changes.
 */
package com.beltavex.archeryplus.ui.bounty.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.BasePageAdaper;
import com.beltavex.archeryplus.entity.bounty.BountyReward;
import com.beltavex.archeryplus.ui.bounty.BountyHomeActivity;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.widget.IndicatorStar;

import java.util.List;

public class ArrowBountyAdapter extends BasePageAdaper<BountyReward> {


    public ArrowBountyAdapter(Context context, List<BountyReward> list) {
        super(context, list);
    }

    @Override
    public void setData(View view, int position) {
        BountyReward bountyReward = list.get(position);
        TextView num = (TextView) view.findViewById(R.id.num);
        TextView time = (TextView) view.findViewById(R.id.time);
        TextView title = (TextView) view.findViewById(R.id.title);
        ImageView cover = (ImageView) view.findViewById(R.id.cover);
        TextView content = (TextView) view.findViewById(R.id.ask);
        IndicatorStar levelStar = (IndicatorStar) view.findViewById(R.id.level_star);
        TextView tvLevel = (TextView) view.findViewById(R.id.tv_level);
        TextView tvScore = (TextView) view.findViewById(R.id.tv_score);

        ImageUtils.load(getContext(), bountyReward.getCover(), cover);
        // The concatenation happens inside valueOf, which still gives the same text: 50 points
        // shows as 赢取50积分.
        tvScore.setText("赢取" + String.valueOf(bountyReward.getPoints() + "积分"));
        title.setText(bountyReward.getTitle());
        // Milliseconds left until the reward ends. A positive value shows a day count with the
        // ends-in suffix; zero or a past end time shows the ended label instead.
        long diffTime = bountyReward.getRewardEndTime() - System.currentTimeMillis();
        if (diffTime > 0) {
            time.setText(DateUtils.dayCount(diffTime) + "后结束");
        }else {
            time.setText("已结束");
        }
        tvLevel.setText("(推荐段位" + bountyReward.getLevel() + "级)");
        num.setText("NO:" + bountyReward.getNo());
        content.setText(bountyReward.getDescription());
        levelStar.setScore(bountyReward.getDifficulty());
        // The tap opens the same home activity whichever reward the page holds, and no reward data
        // is passed to it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launch(BountyHomeActivity.class);
            }
        });


    }


    /**
     * POSITION_NONE tells the pager that no existing page can be kept, so notifyDataSetChanged
     * redraws every page with the current list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_page_bounty_arrow;
    }
}
