package com.beltavex.archeryplus.entity.arena;

/**
 * Holds the detail of one arena: a stage, challenge and remaining counts, a long countdown, its
 * ArenaRule, a Scene environment and a defeat flag, each behind plain accessors.
 */
public class ArenaRoomDetail {

    private int stage;
    private int challengeCount;
    private int countLeft;
    /**
     * A long that reads 0 when unset; this class does not fix its unit.
     */
    private long countdown;

    private ArenaRule rule;
    /**
     * environment and isDefeat have package access, so code in this package can change them
     * without the setters.
     */
    Scene environment;
    /**
     * With the accessor pair isDefeat and setDefeat, bean tools expose this field as the property
     * defeat.
     */
    boolean isDefeat;

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getChallengeCount() {
        return challengeCount;
    }

    public void setChallengeCount(int challengeCount) {
        this.challengeCount = challengeCount;
    }

    public int getCountLeft() {
        return countLeft;
    }

    public void setCountLeft(int countLeft) {
        this.countLeft = countLeft;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }


    public ArenaRule getRule() {
        return rule;
    }

    public void setRule(ArenaRule rule) {
        this.rule = rule;
    }

    public Scene getEnvironment() {
        return environment;
    }

    public void setEnvironment(Scene environment) {
        this.environment = environment;
    }

    public boolean isDefeat() {
        return isDefeat;
    }

    public void setDefeat(boolean defeat) {
        isDefeat = defeat;
    }
}
