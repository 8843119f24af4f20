package com.beltavex.archeryplus.entity.arena;

import java.util.List;

/**
 * Wraps a list of ArenaRule in rules, which stays null until it is set.
 */
public class ArenaRuleEntity {


    private List<ArenaRule> rules;

    public List<ArenaRule> getRules() {
        return rules;
    }

    public void setRules(List<ArenaRule> rules) {
        this.rules = rules;
    }
}
