package com.beltavex.archeryplus.entity.match;

/**
 * Answer when a gym challenge is set up: its rule.
 */
public class GymInitEntity {

    /**
     * Null until setRule runs, so callers check it before reading the time or arrow count.
     */
    private GymRule rule;

    public GymRule getRule() {
        return rule;
    }

    public void setRule(GymRule rule) {
        this.rule = rule;
    }
}
