/*
 * Serializable pair of a round count and an arrow count, with an optional tips string and a
 * deletion flag, all read and written through accessors.
 */
package com.beltavex.archeryplus.entity.train;

import java.io.Serializable;

/**
 * 几组几箭
 *
 */
public class RoundArrow implements Serializable {

    /**
     * A fixed id stops Java serialization from deriving one from the class shape, so saved
     * instances stay readable as long as this value is kept.
     */
    private static final long serialVersionUID = 536871020L;
    /**
     * Package-private rather than private, so classes in this package can read it directly as well
     * as through isDelete and setDelete. It defaults to false.
     */
    boolean isDelete;
    private int round;
    private int arrow;
    private String tips;

    /**
     * Leaves tips null and isDelete false.
     */
    public RoundArrow(int round, int arrow) {
        this.round = round;
        this.arrow = arrow;
    }

    public RoundArrow(int round, int arrow, String tips) {
        // Calls Object's constructor, which the compiler would insert anyway, so it adds no
        // behaviour.
        super();
        this.round = round;
        this.arrow = arrow;
        this.tips = tips;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public int getArrow() {
        return arrow;
    }

    public void setArrow(int arrow) {
        this.arrow = arrow;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }


}
