package com.beltavex.archeryplus.entity.event;

/**
 * The user's new avatar url.
 */
public class HeadEvent {

    private String head;

    /**
     * head holds the url as given; nothing checks that it is well formed.
     */
    public HeadEvent(String head) {
        this.head = head;
    }

    public String getHead() {
        return head;
    }
}
