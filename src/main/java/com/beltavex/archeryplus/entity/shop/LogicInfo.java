/*
 * Carries a list of Logic entries, one separate Logic entry and an integer state, each set on its
 * own. Nothing here ties the single trace to the list's contents.
 */
package com.beltavex.archeryplus.entity.shop;

import java.util.List;

public class LogicInfo {
    private List<Logic> traces;
    private Logic trace;
    private int state;

    public List<Logic> getTraces() {
        return traces;
    }

    public void setTraces(List<Logic> traces) {
        this.traces = traces;
    }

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
