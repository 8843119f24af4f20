/*
 * Holds one arena participant's identity, per-round scores, screenshots, result numbers, defeat
 * flag and playback links as plain properties with no logic of their own. Each getter returns the
 * stored reference itself, so editing a returned list changes this object. Each setter keeps the
 * caller's reference as given, without copying or null checks.
 */
package com.beltavex.archeryplus.entity.arena;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One side of an arena room: who shot, the scores of each round and the outcome.
 */
public class ArenaUser implements Serializable {

    private String userId;
    private String username;
    private String avatar;
    private String association;
    /**
     * The fields are declared as concrete ArrayList types rather than List. Scores stay text here,
     * so a caller that adds them up must parse each entry first.
     */
    private ArrayList<ArrayList<String>> scores;
    private ArrayList<String> screenshoot;
    private ArrayList<Integer> result;
    /**
     * The field is named isDefeat, but its accessors are isDefeat() and setDefeat(), so under
     * JavaBeans rules the property is "defeat". A mapper that reads fields and one that reads
     * accessors see different names, so rename both together.
     */
    private boolean isDefeat;
    private List<PlayUrlBean> playUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAssociation() {
        return association;
    }

    public void setAssociation(String association) {
        this.association = association;
    }

    public ArrayList<ArrayList<String>> getScores() {
        return scores;
    }

    public void setScores(ArrayList<ArrayList<String>> scores) {
        this.scores = scores;
    }

    public ArrayList<String> getScreenshoot() {
        return screenshoot;
    }

    public void setScreenshoot(ArrayList<String> screenshoot) {
        this.screenshoot = screenshoot;
    }

    public ArrayList<Integer> getResult() {
        return result;
    }

    public void setResult(ArrayList<Integer> result) {
        this.result = result;
    }

    public boolean isDefeat() {
        return isDefeat;
    }

    public void setDefeat(boolean defeat) {
        isDefeat = defeat;
    }

    public List<PlayUrlBean> getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(List<PlayUrlBean> playUrl) {
        this.playUrl = playUrl;
    }

    /**
     * A static nested class, so it holds no reference to an ArenaUser. It implements Serializable
     * itself because the playUrl list carries these objects whenever the outer object is
     * serialized.
     */
    public static class PlayUrlBean implements Serializable {

        private String playUrl;

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }
    }
}
