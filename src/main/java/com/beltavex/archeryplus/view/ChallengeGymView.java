/*
 * Callbacks that deliver a ChallengeGymEntity on success or an integer error code on failure.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.data.gym.ChallengeGymEntity;

public interface ChallengeGymView extends BaseTipsView {
    void getChallengeUserSuccess(ChallengeGymEntity entity);

    void getChallengeUserError(int code);
}
