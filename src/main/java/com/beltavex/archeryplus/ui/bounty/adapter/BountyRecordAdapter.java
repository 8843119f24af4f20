/*
 * Shows a user's bounty history as pager pages, each wrapping a BountyReward that supplies every
 * shown value. setData runs the same three status switches as the mission pager (0 not started, 1
 * under review, 2 failed, 3 complete, 4 claimed) for the result banner, the button action and the
 * button look. It also hides the vip label for every status except 0 and 2. Button taps go to the
 * host's OnBountyButtonListener with the page position and reward, and pages are rebuilt on every
 * data change.
 */
package com.beltavex.archeryplus.ui.bounty.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.BasePageAdaper;
import com.beltavex.archeryplus.entity.bounty.BountyHistory;
import com.beltavex.archeryplus.entity.bounty.BountyReward;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.widget.IndicatorStar;

import java.util.List;

public class BountyRecordAdapter extends BasePageAdaper<BountyHistory> {


    /**
     * Receives start and claim taps from the pages. It must be set before a page in status 0 or 2
     * is tapped, since that call has no null check.
     */
    private OnBountyButtonListener onBountyButtonListener;

    public void setOnBountyButtonListener(OnBountyButtonListener onBountyButtonListener) {
        this.onBountyButtonListener = onBountyButtonListener;
    }

    public BountyRecordAdapter(Context context, List<BountyHistory> list) {
        super(context, list);
    }

    @Override
    public void setData(View view, int position) {
        BountyHistory reward1 = list.get(position);
        ImageView cover = (ImageView) view.findViewById(R.id.cover);
        TextView vip = (TextView) view.findViewById(R.id.vip);
        TextView tvScore = (TextView) view.findViewById(R.id.tv_score);
        IndicatorStar levelStar = (IndicatorStar) view.findViewById(R.id.level_star);
        TextView tvLevel = (TextView) view.findViewById(R.id.tv_level);
        TextView content = (TextView) view.findViewById(R.id.ask);
        TextView num = (TextView) view.findViewById(R.id.num);
        TextView start = (TextView) view.findViewById(R.id.start);//开始挑战按钮
        TextView fial = (TextView) view.findViewById(R.id.fail);
        TextView completeCount = (TextView) view.findViewById(R.id.complete_count);//完成人数
        // Every displayed value comes from the wrapped reward, so getReward() must be non-null for
        // each history entry. It is final so the click listeners can capture it.
        final BountyReward bountyReward = reward1.getReward();

        ImageUtils.load(getContext(), bountyReward.getCover(), cover);
        tvScore.setText(String.valueOf(bountyReward.getPoints()));
        completeCount.setText(bountyReward.getFinished()+"人已完成");
        tvLevel.setText("(推荐段位" + bountyReward.getLevel() + "级)");
        num.setText("NO:" + bountyReward.getNo());
        content.setText(bountyReward.getDescription());
        levelStar.setScore(bountyReward.getDifficulty());
        // Status 2 shows retry text and 4 shows reward-claimed. Other statuses hide the banner
        // with INVISIBLE, so the page keeps its layout.
        switch (bountyReward.getStatus()) {
            case 2:
                //挑战失败
                fial.setText("挑战失败，再试一次");
                fial.setVisibility(View.VISIBLE);
                break;
            case 4:
                //挑战成功
                fial.setText("奖励已领取");
                fial.setVisibility(View.VISIBLE);
                break;
            default:
                fial.setVisibility(View.INVISIBLE);
                break;
        }

        // Statuses 0 and 2 start a challenge and leave the vip label untouched. Status 3 hides vip
        // and claims the reward through a null-checked call. Every other status hides vip and sets
        // no click action.
        switch (bountyReward.getStatus()) {
            case 0://0未开始
            case 2:
                start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBountyButtonListener.startChallenge(position,bountyReward);
                    }
                });
                break;
            case 3://3完成挑战
                vip.setVisibility(View.GONE);
                start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onBountyButtonListener != null) {
                            onBountyButtonListener.getBoutyReward(position,bountyReward);
                        }
                    }
                });
                break;
            default:
                vip.setVisibility(View.GONE);
                break;
        }

        View ingLayout = view.findViewById(R.id.ing);
        // Same look as the mission pager. Statuses 0 and 2 show the active start text with the
        // in-progress layout visible, and 1 and 4 use the disabled background with it hidden.
        // Status 3 shows the claim text with visibility unchanged, and unknown codes only hide the
        // layout.
        switch (bountyReward.getStatus()) {
            case 0://未开始
                start.setText("开始挑战");
                start.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_theme_big20));
                ingLayout.setVisibility(View.VISIBLE);
                break;
            case 2://挑战失败
                ingLayout.setVisibility(View.VISIBLE);
                start.setText("开始挑战");
                start.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_theme_big20));
                break;
            case 1://审核中
                ingLayout.setVisibility(View.GONE);
                start.setText("审核中");
                start.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_theme_unable20));
                break;
            case 3://3完成挑战
                start.setText("领取奖励");
                start.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_theme_big20));
                break;
            case 4:
                start.setText("挑战成功");
                start.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.linear_theme_unable20));
                ingLayout.setVisibility(View.GONE);
                break;
            default:
                ingLayout.setVisibility(View.GONE);
                break;

        }


    }


    /**
     * POSITION_NONE makes the pager recreate every page on notifyDataSetChanged, so a changed
     * status is redrawn.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_page_bounty;
    }


    /**
     * getBoutyReward fires for status 3 and startChallenge for 0 or 2, each with the page position
     * and the unwrapped reward.
     */
    public interface OnBountyButtonListener {
        void  getBoutyReward(int position, BountyReward bountyReward);
        void startChallenge(int position, BountyReward bountyReward);
    }
}
