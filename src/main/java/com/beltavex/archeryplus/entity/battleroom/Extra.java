/*
 * Carries per-battle extras for a room: four strings split by owner and joiner and by live and
 * play, a user id, a Track with a bindTrack flag, and a countdown. It is Serializable, so the
 * Track it holds is serialized with it and must itself be serializable when set.
 */
package com.beltavex.archeryplus.entity.battleroom;

import com.beltavex.archeryplus.entity.battle.Track;

import java.io.Serializable;

public class Extra implements Serializable {
    private String joinerLiveUrl;
    private String joinerPlayUrl;
    private String ownerLiveUrl;
    private String ownerPlayUrl;
    private String userId;
    private Track track;
    /**
     * track and bindTrack are set separately, so bindTrack can be true while track is null.
     * Readers should check track itself before using it.
     */
    private boolean bindTrack;
    /**
     * No unit is fixed for countdown here, and it reads 0 when never set.
     */
    private long countdown;

    public String getJoinerLiveUrl() {
        return joinerLiveUrl;
    }

    public void setJoinerLiveUrl(String joinerLiveUrl) {
        this.joinerLiveUrl = joinerLiveUrl;
    }

    public String getJoinerPlayUrl() {
        return joinerPlayUrl;
    }

    public void setJoinerPlayUrl(String joinerPlayUrl) {
        this.joinerPlayUrl = joinerPlayUrl;
    }

    public String getOwnerLiveUrl() {
        return ownerLiveUrl;
    }

    public void setOwnerLiveUrl(String ownerLiveUrl) {
        this.ownerLiveUrl = ownerLiveUrl;
    }

    public String getOwnerPlayUrl() {
        return ownerPlayUrl;
    }

    public void setOwnerPlayUrl(String ownerPlayUrl) {
        this.ownerPlayUrl = ownerPlayUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Track getTrack() {
        return track;
    }

    public void setTrack(Track track) {
        this.track = track;
    }

    public boolean isBindTrack() {
        return bindTrack;
    }

    public void setBindTrack(boolean bindTrack) {
        this.bindTrack = bindTrack;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    /**
     * Fields are printed in an order that differs from the declarations, with countdown ahead of
     * track and bindTrack. The five strings are wrapped in quotes, so a null string prints as
     * 'null', while the number, flag and track are printed bare.
     */
    @Override
    public String toString() {
        return "Extra{" +
                "joinerLiveUrl='" + joinerLiveUrl + '\'' +
                ", joinerPlayUrl='" + joinerPlayUrl + '\'' +
                ", ownerLiveUrl='" + ownerLiveUrl + '\'' +
                ", ownerPlayUrl='" + ownerPlayUrl + '\'' +
                ", userId='" + userId + '\'' +
                ", countdown=" + countdown +
                ", track=" + track +
                ", bindTrack=" + bindTrack +
                '}';
    }
}
