/*
 * Extends MatchResult with gym data: an int distance, a gym name and id, a code string and a
 * GymResultInfo holding previous, own and next rank entries. Serializing it also writes the
 * inherited MatchResult fields. ranklistInfo must be Serializable too, which GymResultInfo is.
 */
package com.beltavex.archeryplus.entity.match;

import java.io.Serializable;

public class GymMatchResult extends MatchResult implements Serializable {
    private int distance;
    private String gym;
    private String gymId;
    private GymResultInfo ranklistInfo;
    private String code;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getGym() {
        return gym;
    }

    public void setGym(String gym) {
        this.gym = gym;
    }

    public String getGymId() {
        return gymId;
    }

    public void setGymId(String gymId) {
        this.gymId = gymId;
    }

    public GymResultInfo getRanklistInfo() {
        return ranklistInfo;
    }

    public void setRanklistInfo(GymResultInfo ranklistInfo) {
        this.ranklistInfo = ranklistInfo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
