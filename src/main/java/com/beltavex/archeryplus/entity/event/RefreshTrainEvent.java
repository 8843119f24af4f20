package com.beltavex.archeryplus.entity.event;

/**
 * Asks training lists to reload; finished is true when a training or match was completed.
 */
public class RefreshTrainEvent {

    private boolean finished;

    /**
     * Leaves finished false, so this is the same as new RefreshTrainEvent(false).
     */
    public RefreshTrainEvent() {
    }

    public RefreshTrainEvent(boolean finished) {
        this.finished = finished;
    }
}
