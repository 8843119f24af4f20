package com.beltavex.archeryplus.entity.battle;

import java.io.Serializable;
import java.util.List;

/**
 * The arrows of one round for the owner and the joiner.
 */
public class BattleScore implements Serializable {

    /**
     * owner and joiner are independent lists. Nothing here requires equal lengths, so bound each
     * index by its own list.
     */
    private List<Integer> owner;
    private List<Integer> joiner;

    public List<Integer> getOwner() {
        return owner;
    }

    public void setOwner(List<Integer> owner) {
        this.owner = owner;
    }

    public List<Integer> getJoiner() {
        return joiner;
    }

    public void setJoiner(List<Integer> joiner) {
        this.joiner = joiner;
    }
}
