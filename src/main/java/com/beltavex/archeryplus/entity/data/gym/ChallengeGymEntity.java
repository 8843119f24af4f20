/*
 * Holds a list of ChallengeGym entries under a challenges field, with a plain getter and setter.
 */
package com.beltavex.archeryplus.entity.data.gym;

import java.util.List;

public class ChallengeGymEntity {

    private List<ChallengeGym> challenges;

    public List<ChallengeGym> getChallenges() {
        return challenges;
    }

    public void setChallenges(List<ChallengeGym> challenges) {
        this.challenges = challenges;
    }

}
