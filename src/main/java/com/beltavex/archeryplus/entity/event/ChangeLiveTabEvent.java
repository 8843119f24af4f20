package com.beltavex.archeryplus.entity.event;

/**
 * Selects a page of the live tab.
 */
public class ChangeLiveTabEvent {

    private int index;

    /**
     * There is no bounds check here; an index outside the tab's pages reaches subscribers
     * unchanged.
     */
    public ChangeLiveTabEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
