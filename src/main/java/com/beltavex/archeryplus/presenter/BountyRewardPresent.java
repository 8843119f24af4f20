/*
 * Presenter contract fetching a reward for a bounty mission or a task, each with a type.
 */
package com.beltavex.archeryplus.presenter;

public interface BountyRewardPresent extends BasePresenter {
    void getBountyReward(String missionId,int missionType);
    void getTaskReward(String taskId, int type);
}
