/*
 * Presenter contract fetching the gyms available for a challenge of a type.
 */
package com.beltavex.archeryplus.presenter;

public interface ChallengeGymPresent extends BasePresenter {
    void getChallengeGym(int type);
}
