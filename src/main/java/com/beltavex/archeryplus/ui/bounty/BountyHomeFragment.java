/*
 * Shows bounty missions as pages of a ViewPager. afterBindView wires one shared list into
 * BountyMissionAdapter and creates the mission and reward presenters, and every onResume reloads
 * the missions. A successful load replaces the list contents and updates an info line. The
 * adapter's buttons either open RecordVideoActivity to start a challenge or ask the reward
 * presenter to claim a reward, and the missions are reloaded after each successful claim.
 */
package com.beltavex.archeryplus.ui.bounty;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.entity.bounty.BountyMissionEntity;
import com.beltavex.archeryplus.entity.bounty.BountyReward;
import com.beltavex.archeryplus.presenter.impl.BountyMissionPresentImpl;
import com.beltavex.archeryplus.presenter.impl.BountyRewardPresentImpl;
import com.beltavex.archeryplus.ui.aliyun.RecordVideoActivity;
import com.beltavex.archeryplus.ui.bounty.adapter.BountyMissionAdapter;
import com.beltavex.archeryplus.view.BountyMissionView;
import com.beltavex.archeryplus.view.BountyRewardView;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬赏首页：左右翻看全部悬赏任务（getAllBounty type 1）；开始挑战进录制页，完成的任务可领取奖励
 */
public class BountyHomeFragment extends BaseFragment implements BountyMissionView, BountyRewardView,
        BountyMissionAdapter.OnBountyButtonListener {

    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never
     * reassigned, and the adapter is told to refresh afterwards.
     */
    private final List<BountyReward> missions = new ArrayList<>();
    private BountyMissionAdapter adapter;
    private BountyMissionPresentImpl missionPresent;
    private BountyRewardPresentImpl rewardPresent;
    private TextView tvInfo;

    @Override
    public int getLayout() {
        return R.layout.fragment_bounty_home;
    }

    @Override
    public void afterBindView() {
        tvInfo = mView.findViewById(R.id.tv_info);
        ViewPager viewPager = mView.findViewById(R.id.view_pager_mission);
        adapter = new BountyMissionAdapter(getContext(), missions);
        adapter.setOnBountyButtonListener(this);
        viewPager.setAdapter(adapter);
        // onResume relies on missionPresent already being set here.
        missionPresent = new BountyMissionPresentImpl(this);
        rewardPresent = new BountyRewardPresentImpl(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 挑战或领奖回来后刷新任务状态
        missionPresent.getBountyHomeMission();
    }

    @Override
    public void getMissionSuccess(BountyMissionEntity missionEntity) {
        missions.clear();
        // A null reward list is treated like an empty one, which shows the no-missions text.
        if (missionEntity.getRewards() != null) {
            missions.addAll(missionEntity.getRewards());
        }
        adapter.notifyDataSetChanged();
        tvInfo.setText(missions.isEmpty() ? "暂无悬赏任务" : "");
    }

    @Override
    public void getMissionError(int errorCode) {
        // The list keeps whatever it last showed; only the info line reports the error code.
        tvInfo.setText("加载失败(" + errorCode + ")");
    }

    @Override
    public void getBoutyReward(int position, BountyReward bountyReward) {
        rewardPresent.getBountyReward(bountyReward.getRewardId(), position);
    }

    @Override
    public void startChallenge(int position, BountyReward bountyReward) {
        Intent intent = new Intent(getContext(), RecordVideoActivity.class);
        // The mission id given to the recorder is the reward's rewardId, sent together with its
        // cover image and points.
        intent.putExtra("missionId", bountyReward.getRewardId());
        intent.putExtra("image", bountyReward.getCover());
        intent.putExtra("points", bountyReward.getPoints());
        startActivity(intent);
    }

    @Override
    public void getRewardSuccess(int position) {
        showTips("领取成功");
        // Reloads so the claimed mission shows its new state; the position argument is not used.
        missionPresent.getBountyHomeMission();
    }

    @Override
    public void showTips(String msg) {
        com.beltavex.archeryplus.util.tool.ToasUtil.showCenterToast(msg);
    }

    @Override
    public void showDialog() {
        loadDialog.show();
    }

    @Override
    public void dismissDialog() {
        loadDialog.dismiss();
    }
}
