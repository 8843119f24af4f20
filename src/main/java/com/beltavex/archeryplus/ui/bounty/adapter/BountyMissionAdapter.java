/*
 * Shows bounty missions as pager pages with a status-dependent action button. setData reads the
 * reward at the position and runs three switches on the same status code (0 not started, 1 under
 * review, 2 failed, 3 challenge complete, 4 reward claimed). The first sets the result banner, the
 * second the button's click action, and the third the button's text and background plus the
 * in-progress layout. Button taps go to the host's OnBountyButtonListener with the page position
 * and reward. getItemPosition forces every page to be rebuilt when the data changes.
 */
package com.beltavex.archeryplus.ui.bounty.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.utils.TextUtils;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.BasePageAdaper;
import com.beltavex.archeryplus.entity.bounty.BountyReward;
import com.beltavex.archeryplus.ui.PlayVideoActivity;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.widget.IndicatorStar;

import java.util.List;

public class BountyMissionAdapter extends BasePageAdaper<BountyReward> {


    /**
     * Receives start and claim taps from the pages. It is set through setOnBountyButtonListener
     * and must be in place before a page in status 0 or 2 is tapped.
     */
    private OnBountyButtonListener onBountyButtonListener;

    public void setOnBountyButtonListener(OnBountyButtonListener onBountyButtonListener) {
        this.onBountyButtonListener = onBountyButtonListener;
    }

    public BountyMissionAdapter(Context context, List<BountyReward> list) {
        super(context, list);

    }

    @Override
    public void setData(View view,int position) {
        // Final so the click listeners below can capture it.
        final BountyReward bountyReward = list.get(position);

        ImageView cover = (ImageView) view.findViewById(R.id.cover);
        ImageView play = (ImageView) view.findViewById(R.id.play);
        TextView tvScore = (TextView) view.findViewById(R.id.tv_score);
        IndicatorStar levelStar = (IndicatorStar) view.findViewById(R.id.level_star);
        TextView tvLevel = (TextView) view.findViewById(R.id.tv_level);
        TextView content = (TextView) view.findViewById(R.id.ask);
        TextView num = (TextView) view.findViewById(R.id.num);
        TextView start = (TextView) view.findViewById(R.id.start);//开始挑战按钮
        TextView fial = (TextView) view.findViewById(R.id.fail);
        TextView completeCount = (TextView) view.findViewById(R.id.complete_count);//完成人数

        ImageUtils.load(getContext(), bountyReward.getCover(), cover);
        tvScore.setText(String.valueOf(bountyReward.getPoints()));
        completeCount.setText(bountyReward.getFinished()+"人已完成");
        tvLevel.setText("(推荐段位" + bountyReward.getLevel() + "级)");
        num.setText("NO:" + bountyReward.getNo());
        content.setText(bountyReward.getDescription());
        levelStar.setScore(bountyReward.getDifficulty());
        // Status 2 shows a retry message and 4 shows reward-claimed. Every other status hides the
        // banner with INVISIBLE, so it keeps its space and the page layout does not shift.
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
        // The play button appears only when the example video is non-empty. Its tap opens the
        // player with the video and cover URLs.
        if (TextUtils.isEmpty(bountyReward.getExampleVideo())) {
            play.setVisibility(View.INVISIBLE);
        }else {
            play.setVisibility(View.VISIBLE);
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayVideoActivity.go(getContext(),bountyReward.getExampleVideo(),bountyReward.getCover());
                }
            });
        }
        // Only statuses 0, 2 and 3 get a click action; under review (1) and claimed (4) get none.
        // The start call has no null check on the listener, so a listener must be set before a
        // page in status 0 or 2 is tapped. The claim call is guarded.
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
                start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onBountyButtonListener != null) {
                            onBountyButtonListener.getBoutyReward(position,bountyReward);
                        }
                    }
                });
                break;

        }

        View ingLayout = view.findViewById(R.id.ing);
        // Statuses 0 and 2 share the start-challenge text and active background, and they show the
        // in-progress layout. Statuses 1 and 4 use the disabled background and hide it. Status 3
        // shows claim-reward on the active background and leaves the layout's visibility as it
        // was. Unknown codes only hide the layout and keep the button's inflated text.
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
     * Returning POSITION_NONE makes the pager drop and recreate each page on notifyDataSetChanged,
     * so a status change after a start or claim is redrawn.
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
     * Callbacks for the start button. getBoutyReward fires for a completed challenge (status 3)
     * and startChallenge for not started or failed (0 or 2); both receive the page position and
     * its reward.
     */
    public interface OnBountyButtonListener {
        void  getBoutyReward(int position, BountyReward bountyReward);
        void startChallenge(int position, BountyReward bountyReward);
    }
}
