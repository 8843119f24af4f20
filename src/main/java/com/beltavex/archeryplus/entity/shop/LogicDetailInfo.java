/*
 * Couples a single Logic trace entry with an integer state; until set, state stays 0 and trace
 * stays null.
 */
package com.beltavex.archeryplus.entity.shop;

public class LogicDetailInfo {
    private Logic trace;
    private int state;

    public Logic getTrace() {
        return trace;
    }

    public void setTrace(Logic trace) {
        this.trace = trace;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
