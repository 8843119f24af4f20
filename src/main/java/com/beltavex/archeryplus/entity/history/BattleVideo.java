/*
 * Serializable record of one battle replay: ids, rule and mode text, a password flag, allowed
 * distances, two Owner sides, a click count, creation time in two forms and share data. All values
 * pass through get/set pairs with no checks.
 */
package com.beltavex.archeryplus.entity.history;

import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.entity.room.Owner;

import java.io.Serializable;
import java.util.List;

/**
 * A recorded battle that can be watched again.
 */
public class BattleVideo implements Serializable {

    private String id;
    private String battleId;
    private String rule;
    private String mode;
    private boolean needPassword;
    /**
     * Kept by reference and written along with the object, so the runtime list class and the Owner
     * and Share types must all be Serializable for serialization to succeed.
     */
    private List<String> allowedDistance;
    /**
     * owner and joiner are separate Owner references; setting one leaves the other unchanged, and
     * either may be null.
     */
    private Owner owner;
    private Owner joiner;
    /**
     * A counter replaced wholesale by setClicks; this class never increments it.
     */
    private int clicks;
    /**
     * The createdAt text and the long timestamp are set independently; nothing here keeps them in
     * agreement.
     */
    private String createdAt;
    private long timestamp;
    private Share share;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBattleId() {
        return battleId;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public boolean isNeedPassword() {
        return needPassword;
    }

    public void setNeedPassword(boolean needPassword) {
        this.needPassword = needPassword;
    }

    public List<String> getAllowedDistance() {
        return allowedDistance;
    }

    public void setAllowedDistance(List<String> allowedDistance) {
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

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }
}
