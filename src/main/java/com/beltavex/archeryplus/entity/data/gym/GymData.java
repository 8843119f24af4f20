/*
 * Holds a gym's id, name and cover as three Strings with getters and setters, each null until set;
 * it is nested in both ChallengeGym and ChallengeRecord.
 */
package com.beltavex.archeryplus.entity.data.gym;

/**
 * The gym of a challenge.
 */
public class GymData {

    private String gymId;
    private String name;
    private String cover;

    public String getGymId() {
        return gymId;
    }

    public void setGymId(String gymId) {
        this.gymId = gymId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
