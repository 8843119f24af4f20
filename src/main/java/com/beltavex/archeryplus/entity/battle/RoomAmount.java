/*
 * Holds five independent int counters with two-letter names, each read and written through its own
 * getter and setter. All of them start at 0.
 */
package com.beltavex.archeryplus.entity.battle;

public class RoomAmount {
    /**
     * No total is stored, so any sum must be worked out by the caller. Adding the five ints can
     * overflow and wrap negative past Integer.MAX_VALUE.
     */
    private int ct;
    private int ml;
    private int gg;
    private int fq;
    private int fh;

    public int getCt() {
        return ct;
    }

    public void setCt(int ct) {
        this.ct = ct;
    }

    public int getMl() {
        return ml;
    }

    public void setMl(int ml) {
        this.ml = ml;
    }

    public int getGg() {
        return gg;
    }

    public void setGg(int gg) {
        this.gg = gg;
    }

    public int getFq() {
        return fq;
    }

    public void setFq(int fq) {
        this.fq = fq;
    }

    public int getFh() {
        return fh;
    }

    public void setFh(int fh) {
        this.fh = fh;
    }
}
