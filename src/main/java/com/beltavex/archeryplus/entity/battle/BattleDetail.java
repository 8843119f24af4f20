/*
 * Carries a finished battle as one serializable object: room settings, both players, the final
 * result, per-round scores, screenshots and share data. It only stores and returns references.
 * Getters hand out the live lists, and setters keep the caller's lists without copying them.
 */
package com.beltavex.archeryplus.entity.battle;

import com.beltavex.archeryplus.entity.live.ScreenShoot;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.entity.room.Owner;

import java.io.Serializable;
import java.util.List;

/**
 * A finished battle: both players, the scores of each round, the screenshots and the room
 * settings.
 */
public class BattleDetail implements Serializable {

    /**
     * The room settings (name, rule, password, allowed bows and distances) sit beside the match
     * outcome in the same object.
     */
    private String roomName;
    private String rule;
    /**
     * needPassword is a separate flag, and nothing here ties it to whether password is set, so the
     * two can disagree.
     */
    private String password;
    private boolean needPassword;
    private List<String> allowedBow;
    /**
     * Distances are boxed Integers, so an element can be null and unboxing it would throw a
     * NullPointerException.
     */
    private List<Integer> allowedDistance;
    private Owner owner;
    /**
     * The owner and the joiner share the Owner type, so only the field tells the two sides apart.
     */
    private Owner joiner;
    /**
     * Boxed Integers with no fixed length. This object does not check that the list matches the
     * round data in scores.
     */
    private List<Integer> finalResult;
    /**
     * Each BattleScore holds one round as two lists of arrow values, one for the owner and one for
     * the joiner. For example, scores.get(0).getJoiner() gives the joiner's arrows in the first
     * round.
     */
    private List<BattleScore> scores;
    private List<ScreenShoot> screenshoot;
    private Share share;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isNeedPassword() {
        return needPassword;
    }

    public void setNeedPassword(boolean needPassword) {
        this.needPassword = needPassword;
    }

    public List<String> getAllowedBow() {
        return allowedBow;
    }

    public void setAllowedBow(List<String> allowedBow) {
        this.allowedBow = allowedBow;
    }

    public List<Integer> getAllowedDistance() {
        return allowedDistance;
    }

    public void setAllowedDistance(List<Integer> allowedDistance) {
        this.allowedDistance = allowedDistance;
    }

    public Owner getOwner() {
        return owner;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public Owner getJoiner() {
        return joiner;
    }

    public void setJoiner(Owner joiner) {
        this.joiner = joiner;
    }

    public List<Integer> getFinalResult() {
        return finalResult;
    }

    public void setFinalResult(List<Integer> finalResult) {
        this.finalResult = finalResult;
    }

    public List<BattleScore> getScores() {
        return scores;
    }

    public void setScores(List<BattleScore> scores) {
        this.scores = scores;
    }

    public List<ScreenShoot> getScreenshoot() {
        return screenshoot;
    }

    public void setScreenshoot(List<ScreenShoot> screenshoot) {
        this.screenshoot = screenshoot;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }
}
