package com.beltavex.archeryplus.entity.event;

/**
 * An incoming call from the given IM target.
 */
public class CallEvent {

    private String targetId;

    /**
     * A null targetId is stored as given and returned by the getter.
     */
    public CallEvent(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }
}
