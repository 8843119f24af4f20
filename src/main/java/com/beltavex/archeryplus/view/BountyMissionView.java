/*
 * Callbacks for loading a BountyMissionEntity, or reporting failure with an integer code.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.bounty.BountyMissionEntity;

public interface BountyMissionView extends BaseTipsView {
    void getMissionSuccess(BountyMissionEntity missionEntity);

    void getMissionError(int errorCode);
}
