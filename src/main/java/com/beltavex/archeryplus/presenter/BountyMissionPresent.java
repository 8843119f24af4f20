/*
 * Presenter contract fetching a bounty mission by id, or bounty and arrow home missions.
 */
package com.beltavex.archeryplus.presenter;

public interface BountyMissionPresent extends BasePresenter {
    void getBountyMission(int missionId);
    void getBountyHomeMission();
    void getArrowHomeMission();
}
