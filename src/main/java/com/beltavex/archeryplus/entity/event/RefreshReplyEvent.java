package com.beltavex.archeryplus.entity.event;

/**
 * Replies added under the reply at a list position.
 */
public class RefreshReplyEvent {

    private int count;
    private int position;

    /**
     * count is how many replies were added, not the new total under that reply.
     */
    public RefreshReplyEvent(int count, int position) {
        this.count = count;
        this.position = position;
    }

    public int getCount() {
        return count;
    }

    public int getPosition() {
        return position;
    }
}
